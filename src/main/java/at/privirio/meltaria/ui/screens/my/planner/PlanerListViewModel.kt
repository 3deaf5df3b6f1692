/*
 * Exposes one date's planned recipes and a row state derived from them, both as StateFlows held in
 * viewModelScope. The date comes in through the assisted factory. The recipe list comes from the
 * repository, and plannerListItemUiState is mapped from that list, so it changes whenever the list
 * does.
 */
package at.privirio.meltaria.ui.screens.my.planner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.privirio.meltaria.domain.model.recipe.RecipeTeaser
import at.privirio.meltaria.domain.repository.WeekPlannerRepository
import at.privirio.meltaria.ui.utils.stateInDefault
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.Date
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

class PlanerListViewModel @AssistedInject constructor(
    @Assisted val date: Date,
    plannerRepo: WeekPlannerRepository,
) : ViewModel(){

    @AssistedFactory
    interface PlanerListViewModelFactory {
        fun create(date: Date): PlanerListViewModel
    }

    /**
     * Holds an empty list until the repository flow emits.
     */
    val recipes: StateFlow<List<RecipeTeaser>> = plannerRepo.list(date)
        .stateInDefault(
            scope = viewModelScope,
            initialValue = emptyList()
        )

    /**
     * Keeps only each teaser's image URL in list order, so three teasers give three URLs.
     */
    val plannerListItemUiState: StateFlow<PlannerListItemUiState> = recipes
        .map { teasers ->
            PlannerListItemUiState(
                date = date,
                imageUrls = teasers.map { it.image.url },
            )
        }
        .stateInDefault(
            scope = viewModelScope,
            initialValue = PlannerListItemUiState(date, emptyList())
        )


}
