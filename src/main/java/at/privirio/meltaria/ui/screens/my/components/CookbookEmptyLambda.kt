/*
 * Wraps the CookbookEmpty composable in a stored, argument-free composable lambda.
 */
package at.privirio.meltaria.ui.screens.my.components

import androidx.compose.runtime.Composable

internal val cookbookEmptyLambda = @Composable {
    CookbookEmpty()
}
