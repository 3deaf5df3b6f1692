/*
 * Creates Accompanist permission states for posting notifications and for the camera, each
 * returning null on Android versions below its API check.
 */
package at.privirio.meltaria.ui.hooks

import android.os.Build
import androidx.compose.runtime.Composable
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.rememberPermissionState

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun rememberNotificationsPermissionState(): PermissionState? {
    var result: PermissionState? = null

    // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices get null here;
    // the branch is fixed per device, so the remembered call is made consistently.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        result = rememberPermissionState(android.Manifest.permission.POST_NOTIFICATIONS)
    }
    return result
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun rememberCameraPermissionState(): PermissionState? {
    // Null below API 23, where no state is created.
    var result: PermissionState? = null

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        result = rememberPermissionState(android.Manifest.permission.CAMERA)
    }
    return result
}
