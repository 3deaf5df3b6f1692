/*
 * Shows a recipe's image and title as a compact card preview in a basic dialog holding a week
 * planner, and passes the chosen day straight to the caller's callback.
 */
package at.privirio.meltaria.ui.components.dialogs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.ui.components.RecipeCompactCard
import at.privirio.meltaria.ui.components.planner.WeekPlanner

@Composable
fun WeekPlannerDialog(
    state: WeekPlannerDialogUiState,
    onClickPlan: (day: Int) -> Unit,
    onDismissRequest: () -> Unit = {},
) {
    // Dismissal goes to onDismissRequest, which does nothing by default.
    BasicDialog(
        onDismissRequest = onDismissRequest
    ) {
        // The preview card is padded by 2 dp and fills the planner's preview width.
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
