/*
 * Shows the given content only when the auth view model reports a signed-in user, shows the
 * blocker when signed out, and shows nothing while the state is unknown.
 */
package at.privirio.meltaria.ui.container.auth

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
fun AuthRequiredContainer(
    model: AuthViewModel = hiltViewModel(),
    blocker: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED and resumes afterwards.
    val authState = model.authUiState.collectAsStateWithLifecycle()

    when (val state = authState.value) {
        is AuthUiState.Auth -> {
            if (state.isSignedIn) {
                content()
            } else {
                blocker()
            }
        }

        AuthUiState.AuthUnknown -> {
            // Nothing is shown until the auth state is known
        }
    }
}
