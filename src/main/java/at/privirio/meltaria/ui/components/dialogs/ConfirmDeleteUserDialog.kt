/*
 * Shows a confirmation dialog for deleting the user's account, driven entirely by a LoadingState
 * the caller passes in. The text slot animates between a warning icon, a spinner, a check mark and
 * an amber warning as that state changes. Delete and Cancel are enabled only while Idle, so taps
 * during Loading, Success or Error do nothing. The dialog holds no state of its own: after
 * onConfirm the caller must advance the state and decide when to stop showing the dialog.
 */
package at.privirio.meltaria.ui.components.dialogs

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.Warning
import androidx.compose.material.icons.rounded.WarningAmber
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.R
import at.privirio.meltaria.domain.model.LoadingState
import at.privirio.meltaria.ui.components.DangerButton
import at.privirio.meltaria.ui.components.OutlineButton
import at.privirio.meltaria.ui.theme.MeltaRiaColors
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.dangerRed
import at.privirio.meltaria.ui.theme.white

/**
 * All parameters have defaults, so the preview can pass only state, and the callbacks are no-ops
 * unless supplied.
 */
@Composable
fun ConfirmDeleteUserDialog(
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {},
    state: LoadingState = LoadingState.Idle
) {
    // onDismissRequest goes straight to onDismiss, so a back press or outside tap still reaches
    // the caller in every state, even while Cancel is disabled.
    AlertDialog(
        onDismissRequest = onDismiss,
        containerColor = white,
        text = {
            AnimatedContent(state) { state ->
                when (state) {
                    is LoadingState.Idle -> {
                        Icon(
                            imageVector = Icons.Rounded.Warning,
                            contentDescription = "warning icon",
                            tint = MaterialTheme.colorScheme.dangerRed
                        )
                    }

                    is LoadingState.Loading -> {
                        // Sized to 24dp, the default Icon size, so swapping spinner and icons
                        // keeps the slot the same size; the track is dangerRed at 20% alpha.
                        CircularProgressIndicator(
                            modifier = Modifier.size(24.dp),
                            color = MaterialTheme.colorScheme.dangerRed,
                            trackColor = MaterialTheme.colorScheme.dangerRed.copy(alpha = 0.2f),
                            strokeWidth = 2.dp,
                        )
                    }

                    is LoadingState.Success -> {
                        Icon(
                            imageVector = Icons.Rounded.Check,
                            contentDescription = "check icon",
                            tint = MaterialTheme.colorScheme.primary
                        )
                    }

                    is LoadingState.Error -> {
                        // Error is tinted with primary like Success rather than dangerRed, so only
                        // Idle and Loading use the danger color.
                        Icon(
                            imageVector = Icons.Rounded.WarningAmber,
                            contentDescription = "warning icon",
                            tint = MaterialTheme.colorScheme.primary
                        )
                    }
                }
            }
        },
        confirmButton = {
            DangerButton(
                text = stringResource(R.string.button_delete),
                enabled = state is LoadingState.Idle,
                onClick = onConfirm
            )
        },
        dismissButton = {
            OutlineButton(
                text = stringResource(R.string.button_cancel),
                enabled = state is LoadingState.Idle,
                onClick = onDismiss
            )
        },
        title = {
            Text(
                buildAnnotatedString {
                    // Only " delete your account?" is bold, with its leading space, and appendLine
                    // puts the final sentence on its own line.
                    append("Are you sure you want to")
                    withStyle(
                        style = SpanStyle(fontWeight = FontWeight.Bold),
                    ) {
                        append(" delete your account?")
                    }
                    appendLine()
                    append("This action cannot be undone.")
                }
            )
        },
    )
}

@Preview
@Composable
private fun ConfirmDialogPreview(
    @PreviewParameter(ConfirmDeleteUserDialogStateProvider::class) state: LoadingState
) {
    // The theme wrapper is needed because the dialog reads dangerRed and primary from
    // MaterialTheme.colorScheme.
    MeltaRiaTheme(colors = MeltaRiaColors.weightLoss) {
        ConfirmDeleteUserDialog(state = state)
    }
}
