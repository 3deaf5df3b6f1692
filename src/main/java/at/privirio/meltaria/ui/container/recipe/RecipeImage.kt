/*
 * Builds a composable slot that shows the recipe image, loads it asynchronously from the view
 * model's image URL flow and crops it to fill.
 */
package at.privirio.meltaria.ui.container.recipe

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import coil.compose.AsyncImage

/**
 * The aspect ratio is applied only when the ratio flow holds a non-null value; otherwise a bare
 * Modifier is used. Both flows are collected with lifecycle awareness.
 */
internal fun RecipeImage(
    viewModel: RecipeViewModel
): @Composable () -> Unit = {
        AsyncImage(
            modifier = viewModel.imageAspectRatio.collectAsStateWithLifecycle().value
                ?.let { Modifier.aspectRatio(it) } ?: Modifier,
            contentScale = ContentScale.Crop,
            model = viewModel.imageUrl.collectAsStateWithLifecycle().value,
            contentDescription = null
        )
}
