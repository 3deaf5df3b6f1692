/*
 * Holds the header and content text of one accordion entry.
 */
package at.privirio.meltaria.ui.components

data class AccordionModel(
    val header: String,
    val content: String,
)
