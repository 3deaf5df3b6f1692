/*
 * Renders a recipe's ingredient section from a RecipeIngredientsUiState: a title row with portion
 * controls and a portion count, then each ingredient group as an optional heading followed by
 * striped amount/label rows, and finally an add-to-list button. The composable holds no state of
 * its own. Portion changes and the add-to-list tap go to a RecipeIngredientsController, so the
 * shown count changes only when the caller passes a new state. A dummy state feeds the preview.
 */
package at.privirio.meltaria.ui.screens.recipe.detail.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import at.privirio.meltaria.R
import at.privirio.meltaria.ui.components.BodyText
import at.privirio.meltaria.ui.components.BodyTextSize
import at.privirio.meltaria.ui.components.HeadlineSize
import at.privirio.meltaria.ui.components.HeadlineText
import at.privirio.meltaria.ui.components.IncreaseDecreaseButtons
import at.privirio.meltaria.ui.components.OverlineSize
import at.privirio.meltaria.ui.components.OverlineText
import at.privirio.meltaria.ui.components.PrimaryButton
import at.privirio.meltaria.ui.previews.PreviewUiModes
import at.privirio.meltaria.ui.previews.previewThemeColor
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.colorGray100
import at.privirio.meltaria.ui.theme.colorGray900

/**
 * Sample data for the preview: two groups at one portion. The first has no label and one entry
 * with an empty amount; the second is labelled. Together they exercise the heading, spacing and
 * empty-amount paths.
 */
val dummyRecipeIngredientsUiState =
    RecipeIngredientsUiState(
        groups =
        listOf(
            RecipeIngredientsUiState.Group(
                ingredients =
                listOf(
                    RecipeIngredientsUiState.Ingredient(
                        amount = "1/2 Bund",
                        label = "Kartoffeln"
                    ),
                    RecipeIngredientsUiState.Ingredient(amount = "3 EL", label = "Rapsöl"),
                    RecipeIngredientsUiState.Ingredient(
                        amount = "250 g",
                        label = "Rote Bete (2 Rote-Bete-Knollen; vorgegart und vakuumiert)"
                    ),
                    RecipeIngredientsUiState.Ingredient(amount = "1", label = "Schalotte"),
                    RecipeIngredientsUiState.Ingredient(amount = "", label = "Butter"),
                )
            ),
            RecipeIngredientsUiState.Group(
                label = "Für die Füllung",
                ingredients =
                listOf(
                    RecipeIngredientsUiState.Ingredient(
                        amount = "1/2 Bund",
                        label = "Kartoffeln"
                    ),
                    RecipeIngredientsUiState.Ingredient(amount = "3 EL", label = "Rapsöl"),
                    RecipeIngredientsUiState.Ingredient(
                        amount = "250 g",
                        label = "Rote Bete (2 Rote-Bete-Knollen; vorgegart und vakuumiert)"
                    ),
                    RecipeIngredientsUiState.Ingredient(amount = "1", label = "Schalotte"),
                )
            ),
        ),
        portions = 1,
    )

@Composable
fun RecipeIngredients(
    state: RecipeIngredientsUiState,
    modifier: Modifier = Modifier,
    controller: RecipeIngredientsController = RecipeIngredientsController(),
) {
    // The outer Box carries the caller's modifier, so the inner Column can always fill the width
    // regardless of what that modifier sets.
    Box(modifier) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier.fillMaxWidth()
            ) {
                HeadlineText(
                    text = stringResource(R.string.recipe_ingredients_title),
                    size = HeadlineSize.H4,
                    color = colorGray900
                )
                Column(horizontalAlignment = Alignment.End) {
                    // Each press reports a signed delta, and the new count is computed from the
                    // portions value in the current state. That sum goes to the controller as is;
                    // no bounds are applied here, so 1 plus a delta of -1 is passed on as 0.
                    IncreaseDecreaseButtons(
                        onClick = { delta ->
                            controller.onChangePortions(state.portions + delta)
                        })
                    Spacer(modifier = Modifier.size(8.dp))
                    OverlineText(
                        text = run {
                            val amount = state.portions
                            // Only a count of exactly one takes the singular unit; 0, 2 or any
                            // other count takes the plural, so portions = 2 shows "2" followed by
                            // the plural unit text.
                            val unit = if (amount != 1) {
                                state.units.unitPlural.display()
                            } else {
                                state.units.unit.display()
                            }
                            "$amount $unit"
                        },
                        size = OverlineSize.XXS,
                        color = colorGray900
                    )
                }
            }
            Spacer(modifier = Modifier.height(36.dp))
            val groups = state.groups
            groups.forEachIndexed { groupIndex, group ->
                if (!group.label.isBlank()) {
                    HeadlineText(
                        text = group.label,
                        size = HeadlineSize.H5,
                        color = colorGray900
                    )
                    Spacer(modifier = Modifier.height(15.dp))
                }

                // The index restarts at zero in each group, so every group's first row is shaded.
                // Rows 0, 2 and 4 get colorGray100; rows 1 and 3 stay transparent.
                group.ingredients.forEachIndexed { index, ingredient ->
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(MaterialTheme.shapes.medium)
                            .background(if (index % 2 == 0) colorGray100 else Color.Transparent)
                            .padding(horizontal = 12.dp, vertical = 6.dp),
                    ) {
                        // The fixed 80dp amount column makes every label start at the same offset,
                        // even when the amount is empty, as for the butter entry.
                        HeadlineText(
                            text = ingredient.amount,
                            size = HeadlineSize.H5,
                            color = colorGray900,
                            modifier = Modifier.width(80.dp)
                        )

                        Spacer(modifier = Modifier.width(8.dp))

                        BodyText(
                            text = ingredient.label,
                            size = BodyTextSize.Body1,
                            color = colorGray900,
                        )
                    }
                }
                // The 30dp gap goes only between groups. After the last group, the 26dp spacer
                // below is the only gap before the button.
                if (groupIndex != groups.lastIndex) {
                    Spacer(Modifier.height(30.dp))
                }
            }
            Spacer(modifier = Modifier.height(26.dp))
            // Arguments are positional: the label, a centring modifier, an icon resource and a
            // boolean whose meaning PrimaryButton defines. The tap goes straight to the
            // controller's onAddToList.
            PrimaryButton(
                stringResource(R.string.recipe_ingredients_add_to_list),
                Modifier.align(Alignment.CenterHorizontally),
                R.drawable.ic_receipt,
                false,
                onClick = controller.onAddToList,
            )
        }
    }
}

@PreviewUiModes
@Composable
private fun Preview() {
    MeltaRiaTheme(
        previewThemeColor
    ) {
        // Only the dummy state is passed, so the preview runs with the default controller.
        RecipeIngredients(state = dummyRecipeIngredientsUiState)
    }
}
