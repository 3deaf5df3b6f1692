/*
 * Two stateless composables lay out recipe actions from one isSaved flag and one controller.
 * RecipeMainActionButtons shows four equal-width buttons (save, plan, share, print), and
 * RecipeTinyMainActionButtons shows a right-aligned row of three icons without plan. Each button
 * passes its click straight to the matching controller callback. The saved look changes only when
 * the caller supplies a new isSaved.
 */
package at.privirio.meltaria.ui.screens.recipe.detail.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.R
import at.privirio.meltaria.ui.components.PlanButton
import at.privirio.meltaria.ui.components.PrintButton
import at.privirio.meltaria.ui.components.SaveButton
import at.privirio.meltaria.ui.components.ShareButton
import at.privirio.meltaria.ui.components.TinyIconButton
import at.privirio.meltaria.ui.previews.previewThemeColor
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.LocalSemanticColors

@Composable
fun RecipeMainActionButtons(
    modifier: Modifier = Modifier,
    isSaved: Boolean = false,
    controller: RecipeMainActionsController = RecipeMainActionsController(),
    gap: Dp = 7.5.dp
) {
    Box(modifier = modifier) {
        // Height IntrinsicSize.Min makes the row as tall as its tallest child's minimum height,
        // and fillMaxHeight on every button then stretches all four to that same height.
        Row(
            modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // The 15dp end spacers and the three gaps are fixed, and the weighted buttons share
            // what is left. For example, at 400dp wide with a 7.5dp gap: 400 − 30 − 22.5 =
            // 347.5dp, so each button is about 86.9dp.
            Spacer(Modifier.width(15.dp))
            // weight comes from RowScope, so this modifier can only be built inside the Row. One
            // instance is reused so all four buttons get equal shares.
            val sharedModifier = Modifier.weight(1f).fillMaxHeight()
            SaveButton(modifier = sharedModifier, isSaved = isSaved, onClick = controller.onSaveToggle)
            Spacer(Modifier.width(gap))
            PlanButton(modifier = sharedModifier, onClick = controller.onPlan)
            Spacer(Modifier.width(gap))
            ShareButton(modifier = sharedModifier, onClick = controller.onShare)
            Spacer(Modifier.width(gap))
            PrintButton(modifier = sharedModifier, onClick = controller.onPrint)
            Spacer(Modifier.width(15.dp))
        }
    }
}

@Preview
@Composable
private fun Preview() {
    MeltaRiaTheme {
        Box(Modifier.background(Color.Black).padding(10.dp)) {
            // The second positional argument is isSaved, so this preview shows the saved state.
            RecipeMainActionButtons(Modifier.height(50.dp), true)
        }
    }
}

@Composable
fun RecipeTinyMainActionButtons(
    modifier: Modifier = Modifier,
    isSaved: Boolean = false,
    controller: RecipeMainActionsController = RecipeMainActionsController(),
    gap: Dp = 20.dp
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top,
    ) {
        TinyIconButton(
            icon = if (isSaved) {
                R.drawable.ic_favorite
            } else {
                R.drawable.ic_favorite_outlined
            },
            onClick = controller.onSaveToggle,
            contentColor = if (isSaved) {
                // The like colours come from LocalSemanticColors in the enclosing composition,
                // such as MeltaRiaTheme in the previews.
                LocalSemanticColors.current.button.likeIconActiveFill
            } else {
                LocalSemanticColors.current.button.likeIconDefaultFill
            }
        )
        Spacer(Modifier.width(gap))
        TinyIconButton(
            icon = R.drawable.ic_share,
            onClick = controller.onShare
        )
        Spacer(Modifier.width(gap))
        TinyIconButton(
            icon = R.drawable.ic_printer,
            onClick = controller.onPrint
        )
    }
}

@Preview
@Composable
private fun TinyPreview() {
    MeltaRiaTheme(previewThemeColor) {
        Box(Modifier.padding(15.dp)) {
            RecipeTinyMainActionButtons()
        }
    }
}
