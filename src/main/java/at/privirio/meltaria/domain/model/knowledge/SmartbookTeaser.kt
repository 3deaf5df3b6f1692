/*
 * Domain value for one smartbook teaser; both color strings are optional and default to null.
 */
package at.privirio.meltaria.domain.model.knowledge

data class SmartbookTeaser(
    val id: Int,
    val isPremium: Boolean,
    val kicker: String,
    val title: String,
    val text: String,
    val image: String,
    val backgroundColor: String? = null,
    val textColor: String? = null
)
