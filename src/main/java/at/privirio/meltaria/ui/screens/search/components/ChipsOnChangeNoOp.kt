/*
 * Change callback that ignores the new selection list it is given.
 */
package at.privirio.meltaria.ui.screens.search.components

internal val ChipsOnChangeNoOp: (List<String>) -> Unit = {}
