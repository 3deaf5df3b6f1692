/*
 * Turns one collection into the state of its screen and starts from a loading state. The
 * collection for the numeric collectionId is mapped into a CollectionScreenUiState and merged with
 * the user's favorite recipe ids. The init block asks the use case to update that collection.
 * Toggling a favorite reads the latest ids to decide whether to add or remove. Sharing relies on
 * shareUrl, which is filled in as each collection is mapped.
 */
package at.privirio.meltaria.ui.container.search.collections

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.privirio.meltaria.R
import at.privirio.meltaria.domain.model.LoadingState
import at.privirio.meltaria.domain.usecase.ShareUseCase
import at.privirio.meltaria.domain.usecase.cookbook.MyCookbookOverviewUseCase
import at.privirio.meltaria.domain.usecase.cookbook.MyCookbookUseCase
import at.privirio.meltaria.domain.usecase.search.CurrentCollectionUseCase
import at.privirio.meltaria.mapping.toModel
import at.privirio.meltaria.ui.screens.search.CollectionScreenUiState
import at.privirio.meltaria.ui.utils.stateInDefault
import de.meltaria.network.responses.parts.RecipeTeaserResponse
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import javax.inject.Inject

class CollectionScreenViewModel @Inject constructor(
    val collectionId: String,
    currentCollectionUseCase: CurrentCollectionUseCase,
    private val myCookbookUseCase: MyCookbookUseCase,
    private val overviewUseCase: MyCookbookOverviewUseCase,
    private val shareUseCase: ShareUseCase,
) : ViewModel() {

    private val favoriteRecipeIds: StateFlow<List<Int>> = myCookbookUseCase.ids.stateInDefault(viewModelScope, emptyList())

    val cookbookCount: StateFlow<Int> = overviewUseCase().map { it.count }.stateInDefault(viewModelScope, 0)

    var shareUrl = ""
        private set

    /**
     * collectionId must parse as an Int, and toInt() throws if it does not.
     */
    val uiState: StateFlow<CollectionScreenUiState> = currentCollectionUseCase.flow(collectionId.toInt())
        .filterNotNull()
        .map {
            // Overwritten on every emitted collection, so share() uses the latest url.
            shareUrl = it.url
            CollectionScreenUiState(
                title = it.title,
                kicker = it.kicker.orEmpty(),
                expert = it.experts.firstOrNull()?.name.orEmpty(),
                expertAvatarSrc = it.experts.firstOrNull()?.image?.url.orEmpty(),
                recipes = it.slides.map(RecipeTeaserResponse::toModel)
            )
        }
        .combine(favoriteRecipeIds) { uiState, favoriteRecipeIds ->
            uiState.copy(favoriteRecipeIds = favoriteRecipeIds)
        }
        .stateInDefault(viewModelScope, CollectionScreenUiState(loadingState = LoadingState.Loading))

    init {
        viewModelScope.launch {
            currentCollectionUseCase.update(collectionId.toInt())
        }
    }

    fun toggleFavorite(recipeId: Int) {
        // Decided from a snapshot of the ids. With ids [3, 7], toggling 7 removes it and toggling
        // 5 adds it.
        val isFavorite = favoriteRecipeIds.value.any { it == recipeId }
        viewModelScope.launch {
            if (isFavorite) myCookbookUseCase.remove(recipeId)
            else myCookbookUseCase.add(recipeId)
        }
    }

    fun share(context: Context) {
        // Blank until a collection has been mapped, so calls before then do nothing.
        if (shareUrl.isNotBlank()) {
            // The relative shareUrl is appended to website_url.
            shareUseCase(context,context.getString(R.string.collection_share_body, context.getString(R.string.website_url) + shareUrl), context.getString(
                R.string.collection_share_title))
        }
    }
}
