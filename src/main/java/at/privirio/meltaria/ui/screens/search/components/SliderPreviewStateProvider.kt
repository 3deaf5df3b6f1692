package at.privirio.meltaria.ui.screens.search.components

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * this allows us to make a component preview for different slider values.
 */
class SliderPreviewStateProvider : PreviewParameterProvider<List<String>> {
    /**
     * The first list is generated as 10, 20, 30, 40, 50; the others cover word labels and uneven
     * steps.
     */
    override val values = sequenceOf(
        List(5) { (it + 1).times(10).toString() },
        listOf("egal", "200", "300", "400", "500", "600", "900"),
        listOf("leicht", "mittel", "schwer"),
    )
}
