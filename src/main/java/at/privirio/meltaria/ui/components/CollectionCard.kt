/*
 * Renders a tappable collection card with a cropped image, a count badge and an optional lock
 * badge above a centered title and optional subtitle. The card combines the caller's isLocked flag
 * with the premium state of the subscriptions composition local. That one decision sets both
 * whether Lock is drawn and which click handler the card gets. The outer Box applies the caller's
 * modifier, and the inner Box adds the shadow, the shape clip, the white fill and the click
 * handling.
 */
package at.privirio.meltaria.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import at.privirio.meltaria.R
import at.privirio.meltaria.ui.composition.LocalCurrentSubscriptionsProvider
import at.privirio.meltaria.ui.composition.LocalEatNavigationController
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.colorGray800
import at.privirio.meltaria.ui.theme.colorGray900
import at.privirio.meltaria.ui.theme.white
import coil.compose.AsyncImage

/**
 * The image string is passed as the AsyncImage model, and count goes to RecipeCountIcon. The
 * default empty subtitle skips the subtitle block. The default onClick does nothing, and any
 * onClick is ignored while the card is locked for a user without premium.
 */
@Composable
fun CollectionCard(
    image: String,
    title: String,
    count: Int,
    isLocked: Boolean,
    modifier: Modifier = Modifier,
    subtitle: String = "",
    onClick: () -> Unit = {},
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // This value is read during composition, so the card follows whatever subscription state
        // is provided above it in the tree.
        val currentSubscriptions = LocalCurrentSubscriptionsProvider.current
        val hasPremiumSubscription = currentSubscriptions.hasPremiumSubscription
        // Locked cards route clicks to the premium prompt instead of the caller's action
        val onPremiumLockClick = if (isLocked && !hasPremiumSubscription) {
            // The navigation controller local is only read in this branch, when the card is locked
            // and the user has no premium subscription.
            LocalEatNavigationController.current.onPremiumLockClick
        } else {
            onClick
        }
        // Shadow comes before clip so the shadow follows the shape outline and is not cut away.
        // Clip comes before background and clickable so the white fill and the click feedback keep
        // the rounded medium shape.
        Box(
            modifier = Modifier
                .shadow(
                    elevation = 1.dp,
                    shape = MaterialTheme.shapes.medium,
                )
                .clip(MaterialTheme.shapes.medium)
                .background(white)
                .clickable(
                    onClick = onPremiumLockClick,
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .fillMaxSize(),
            ) {
                // Box draws its children in declaration order. zIndex 1f lifts Lock above the
                // image even though Lock is declared first, while RecipeCountIcon is declared last
                // and so draws on top.
                Box {
                    val inspectionMode = LocalInspectionMode.current
                    // This repeats the click-routing condition so the lock badge and the click
                    // behaviour stay in step. A premium subscriber sees no lock, even on a card
                    // flagged as locked.
                    if (isLocked && !hasPremiumSubscription) {
                        Lock(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .zIndex(1f)
                                .padding(10.dp),
                        )
                    }
                    // The height is the width divided by 1.3. For example, a card 260dp wide gets
                    // an image 200dp tall.
                    val imageModifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1.3f)
                    // Tooling previews show a bundled drawable instead of loading the remote image
                    if (inspectionMode) {
                        Image(
                            painter = painterResource(R.drawable.preparation_step),
                            contentDescription = null,
                            modifier = imageModifier,
                            contentScale = ContentScale.Crop,
                        )
                    } else {
                        AsyncImage(
                            model = image,
                            contentDescription = null,
                            modifier = imageModifier,
                            contentScale = ContentScale.Crop,
                        )
                    }
                    RecipeCountIcon(
                        count = count,
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .offset(10.dp, 10.dp)
                    )
                }
                // weight(1f) gives the text column the height left in the full-size outer Column
                // after the image. That makes the caller's card height decide how much room the
                // title area has.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1.0f)
                        .padding(start = 12.dp, top = 10.dp, end = 12.dp, bottom = 12.dp),
                ) {
                    HeadlineText(
                        text = title,
                        size = HeadlineSize.H6,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        color = colorGray900,
                    )
                    // isBlank treats a whitespace-only subtitle like an empty one, so both the
                    // spacer and the text are left out.
                    if (!subtitle.isBlank()) {
                        Spacer(modifier = Modifier.height(5.dp))
                        SublineText(
                            text = subtitle,
                            modifier = Modifier.fillMaxWidth(),
                            color = colorGray800,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun CollectionCardPreview() {
    MeltaRiaTheme {

    }
}

@Preview
@Composable
private fun CollectionCardsPreview() {
    MeltaRiaTheme {

    }
}
