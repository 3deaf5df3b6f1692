/*
 * Shows SignInRequiredDialog using only its default arguments.
 */
package at.privirio.meltaria.ui.components.dialogs

import androidx.compose.runtime.Composable

private val signInRequiredDialogContent1 = @Composable {
    SignInRequiredDialog()
}
