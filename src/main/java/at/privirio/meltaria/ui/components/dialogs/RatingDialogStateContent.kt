/*
 * Renders the rating dialog's action area from a loading state: a progress spinner while loading,
 * otherwise a submit button. The button reads the shared ratingState only when clicked, so it
 * submits whatever value was last written to that state.
 */
package at.privirio.meltaria.ui.components.dialogs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource

import at.privirio.meltaria.R
import at.privirio.meltaria.domain.model.LoadingState
import at.privirio.meltaria.ui.components.SecondaryButton

@Composable
internal fun AnimatedContentScope.RatingDialogStateContent(
    state: LoadingState,
    onSubmit: (rating: Int) -> Unit,
    ratingState: MutableState<Int>,
) {
    when (state) {
        is LoadingState.Loading -> {
            CircularProgressIndicator()
        }

        else -> {
            // Every state other than Loading shows this button. A click while the value is 0 does
            // nothing, while a value of 4 is passed to onSubmit as 4.
            SecondaryButton(
                text = stringResource(R.string.dialog_rating_submit),
                onClick = {
                    // A rating of 0 means nothing has been selected yet
                    if (ratingState.value == 0) return@SecondaryButton
                    onSubmit(
                        ratingState.value
                    )
                }
            )
        }
    }
}
