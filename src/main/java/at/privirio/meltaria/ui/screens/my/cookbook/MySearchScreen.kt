package at.privirio.meltaria.ui.screens.my.cookbook

import androidx.compose.runtime.Composable
import at.privirio.meltaria.domain.model.LoadingState

/**
 * Drives MySearchScreen in the Loading state only; no search results are supplied.
 */
private val MyMealsScreenContainer: @Composable () -> Unit
    get() = {
        MySearchScreen(
            searchState = MySearchUiState(
                loadingState = LoadingState.Loading
            )
        )
    }
