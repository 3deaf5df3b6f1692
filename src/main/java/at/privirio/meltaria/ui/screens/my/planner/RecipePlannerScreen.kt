/*
 * Lets the user pick a day in a week planner for a recipe, either to add it or to move it. The
 * stateful overload shows a loading indicator until the view model's uiState is non-null, then
 * hands that state to the stateless overload, which draws a top bar and a WeekPlanner previewing
 * the recipe as a compact card. A day click goes back up as a day offset and calls plan or move on
 * the view model. When requestState becomes Success, a toast is shown and onFinish closes the
 * screen.
 */
package at.privirio.meltaria.ui.screens.my.planner

import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import at.privirio.meltaria.domain.model.LoadingState
import at.privirio.meltaria.ui.components.CenteredTextTopAppBar
import at.privirio.meltaria.ui.components.LoadingIndicator
import at.privirio.meltaria.ui.components.RecipeCompactCard
import at.privirio.meltaria.ui.components.planner.WeekPlanner
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

/**
 * daysInTheFuture is read only in move mode; its default of 0 is never used when adding.
 */
@Composable
fun RecipePlannerScreen(
    onFinish: () -> Unit,
    viewModel: RecipePlannerViewModel = hiltViewModel(),
    move: String = RecipePlannerMode().add,
    daysInTheFuture: Int = 0
) {
    val state = viewModel.uiState.value

    Box(modifier = Modifier.fillMaxSize()) {
        if (state == null) {
            LoadingIndicator()
        } else {
            val ctx = LocalContext.current
            // Keyed on requestState, so the effect restarts on each change of that value; only
            // Success triggers the toast and onFinish, and any other state does nothing.
            LaunchedEffect(viewModel.requestState.value) {
                if (viewModel.requestState.value == LoadingState.Success) {
                    // The context is read during composition and captured here, because Toast
                    // needs a Context and the effect block runs outside composition.
                    Toast.makeText(ctx, "Rezept ist eingeplant", Toast.LENGTH_LONG).show()
                    onFinish()
                }
            }

            // Any mode other than add is treated as a move, passing daysInTheFuture as the
            // recipe's current day offset.
            RecipePlannerScreen(
                state = state,
                onClickPlan = {
                    if (move == RecipePlannerMode().add)
                        viewModel.plan(it)
                    else
                        viewModel.move(it, daysInTheFuture)
                },
                onNavigateUp = onFinish
            )
        }
    }
}

/**
 * Needs no view model: it draws only from the given state and forwards day clicks and back
 * navigation through callbacks, whose defaults do nothing.
 */
@Composable
fun RecipePlannerScreen(
    state: RecipePlannerScreenUiState,
    onClickPlan: (daysInFuture: Int) -> Unit = {},
    onNavigateUp: () -> Unit = {},
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // Top Bar
        CenteredTextTopAppBar(onNavigateUp = onNavigateUp, text = "Rezept Planen")

        // Main UI
        WeekPlanner(
            preview = {
                RecipeCompactCard(
                    image = state.imageSrc,
                    title = state.title,
                    modifier = Modifier
                        .padding(2.dp)
                        .fillMaxWidth()
                )
            },
            onClickPlan = onClickPlan
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun AddRecipeToWeekPlannerScreenPreview() {
    MeltaRiaTheme {
    }
}
