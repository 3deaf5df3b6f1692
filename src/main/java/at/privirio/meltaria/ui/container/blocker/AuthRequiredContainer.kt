/*
 * Shows content when the user is signed in and the blocker otherwise, reading auth state from
 * AuthViewModel.
 */
package at.privirio.meltaria.ui.container.blocker

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
fun AuthRequiredContainer(
    model: AuthViewModel = hiltViewModel(),
    blocker: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    when (val viewState = model.authUiState.collectAsStateWithLifecycle().value) {
        // Renders nothing until the first auth value arrives, so neither slot flashes briefly.
        AuthUiState.AuthUnknown -> {}
        is AuthUiState.Auth -> {
            if (viewState.isSignedIn) {
                content()
            } else {
                blocker()
            }
        }
    }
}
