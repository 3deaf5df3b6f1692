/*
 * Wraps a plain string as literal StringResource text.
 */
package at.privirio.meltaria.ui.utils

fun String.toStringResource(): StringResource.Text = StringResource.Text(value = this)
