/*
 * Holds state for the recipe-of-the-day dialog. It exposes the notification setting, the shown
 * count and the countdown as StateFlows, each starting from a placeholder. An init coroutine pairs
 * the recipe-route flag with the use case's countdown and calls reset whenever the flag is true
 * and the countdown is -1. Dismissing increments the shown count and resets.
 */
package at.privirio.meltaria.ui.container.root

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.privirio.meltaria.data.MeltaRiaUserStore
import at.privirio.meltaria.domain.usecase.RecipeOfTheDayDialogUseCase
import at.privirio.meltaria.ui.utils.stateInDefault
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RecipeOfTheDayDialogViewModel @Inject constructor(
    private val userStore: MeltaRiaUserStore,
    private val recipeOfTheDayDialogUseCase: RecipeOfTheDayDialogUseCase
) : ViewModel() {

    val isNotificationEnabled: StateFlow<Boolean> = userStore.state.map {
        it.notifications.recipeOfTheDay
    }.stateInDefault(
        scope = viewModelScope,
        initialValue = false
    )

    /**
     * -1 holds only until the use case's flow emits its first value.
     */
    val dialogWasVisibleCount: StateFlow<Int> = recipeOfTheDayDialogUseCase.watchWasVisibleCount().stateInDefault(
        scope = viewModelScope,
        initialValue = -1
    )

    val countdown: StateFlow<Int> = recipeOfTheDayDialogUseCase.watchCountdown().stateInDefault(
        scope = viewModelScope,
        initialValue = -1
    )

    private val _isRecipeRoute = MutableStateFlow(false)

    init {
        viewModelScope.launch {
            // Reads watchCountdown directly rather than the countdown StateFlow, so that flow's -1
            // placeholder never triggers a reset; only a -1 emitted by the use case does.
            _isRecipeRoute.combine(recipeOfTheDayDialogUseCase.watchCountdown()) { isRecipeRoute, countdown ->
                isRecipeRoute to countdown
            }.collectLatest { data ->
                val (isRecipeRoute, countdown) = data

                Log.d("RecipeOfTheDayDialogViewModel", "isRecipeRoute $isRecipeRoute, $countdown")

                // For example, route true with countdown -1 resets, while route true with
                // countdown 5, or route false, does nothing.
                if (isRecipeRoute && countdown == -1) {
                    Log.d("RecipeOfTheDayDialogViewModel", "reset countdown")
                    recipeOfTheDayDialogUseCase.reset()
                }
            }
        }
    }

    fun setNotificationsEnabled() {
        viewModelScope.launch {
            userStore.notificationRecipeOfTheDay(true)
        }
    }

    fun setIsRecipeRoute(isRecipeRoute: Boolean) {
        // StateFlow drops values equal to its current one, so setting the same flag twice does not
        // re-run the collector.
        _isRecipeRoute.update { isRecipeRoute }
    }

    fun isDismissed() {
        viewModelScope.launch {
            // If the ViewModel is cleared during this delay, the coroutine is cancelled, and
            // neither the increment nor the reset runs.
            delay(duration = 1.seconds)
            recipeOfTheDayDialogUseCase.increaseWasVisibleCount()
            recipeOfTheDayDialogUseCase.reset()
        }
    }
}
