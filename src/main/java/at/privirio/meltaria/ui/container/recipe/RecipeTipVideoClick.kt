/*
 * Click callback that starts the video activity for the preparation tip at the tapped position.
 */
package at.privirio.meltaria.ui.container.recipe

import android.content.Context
import at.privirio.meltaria.VideoActivity
import at.privirio.meltaria.ui.screens.recipe.detail.components.RecipePreparationTip

internal class RecipeTipVideoClick(
    private val tips: List<RecipePreparationTip>,
    private val context: Context
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // An index outside the tip list does nothing.
        tips.getOrNull(index)?.let { VideoActivity.start(context, it.video) }
    }
}
