/*
 * Feeds each of the four LoadingState values to the dialog preview, so one preview renders per
 * state, with Error built from default arguments.
 */
package at.privirio.meltaria.ui.components.dialogs

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import at.privirio.meltaria.domain.model.LoadingState

class ConfirmDeleteUserDialogStateProvider : PreviewParameterProvider<LoadingState> {
    override val values: Sequence<LoadingState> = sequenceOf(
        LoadingState.Idle,
        LoadingState.Loading,
        LoadingState.Success,
        LoadingState.Error(),
    )
}
