/*
 * Supplies four string triples for previews: the middle string stays fixed, while the first and
 * third strings are each filled or empty, covering all four combinations.
 */
package at.privirio.meltaria.ui.screens.recipe.detail.components

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class RecipeTitleCardPreviewProvider : PreviewParameterProvider<Triple<String, String,String>> {
    override val values: Sequence<Triple<String, String, String>> = sequenceOf(
        Triple("Blitz-Clean-Eating-Rezept", "Gnocchi-Zucchini-Pfanne", "mit Kirschtomaten und Parmesan"),
        Triple("", "Gnocchi-Zucchini-Pfanne", "mit Kirschtomaten und Parmesan"),
        Triple("Blitz-Clean-Eating-Rezept", "Gnocchi-Zucchini-Pfanne", ""),
        Triple("", "Gnocchi-Zucchini-Pfanne", "")
    )
}
