/*
 * Loads app data while a lifecycle owner is visible and handles sign-in intents while it is
 * resumed. From onStart to onStop, each settled state from the API provider triggers settings and
 * home UI refreshes, invokes onComplete, then refreshes collections, categories and the cookbook.
 * From onResume to onPause, it signs in with the stored intent and follows the current user to
 * update the cookbook and week planner. setup must be called before the owner starts, because both
 * phases read the intent and callback it stores.
 */
package at.privirio.meltaria.lifecycle

import android.content.Intent
import android.util.Log

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import at.privirio.meltaria.data.ApiProvider
import at.privirio.meltaria.domain.repository.WeekPlannerRepository
import at.privirio.meltaria.domain.usecase.CurrentSettingsUseCase
import at.privirio.meltaria.domain.usecase.GetHomeUiUseCase
import at.privirio.meltaria.domain.usecase.auth.GetCurrentSubscriptionsUseCase
import at.privirio.meltaria.domain.usecase.auth.GetCurrentUserUseCase
import at.privirio.meltaria.domain.usecase.auth.SignInByIntentUseCase
import at.privirio.meltaria.domain.usecase.cookbook.UpdateMyCookbookUseCase
import at.privirio.meltaria.domain.usecase.search.AllCategoriesUseCase
import at.privirio.meltaria.domain.usecase.search.AllCollectionsUseCase

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

class FetchDataLifecycle @Inject constructor(
    private val apiProvider: ApiProvider,
    private val currentSettingsUseCase: CurrentSettingsUseCase,
    private val getHomeUiUseCase: GetHomeUiUseCase,
    private val allCollectionsUseCase: AllCollectionsUseCase,
    private val allCategoriesUseCase: AllCategoriesUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val getCurrentSubscriptionsUseCase: GetCurrentSubscriptionsUseCase,
    private val updateMyCookbookUseCase: UpdateMyCookbookUseCase,
    private val signInByIntentUseCase: SignInByIntentUseCase,
    private val plannerRepo: WeekPlannerRepository
) : DefaultLifecycleObserver {

    /**
     * Without setup, intent stays null so sign-in is skipped, and onComplete does nothing.
     */
    private var intent: Intent? = null
    private var onComplete: () -> Unit = {}
    /**
     * Each job is cancelled before being replaced, so there is at most one start collector and one
     * resume collector.
     */
    private var startJob: Job? = null
    private var resumeJob: Job? = null

    fun setup(intent: Intent, onComplete: () -> Unit) {
        this.intent = intent
        this.onComplete = onComplete
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)

        Log.d("Lifecycle", "FetchDataLifecycle.onStart")

        startJob?.cancel()
        startJob = owner.lifecycleScope.launch {
            // If the provider emits several states less than 100 ms apart, only the last one is
            // handled. collectLatest cancels an unfinished block, including its child refreshes,
            // when a newer state arrives.
            val stateFlow = apiProvider.state.debounce(100)
            stateFlow.collectLatest {
                withContext(Dispatchers.IO) {
                    // Both refreshes start before the cached values are read, so the cache check
                    // runs while they are in flight.
                    val settingsJob = launch {
                        currentSettingsUseCase.refresh()
                    }
                    val homeUiJob = launch {
                        getHomeUiUseCase.update()
                    }

                    // Cached data is enough to continue right away; otherwise wait for the refreshes
                    val ui = getHomeUiUseCase()
                    val current = currentSettingsUseCase()
                    // For example, settings with parameters and a home UI with at least one block
                    // call onComplete at once. Empty parameters, a null UI or zero blocks wait for
                    // both refreshes first. Either way, onComplete runs once for each handled
                    // state.
                    if (!current.parameters.isEmpty() && ui != null && ui.blocks.isNotEmpty()) {
                        onComplete()
                    } else {
                        settingsJob.join()
                        homeUiJob.join()
                        onComplete()
                    }

                    // These refreshes start only after onComplete, so they never delay it.
                    // withContext still returns only when all of its children finish.
                    launch {
                        allCollectionsUseCase.refresh()
                    }
                    launch {
                        allCategoriesUseCase.refresh()
                    }

                    launch {
                        updateMyCookbookUseCase()
                    }

                    launch { }
                }
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        startJob?.cancel()
        startJob = null
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        Log.d("Lifecycle", "FetchDataLifecycle.onResume")

        resumeJob?.cancel()
        // The three children run in parallel, and cancelling resumeJob in onPause stops them all.
        resumeJob = owner.lifecycleScope.launch {
            launch {
                intent?.let {
                    Log.d("Lifecycle", "FetchDataLifecycle.onResume.signInByIntent")
                    delay(200)
                    signInByIntentUseCase(it)
                }
            }

            launch {
                withContext(Dispatchers.IO) {
                    Log.d("Lifecycle", "FetchDataLifecycle.onResume.getCurrentUser")
                    delay(200)
                    // Equal consecutive users are skipped, and a null user triggers no updates.
                    getCurrentUserUseCase.flow().distinctUntilChanged().collectLatest { user ->

                        if (user != null) {
                            updateMyCookbookUseCase()
                        }

                        user?.let {
                            plannerRepo.update(user)
                        }
                    }
                }
            }

            launch {
                // Subscription updates are only logged.
                getCurrentSubscriptionsUseCase.flow().collectLatest {
                    Log.d("Lifecycle Subscription", "FetchDataLifecycle.onResume.getCurrentSubscriptions")
                    Log.d("Lifecycle Subscription", it.subscriptions.toString())
                }
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        resumeJob?.cancel()
        resumeJob = null
    }

    /**
     * Signs in with a new intent without replacing the stored one, so the next onResume still uses
     * the intent given to setup.
     */
    suspend fun onNewIntent(intent: Intent) {
        signInByIntentUseCase(intent)
    }
}
