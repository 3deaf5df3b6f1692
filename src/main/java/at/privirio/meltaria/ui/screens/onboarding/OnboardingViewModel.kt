/*
 * Exposes onboarding state to the screen and forwards the user's choices to use cases.
 * Recipe-of-the-day status and the current user are collected into StateFlows in viewModelScope,
 * while progress is passed through as a plain Flow. Writes are launched as coroutines in
 * viewModelScope, so each call returns before the change is stored.
 */
package at.privirio.meltaria.ui.screens.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import at.privirio.meltaria.domain.model.CurrentUser
import at.privirio.meltaria.domain.usecase.OnboardingUseCase
import at.privirio.meltaria.domain.usecase.auth.GetCurrentUserUseCase
import at.privirio.meltaria.domain.usecase.notifications.RecipeOfTheDayUseCase
import at.privirio.meltaria.ui.utils.stateInDefault

import javax.inject.Inject

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

class OnboardingViewModel @Inject constructor(
    private val recipeOfTheDayUseCase: RecipeOfTheDayUseCase,
    private val onboardingUseCase: OnboardingUseCase,
    getCurrentAuthStateUseCase: GetCurrentUserUseCase,
) : ViewModel() {

    /**
     * Each emission builds a fresh OnboardingState, so onboardingProgress and
     * showRecipeOfTheDayPermissionInfo always stay at their defaults here, and only the enabled
     * flag follows the use case.
     */
    val onboardingState: StateFlow<OnboardingState> = recipeOfTheDayUseCase.flow()
        .map { rodEnabled -> OnboardingState(recipeOfTheDayEnabled = rodEnabled) }
        .stateInDefault(viewModelScope, initialValue = OnboardingState())

    val onboardingProgress: Flow<String> = onboardingUseCase.onboardingProgress
    val currentUser: StateFlow<CurrentUser?> = getCurrentAuthStateUseCase.flow()
        .stateInDefault(viewModelScope, null)

    /**
     * This write is cancelled if the ViewModel is cleared before the use case finishes, unlike the
     * one in onboardingFinished.
     */
    fun setRecipeOfTheDay(enabled: Boolean) {
        viewModelScope.launch {
            recipeOfTheDayUseCase(enabled)
        }
    }

    fun onboardingFinished() {
        // The screen navigates away right after this call, which clears the ViewModel; the write
        // must outlive it, or the onboarding shows again on the next start.
        viewModelScope.launch {
            withContext(NonCancellable) { onboardingUseCase.setOnboardingFinished() }
        }
    }

    fun setOnboardingProgress(progress: String) {
        viewModelScope.launch {
            onboardingUseCase.setOnboardingProgress(progress)
        }
    }
}
