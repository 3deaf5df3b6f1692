/*
 * Shows a success message as an image above a centred headline inside BasicDialog, and can close
 * itself after a delay. The same onDismissRequest serves both the timer and the dialog's own
 * dismissal, so the caller decides what closing means. Timed close and tap-outside close are
 * mutually exclusive, both chosen by autoCloseInSeconds.
 */
package at.privirio.meltaria.ui.components.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.R
import at.privirio.meltaria.ui.components.HeadlineSize
import at.privirio.meltaria.ui.components.HeadlineText
import at.privirio.meltaria.ui.theme.MeltaRiaColors
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.utils.StringResource

import kotlinx.coroutines.delay

@Composable
fun SuccessDialog(
    text: StringResource,
    onDismissRequest: () -> Unit = {},
    autoCloseInSeconds: Long = 2
) {
    // Keyed on autoCloseInSeconds, so a new value restarts the timer; if the dialog leaves
    // composition first, the coroutine is cancelled and onDismissRequest is not called.
    LaunchedEffect(autoCloseInSeconds) {
        // Zero or negative turns the timer off, leaving tap-outside as the way to close.
        if (autoCloseInSeconds <= 0) return@LaunchedEffect
        // Converts seconds to milliseconds, e.g. the default 2 waits 2000 ms.
        delay(autoCloseInSeconds * 1000)
        onDismissRequest()
    }

    BasicDialog(
        onDismissRequest = onDismissRequest,
        // Only dismissable by tapping outside when it does not close by itself
        dismissOnTapOutside = autoCloseInSeconds <= 0,
        padding = PaddingValues(start = 24.dp, top = 12.dp, end = 24.dp, bottom = 24.dp)
    ) {
        // A null contentDescription keeps accessibility services from announcing this image.
        Image(
            painter = painterResource(R.drawable.appleman_success),
            contentDescription = null,
            modifier = Modifier.size(72.dp)
        )
        Spacer(modifier = Modifier.height(6.dp))

        HeadlineText(text = text.display(), size = HeadlineSize.H5, textAlign = TextAlign.Center)
    }
}

@Preview
@Composable
private fun SuccessDialogPreview() {
    MeltaRiaTheme(colors = MeltaRiaColors.weightLoss) {
        Box(modifier = Modifier.fillMaxSize().background(Color.Gray)) {
            // Uses the default two-second auto close, so the no-op dismiss fires once in an
            // interactive preview.
            SuccessDialog(text = StringResource.Id(R.string.dialog_saving_successful), onDismissRequest = {})
        }
    }
}
