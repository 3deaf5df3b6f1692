package at.privirio.meltaria.ui.components.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import at.privirio.meltaria.ui.components.image.WallOfAThousandRecipes

/**
 * Lays content over the wall of recipe pictures, which fills exactly the area the content takes.
 */
@Composable
fun WallOfAThousandRecipesSurface(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        WallOfAThousandRecipes(Modifier.matchParentSize())
        content()
    }
}
