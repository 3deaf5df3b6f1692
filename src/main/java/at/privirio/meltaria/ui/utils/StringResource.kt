/*
 * Holds either literal text or a string resource id; display resolves both to a String inside
 * composition.
 */
package at.privirio.meltaria.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

sealed class StringResource {

    data class Text(
        val value: String
    ): StringResource() {

        override fun isEmpty() = value.isEmpty()
    }

    data class Id(
        val id: Int
    ): StringResource()

    @Composable
    fun display(): String {
        return when (this) {
            is Text -> this.value
            is Id -> stringResource(this.id)
        }
    }

    /**
     * Only Text overrides this; an Id always reports not empty.
     */
    open fun isEmpty(): Boolean = false
}
