/*
 * Renders a server-driven block of type "sliderStacks" as a vertical list of card stacks. Each
 * element that has stack items gets an optional headline, a swipeable FancyStack and a
 * PositionIndicator below it. The stack and the indicator share one remembered state, so the
 * indicator follows the card that is showing. Each stack item is drawn as a cookbook card or an
 * infographic image. Premium items are locked for users without a premium subscription. A tap on a
 * locked item goes to the controller's premium-lock handler; a tap on an unlocked item navigates
 * to the item's link.
 */
package at.privirio.meltaria.ui.components.sdui.blocks

import android.util.Log

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.ui.components.CollectionCard
import at.privirio.meltaria.ui.components.HeadlineSize
import at.privirio.meltaria.ui.components.Lock
import at.privirio.meltaria.ui.components.PositionIndicator
import at.privirio.meltaria.ui.components.HeadlineText
import at.privirio.meltaria.ui.components.fancystack.FancyStack
import at.privirio.meltaria.ui.components.fancystack.rememberFancyStackState
import at.privirio.meltaria.ui.composition.LocalCurrentSubscriptionsProvider
import at.privirio.meltaria.ui.composition.EatNavigationController
import at.privirio.meltaria.ui.composition.LocalEatNavigationController
import at.privirio.meltaria.ui.hooks.aspectRatioIfExists
import at.privirio.meltaria.ui.previews.PreviewFullScreen
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

import coil.compose.AsyncImage

import de.meltaria.network.responses.UserInterfaceResponse

/**
 * The controller defaults to the one in the composition local, so callers only pass it to override
 * navigation, for example in tests or previews.
 */
@Composable
fun ServerSliderStacksBlock(
    block: UserInterfaceResponse.Block,
    controller: EatNavigationController = LocalEatNavigationController.current
) {
    // Blocks of any other type render nothing, so a caller can hand every block to this function
    // without checking its type first.
    if (block.type != "sliderStacks") return

    val columnElements = block.elements

    // A null or empty element list renders nothing at all, not even an empty Column.
    columnElements?.let { elements ->
        if (elements.isNotEmpty()) {
            // Each stack group is separated from the next by 40dp.
            Column(verticalArrangement = Arrangement.spacedBy(40.dp)) {
                elements.forEach { element ->
                    val horizontalPadding = 15.dp
                    // Elements with null or empty stack items are skipped whole, title included,
                    // so no headline appears without a stack and no stack appears with zero cards.
                    val stackElements = element.sliderStackElements
                    if (stackElements != null && stackElements.isNotEmpty()) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // The title is optional, and the 10dp spacer is only added when there
                            // is a title.
                            element.title?.let {
                                HeadlineText(
                                    text = it,
                                    size = HeadlineSize.H6,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = horizontalPadding),
                                    color = MeltaRiaTheme.colors.text.primary
                                )
                                Spacer(modifier = Modifier.height(10.dp))
                            }

                            // The state is remembered once per element. The same instance must go
                            // to both FancyStack and PositionIndicator, or the indicator would not
                            // track swipes.
                            val fancyStackState = rememberFancyStackState()
                            // The padding is applied twice, so the stack gets 15dp at the start
                            // and 15 + 15 = 30dp at the end.
                            FancyStack(
                                numberOfElements = stackElements.size,
                                modifier = Modifier
                                    .padding(horizontal = horizontalPadding)
                                    .padding(end = horizontalPadding),
                                state = fancyStackState
                            ) {
                                // The index ranges over 0 until numberOfElements, which is
                                // stackElements.size, so this lookup stays in bounds.
                                val stackItem = stackElements[it]
                                val subscriptions = LocalCurrentSubscriptionsProvider.current
                                // An item is locked only if it is premium and the user has no
                                // premium subscription. A non-premium item is never locked, and a
                                // premium subscriber sees every item unlocked.
                                val isLocked = (stackItem.isPremium) && !subscriptions.hasPremiumSubscription

                                when (stackItem.type) {
                                    "cookbook" -> {
                                        // A missing title or subtitle becomes an empty string, and
                                        // a missing recipe count shows as 0.
                                        CollectionCard(
                                            stackItem.image.url,
                                            stackItem.title ?: "",
                                            stackItem.recipeCount ?: 0,
                                            isLocked,
                                            subtitle = stackItem.subtitle ?: ""
                                        ) {
                                            // A locked item never navigates. An unlocked item with
                                            // a null link ignores the tap.
                                            when {
                                                isLocked -> controller.onPremiumLockClick()
                                                else -> stackItem.link?.let { link -> controller.navigate(link) }
                                            }
                                        }
                                    }
                                    "infographic" -> {
                                        // The TopStart box lets the lock overlay be placed
                                        // independently at the image's top-end corner.
                                        Box(contentAlignment = Alignment.TopStart) {
                                            AsyncImage(
                                                model = stackItem.image.url,
                                                contentDescription = stackItem.title,
                                                modifier = Modifier.fillMaxWidth()
                                                    .aspectRatioIfExists(stackItem.image)
                                                    .clip(MeltaRiaTheme.shape.roundedMd)
                                                    .shadow(
                                                        elevation = 1.dp,
                                                        shape = MaterialTheme.shapes.medium
                                                    ).clickable {
                                                        // Uses the same tap rule as the cookbook card:
                                                        // locked items open the premium prompt, and unlocked
                                                        // items navigate only when they have a link.
                                                        when {
                                                            isLocked -> controller.onPremiumLockClick()
                                                            else -> stackItem.link?.let { link -> controller.navigate(link) }
                                                        }
                                                    }
                                            )
                                            if (isLocked) {
                                                // The lock icon sits 15dp in from the top and right
                                                // edges of the image.
                                                Lock(
                                                    modifier = Modifier
                                                        .align(Alignment.TopEnd)
                                                        .offset(
                                                            x = (-15).dp,
                                                            y = 15.dp,
                                                        )
                                                )
                                            }
                                        }
                                    }

                                    else -> {
                                        // An item of an unknown type is logged and draws nothing
                                        // in its slot. It still counts toward numberOfElements and
                                        // toward the indicator's total.
                                        Log.i(
                                            "ServerSliderStackItem",
                                            "Unknown type ${stackItem.type} $stackItem"
                                        )
                                    }
                                }
                            }
                            // Reuses the 15dp padding value as the vertical gap between the stack
                            // and its indicator.
                            Spacer(modifier = Modifier.height(horizontalPadding))
                            // Receives the same count as FancyStack, so the indicator shows one
                            // position per stack item.
                            PositionIndicator(stackElements.size, state = fancyStackState)
                        }
                    }
                }
            }
        }
    }
}

@PreviewFullScreen
@Composable
private fun SliderStackPreview() {
    // Wraps empty content in the theme, so this preview shows no block.
    MeltaRiaTheme {

    }
}

@PreviewFullScreen
@Composable
private fun SliderStackInfographicsPreview() {
    // Also themed with no content, so this preview renders nothing from the block.
    MeltaRiaTheme {

    }
}
