/*
 * Builds the profile overview screen from the view models, composition-local controllers and
 * platform helpers. It collects the link URLs, overview state and privacy-settings flag, then
 * passes ProfileOverviewScreen a copy of the given nav controller whose callbacks open links,
 * handle notification permission, compose a support mail or show consents. It also passes a copy
 * of the overview state with the recipe-of-the-day toggle, permission hint and active subscription
 * replaced. The content slot shows the signed-in user's card or a login widget, and a remembered
 * click flag changes how later toggle taps treat a denied permission.
 */
package at.privirio.meltaria.ui.screens.profile

import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import at.privirio.meltaria.R
import at.privirio.meltaria.domain.model.subscription.Subscription
import at.privirio.meltaria.extensions.launchNotificationSettingsActivity
import at.privirio.meltaria.ui.composition.LocalConsentsController
import at.privirio.meltaria.ui.composition.LocalCurrentSubscriptionsProvider
import at.privirio.meltaria.ui.composition.LocalSignInController
import at.privirio.meltaria.ui.composition.SignInController
import at.privirio.meltaria.ui.hooks.rememberLaunchBrowser
import at.privirio.meltaria.ui.hooks.rememberNotificationsPermissionState
import at.privirio.meltaria.ui.screens.profile.components.ProfileCard
import at.privirio.meltaria.ui.screens.profile.components.ProfileLoginWidget
import at.privirio.meltaria.ui.screens.subscription.SubscriptionViewModel
import at.privirio.meltaria.ui.utils.getAppVersionCode
import at.privirio.meltaria.ui.utils.getAppVersionName
import at.privirio.meltaria.ui.utils.isConnectedToInternet
import at.privirio.meltaria.ui.utils.isInternetTurnedOn
import at.privirio.meltaria.ui.utils.launchPlayStore
import at.privirio.meltaria.ui.utils.sendMail
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.shouldShowRationale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ProfileOverViewContainer(
    navController: ProfileOverviewNavController,
    onGoToProfileDetails: () -> Unit = {},
    viewModel: ProfileViewModel = hiltViewModel(),
    subscriptionViewModel: SubscriptionViewModel = hiltViewModel(),
    onBackClick: () -> Unit = {},
    signInController: SignInController = LocalSignInController.current
) {
    val urls = viewModel.urls.collectAsStateWithLifecycle().value
    val overviewState = viewModel.overviewState.collectAsStateWithLifecycle().value
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val notificationsPermissionState = rememberNotificationsPermissionState()
    val pureProductUiState = subscriptionViewModel.pureProductUiState.collectAsStateWithLifecycle().value
    val showPrivacySettings = viewModel.showPrivacySettings.collectAsStateWithLifecycle().value

    // Uses plain remember, so the flag resets to false when the composition is recreated, for
    // example after a configuration change, and the next tap requests permission again instead of
    // opening settings.
    val hasClickedRecipeOfTheDay = remember {
        mutableStateOf(value = false)
    }

    // A null permission state counts the same as granted. For example, null or granted shows the
    // stored setting, while a denied permission shows the toggle as off even if the view model has
    // it enabled.
    val recipeOfTheDay = if (
        notificationsPermissionState?.let { it.status.isGranted } != false
    ) {
        overviewState.isRecipeOfTheDayEnabled
    } else false

    val consentsController = LocalConsentsController.current
    val launchBrowser = rememberLaunchBrowser()

    // Only intercepts back while the consents UI is visible, so back closes that UI rather than
    // reaching onBackClick.
    BackHandler(enabled = consentsController.isVisible) {
        consentsController.dismiss()
    }

    // Yields null when the list is empty or every entry is INACTIVE; otherwise the first
    // non-inactive one wins.
    val activeSubscription = LocalCurrentSubscriptionsProvider
        .current
        .subscriptions
        .firstOrNull { it.state != Subscription.State.INACTIVE }

    // The state copy shows the permission hint only after a tap in this composition, with the
    // stored setting on and the permission explicitly denied. A null permission state never shows
    // it.
    ProfileOverviewScreen(
        controller = navController.copy(
            onJobsClick = urls.jobs?.let { { launchBrowser(it) } },
            onRecipeOfTheDayClick = { checked ->
                if (notificationsPermissionState != null && !notificationsPermissionState.status.isGranted) {
                    // Android reports no rationale both before the first request and after a
                    // permanent denial, so the click flag tells them apart. A first tap requests
                    // permission, while a later tap without rationale opens the system
                    // notification settings.
                    if (!notificationsPermissionState.status.shouldShowRationale && hasClickedRecipeOfTheDay.value) {
                        // The toggle value below is saved whatever the permission outcome, so the
                        // stored setting can be on while the screen still renders it off.
                        launchNotificationSettingsActivity(context = context)
                    } else {
                        notificationsPermissionState.launchPermissionRequest()
                    }
                }
                viewModel.setRecipeOfTheDay(enabled = checked)
                hasClickedRecipeOfTheDay.value = true
            },
            onRatingClick = context::launchPlayStore,
            onAboutClick = { launchBrowser(urls.about) },
            onPrivacyClick = { launchBrowser(urls.privacy) },
            onPrivacySettingsClick = if (showPrivacySettings) {
                { consentsController.launch() }
            } else null,
            onTermAndConditionsClick = { launchBrowser(urls.termsAndConditions) },
            onImprintClick = { launchBrowser(urls.imprint) },
            onEmailSupportClick = {
                coroutineScope.launch {
                    // Runs the connectivity check off the main thread, and its result fills the
                    // second status marker in the mail body.
                    val connectedToInternet = withContext(Dispatchers.IO) {
                        context.isConnectedToInternet()
                    }
                    // Fills the support template in order with manufacturer and model, SDK level,
                    // "versionName (versionCode)", a marker for whether internet is switched on
                    // and one for actual connectivity, then an empty final argument. Each marker
                    // is a check mark when true and a different symbol otherwise.
                    sendMail(
                        context = context,
                        recipient = urls.supportMail,
                        subject = context.resources.getString(R.string.profile_email_support_subject),
                        content = context.resources.getString(
                            R.string.profile_email_support_content,
                            "${Build.MANUFACTURER} ${Build.MODEL}",
                            "SDK ${Build.VERSION.SDK_INT}",
                            "${context.getAppVersionName()} (${context.getAppVersionCode()})",
                            if (context.isInternetTurnedOn()) "✅" else "\uD83D\uDEA8",
                            if (connectedToInternet) "✅" else "\uD83D\uDEA8",
                            ""
                        )
                    )
                }
            },
            onSubscriptionsClick = navController.onSubscriptionsClick
        ),
        state = overviewState.copy(
            isRecipeOfTheDayEnabled = recipeOfTheDay,
            showRecipeOfTheDayPermissionInfo = hasClickedRecipeOfTheDay.value
                    && overviewState.isRecipeOfTheDayEnabled
                    && notificationsPermissionState?.status?.isGranted == false,
            subscription = activeSubscription
        ),
        onNavigateUp = onBackClick
    ) {
        // Collected with collectAsState, so unlike the flows above this one keeps collecting while
        // the lifecycle is stopped.
        val user = viewModel.currentUser.collectAsState().value
        // User Info
        if (user != null) {
            // Tapping the card leaves this screen through onGoToProfileDetails.
            ProfileCard(
                name = user.username,
                email = user.email,
                onClick = onGoToProfileDetails,
                src = user.avatar
            )
        } else {
            // Shown whenever no user is present and starts sign-in through the controller taken
            // from the composition local by default.
            ProfileLoginWidget(
                onClick = signInController.onSignIn
            )
        }
    }
}
