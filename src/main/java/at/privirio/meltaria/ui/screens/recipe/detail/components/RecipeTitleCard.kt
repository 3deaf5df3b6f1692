/*
 * Renders a recipe's headline card from a single RecipeTitleCardUiState and reports taps on its
 * rating through a callback. The card stacks three bands inside one elevated surface: centered
 * title text with a rating row, a divider, and a facts block with preparation time, difficulty and
 * optional calories. Nothing is remembered between recompositions, so the card always reflects the
 * state it was last given. A preview feeds kicker, title and subtitle triples from a provider into
 * the same composable.
 */
package at.privirio.meltaria.ui.screens.recipe.detail.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.R
import at.privirio.meltaria.domain.model.recipe.Rating
import at.privirio.meltaria.ui.components.DividerLine
import at.privirio.meltaria.ui.components.HeadlineSize
import at.privirio.meltaria.ui.components.HeadlineText
import at.privirio.meltaria.ui.components.OverlineSize
import at.privirio.meltaria.ui.components.OverlineText
import at.privirio.meltaria.ui.components.RatingDisplay
import at.privirio.meltaria.ui.previews.previewThemeColor
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.colorGray900
import at.privirio.meltaria.ui.theme.LocalSemanticColors

import kotlin.math.roundToInt

/**
 * Draws the card from state alone. Only the rating row reacts to input, invoking onRatingClick,
 * which does nothing by default. Optional parts (kicker, subtitle, calories) are left out entirely
 * rather than drawn empty.
 */
@Composable
fun RecipeTitleCard(
    state: RecipeTitleCardUiState,
    modifier: Modifier = Modifier,
    onRatingClick: () -> Unit = {},
) {
    // The caller's modifier is applied to this outer box, not to the surface, so the caller's size
    // and placement wrap the whole card.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Inside its padding the surface takes the full width. It gives the card its medium shape
        // and its shadow.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(1.dp),
            shadowElevation = 1.dp,
            shape = MaterialTheme.shapes.medium,
        ) {
            // The outer column only stacks the three bands. Each inner column sets its own padding
            // and centering.
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // Main Title Content
                Column(
                    modifier = Modifier
                        .padding(20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Kicker (Optional)
                    if (state.kicker.isNotBlank()) {
                        // Shown only when the kicker has non-whitespace text, so a blank kicker
                        // adds neither text nor spacing.
                        OverlineText(
                            text = state.kicker,
                            size = OverlineSize.XXS,
                            modifier = Modifier.fillMaxWidth(),
                            color = LocalSemanticColors.current.text.primary,
                            textAlign = TextAlign.Center,
                        )
                        // The gap sits after the kicker, so when there is no kicker the title
                        // starts right at the top padding.
                        Spacer(Modifier.height(3.dp))
                    }
                    // Title
                    HeadlineText(
                        text = state.title,
                        size = HeadlineSize.H1,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                    )
                    // Subtitle (optional)
                    if (state.subtitle.isNotBlank()) {
                        // The gap sits before the subtitle, so the title-to-rating spacing stays
                        // the same whether or not a subtitle exists.
                        Spacer(Modifier.height(3.dp))
                        // Reached only for a subtitle that is not blank. It is styled like the
                        // calories line.
                        Text(
                            text = state.subtitle,
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            style = MeltaRiaTheme.typography.md.medium,
                        )
                    }
                    // Rating Row
                    Spacer(Modifier.height(3.dp))
                    // The row has no fillMaxWidth, so the click area covers only the rating
                    // display, centered by the parent column.
                    Row(
                        modifier = Modifier.clickable(onClick = onRatingClick),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The average is rounded to a whole number before display, for example 3.5
                        // becomes 4 and 2.4 becomes 2. roundToInt throws on NaN, so the average
                        // must be a real number.
                        val roundedAverage = state.rating.average.roundToInt()
                        // The rounded value is passed positionally. The count is passed as given.
                        RatingDisplay(roundedAverage, count = state.rating.count)
                    }
                }

                // Divider
                DividerLine(modifier = Modifier.padding(horizontal = 20.dp))

                // Additional Information
                Column(
                    modifier = Modifier.padding(15.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Recipe Information Row
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Time
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // This is the label line of the time column. Its value line follows
                            // directly below.
                            Text(
                                text = stringResource(R.string.recipe_title_card_preparation_time),
                                color = colorGray900,
                                textAlign = TextAlign.Center,
                                style = MeltaRiaTheme.typography.sm.regular,
                            )
                            // The preparation time is passed twice. The first copy picks the
                            // plural form and the second fills the number into the text. With 1,
                            // the singular form is chosen; with 30, the form for that count is
                            // used and reads 30.
                            Text(
                                text = pluralStringResource(
                                    R.plurals.recipe_title_card_preparation_time_minutes,
                                    state.preparationTime,
                                    state.preparationTime,
                                ),
                                color = colorGray900,
                                textAlign = TextAlign.Center,
                                style = MeltaRiaTheme.typography.sm.regular,
                            )
                        }
                        // Difficulty
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // This is the label line of the difficulty column, laid out like the
                            // time column.
                            Text(
                                text = stringResource(R.string.recipe_title_card_preparation_difficulty),
                                color = colorGray900,
                                textAlign = TextAlign.Center,
                                style = MeltaRiaTheme.typography.sm.regular,
                            )
                            // Only the exact lowercase values "leicht" and "mittel" map to the
                            // easy and medium resources. Any other string falls to the hard label,
                            // including an empty or differently cased one.
                            Text(
                                text = when (state.difficulty) {
                                    "leicht" -> stringResource(R.string.recipe_title_card_preparation_difficulty_easy)
                                    "mittel" -> stringResource(R.string.recipe_title_card_preparation_difficulty_medium)
                                    else -> stringResource(R.string.recipe_title_card_preparation_difficulty_hard)
                                },
                                color = colorGray900,
                                textAlign = TextAlign.Center,
                                style = MeltaRiaTheme.typography.sm.regular,
                            )
                        }
                    }
                    // Calories (Optional)
                    if (state.calories != null && state.calories >= 0) {
                        // Calories are shown only when not null and at least zero, so 0 is
                        // displayed but a negative value hides the line and its spacer.
                        Spacer(Modifier.height(15.dp))
                        // The calories count is formatted into the resource string as its only
                        // argument.
                        Text(
                            text = stringResource(
                                R.string.recipe_calories,
                                state.calories,
                            ),
                            modifier = Modifier.fillMaxWidth(),
                            color = LocalSemanticColors.current.text.primary,
                            textAlign = TextAlign.Center,
                            style = MeltaRiaTheme.typography.md.medium,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Produces one preview per triple from the provider, varying only the kicker, title and subtitle.
 */
@Preview
@Composable
private fun RecipeTitleCardPreview(
    @PreviewParameter(RecipeTitleCardPreviewProvider::class) triple: Triple<String, String, String>,
) {
    // The card is wrapped in the app theme so that MeltaRiaTheme typography and
    // LocalSemanticColors resolve.
    MeltaRiaTheme(previewThemeColor) {
        // Padding around the card leaves room so its edges and shadow can be seen in the preview.
        Box(
            modifier = Modifier.padding(15.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // The triple fills kicker, title and subtitle in that order. Rating(3.0, 24) shows 3
            // with a count of 24. "leicht" picks the easy label, and 1534 calories passes the
            // check, so every optional line except a blank kicker or subtitle is shown.
            RecipeTitleCard(
                state = RecipeTitleCardUiState(
                    kicker = triple.first,
                    title = triple.second,
                    subtitle = triple.third,
                    rating = Rating(3.0, 24),
                    preparationTime = 30,
                    difficulty = "leicht",
                    calories = 1534,
                ),
            )
        }
    }
}
