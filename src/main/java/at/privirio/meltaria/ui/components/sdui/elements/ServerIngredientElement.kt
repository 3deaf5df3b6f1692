/*
 * Renders a server-described block element as an ingredient tile: a square image box with the
 * upper-cased name centred below. Elements of any other type, or without an image, draw nothing. A
 * link, when present, makes the whole column navigate through the given controller. In inspection
 * mode a local drawable replaces the image URL.
 */
package at.privirio.meltaria.ui.components.sdui.elements

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import at.privirio.meltaria.R
import at.privirio.meltaria.ui.composition.EatNavigationController
import at.privirio.meltaria.ui.composition.LocalEatNavigationController
import at.privirio.meltaria.ui.hooks.aspectRatioIfExists
import at.privirio.meltaria.ui.previews.PreviewFullScreen
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.utils.aspectRatio
import coil.compose.AsyncImage
import de.meltaria.network.responses.UserInterfaceResponse

@Composable
fun ServerIngredientElement(
  element: UserInterfaceResponse.BlockElement,
  controller: EatNavigationController = LocalEatNavigationController.current,
) {
  // Any block element may reach this composable, so a type mismatch returns before anything is
  // laid out.
  if (element.type != "ingredient") return

  // An ingredient without image data is skipped entirely rather than shown as a title alone.
  val image = element.image ?: return
  // True only while rendered by tooling such as the IDE preview, where remote images cannot be
  // fetched.
  val isPreview = LocalInspectionMode.current

  // The clickable modifier sits before the padding, so the padded area is part of the touch
  // target. Inside, a missing aspect ratio becomes 0f, which lies outside 0.9–1.1 and gets no
  // inset: a ratio of 1.0 gets 23dp of padding, while 1.5 fills the square box.
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .then(
        element.link?.let { link -> Modifier.clickable { controller.navigate(link) } } ?: Modifier
      )
      .padding(horizontal = 2.dp, vertical = 15.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // check image ratio
    val ratio = image.aspectRatio ?: 0f

    // Wrap the image inside a Box with aspect ratio 1:1; nearly square images get an inset
    Box(
      modifier = Modifier
        .fillMaxWidth()
        .aspectRatio(1F)
        .then(
          if (ratio >= 0.9f && ratio <= 1.1f) Modifier.padding(23.dp) else Modifier.padding()
        ),
      contentAlignment = Alignment.TopStart,
    ) {
      // Actual Image
      AsyncImage(
        model = if (isPreview) painterResource(R.drawable.hs_nummerierung_1) else image.url,
        contentDescription = null,
        modifier = Modifier
          .aspectRatioIfExists(image),
        contentScale = ContentScale.Fit,
      )
    }

    // A missing title becomes an empty string, so the text line still sits below the image; long
    // names are cut to one line with an ellipsis.
    val title = element.title?.uppercase() ?: ""
    Text(
      text = title,
      modifier = Modifier.fillMaxWidth(),
      textAlign = TextAlign.Center,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
      style = MeltaRiaTheme.typography.xxs.mediumUppercase,
    )
  }
}

@PreviewFullScreen
@Composable
private fun ServerIngredientElementPreview() {
  MeltaRiaTheme {
  }
}
