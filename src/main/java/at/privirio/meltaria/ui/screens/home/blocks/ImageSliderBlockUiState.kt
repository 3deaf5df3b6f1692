package at.privirio.meltaria.ui.screens.home.blocks

import de.meltaria.network.responses.parts.ImageResponse

/**
 * Ui state for the image slider block.
 */
data class ImageSliderBlockUiState(val items: List<Item>) {
    /**
     * Item on the image slider block.
     *
     * @param src Image url.
     * @param aspectRatio Aspect ratio of the image.
     * @param caption Caption of image.
     * @param captionPrefix Caption prefix.
     * @param partnerLogo Partner logo on image.
     * @param isPremium Item is premium.
     */
    data class Item(
        val src: String,
        val aspectRatio: Float,
        val caption: String = "",
        val captionPrefix: String = "",
        val partnerLogo: ImageResponse? = null,
        val isPremium: Boolean? = false
    )
}
