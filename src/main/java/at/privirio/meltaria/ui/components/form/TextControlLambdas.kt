/*
 * Provides one composable lambda that shows a TextControl labelled "Vorname", starting with
 * "Marlene" and keeping its own editable state.
 */
package at.privirio.meltaria.ui.components.form

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

object ComposableSingletonsTextControlKt {
    /**
     * The delegated var is remembered, so edits written by onValueChange survive recomposition.
     */
    internal val lambda_1: @Composable () -> Unit = {
        var value by remember { mutableStateOf("Marlene") }
        TextControl(
            value = value,
            onValueChange = {value = it},
            label = "Vorname"
        )
    }
}
