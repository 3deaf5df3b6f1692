package at.privirio.meltaria.ui.components

/**
 * State which provides all data which is needed in the Smartbook Teaser.
 */
data class SmartbookTeaserState(
    val id: Int,
    val image: String,
    val kicker: String,
    val title: String,
    val text: String,
    val backgroundColor: String? = null,
    val textColor: String? = null,
)
