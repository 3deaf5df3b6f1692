/*
 * Draws a headline and a row of collection cards from a CollectionsSectionUiState inside
 * ScrollableSneakSection. Taps go either to the caller's onClick or to the navigation controller's
 * premium prompt. ScrollableSneakSection receives only the item count and a slot that is given an
 * index and width, so the slot looks up each collection itself.
 */
package at.privirio.meltaria.ui.screens.search.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import at.privirio.meltaria.ui.components.CollectionCard
import at.privirio.meltaria.ui.components.ScrollableSneakSection
import at.privirio.meltaria.ui.composition.LocalCurrentSubscriptionsProvider
import at.privirio.meltaria.ui.composition.LocalEatNavigationController
import at.privirio.meltaria.ui.previews.previewThemeColor
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

@Composable
fun CollectionsSection(
    state: CollectionsSectionUiState,
    modifier: Modifier = Modifier,
    onClick: (id: Int) -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ScrollableSneakSection(
            headline = state.headline,
            items = state.collections.size,
        ) { index, itemWidth ->
            val collection = state.collections.getOrNull(index) ?: return@ScrollableSneakSection
            // Both composition locals are read inside the slot, so each card follows the current
            // controller and subscription state.
            val controller = LocalEatNavigationController.current
            val hasPremiumSubscription =
                LocalCurrentSubscriptionsProvider.current.hasPremiumSubscription

            // Every card gets the width the section passes in, so cards line up with its layout.
            val cardModifier = Modifier.width(width = itemWidth)

            // Locked collections open the premium prompt unless the user already has premium
            val onCardClick = remember(
                collection,
                onClick,
                controller,
                hasPremiumSubscription,
            ) {
                {
                    // The remembered lambda is rebuilt when the collection, onClick, controller or
                    // premium flag changes. For example, a locked card tapped by a premium user
                    // calls onClick(collection.id).
                    if (collection.isLocked && !hasPremiumSubscription) {
                        controller.onPremiumLockClick()
                    } else {
                        onClick(collection.id)
                    }
                }
            }

            // The card gets isLocked only for display, because the lock decision is already made
            // in onCardClick.
            CollectionCard(
                modifier = cardModifier,
                image = collection.image,
                title = collection.title,
                count = collection.count,
                onClick = onCardClick,
                isLocked = collection.isLocked,
            )
        }
    }
}

@Composable
private fun CollectionsSectionPreview() {
    MeltaRiaTheme(previewThemeColor) {
        CollectionsSection(
            state = CollectionsSectionUiState(
                headline = "Eat more plants",
                collections = List(5) {
                    // Indices run 0 to 4 and isLocked is it > 3, so only the fifth card is locked;
                    // every card has id 0.
                    CollectionsSectionUiState.Collection(
                        id = 0,
                        image = "https://assets.example/collection.png",
                        title = "På svensk",
                        count = 10,
                        isLocked = it > 3
                    )
                }
            )
        )
    }
}
