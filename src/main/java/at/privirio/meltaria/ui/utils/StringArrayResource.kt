/*
 * Holds either a literal list of strings or a string-array resource id, and feeds each entry to a
 * composable.
 */
package at.privirio.meltaria.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringArrayResource

sealed class StringArrayResource {

    data class Text(
        val value: List<String>
    ): StringArrayResource()

    data class Id(
        val id: Int
    ): StringArrayResource()

    @Composable
    fun ForEach(
        item: @Composable (String) -> Unit
    ) {
        /**
         * Id resolves through stringArrayResource, so this must run inside composition.
         */
        when (this) {
            is Text -> {
                value.forEach { item(it) }
            }

            is Id -> stringArrayResource(id).forEach { item(it) }
        }
    }
}
