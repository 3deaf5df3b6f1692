/*
 * Keeps the pager's page and progress as Compose snapshot state, so readers recompose when either
 * changes. Only code in the same module can set the page, while anyone can write the progress.
 * Saver stores just the page, so progress restarts at 0 after restoration.
 */
package at.privirio.meltaria.ui.components.fancystack

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver

@Stable
class FancyStackPagerState(currentPage: Int) {
    private val _currentPage: MutableState<Int> = mutableStateOf(currentPage)
    private val _currentProgress: MutableState<Float> = mutableStateOf(0f)

    var currentPosition: Int
        get() = _currentPage.value
        internal set(value) {
            // The page is written only when it differs from the stored one.
            if (value != _currentPage.value) {
                _currentPage.value = value
            }
        }
    var currentProgress: Float
        get() = _currentProgress.value
        set(value) {
            if (value != _currentProgress.value) {
                _currentProgress.value = value
            }
        }

    companion object {
        /**
         * The page is stored as a one-element list, and restore casts index 0 back to Int.
         */
        val Saver: Saver<FancyStackPagerState, *> = listSaver(
            save = {
                listOf(
                    it.currentPosition,
                )
            },
            restore = {
                FancyStackPagerState(
                    currentPage = it[0] as Int,
                )
            }
        )
    }
}
