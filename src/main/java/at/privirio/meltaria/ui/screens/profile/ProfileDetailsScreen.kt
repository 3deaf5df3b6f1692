/*
 * Renders the read-only profile page: a centred avatar with an upload-status overlay and an
 * image-source dropdown, the username, email and optional name rows, then edit, sign-out and
 * delete-account buttons. All data comes from the passed ProfileDetailsScreenUiState, and every
 * user action is forwarded to a callback on ProfileDetailsScreenController. The only local state
 * is whether the delete confirmation dialog is open. A LaunchedEffect closes that dialog when the
 * delete loading state becomes Idle.
 */
package at.privirio.meltaria.ui.screens.profile

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.R
import at.privirio.meltaria.domain.model.LoadingState
import at.privirio.meltaria.domain.model.UploadProgress
import at.privirio.meltaria.ui.components.ButtonBase
import at.privirio.meltaria.ui.components.ImageSelectDropdown
import at.privirio.meltaria.ui.components.deleteButtonColors
import at.privirio.meltaria.ui.components.dialogs.ConfirmDeleteUserDialog
import at.privirio.meltaria.ui.components.image.AvatarImage
import at.privirio.meltaria.ui.previews.PreviewFullScreen
import at.privirio.meltaria.ui.screens.profile.components.ProfileLayout
import at.privirio.meltaria.ui.screens.profile.components.ProfileMenuButton
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.colorGray100
import at.privirio.meltaria.ui.theme.colorGray700
import at.privirio.meltaria.ui.theme.red
import at.privirio.meltaria.ui.theme.white
import at.privirio.meltaria.ui.utils.toggle

/**
 * Labels use the gray 700 colour and values use the default text colour, both in the same md
 * regular style, so each field reads as a muted caption above its value.
 */
@Composable
fun ColumnLabel(text: String) {
    Text(text, color = colorGray700, style = MeltaRiaTheme.typography.md.regular)
}

@Composable
fun ColumnValue(text: String) {
    Text(text, style = MeltaRiaTheme.typography.md.regular)
}

/**
 * Both parameters have defaults, so the preview can pass only a state and get a controller built
 * by ProfileDetailsScreenController().
 */
@Composable
fun ProfileDetailsScreen(
    controller: ProfileDetailsScreenController = ProfileDetailsScreenController(),
    state: ProfileDetailsScreenUiState = ProfileDetailsScreenUiState()
) {
    ProfileLayout(
        title = stringResource(R.string.profile_details_top_bar),
        onNavigateUp = controller.onNavigateUp
    ) {
        // One size is shared by the avatar box, the avatar, the progress ring and the error
        // overlay, so all of them cover exactly the same circle in the stacking box below.
        val imageSize = 100.dp
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // The children stack in order: avatar, then upload overlay, then dropdown. Later
            // children draw on top, and BottomEnd pins the smaller dropdown to the avatar's
            // bottom-right corner.
            Box(contentAlignment = Alignment.BottomEnd) {
                Box(modifier = Modifier
                    .size(imageSize)
                    .clip(CircleShape)
                    .background(colorGray100), contentAlignment = Alignment.TopStart) {
                    AvatarImage(
                        src = state.avatarSrc,
                        size = imageSize
                    )
                }
                if (state.avatarUploadProgress != null) {
                    // Only InProgress, Success and Error draw anything; any other state leaves the
                    // avatar uncovered.
                    when (state.avatarUploadProgress.state) {
                        UploadProgress.State.InProgress,
                        UploadProgress.State.Success -> {
                            val progressAnimationDuration = 260
                            // The progress value is treated as a percentage, so 50 becomes 0.5f.
                            // Each new target tweens over 260 ms from the current position, so
                            // stepwise updates sweep smoothly, and Success keeps the ring at its
                            // last value.
                            val progressAnimation by animateFloatAsState(
                                targetValue = state.avatarUploadProgress.value / 100f,
                                animationSpec = tween(durationMillis = progressAnimationDuration)
                            )
                            CircularProgressIndicator(
                                progress = progressAnimation,
                                modifier = Modifier.size(imageSize)
                            )
                        }
                        UploadProgress.State.Error -> {
                            // The error overlay uses the progress indicator's stroke width for its
                            // red border, so it lines up with the ring, and a 40% red fill tints
                            // the avatar under the centred label.
                            Box(
                                modifier = Modifier
                                    .size(imageSize)
                                    .border(
                                        width = ProgressIndicatorDefaults.CircularStrokeWidth,
                                        color = red,
                                        shape = CircleShape
                                    )
                                    .background(red.copy(alpha = 0.4f)),
                                contentAlignment = Alignment.TopStart) {
                                Text(text = "Fehler",
                                     modifier = Modifier.align(alignment = Alignment.Center),
                                     color = white,
                                     style = MeltaRiaTheme.typography.md.regular)
                            }
                        }
                        else -> Unit
                    }
                }
                // Camera and photo-picker choices go straight to the controller. As the last
                // child, the dropdown stays clickable above any overlay.
                ImageSelectDropdown(
                    onClickCamera = controller.onCaptureAvatarImageClick,
                    onClickPhotoPicker = controller.onPickAvatarImageClick,
                    content = ComposableSingletonsProfileDetailsScreenKt.`lambda-1`
                )
            }
        }
        Spacer(Modifier.height(30.dp))

        ColumnLabel(stringResource(R.string.profile_label_username))
        Spacer(modifier = Modifier.width(1.dp))
        ColumnValue(state.username)

        Spacer(modifier = Modifier.height(9.dp))
        ColumnLabel(stringResource(R.string.profile_label_email))
        Spacer(modifier = Modifier.width(1.dp))
        ColumnValue(state.email)

        // First and last name rows appear only when not blank, so whitespace-only names are
        // hidden. Username and email rows always appear, even when empty.
        if (state.firstName.isNotBlank()) {
            Spacer(Modifier.height(9.dp))
            ColumnLabel(stringResource(R.string.profile_label_first_name))
            Spacer(modifier = Modifier.width(1.dp))
            ColumnValue(state.firstName)
        }

        if (state.lastName.isNotBlank()) {
            Spacer(Modifier.height(9.dp))
            ColumnLabel(stringResource(R.string.profile_label_last_name))
            Spacer(modifier = Modifier.width(1.dp))
            ColumnValue(state.lastName)
        }

        Spacer(Modifier.height(27.dp))

        ProfileMenuButton(
            text = stringResource(R.string.profile_button_edit),
            onClick = controller.onEditProfileClick
        )

        Spacer(Modifier.height(36.dp))

        ProfileMenuButton(
            text = stringResource(R.string.profile_button_sign_off),
            onClick = controller.onSignOutClick
        )

        Spacer(Modifier.height(36.dp))

        // remember keeps the flag across recompositions only, so it resets to closed whenever this
        // content leaves composition.
        val isDeleteConfirmDialogVisible = remember { mutableStateOf(false) }

        // Hide the confirmation dialog whenever the delete request returns to idle
        LaunchedEffect(state.deleteUserLoadingState) {
            // The effect is keyed on the loading state, so it runs only on first composition and
            // when that state changes. Opening the dialog while the state is already Idle does not
            // rerun it, so the dialog stays open.
            if (state.deleteUserLoadingState is LoadingState.Idle) {
                isDeleteConfirmDialogVisible.value = false
            }
        }

        if (isDeleteConfirmDialogVisible.value) {
            // The dialog receives the delete loading state to show progress. Confirming calls the
            // controller directly, and closing after the request depends on the effect above.
            ConfirmDeleteUserDialog(
                onConfirm = controller.onDeleteUser,
                onDismiss = { isDeleteConfirmDialogVisible.toggle() },
                state = state.deleteUserLoadingState
            )
        }

        // This button and the dialog's dismiss both call toggle on the same flag that controls
        // whether the dialog is shown.
        ButtonBase(
            modifier = Modifier.fillMaxWidth(),
            onClick = { isDeleteConfirmDialogVisible.toggle() },
            colors = deleteButtonColors(),
            content = ComposableSingletonsProfileDetailsScreenKt.`lambda-2`
        )
    }
}

@PreviewFullScreen
@Composable
private fun ProfileDetailsScreenPreview(
    @PreviewParameter(ProfileDetailsScreenStateProvider::class)
    state: ProfileDetailsScreenUiState
) {
    // The theme wrapper supplies the typography and colours the screen reads. PreviewParameter
    // renders one preview per state from ProfileDetailsScreenStateProvider.
    MeltaRiaTheme {
        ProfileDetailsScreen(state = state)
    }
}
