package at.privirio.meltaria.ui.screens.search.components

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import at.privirio.meltaria.domain.model.LoadingState
import at.privirio.meltaria.ui.utils.toStringResource

/**
 * this allows us to make a component preview for different states.
 */
class SearchFormStateProvider : PreviewParameterProvider<LoadingState> {
    /**
     * Each value yields its own preview, so the idle, loading and error states render side by
     * side.
     */
    override val values = sequenceOf(
        LoadingState.Idle,
        LoadingState.Loading,
        LoadingState.Error("Some Error".toStringResource())
    )
}
