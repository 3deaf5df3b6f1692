package at.privirio.meltaria.ui.components.dialogs

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog

import at.privirio.meltaria.domain.model.LoadingState
import at.privirio.meltaria.ui.previews.PreviewFullScreen
import at.privirio.meltaria.ui.theme.MeltaRiaColors
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

/**
 * Modal dialog for submitting a rating.
 *
 * Displays a currently given rating, a rating input, and a submit button.
 * When [rated] is not `null`, the rating can no longer be changed.
 * Depending on [loadingState], the dialog can render loading, active, or error states.
 *
 * @param rated Currently given rating or `null` if none
 * @param loadingState Current loading state used for dialog interactivity
 * @param onRatingSelected Callback invoked when the user submits a selected rating
 * @param onDismissRequest Callback invoked when the dialog is dismissed
 */
@Composable
fun RatingDialog(
    rated: Int? = null,
    loadingState: LoadingState = LoadingState.Idle,
    onRatingSelected: (rating: Int) -> Unit = {},
    onDismissRequest: () -> Unit = {},
) {
    // The same onDismissRequest handles platform dismissal (back press, outside tap) and is also
    // handed to the content, so every dismissal path ends in one callback.
    Dialog(
        onDismissRequest = onDismissRequest,
    ) {
        // Dialog draws no container of its own; Surface supplies the background and the medium
        // rounded shape.
        Surface(
            shape = MaterialTheme.shapes.medium,
        ) {
            RatingDialogContent(
                loadingState = loadingState,
                rated = rated,
                onDismissRequest = onDismissRequest,
                onSubmit = onRatingSelected,
            )
        }
    }
}

/**
 * Each preview uses the weightLoss palette and differs only in the content it renders, together
 * covering the active, loading, inactive and error states.
 */
@PreviewFullScreen
@Composable
private fun RatingDialogActivePreview() {
    MeltaRiaTheme(
        colors = MeltaRiaColors.weightLoss,
    ) {
		ComposableSingletonsRatingDialogKt.lambda2()
    }
}

@PreviewFullScreen
@Composable
private fun RatingDialogLoadingPreview() {
    MeltaRiaTheme(
        colors = MeltaRiaColors.weightLoss,
    ) {
		ComposableSingletonsRatingDialogKt.lambda3()
    }
}

@PreviewFullScreen
@Composable
private fun RatingDialogInactivePreview() {
    MeltaRiaTheme(
        colors = MeltaRiaColors.weightLoss,
    ) {
		ComposableSingletonsRatingDialogKt.lambda4()
    }
}

@PreviewFullScreen
@Composable
private fun RatingDialogErrorPreview() {
    MeltaRiaTheme(
        colors = MeltaRiaColors.weightLoss,
    ) {
		ComposableSingletonsRatingDialogKt.lambda5()
    }
}
