package at.privirio.meltaria.ui.hooks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import kotlinx.coroutines.android.awaitFrame

/**
 * Focuses the field that carries [focusRequester] and opens the keyboard (IME) whenever [isActive]
 * turns true; by default once, when entering the composition.
 */
@Composable
fun LaunchWithIME(
    isActive: () -> Boolean = { true },
    focusRequester: FocusRequester,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val active = isActive()
    LaunchedEffect(active) {
        if (active) {
            // Wait one frame so the field carrying the requester is attached.
            awaitFrame()
            focusRequester.requestFocus()
            keyboardController?.show()
        }
    }
}
