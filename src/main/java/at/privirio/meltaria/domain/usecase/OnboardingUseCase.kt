package at.privirio.meltaria.domain.usecase

import at.privirio.meltaria.data.MeltaRiaUserStore

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * **OnboardingUseCase**
 *
 * **Description:**
 * A Use Case class that encapsulates the business logic for managing the app's onboarding state.
 * It provides methods to read or update the user's onboarding progress,
 * handling the initial setup and reset scenarios.
 **/
class OnboardingUseCase @Inject constructor(private val store: MeltaRiaUserStore) {

    /**
     * Returns a [Flow] of [Boolean] representing whether the user has completed the onboarding process.
     *
     * - **`true`**: Onboarding is complete.
     * - **`false`**: Onboarding is needed.
     */
    val hasFinishedOnboarding: Flow<Boolean> = store.state.map { it.dialogs.hasFinishedOnboarding }

    /**
     * Flow.map emits on every store state emission, so collectors may get the same progress string
     * again when other fields change.
     */
    val onboardingProgress: Flow<String> = store.state.map { it.dialogs.onboardingProgress }

    /**
     * Suspends to set or reset the onboarding completion status in the data store.
     *
     * @param finished A boolean indicating the new status: `true` to finish, `false` to reset (default is `true`).
     */
    suspend fun setOnboardingFinished(finished: Boolean = true) = store.setOnboardingFinished(finished)

    /**
     * Passes the string on unchanged; any format rules for progress are up to the store.
     */
    suspend fun setOnboardingProgress(progress: String) = store.setOnboardingProgress(progress)

    // Delegates to the store using the store's own default value.
    suspend fun resetOnboardingFinished() = store.setOnboardingFinished()
}
