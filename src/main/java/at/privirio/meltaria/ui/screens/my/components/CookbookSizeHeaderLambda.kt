/*
 * Renders CookbookHeader with a fixed count of 87.
 */
package at.privirio.meltaria.ui.screens.my.components

import androidx.compose.runtime.Composable

internal val cookbookSizeHeaderLambda = @Composable {
    CookbookHeader(count = 87)
}
