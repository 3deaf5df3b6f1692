package at.privirio.meltaria.ui.components.dialogs

import androidx.compose.runtime.Composable
import at.privirio.meltaria.ui.utils.toStringResource

private val successDialogContent1 = @Composable {
    // The plain literal is converted with toStringResource to match the text parameter's type.
    SuccessDialog(text = "Angaben wurden erfolgreich gespeichert.".toStringResource())
}
