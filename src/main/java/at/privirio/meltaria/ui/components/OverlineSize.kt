/*
 * Two overline size variants, XS and XXS, carrying no further data.
 */
package at.privirio.meltaria.ui.components

enum class OverlineSize { XS, XXS }
