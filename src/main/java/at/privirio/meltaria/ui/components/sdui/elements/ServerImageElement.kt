/*
 * Renders a server-driven block element of type "image" as a full-width picture, with an optional
 * premium lock badge and partner logo stacked in one Box. When the element has a link, tapping the
 * box checks premium access, then the publish timestamp, and only then asks the navigation
 * controller to navigate. Subscription flags and the controller come from composition locals
 * unless a controller is passed in. Two previews render a square image, one without a link and one
 * with a link.
 */
package at.privirio.meltaria.ui.components.sdui.elements

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import at.privirio.meltaria.R
import at.privirio.meltaria.ui.components.Lock
import at.privirio.meltaria.ui.composition.EatNavigationController
import at.privirio.meltaria.ui.composition.LocalCurrentSubscriptionsProvider
import at.privirio.meltaria.ui.composition.LocalEatNavigationController
import at.privirio.meltaria.ui.hooks.aspectRatioIfExists
import at.privirio.meltaria.ui.previews.PreviewFullScreen
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

import coil.compose.AsyncImage

import de.meltaria.network.responses.UserInterfaceResponse
import de.meltaria.network.responses.parts.ImageResponse
import de.meltaria.network.responses.parts.LinkResponse

import java.util.Date

@Composable
fun ServerImageElement(
    element: UserInterfaceResponse.BlockElement,
    controller: EatNavigationController = LocalEatNavigationController.current,
    hideLock: Boolean = false,
) {
    // Elements of any other type render nothing. An image element whose image is null also returns
    // before emitting anything.
    if (element.type == "image") {
        val image = element.image ?: return
        val inspectionMode = LocalInspectionMode.current
        val subscriptions = LocalCurrentSubscriptionsProvider.current
        // The click gate reads canViewPremiumSmartbooks, while the lock badge reads
        // hasPremiumSubscription. These two flags are read separately, so the badge and the click
        // behaviour are decided independently.
        val canViewPremiumSmartbooks = subscriptions.canViewPremiumSmartbooks
        val hasPremiumSubscription = subscriptions.hasPremiumSubscription

        val link = element.link
        val clickableModifier = if (link != null) {
            Modifier.clickable {
                // publishOnTimestamp is given in seconds
                val previewDate = element.publishOnTimestamp?.let { Date(it * 1000) }
                // The premium check wins over the preview check. A premium element the user cannot
                // view opens the premium lock even when it is also unpublished.
                if (element.isPremium == true && !canViewPremiumSmartbooks) {
                    controller.onPremiumLockClick()
                } else if (previewDate != null && Date().time < previewDate.time) {
                    controller.onPreviewLockClick(previewDate)
                } else {
                    controller.navigate(link)
                }
            }
        } else Modifier

        Box(
            modifier = clickableModifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // The badge does not depend on whether there is a link. zIndex(1f) keeps it above the
            // image and logo drawn later in the Box. Setting hideLock suppresses it.
            if (!hideLock && element.isPremium == true && !hasPremiumSubscription) {
                Lock(
                    modifier = Modifier.align(Alignment.TopEnd)
                        .zIndex(1f)
                        .padding(10.dp)
                )
            }

            // If either dimension is zero, the main image is skipped entirely.
            if (image.size.height != 0 && image.size.width != 0) {
                AsyncImage(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatioIfExists(image),
                    // Previews cannot load remote images, so a local drawable stands in
                    model = if (inspectionMode) {
                        painterResource(id = R.drawable.hs_nummerierung_1)
                    } else {
                        image.url
                    },
                    contentDescription = null,
                )
            }

            // The logo sits at the Box's TopStart alignment in a fixed 71×65 dp area, scaled to
            // fit. Its caption doubles as the accessibility description. The same zero-size rule
            // applies here.
            element.partnerLogo?.let { partnerLogo ->
                if (partnerLogo.size.height != 0 && partnerLogo.size.width != 0) {
                    AsyncImage(
                        modifier = Modifier
                            .width(71.dp)
                            .height(65.dp),
                        model = partnerLogo.url,
                        contentScale = ContentScale.Fit,
                        contentDescription = partnerLogo.caption,
                    )
                }
            }
        }
    }
}

@PreviewFullScreen
@Composable
private fun ServerImagePreview() {
    MeltaRiaTheme {
        // The url is empty because inspection mode swaps in a local drawable. The 1080×1080 size
        // only has to be non-zero to pass the size check.
        ServerImageElement(
            element = UserInterfaceResponse.BlockElement(
                type = "image",
                image = ImageResponse(
                    url = "",
                    size = ImageResponse.Size(
                        height = 1080,
                        width = 1080,
                    ),
                ),
            ),
        )
    }
}

@PreviewFullScreen
@Composable
private fun ServerImageWithLinkPreview() {
    MeltaRiaTheme {
        // Adding an internal link makes the Box clickable, so this preview exercises the click
        // branch without any subscription or publish data.
        ServerImageElement(
            element = UserInterfaceResponse.BlockElement(
                type = "image",
                image = ImageResponse(
                    url = "",
                    size = ImageResponse.Size(
                        height = 1080,
                        width = 1080,
                    ),
                ),
                link = LinkResponse(type = "internal", screen = "tabs.account"),
            ),
        )
    }
}
