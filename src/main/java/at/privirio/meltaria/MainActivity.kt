/*
 * MainActivity is the app's single entry screen. It registers the injected lifecycle observers,
 * holds the splash screen until the data-fetch callback fires, and mirrors consent updates into a
 * field that analytics calls read. It also logs onboarding completion once, builds the Compose
 * tree inside GlobalProviders, routes notification and deep-link intents to a recipe screen, and
 * offers a flexible Play update. The fields keepSplashOpen, consents and navController are shared
 * between the coroutines, the Compose content and the intent handlers.
 */
package at.privirio.meltaria

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import at.privirio.meltaria.data.Analytics
import at.privirio.meltaria.data.UserStore
import at.privirio.meltaria.data.cmp.CMPController
import at.privirio.meltaria.domain.model.CurrentSubscriptions
import at.privirio.meltaria.domain.usecase.GetMeltaRiaUrlsUseCase
import at.privirio.meltaria.domain.usecase.OnboardingUseCase
import at.privirio.meltaria.domain.usecase.RecipeOfTheDayDialogUseCase
import at.privirio.meltaria.domain.usecase.UserSessionCountUseCase
import at.privirio.meltaria.domain.usecase.auth.GetCurrentSubscriptionsUseCase
import at.privirio.meltaria.domain.usecase.auth.GetCurrentUserUseCase
import at.privirio.meltaria.domain.usecase.secret_settings.FeaturesUseCase
import at.privirio.meltaria.lifecycle.BillingLifecycle
import at.privirio.meltaria.lifecycle.CMPLifecycle
import at.privirio.meltaria.lifecycle.FetchDataLifecycle
import at.privirio.meltaria.lifecycle.NotificationsLifecycle
import at.privirio.meltaria.lifecycle.StartUpLifecycle
import at.privirio.meltaria.ui.composition.ConsentsController
import at.privirio.meltaria.ui.composition.GlobalProviders
import at.privirio.meltaria.ui.hooks.UseSystemBars
import at.privirio.meltaria.ui.navigation.Destinations
import at.privirio.meltaria.ui.navigation.navigateToRecipe
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.ktx.isFlexibleUpdateAllowed
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject lateinit var startUpLifecycle: StartUpLifecycle
    @Inject lateinit var billingLifecycle: BillingLifecycle
    @Inject lateinit var cmpLifecycle: CMPLifecycle
    @Inject lateinit var fetchDataLifecycle: FetchDataLifecycle
    @Inject lateinit var notificationsLifecycle: NotificationsLifecycle

    @Inject lateinit var featuresUseCase: FeaturesUseCase
    @Inject lateinit var onboardingUseCase: OnboardingUseCase
    @Inject lateinit var recipeOfTheDayDialogUseCase: RecipeOfTheDayDialogUseCase
    @Inject lateinit var getCurrentUserUseCase: GetCurrentUserUseCase
    @Inject lateinit var getCurrentSubscriptionsUseCase: GetCurrentSubscriptionsUseCase
    @Inject lateinit var getMeltaRiaUrlsUseCase: GetMeltaRiaUrlsUseCase
    @Inject lateinit var cmpController: CMPController
    @Inject lateinit var userSessionCountUseCase: UserSessionCountUseCase

    /**
     * Read by the splash screen's keep-on-screen condition, so the splash stays up until the
     * fetchDataLifecycle callback sets this to false.
     */
    private var keepSplashOpen = true
    /**
     * Holds the latest value from cmpController.consents; Analytics calls receive it, and the
     * Compose collection uses it as its initial value.
     */
    var consents = UserStore.Consents()
    /**
     * While this is null, handleNotificationArgs returns without navigating and onNewIntent skips
     * deep-link handling.
     */
    var navController: NavController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lifecycles
        lifecycle.addObserver(startUpLifecycle)
        lifecycle.addObserver(billingLifecycle)
        lifecycle.addObserver(cmpLifecycle)

        // The two child coroutines run concurrently, so the countdown does not wait for the
        // session increment.
        lifecycleScope.launch {
            launch { userSessionCountUseCase.increment() }
            launch { recipeOfTheDayCountdown() }
        }

        // The completion callback passed here is the only place in this class that ends the
        // splash; setup receives the launch intent before the observer is registered.
        fetchDataLifecycle.setup(intent) { keepSplashOpen = false }
        lifecycle.addObserver(fetchDataLifecycle)
        lifecycle.addObserver(notificationsLifecycle)

        lifecycleScope.launch {
            withContext(Dispatchers.Default) {
            }

            // Handles recipe notification arguments carried by the launch intent, then runs the
            // update check.
            handleNotificationArgs(intent)

            updateCheck()
        }

        val preload = installSplashScreen()
        preload.setKeepOnScreenCondition { keepSplashOpen }

        lifecycleScope.launch {
            launch { cmpController.consents.collect { consents = it } }
        }
        lifecycleScope.launch {
            // Only a false-to-true transition logs anything: if the first emission is already
            // true, the flag stays false and nothing is logged; a false then true sequence logs
            // exactly once.
            var onboardingWasPending = false
            onboardingUseCase.hasFinishedOnboarding.collectLatest {
                if (!it) {
                    onboardingWasPending = true
                    return@collectLatest
                }
                if (!onboardingWasPending) return@collectLatest
                // The store emits again on every change, so the flag is cleared to log only once.
                onboardingWasPending = false
                Analytics.completedOnboarding(this@MainActivity)
                Analytics.promptEvent(Analytics.PromptEvent.Registration, consents)
            }
        }

        // Content draws behind the system bars; UseSystemBars then passes their insets on to the
        // CMP.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            val isCmpOpen = cmpController.isOpen.collectAsStateWithLifecycle()
            val scope = rememberCoroutineScope()
            // remember keeps one flow across recompositions instead of building a new one each
            // time; the URLs use case receives the composition's coroutine scope.
            val meltaRiaUrls = remember { getMeltaRiaUrlsUseCase.invoke(scope) }.collectAsStateWithLifecycle()
            // The user stays null and subscriptions stay an empty CurrentSubscriptions until their
            // flows first emit.
            val currentUser = remember { getCurrentUserUseCase.flow() }.collectAsStateWithLifecycle(null)
            val currentSubscriptions = remember { getCurrentSubscriptionsUseCase.flow() }.collectAsStateWithLifecycle(CurrentSubscriptions())

            UseSystemBars(SystemBarsSetter(this@MainActivity))

            GlobalProviders(
                controller = ConsentsController(
                    launch = ConsentLaunchPrivacyManager(cmpController),
                    dismiss = ConsentHide(cmpController),
                    isVisible = isCmpOpen.value
                ),
                consents = cmpController.consents.collectAsStateWithLifecycle(initialValue = consents).value,
                urls = meltaRiaUrls.value,
                user = currentUser.value,
                subscriptions = currentSubscriptions.value,
                cmpReady = cmpController.isReady.collectAsStateWithLifecycle().value,
                features = featuresUseCase.value.collectAsStateWithLifecycle(emptyList()).value
            ) {
                // AppRoot is told whether the consent UI is open.
                AppRoot(isCmpOpen.value)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent also goes to fetchDataLifecycle, in its own coroutine, so the deep-link
        // handling below does not wait for it.
        lifecycleScope.launch {
            fetchDataLifecycle.onNewIntent(intent)
        }

        val navController = navController
        // Notification arguments are read only when navController exists and rejects the intent as
        // a deep link; with a null navController the comparison is null == false, which is false,
        // so nothing is handled.
        if (navController?.handleDeepLink(intent) == false) {
            handleNotificationArgs(intent)
        }
    }

    private fun handleNotificationArgs(intent: Intent) {
        val notificationArgs = Notification.buildNotificationArgs(intent)
        notificationArgs.recipeId ?: return

        // Comparing the current route with the recipe route avoids pushing the same recipe again
        // when it is already shown, for example when the same notification is tapped twice.
        val route = navController?.currentBackStackEntry?.destination?.route ?: ""
        val destination = Destinations.Recipes.route(notificationArgs.recipeId)
        if (route == destination) return

        try {
            val navController = navController ?: return
            // toInt throws on a non-numeric recipeId; the catch below prints the stack trace, and
            // the analytics event is skipped because it comes after navigation.
            navController.navigateToRecipe(notificationArgs.recipeId.toInt())
            Analytics.select(Analytics.SelectItem.RecipeOfTheDayOpened(notificationArgs.recipeId), consents)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The manager is Play's own unless one is given (e.g. Play Core's FakeAppUpdateManager).
     */
    internal fun updateCheck(appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(this)) {
        appUpdateManager.appUpdateInfo.addOnSuccessListener {
            // All four checks must pass: flexible updates allowed, an update available, and a
            // known staleness of at least DAYS_FOR_FLEXIBLE_UPDATE. With the threshold at 0, any
            // non-null staleness qualifies, even 0 days, while a null staleness skips the flow.
            if (it.isFlexibleUpdateAllowed && it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && it.clientVersionStalenessDays() != null && it.clientVersionStalenessDays()!! >= DAYS_FOR_FLEXIBLE_UPDATE) {
                appUpdateManager.startUpdateFlowForResult(
                    it,
                    AppUpdateType.FLEXIBLE,
                    this,
                    UPDATE_REQUEST_CODE
                )
            }
        }
    }

    companion object {
        /**
         * Request code that startUpdateFlowForResult attaches to the update flow's result.
         */
        const val UPDATE_REQUEST_CODE = 1
        const val DAYS_FOR_FLEXIBLE_UPDATE = 0
    }
}
