/*
 * Models the two teaser kinds: a titled section of infographic thumbnails, or a single smartbook
 * card with its own text and colours. Because the class is sealed, a `when` over it can cover both
 * cases exhaustively.
 */
package at.privirio.meltaria.ui.components.knowledge

sealed class KnowledgeTeaserState {

    data class Infograpics(
        val section: String,
        val items: List<InfographicItem>
    ) : KnowledgeTeaserState() {

        data class InfographicItem(
            val id: Int,
            val imageUrl: String
        )
    }

    data class Smartbook(
        val title: String,
        val kicker: String,
        val text: String,
        val textColor: String,
        val backgroundColor: String,
        val imageUrl: String
    ) : KnowledgeTeaserState()
}
