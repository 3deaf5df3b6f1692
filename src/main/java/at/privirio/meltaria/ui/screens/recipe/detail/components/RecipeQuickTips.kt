/*
 * Renders a recipe quick-tips section where a filled tab row switches between a health
 * explanation, a nutrient table and a smart tip. RecipeQuickTips keeps the chosen tab as
 * remembered local state, maps between tab indices and ContentState through matching ordered
 * lists, and animates the body swap with a horizontal slide. The nutrient values from the ui state
 * go to NutrientsTable, which draws one row per value with its label, amount, unit and a rating
 * dot. Sample values feed both previews.
 */
package at.privirio.meltaria.ui.screens.recipe.detail.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.R
import at.privirio.meltaria.domain.model.recipe.NutritionalValue
import at.privirio.meltaria.ui.components.BodyText
import at.privirio.meltaria.ui.components.BodyTextSize
import at.privirio.meltaria.ui.components.TabsFilled
import at.privirio.meltaria.ui.components.TextOnlyButton
import at.privirio.meltaria.ui.previews.previewThemeColor
import at.privirio.meltaria.ui.screens.recipe.detail.contentPadding
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.colorGray500
import at.privirio.meltaria.ui.theme.colorGray900
import at.privirio.meltaria.ui.theme.colorLimeGreen500
import at.privirio.meltaria.ui.theme.colorOrange600
import at.privirio.meltaria.ui.theme.colorYellow600
import at.privirio.meltaria.ui.utils.StringResource
import at.privirio.meltaria.ui.utils.format

/**
 * Sample values for the previews; ratings 2, 1 and 0 show the green, yellow and orange dots, while
 * the Protein entry sets no rating and so takes the constructor default.
 */
internal val dummyNutrientsList = listOf(
    NutritionalValue(
        label = "Kalorien",
        value = 357.0,
        unit = "kcal",
        rating = 2
    ),
    NutritionalValue(
        label = "Protein",
        value = 12.0,
        unit = "g"
    ),
    NutritionalValue(
        label = "Fett",
        value = 26.0,
        unit = "g",
        rating = 1
    ),
    NutritionalValue(
        label = "zugesetzter Zucker",
        value = 26.0,
        unit = "g",
        rating = 0
    ),
)

@Composable
fun RecipeQuickTips(
    state: RecipeQuickTipsUiState,
    modifier: Modifier = Modifier,
    onNutrientsInfoClick: () -> Unit = {},
) {
    // Held with remember, so the choice survives recomposition but starts again at WHY_HEALTHY
    // when this composable leaves composition and comes back.
    var selected by remember { mutableStateOf(ContentState.WHY_HEALTHY) }
    Column(modifier = modifier) {
        // Tab labels, the ContentState list and the when below share one order; tapping index 2
        // sets SMART_TIP, whose indexOf is 2 again, so the highlighted tab follows the click.
        TabsFilled(
            tabs = listOf(
                StringResource.Id(R.string.recipe_quick_tip_button_why_healthy),
                StringResource.Id(R.string.recipe_quick_tip_button_nutritions),
                StringResource.Id(R.string.recipe_quick_tip_button_smart_tip)
            ),
            selectedTabIndex = listOf(
                ContentState.WHY_HEALTHY,
                ContentState.NUTRIENTS,
                ContentState.SMART_TIP
            ).indexOf(selected),
            onTabClick = { selected = when (it) {
                // Any index other than 1 or 2 falls back to WHY_HEALTHY.
                1 -> ContentState.NUTRIENTS
                2 -> ContentState.SMART_TIP
                else -> ContentState.WHY_HEALTHY
            } },
            edgePadding = 5.dp
        )
        // Gap between the tab row and the content.
        Spacer(modifier = Modifier.height(15.dp))
        Column(modifier = Modifier.padding(horizontal = contentPadding)) {
            // Each listed pair moves to a tab further left (2 to 0, 2 to 1, 1 to 0).
            AnimatedContent(
                targetState = selected,
                transitionSpec = {
                    val allowedTransitions = setOf(
                        ContentState.SMART_TIP to ContentState.WHY_HEALTHY,
                        ContentState.SMART_TIP to ContentState.NUTRIENTS,
                        ContentState.NUTRIENTS to ContentState.WHY_HEALTHY
                    )

                    fun enterTransition() = slideInHorizontally { it } + fadeIn()
                    fun inverseEnterTransition() = slideInHorizontally { -it } + fadeIn()
                    fun inverseExitTransition() = slideOutHorizontally { -it } + fadeOut()

                    if (allowedTransitions.contains(initialState to targetState)) {
                        // Leftward move: new content slides in from the left edge, since the
                        // offset is minus its full width.
                        inverseEnterTransition() togetherWith inverseExitTransition()
                    } else {
                        // Any other change, such as 0 to 2, slides new content in from the right.
                        enterTransition() togetherWith inverseExitTransition()
                    }
                }
            ) {
                // The lambda gets the state being drawn, not the live selection, so outgoing
                // content keeps its own branch during the animation.
                when (it) {
                    ContentState.WHY_HEALTHY -> {
                        // Explicit gray 900 color, unlike the smart tip text below.
                        BodyText(
                            text = state.whyHealthy,
                            modifier = Modifier.fillMaxWidth(),
                            color = colorGray900,
                            size = BodyTextSize.Body2
                        )
                    }

                    ContentState.NUTRIENTS -> {
                        Column {
                            NutrientsTable(state.nutrientValues)
                            Spacer(modifier = Modifier.height(4.dp))
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalAlignment = Alignment.End
                            ) {
                                // Tapping this goes to onNutrientsInfoClick, which is a no-op
                                // unless the caller passes one.
                                TextOnlyButton(
                                    text = stringResource(R.string.recipe_quick_tip_nutrients_info_button),
                                    onClick = onNutrientsInfoClick,
                                    icon = R.drawable.ic_arrow_right,
                                )
                            }
                        }
                    }

                    ContentState.SMART_TIP -> {
                        // No color given, so BodyText uses its own default.
                        BodyText(
                            text = state.smartTip,
                            modifier = Modifier.fillMaxWidth(),
                            size = BodyTextSize.Body2
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows the section across several screen sizes using the sample nutrients.
 */
@Composable
@PreviewScreenSizes
private fun Preview() {
    MeltaRiaTheme(colors = previewThemeColor) {
        RecipeQuickTips(
            state = RecipeQuickTipsUiState(
                whyHealthy = "Beurteilungstext 1",
                nutrientValues = dummyNutrientsList,
                smartTip = "Beurteilungstext 3"
            )
        )
    }
}

@Composable
internal fun NutrientsTable(
    list: List<NutritionalValue>,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Index is only used to skip the spacer after the last row.
        list.forEachIndexed { index, nutritionalValue ->
            Row {
                // Weight 1f lets the label take whatever width the fixed 80dp amount column and
                // the 8dp dot leave.
                Text(
                    modifier = Modifier.weight(1f),
                    text = nutritionalValue.label,
                    color = colorGray900,
                    style = MeltaRiaTheme.typography.sm.regular
                )
                // Formatted value, a space, then the unit; when value is null the space is dropped
                // too and only the unit appears.
                Text(
                    modifier = Modifier.width(80.dp),
                    text = (nutritionalValue.value?.format()?.plus(" ") ?: "") + nutritionalValue.unit,
                    color = colorGray900,
                    style = MeltaRiaTheme.typography.sm.regular
                )
                // Rating 0 orange, 1 yellow, 2 lime green; any other rating gets gray.
                val circleColor = when (nutritionalValue.rating) {
                    0 -> colorOrange600
                    1 -> colorYellow600
                    2 -> colorLimeGreen500
                    else -> {
                        colorGray500
                    }
                }
                // The 8dp dot is clipped to a circle and pushed down 6dp from the row top.
                Box(modifier = Modifier
                    .padding(top = 6.dp)
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(circleColor)
                )
            }
            // Spacing goes only between rows, so there is no trailing gap; an empty list draws an
            // empty column.
            if (list.lastIndex != index)
                Spacer(modifier = Modifier.height(4.dp))
        }
    }
}

/**
 * Shows the table alone with the sample values.
 */
@Preview
@Composable
private fun NutrientsTablePrev() {
    MeltaRiaTheme(colors = previewThemeColor) {
        NutrientsTable(list = dummyNutrientsList)
    }
}
