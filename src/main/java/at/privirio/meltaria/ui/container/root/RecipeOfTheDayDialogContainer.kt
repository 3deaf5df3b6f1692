/*
 * Decides whether to show the dialog that asks the user to turn on recipe-of-the-day
 * notifications, and shows it with a fade. The checks run in this order: notifications are already
 * enabled and permitted, the shown-count limit is reached, and the view model's countdown is not
 * zero. If none of these skips, the dialog appears only after the user has just left the recipes
 * route. Route changes are also reported to the view model through setIsRecipeRoute. Confirming
 * first asks for the system permission and opens notification settings on a later tap, while
 * dismissing hides the dialog and calls isDismissed.
 */
package at.privirio.meltaria.ui.container.root

import android.annotation.SuppressLint
import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import at.privirio.meltaria.data.Analytics
import at.privirio.meltaria.extensions.launchNotificationSettingsActivity
import at.privirio.meltaria.ui.components.dialogs.RecipeOfTheDayDialog
import at.privirio.meltaria.ui.composition.LocalConsentsProvider
import at.privirio.meltaria.ui.container.AnalyticsContainer
import at.privirio.meltaria.ui.hooks.rememberNotificationsPermissionState
import at.privirio.meltaria.ui.navigation.Destinations
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted

@OptIn(ExperimentalPermissionsApi::class)
@SuppressLint("InlinedApi")
@Composable
fun RecipeOfTheDayDialogContainer(
    controller: NavHostController = rememberNavController(),
    model: RecipeOfTheDayDialogViewModel = hiltViewModel(),
    showDialogCount: Int = 2,
) {
    // Skip when RecipeOfTheDay is already enabled and permitted
    val notificationEnabled = model.isNotificationEnabled
        .collectAsStateWithLifecycle(false)
    val notificationsPermissionState = rememberNotificationsPermissionState()
    // Keyed on the permission status and the stored flag, so the check is recomputed whenever
    // either one changes.
    val isAlreadyEnabled = remember(notificationsPermissionState?.status, notificationEnabled.value) {
        // Elvis binds tighter than &&, so this reads as (isGranted ?: true) && enabled. A null
        // permission state counts as granted, so a null state with the flag true skips the dialog.
        notificationsPermissionState?.status?.isGranted ?: true &&
                notificationEnabled.value
    }

    if (isAlreadyEnabled) {
        Log.d("RecipeOfTheDayDialogContainer", "Skip because already enabled and permitted ${notificationEnabled.value}")
        return
    }

    // Skip when the dialog was already shown showDialogCount times
    val wasVisibleCount = model.dialogWasVisibleCount
        .collectAsStateWithLifecycle()
    // A negative count also skips. With the default of 2, only counts 0 and 1 get past this point.
    if (wasVisibleCount.value < 0 || wasVisibleCount.value >= showDialogCount) {
        Log.d("RecipeOfTheDayDialogContainer", "Skip because already shown twice ${wasVisibleCount.value}")
        return
    }

    // Only show after navigating away from the recipes screen
    val wasOnRecipeRoute = rememberSaveable { mutableStateOf(false) }
    val mayBeShowDialog = rememberSaveable { mutableStateOf(false) }

    // Navigation logic
    val backStackEntryState = controller.currentBackStackEntryAsState()
    val route = backStackEntryState.value?.destination?.route
    // This effect is registered before the countdown and mayBeShowDialog checks, so routes are
    // still tracked while those checks suppress the dialog. The two early returns above skip it
    // entirely.
    LaunchedEffect(route) {
        backStackEntryState.value?.destination?.route?.let {
            val isRecipeRoute = it == Destinations.Recipes.route()
            Log.d("RecipeOfTheDayDialogContainer", "isRecipeRoute $it $isRecipeRoute")
            model.setIsRecipeRoute(isRecipeRoute)

            // For example, Recipes to a detail route sets mayBeShowDialog. A further move from
            // there to any non-recipes route clears it again, so it stays true only right after
            // leaving recipes.
            if (isRecipeRoute) {
                wasOnRecipeRoute.value = true
            } else {
                if (wasOnRecipeRoute.value) {
                    wasOnRecipeRoute.value = false
                    mayBeShowDialog.value = true
                } else {
                    wasOnRecipeRoute.value = false
                    mayBeShowDialog.value = false
                }
            }
        }
    }


    // Skip while the countdown has not reached zero
    val countdown = model.countdown.collectAsStateWithLifecycle()
    // Only an exact zero passes, so any other value, including a negative one, keeps the dialog
    // hidden.
    if (countdown.value != 0) {
        Log.d("RecipeOfTheDayDialogContainer", "Skip because countdown is ${countdown.value}")
        return
    }

    // Skip when should not display
    if (mayBeShowDialog.value.not()) {
        Log.d("RecipeOfTheDayDialogContainer", "Skip because mayBeShowDialog ${mayBeShowDialog.value}")
        return
    }

    // Plain remember, not saveable, so after recreation the next confirm tap requests the
    // permission again instead of opening settings.
    val hasRequestedPermission = remember { mutableStateOf(false) }
    val context = LocalContext.current

    // Display with animation
    Log.d("RecipeOfTheDayDialogContainer", "Was visible ${wasVisibleCount.value}")
    // Starts false and is flipped by the effect after the first composition. This gives
    // AnimatedVisibility a false-to-true change, so fadeIn actually plays.
    val isVisible = rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(isVisible.value) {
        if (isVisible.value.not()) {
            isVisible.value = true
        }
    }

    AnimatedVisibility(
        visible = isVisible.value,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        AnalyticsContainer(Analytics.ScreenView.RecipeOfTheDayHintOpened)

        // With showDialogCount 2, a count of 1 gives 2 >= 2, so this is the final reminder, while
        // a count of 0 is not.
        val isFinalReminder = wasVisibleCount.value + 1 >= showDialogCount
        val consents = LocalConsentsProvider.current
        // Dismissal logs Close on the final reminder and Later otherwise. On the first confirm tap
        // the dialog stays open, and setNotificationsEnabled runs on every tap regardless of what
        // the user grants.
        RecipeOfTheDayDialog(
            onRequestPermission = {
                Analytics.select(Analytics.SelectItem.RecipeOfTheDayHintConfirm, consents)

                if (hasRequestedPermission.value) {
                    // Reached only on a repeat tap, where settings open and the dialog is hidden.
                    launchNotificationSettingsActivity(context)
                    mayBeShowDialog.value = false
                } else {
                    // With a null permission state, nothing is requested.
                    notificationsPermissionState?.launchPermissionRequest()
                }

                model.setNotificationsEnabled()
                hasRequestedPermission.value = true
            },
            onDismissRequest = {
                Analytics.select(if (isFinalReminder) Analytics.SelectItem.RecipeOfTheDayHintClose else Analytics.SelectItem.RecipeOfTheDayHintLater, consents)
                mayBeShowDialog.value = false
                model.isDismissed()
            },
            finalReminder = isFinalReminder,
        )
    }
}
