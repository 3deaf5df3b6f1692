package at.privirio.meltaria.ui.container.search.collections

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import at.privirio.meltaria.domain.usecase.search.AllCollectionsUseCase
import at.privirio.meltaria.ui.screens.search.components.CollectionsSectionUiState
import at.privirio.meltaria.ui.utils.stateInDefault

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * ViewModel for the recipe collections overview screen.
 * Fetches and maps collection data for display in the UI.
 *
 * @param currentRecipeCollectionsUseCase The use case for retrieving all recipe collections.
 */
class CollectionsOverviewViewModel @Inject constructor(
    currentRecipeCollectionsUseCase: AllCollectionsUseCase
) : ViewModel() {

    /**
     * UI state for the list of collections sections.
     */
    val sections: StateFlow<List<CollectionsSectionUiState>> = currentRecipeCollectionsUseCase
        .flow()
        .map { collectionsResult ->
            collectionsResult.sections.map { section ->
                CollectionsSectionUiState(
                    headline = section.title,
                    collections = section.cookbookTeasers.map {
                        // Each teaser becomes one card that keeps only the image URL and carries
                        // isPremium over as isLocked. Every emission rebuilds the whole
                        // section list, keeping section and teaser order. A section with no
                        // teasers still appears, with an empty collections list.
                        CollectionsSectionUiState.Collection(
                            id = it.id,
                            image = it.image.url,
                            count = it.recipeCount,
                            title = it.title,
                            isLocked = it.isPremium
                        )
                    }
                )
            }
        }
        .stateInDefault(viewModelScope, emptyList())
}
