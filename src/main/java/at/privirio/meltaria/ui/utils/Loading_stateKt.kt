/*
 * Extensions set the state of a LoadingState flow: loading and error set a state directly, while
 * successThenIdle and stateThenIdle set a state, suspend for the given number of seconds, then
 * reset the flow to Idle.
 */
package at.privirio.meltaria.ui.utils

import at.privirio.meltaria.domain.model.LoadingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

fun MutableStateFlow<LoadingState>.loading() {
    value = LoadingState.Loading
}

suspend fun MutableStateFlow<LoadingState>.successThenIdle(delayInSeconds: Int = 3) {
    stateThenIdle(LoadingState.Success, delayInSeconds)
}

fun MutableStateFlow<LoadingState>.error(message: StringResource = StringResource.Text(""), code: Int = 0) {
    value = LoadingState.Error(message, code)
}

suspend fun MutableStateFlow<LoadingState>.stateThenIdle(state: LoadingState, delayInSeconds: Int = 3) {
    value = state
    // The caller stays suspended for the whole wait, which is 3000 ms with the default value of 3.
    withContext(Dispatchers.Default) {
        delay(TimeUnit.SECONDS.toMillis(delayInSeconds.toLong()))
        value = LoadingState.Idle
    }
}
