/*
 * Builds the body of the recipe rating dialog from the given rating and loading state. A local
 * selection is shown until a rating is passed in, which then takes its place in both the star row
 * and the description. Without a rating, an error line may sit above an animated area that follows
 * loadingState and gets the submit callback and the local selection.
 */
package at.privirio.meltaria.ui.components.dialogs

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.R
import at.privirio.meltaria.domain.model.LoadingState
import at.privirio.meltaria.ui.components.HeadlineSize
import at.privirio.meltaria.ui.components.HeadlineText
import at.privirio.meltaria.ui.components.RatingControl
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

/**
 * Indexed by star count minus one, so the five entries cover ratings 1 to 5.
 */
private val ratingDescriptions = listOf(
    R.string.dialog_rating_1_star_description,
    R.string.dialog_rating_2_star_description,
    R.string.dialog_rating_3_star_description,
    R.string.dialog_rating_4_star_description,
    R.string.dialog_rating_5_star_description,
)

/**
 * Close button, title, star input with the description of the chosen rating and, while no rating
 * has been given, the submit area. A given rating is shown fixed together with a thank-you.
 */
@Composable
internal fun RatingDialogContent(
    loadingState: LoadingState,
    rated: Int?,
    onDismissRequest: () -> Unit,
    onSubmit: (rating: Int) -> Unit,
) {
    // 0 means nothing has been selected yet
    val ratingState = remember { mutableStateOf(0) }
    // A given rating wins over the local selection; a 4 passed in shows 4 stars whatever was
    // tapped.
    val shownRating = rated ?: ratingState.value

    Column(
        modifier = Modifier.padding(bottom = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // End alignment pushes the close button to the trailing edge of the centred column.
        IconButton(
            onClick = onDismissRequest,
            modifier = Modifier.align(Alignment.End),
            content = ComposableSingletonsRatingDialogKt.lambda1,
        )
        HeadlineText(
            text = stringResource(R.string.recipe_rating_title),
            size = HeadlineSize.H5,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
            textAlign = TextAlign.Center,
        )
        RatingControl(
            value = shownRating,
            onChange = RatingDialogRatingChange(loadingState, rated, ratingState),
        )
        // Zero gives index -1, and getOrNull returns null, so no description shows before a
        // choice; 3 gives index 2, the three-star text; anything above 5 also shows none.
        ratingDescriptions.getOrNull(shownRating - 1)?.let {
            Text(text = stringResource(it), style = MeltaRiaTheme.typography.sm.regular)
        }
        when {
            // Once a rating exists, the submit area is gone and only the thank-you follows.
            rated != null -> Text(
                text = stringResource(R.string.dialog_rating_thanks),
                modifier = Modifier.padding(top = 15.dp),
                style = MeltaRiaTheme.typography.md.medium,
            )

            else -> {
                // The error line is added above the animated area, not in place of it.
                if (loadingState is LoadingState.Error) {
                    Text(
                        text = stringResource(R.string.dialog_rating_error),
                        modifier = Modifier.padding(top = 15.dp),
                        style = MeltaRiaTheme.typography.sm.regular,
                        textAlign = TextAlign.Center,
                    )
                }
                // During a transition the outgoing content keeps the state it was built with, so
                // each part reads its lambda's state and not loadingState.
                AnimatedContent(targetState = loadingState, modifier = Modifier.padding(top = 15.dp)) { state ->
                    RatingDialogStateContent(state, onSubmit, ratingState)
                }
            }
        }
    }
}
