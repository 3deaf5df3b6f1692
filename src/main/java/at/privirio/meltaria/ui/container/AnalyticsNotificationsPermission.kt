package at.privirio.meltaria.ui.container

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import at.privirio.meltaria.data.Analytics
import at.privirio.meltaria.ui.composition.LocalConsentsProvider
import at.privirio.meltaria.ui.hooks.rememberNotificationsPermissionState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted

/**
 * Reports when the user grants the notifications permission. Only the change from not granted to
 * granted is logged, so a permission that was already granted at start logs nothing.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun AnalyticsNotificationsPermission() {
    // Null below API 33, where there is no permission to grant.
    val notificationsPermissionState = rememberNotificationsPermissionState() ?: return
    val consents = LocalConsentsProvider.current
    val isGranted = notificationsPermissionState.status.isGranted
    // Saveable, so a recreated activity does not log the same grant again.
    val wasGranted = rememberSaveable { mutableStateOf(isGranted) }

    LaunchedEffect(isGranted) {
        if (isGranted && !wasGranted.value) {
            Analytics.select(Analytics.SelectItem.PushNotificationsAccessGranted, consents)
        }
        wasGranted.value = isGranted
    }
}
