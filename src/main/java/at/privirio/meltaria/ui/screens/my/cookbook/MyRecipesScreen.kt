package at.privirio.meltaria.ui.screens.my.cookbook

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import at.privirio.meltaria.domain.model.LoadingState
import at.privirio.meltaria.ui.components.LoadingIndicator
import at.privirio.meltaria.ui.theme.EatsTheme
import at.privirio.meltaria.ui.theme.ThemePreset
import at.privirio.meltaria.ui.utils.toStringResource

/**
 * A get() property returns a fresh lambda on each access. The indicator spans the full width.
 */
private val RecipeLoadingIndicatorContainer: @Composable AnimatedVisibilityScope.() -> Unit
    get() = {
        LoadingIndicator(
            modifier = Modifier.fillMaxWidth()
        )
    }

@Suppress("FunctionName")
@Preview
@Composable
private fun MyMealsScreenContainer() {
    EatsTheme(themeName = ThemePreset.colorizedTeal) {
        // The category title is supplied while loadingState is Loading, so the header can show
        // text before any recipes arrive.
        MyRecipesScreen(
            recipeState = MyRecipesUiState(
                categoryTitle = "Category 1".toStringResource(),
                loadingState = LoadingState.Loading
            )
        )
    }
}
