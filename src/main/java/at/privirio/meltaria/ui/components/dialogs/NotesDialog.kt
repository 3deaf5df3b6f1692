/*
 * Shows a notes editor: a large multi-line text field below a single save-and-close button that
 * passes the field's current text to onSubmit. Any loadingState other than Idle disables the
 * button and makes the field read-only. The text lives in local state that is filled from
 * initialValue by an effect. A focus requester is shared between LaunchWithIME and the text field.
 */
package at.privirio.meltaria.ui.components.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import at.privirio.meltaria.R
import at.privirio.meltaria.domain.model.LoadingState
import at.privirio.meltaria.ui.components.TextOnlyButton
import at.privirio.meltaria.ui.hooks.LaunchWithIME
import at.privirio.meltaria.ui.previews.PreviewFullScreen
import at.privirio.meltaria.ui.theme.MeltaRiaColors
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

@Composable
fun NotesDialog(
    initialValue: String = "",
    loadingState: LoadingState = LoadingState.Idle,
    onSubmit: (String) -> Unit,
    onDismissRequest: () -> Unit = {},
) {
    BasicDialog(
        onDismissRequest = onDismissRequest,
        undecorated = false
    ) {
        // Starts empty and gets initialValue only once the effect below runs. Because the effect
        // runs again whenever initialValue changes, a new value replaces whatever was typed: edits
        // "ab" become "x" if initialValue turns into "x".
        var textFieldValue by remember { mutableStateOf("") }
        // Only Idle counts as closable, so every other LoadingState locks both controls.
        val isClosable = loadingState is LoadingState.Idle
        val focusRequester = remember { FocusRequester() }
        LaunchWithIME(focusRequester = focusRequester)

        // Take over the initial value whenever it changes
        LaunchedEffect(initialValue) { textFieldValue = initialValue }

        Row(
            modifier = Modifier.fillMaxWidth().padding(end = 15.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // The click only calls onSubmit with the current text. Closing the dialog afterwards
            // is left to the caller.
            TextOnlyButton(
                text = stringResource(R.string.recipe_notes_button_save_and_close),
                onClick = { onSubmit(textFieldValue) },
                enabled = isClosable,
                icon = R.drawable.ic_close
            )
        }
        Box(
            modifier = Modifier.fillMaxWidth().height(400.dp)
                .padding(start = 15.dp, end = 15.dp, bottom = 15.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // While locked, the field becomes read-only instead of disabled, so the text stays on
            // screen but edits are refused.
            OutlinedTextField(
                value = textFieldValue,
                onValueChange = { textFieldValue = it },
                modifier = Modifier.fillMaxSize().focusRequester(focusRequester),
                singleLine = false,
                readOnly = !isClosable,
            )
        }
    }
}

@PreviewFullScreen
@Composable
private fun Preview() {
    MeltaRiaTheme(
        colors = MeltaRiaColors.weightLoss
    ) {
        // Uses the defaults: empty text and Idle, so the preview shows an editable field.
        NotesDialog(onSubmit = {})
    }
}
