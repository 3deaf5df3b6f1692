/*
 * Holds the current block type that is passed down the composition.
 */
package at.privirio.meltaria.ui.composition

data class SDUIData(
    val currentBlockType : String = ""
)
