/*
 * Shows a report dialog with a submit and a cancel button whose look and availability follow the
 * LoadingState the caller passes in. The dialog keeps no state of its own: both callbacks go
 * straight back to the caller, and only a new state from the caller changes what is shown.
 */
package at.privirio.meltaria.ui.components.dialogs

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.R
import at.privirio.meltaria.domain.model.LoadingState
import at.privirio.meltaria.ui.components.MeltariaButton
import at.privirio.meltaria.ui.theme.MeltaRiaColors
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.colorBlack
import at.privirio.meltaria.ui.theme.colorGray900
import at.privirio.meltaria.ui.theme.white

@Composable
fun ReportDialog(
    onSubmit: () -> Unit = { },
    onDismissRequest: () -> Unit = { },
    state: LoadingState = LoadingState.Idle,
) {
    BasicDialog(
        onDismissRequest = onDismissRequest,
        false,
        padding = PaddingValues(24.dp),
    ) {
        // The loading indicator appears only for Loading; every other state, Idle included, keeps
        // it hidden.
        AnimatedVisibility(visible = state is LoadingState.Loading, content = reportDialogLoadingIndicator)

        // The positional buttonColors arguments give a black container and the literal colour for
        // the content. The button is enabled only in Idle, so it cannot be pressed again during
        // Loading or any other state.
        MeltariaButton(
            text = stringResource(
                R.string.dialog_report_submit
            ),
            colors = ButtonDefaults.buttonColors(
                colorBlack,
                Color(
                    0xffeb5545
                )
            ),
            onClick = onSubmit,
            modifier = Modifier.fillMaxWidth(),
            enabled = state is LoadingState.Idle
        )

        Spacer(
            modifier = Modifier.height(
                10.dp
            )
        )

        // The cancel button is hidden while the report is being sent
        AnimatedVisibility(visible = state !is LoadingState.Loading) {
            // In states other than Idle and Loading, this button stays visible but is disabled.
            MeltariaButton(
                text = stringResource(R.string.dialog_report_cancel),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorGray900,
                    contentColor = white
                ),
                onClick = onDismissRequest,
                modifier = Modifier.fillMaxWidth(),
                enabled = state is LoadingState.Idle
            )
        }
    }
}

@Composable
@Preview()
private fun ReportDialogPreview() {
    // With all defaults, the preview shows the Idle state: both buttons are enabled and no
    // indicator is shown.
    MeltaRiaTheme(MeltaRiaColors.weightLoss) {
        ReportDialog(
        )
    }
}
