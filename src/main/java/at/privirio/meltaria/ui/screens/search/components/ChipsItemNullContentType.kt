/*
 * Content-type lambda that returns null for any item it receives.
 */
package at.privirio.meltaria.ui.screens.search.components

internal val ChipsItemNullContentType: (Any) -> Nothing? = { null }
