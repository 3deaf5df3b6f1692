/*
 * Holds one preparation step's text with an image that may be absent.
 */
package at.privirio.meltaria.domain.model.recipe

data class PreparationStep(
    val text: String,
    val image: Image?
)
