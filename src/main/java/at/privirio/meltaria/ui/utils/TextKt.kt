/*
 * Converts each two-character backslash-n sequence in the text into a CRLF line break.
 */
package at.privirio.meltaria.ui.utils

fun String.withNewLines(): String {
    return this.replace("\\n", "\r\n")
}
