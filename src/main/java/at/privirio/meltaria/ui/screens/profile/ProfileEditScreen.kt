/*
 * Renders a profile editing form with three text fields, a save button and a status area beside
 * it. The first overload takes its callbacks and state from a Hilt-provided ViewModel and passes
 * them to the stateless overload, which holds no state of its own. Each keystroke builds a copy of
 * the current state with one field changed and hands it to onChange, so a field only shows new
 * text once the caller supplies the updated state. The loading state decides whether an error
 * message, a spinner or a check icon appears.
 */
package at.privirio.meltaria.ui.screens.profile

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import at.privirio.meltaria.R
import at.privirio.meltaria.domain.model.LoadingState
import at.privirio.meltaria.ui.components.OutlineButton
import at.privirio.meltaria.ui.components.form.TextControl
import at.privirio.meltaria.ui.previews.PreviewFullScreen
import at.privirio.meltaria.ui.screens.profile.components.ProfileLayout
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.LocalSemanticColors
import at.privirio.meltaria.ui.theme.red

/**
 * Binds the ViewModel's saveProfile, onChange and state to the stateless overload; controller has
 * no default, so callers must supply the navigation callback.
 */
@Composable
fun ProfileEditScreen(
    model: ProfileEditViewModel = hiltViewModel(),
    controller: ProfileEditScreenController,
) {
    ProfileEditScreen(
        controller = controller,
        onSave = model::saveProfile,
        onChange = model::onChange,
        state = model.state
    )
}

/**
 * Every parameter has a default, so the screen can render with an empty state and no-op callbacks,
 * as the preview does.
 */
@Composable
fun ProfileEditScreen(
    controller: ProfileEditScreenController = ProfileEditScreenController(),
    onSave: () -> Unit = {},
    onChange: (ProfileEditScreenUiState) -> Unit = {},
    state: ProfileEditScreenUiState = ProfileEditScreenUiState(),
) {
    ProfileLayout(title = stringResource(id = R.string.profile_edit_top_bar), onNavigateUp = controller.onNavigateUp) {
        TextControl(
            value = state.username,
            onValueChange = { onChange(state.copy(username = it)) },
            modifier = Modifier.padding(bottom = 21.dp),
            label = stringResource(id = R.string.profile_label_username),
        )
        TextControl(
            value = state.firstName,
            onValueChange = { onChange(state.copy(firstName = it)) },
            modifier = Modifier.padding(bottom = 21.dp),
            label = stringResource(id = R.string.profile_label_first_name),
        )
        TextControl(
            value = state.lastName,
            onValueChange = { onChange(state.copy(lastName = it)) },
            modifier = Modifier.padding(bottom = 21.dp),
            label = stringResource(id = R.string.profile_label_last_name),
        )
        Spacer(modifier = Modifier.height(19.dp))
        // Read once into a local so that the Error check and the message read below use the same
        // value.
        val loadingState = state.loadingState
        if (loadingState is LoadingState.Error) {
            Text(
                text = loadingState.message.display(),
                modifier = Modifier
                    .border(width = 1.dp, color = red)
                    .padding(8.dp),
                style = MeltaRiaTheme.typography.sm.regular,
            )
        }
        // The button sits at the end of the row, while the spinner or check icon is aligned to the
        // start of the same Box.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
            // In the Error state neither indicator is drawn here; only the bordered message above
            // is shown.
            if (state.loadingState is LoadingState.Loading) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterStart))
            }
            if (state.loadingState is LoadingState.Success) {
                Icon(
                    painter = painterResource(R.drawable.ic_check),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterStart),
                    tint = LocalSemanticColors.current.text.primary,
                )
            }
            OutlineButton(
                text = stringResource(id = R.string.profile_button_save),
                onClick =
                {
                    // Ignore save clicks while a save is still running
                    if (state.loadingState != LoadingState.Loading) {
                        onSave()
                    }
                }
            )
        }
    }
}

/**
 * Renders one preview per state from ProfileEditScreenStateProvider; the default callbacks make
 * typing and saving do nothing.
 */
@PreviewFullScreen
@Composable
private fun ProfileEditScreenPreview(
    @PreviewParameter(ProfileEditScreenStateProvider::class) state: ProfileEditScreenUiState,
) {
    // The theme wrapper is needed because the screen reads MeltaRiaTheme.typography and
    // LocalSemanticColors.
    MeltaRiaTheme {
        ProfileEditScreen(
            state = state
        )
    }
}
