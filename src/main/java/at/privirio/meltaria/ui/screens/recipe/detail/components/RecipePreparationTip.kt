package at.privirio.meltaria.ui.screens.recipe.detail.components

/**
 * Data representation of a video tip.
 *
 * @property thumb Video thumbnail uri
 * @property title Title of the video.
 * @property video URI to the video.
 */
data class RecipePreparationTip(
    val thumb: String,
    val title: String,
    val video: String
)
