/*
 * Renders a server-sent block as an image slider that advances every 5 seconds. Nothing is drawn
 * unless the block type is "imageSlider" and at least one element has that type and an image.
 * Premium status from the composition local decides two things: whether an item is flagged as
 * locked, and whether a tap opens the premium lock or logs the link id and navigates to the
 * element's link.
 */
package at.privirio.meltaria.ui.components.sdui.blocks

import androidx.compose.runtime.Composable
import at.privirio.meltaria.data.Analytics
import at.privirio.meltaria.ui.composition.EatNavigationController
import at.privirio.meltaria.ui.composition.LocalCurrentSubscriptionsProvider
import at.privirio.meltaria.ui.composition.LocalEatNavigationController
import at.privirio.meltaria.ui.screens.home.blocks.ImageSliderBlock
import at.privirio.meltaria.ui.screens.home.blocks.ImageSliderBlockUiState
import at.privirio.meltaria.ui.utils.aspectRatio
import de.meltaria.network.responses.UserInterfaceResponse

@Composable
fun ServerImageSliderBlock(
    block: UserInterfaceResponse.Block,
    controller: EatNavigationController = LocalEatNavigationController.current,
) {
    if (block.type != "imageSlider") return
    // The click index from the slider refers to this filtered list, so it must stay the same list
    // that itemsUi is mapped from. Indexing block.elements directly would point at the wrong
    // element once any element is skipped.
    val items = block.elements?.filter { it.type == "imageSlider" && it.image != null } ?: emptyList()
    if (items.isEmpty()) return
    
    val currentSubscriptions = LocalCurrentSubscriptionsProvider.current
    val hasPremium = currentSubscriptions.hasPremiumSubscription
    val isFreeSubscription = !hasPremium
    
    val itemsUi = items.map { el ->
        ImageSliderBlockUiState.Item(
            src = el.image?.url ?: "",
            aspectRatio = el.image?.aspectRatio ?: (16f / 9f),
            caption = el.title ?: "",
            partnerLogo = el.partnerLogo,
            isPremium = el.isPremium == true && !hasPremium,
        )
    }
    ImageSliderBlock(
        state = ImageSliderBlockUiState(items = itemsUi),
        onItemClick = {
            val element = items[it]
            if (element.isPremium == true && isFreeSubscription) {
                controller.onPremiumLockClick()
            } else {
                // An element with no link ignores the tap.
                element.link?.let { link ->
                    link.id?.let { Analytics.homeScreenRotation(it) }
                    controller.navigate(link)
                }
            }
        },
        autoPlaySeconds = 5,
    )
}
