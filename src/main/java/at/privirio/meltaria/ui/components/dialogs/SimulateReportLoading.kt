/*
 * Puts the passed state into Loading, suspends for one second, then sets it to Idle, so observers
 * see a brief Loading phase.
 */
package at.privirio.meltaria.ui.components.dialogs

import androidx.compose.runtime.MutableState
import at.privirio.meltaria.domain.model.LoadingState
import kotlinx.coroutines.delay

internal suspend fun simulateReportLoading(
  loadingState: MutableState<LoadingState>,
) {
  loadingState.value = LoadingState.Loading
  // If the coroutine is cancelled here, the state is left at Loading.
  delay(1000)
  loadingState.value = LoadingState.Idle
}
