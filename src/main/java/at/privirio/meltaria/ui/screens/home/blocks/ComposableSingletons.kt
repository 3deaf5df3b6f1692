/*
 * Holds a stored composable lambda that renders ImageSliderBlock with a fixed four-item sample
 * state opened at initialPage 2.
 */
package at.privirio.meltaria.ui.screens.home.blocks

import androidx.compose.runtime.Composable

/**
 * Items 1 to 4 share one image URL, a 4:3 aspect ratio and premium flag; only captions vary, as
 * "Caption i" and "Prefix i".
 */
internal object ComposableSingletonsImageSliderBlockKt {
    // Sample slider with four placeholder items
    internal val `lambda-1`: @Composable () -> Unit = {
        ImageSliderBlock(
            state = ImageSliderBlockUiState(
                items = (1..4).map { i: Int ->
                    ImageSliderBlockUiState.Item(
                        src = "https://images.meltaria.de/sites/default/files/styles/1600x1200/public/images/22711_0.jpg",
                        aspectRatio = 4.0f / 3.0f,
                        caption = "Caption $i",
                        captionPrefix = "Prefix $i",
                        isPremium = true
                    )
                }
            ),
            initialPage = 2
        )
    }
}
