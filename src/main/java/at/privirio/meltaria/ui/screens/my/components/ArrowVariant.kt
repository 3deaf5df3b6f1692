/*
 * Lists the three arrow states: Closed, Expanded and Button.
 */
package at.privirio.meltaria.ui.screens.my.components

enum class ArrowVariant { Closed, Expanded, Button }
