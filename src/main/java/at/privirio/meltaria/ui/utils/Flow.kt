/*
 * Applies the same sharing policy to `shareIn` and `stateIn`: upstream keeps running for five
 * seconds after the last subscriber leaves, so brief gaps don't restart it.
 */
package at.privirio.meltaria.ui.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn

fun <T> Flow<T>.shareInDefault(scope: CoroutineScope): SharedFlow<T> =
    shareIn(scope, started = SharingStarted.WhileSubscribed(5_000), replay = 1)

fun <T> Flow<T>.stateInDefault(scope: CoroutineScope, initialValue: T): StateFlow<T> =
    stateIn(scope, started = SharingStarted.WhileSubscribed(5_000), initialValue)
