/*
 * Holds a composable lambda with a ColumnScope receiver and an empty body.
 */
package at.privirio.meltaria.ui.screens.my.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal val myCookbookLayoutLambda: @Composable ColumnScope.() -> Unit = {
}
