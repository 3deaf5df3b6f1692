package at.privirio.meltaria

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

/**
 * The app's root content: the navigation callbacks of [MainActivityNavContent] around the
 * application root. isCmpOpen is kept in a state, so the back handler follows it without
 * rebuilding the content.
 */
@Composable
fun MainActivity.AppRoot(isCmpOpen: Boolean) {
    val cmpIsOpen = rememberUpdatedState(isCmpOpen)
    remember { MainActivityNavContent(cmpIsOpen, this) }.Content()
}
