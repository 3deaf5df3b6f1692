/*
 * Connects the profile details screen to its view model and to Android activity-result launchers
 * for taking or picking an avatar photo. The incoming controller is copied with callbacks that
 * upload the chosen image, ask for camera permission first when needed, and sign out or delete the
 * user through the model. A pending flag and an effect keyed on the permission status start the
 * camera once permission arrives. The model's shouldNavigateBack flow triggers navigation up when
 * it becomes true.
 */
package at.privirio.meltaria.ui.screens.profile

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import at.privirio.meltaria.data.MeltaRiaFileProvider
import at.privirio.meltaria.ui.hooks.rememberCameraPermissionState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ProfileDetailsContainer(
    model: ProfileViewModel = hiltViewModel(),
    controller: ProfileDetailsScreenController,
) {
    val context = LocalContext.current

    // rememberSaveable keeps the same temporary URI across recreation, so the result callback
    // uploads the file the camera actually wrote.
    val captureTmpFileUri = rememberSaveable {
        MeltaRiaFileProvider.getImageUri(context)
    }
    // Marks a capture requested while permission was missing.
    var pendingAction by remember { mutableStateOf(false) }

    val cameraLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { success ->
        pendingAction = false
        // On cancel or failure nothing is uploaded.
        if (success)
            model.uploadAvatarImage(captureTmpFileUri)
    }

    val cameraPermissionState = rememberCameraPermissionState()
    // Keyed on both values so it reruns when permission turns granted; clearing the flag first
    // stops a second launch on the next run.
    LaunchedEffect(key1 = cameraPermissionState?.status?.isGranted, key2 = pendingAction) {
        if (cameraPermissionState?.status?.isGranted == true && pendingAction) {
            pendingAction = false
            cameraLauncher.launch(captureTmpFileUri)
        }
    }

    val singlePhotoPickerLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        if (uri != null) {
            model.uploadAvatarImage(uri)
        }
    }
    // Built once, so later controller arguments are not picked up.
    val internalController = remember {
        controller.copy(
            onCaptureAvatarImageClick = {
                if (cameraPermissionState?.status?.isGranted == false) {
                    pendingAction = true
                    cameraPermissionState.launchPermissionRequest()
                } else {
                    cameraLauncher.launch(captureTmpFileUri)
                }
            },
            onPickAvatarImageClick = {
                singlePhotoPickerLauncher.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                )
            },
            onSignOutClick = {
                model.signOut()
                controller.onSignOutClick()
            },
            onDeleteUser = {
                model.deleteUser()
            }
        )
    }

    val shouldNavigateBack by model.shouldNavigateBack.collectAsStateWithLifecycle()
    LaunchedEffect(shouldNavigateBack) {
        // Only a true value navigates.
        if (shouldNavigateBack)
            controller.onNavigateUp()
    }

    ProfileDetailsScreen(
        controller = internalController,
        state = model.detailState.collectAsState().value
    )
}
