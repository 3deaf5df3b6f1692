/*
 * Connects the onboarding view model, the notification permission state and the sign-in and
 * checkout callbacks to OnboardingScreen. It collects the onboarding state, progress page and
 * current user from the model. It then shows the recipe-of-the-day option as enabled only when
 * notifications are granted. A remembered checkingOut flag records that a permission request was
 * already launched, so a later denial without a rationale opens system settings instead. The
 * normal finish path calls onFinish, while subscribing calls controller.onOnboardingFinished.
 */
package at.privirio.meltaria.ui.screens.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import at.privirio.meltaria.extensions.launchNotificationSettingsActivity
import at.privirio.meltaria.ui.composition.LocalSignInController
import at.privirio.meltaria.ui.composition.SignInController
import at.privirio.meltaria.ui.hooks.rememberNotificationsPermissionState

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.shouldShowRationale

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun OnboardingContainer(
    model: OnboardingViewModel = hiltViewModel(),
    controller: OnboardingController,
    onFinish: () -> Unit = { },
    signInController: SignInController = LocalSignInController.current
) {
    val onboardingState = model.onboardingState.collectAsStateWithLifecycle().value
    val notificationsPermission = rememberNotificationsPermissionState()
    val context = LocalContext.current
    // Until the progress flow emits, the page starts at the welcome page of a default
    // OnboardingProgress.
    val page = model.onboardingProgress.collectAsStateWithLifecycle(
        initialValue = OnboardingProgress().welcome
    )
    val checkingOut = remember {
        mutableStateOf(false)
    }

    val isEnabled = onboardingState.recipeOfTheDayEnabled
    // A null permission state counts as granted, so the toggle is not masked.
    val granted = notificationsPermission?.status?.isGranted ?: true
    val onRecipeOfTheDayClick = { value:Boolean ->
        // Falls back to the system settings once the permission can no longer be requested
        if (notificationsPermission != null && !notificationsPermission.status.isGranted) {
            // shouldShowRationale is also false before any request, so checkingOut tells a
            // permanent denial apart from a first attempt.
            if (!notificationsPermission.status.shouldShowRationale && checkingOut.value) {
                launchNotificationSettingsActivity(context)
            } else {
                notificationsPermission.launchPermissionRequest()
                // Set after the request, so the next click on a still-denied permission without a
                // rationale routes to settings.
                checkingOut.value = true
            }
        }
        model.setRecipeOfTheDay(value)
    }

    val currentUser = model.currentUser.collectAsState().value
    val isLoggedIn = currentUser != null

    // Example: with the option enabled and the permission not granted after a request,
    // recipeOfTheDayEnabled becomes false and showRecipeOfTheDayPermissionInfo becomes true.
    val state = onboardingState.copy(
        onboardingProgress = page.value,
        recipeOfTheDayEnabled = isEnabled && granted,
        showRecipeOfTheDayPermissionInfo = checkingOut.value && isEnabled && !granted,
    )
    
    val onPageChange = { nextScreen: String ->
        model.setOnboardingProgress(nextScreen.toString())
    }

    val onFinished = {
        model.onboardingFinished()
        onFinish()
    }

    // Keyed on signInController so the lambda keeps its identity across recompositions until the
    // controller changes.
    val onRegister = remember(signInController) {
        {
            signInController.onRegister()
        }
    }

    val onSignIn = remember(signInController) {
        {
            signInController.onSignIn()
        }
    }

    // Marks onboarding finished before the purchase hand-off; the onFinish callback is not invoked
    // on this path.
    val doCheckOut = {
        model.onboardingFinished()
        controller.onOnboardingFinished()
    }

    OnboardingScreen(
        onRecipeOfTheDayClick = onRecipeOfTheDayClick,
        state = state,
        setOnboardingProgress = onPageChange,
        onboardingFinished = onFinished,
        onRegisterClick = onRegister,
        onSignInClick = onSignIn,
        onSubscribe = doCheckOut,
        isLoggedIn = isLoggedIn
    )
}
