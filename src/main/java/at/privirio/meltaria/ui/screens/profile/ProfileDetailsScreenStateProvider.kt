/*
 * Supplies sample profile states for Compose previews: a base state with only username and email,
 * then variants that add a 40 percent avatar upload, a failed upload, and first and last names.
 */
package at.privirio.meltaria.ui.screens.profile

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import at.privirio.meltaria.domain.model.UploadProgress

class ProfileDetailsScreenStateProvider :
    PreviewParameterProvider<ProfileDetailsScreenUiState> {
    private val template =
        ProfileDetailsScreenUiState(
            username = "Marlene_Kocht",
            email = "marlene@musterfrau.example",
        )

    /**
     * Each variant copies the template, so only the named fields differ from the base state.
     */
    override val values: Sequence<ProfileDetailsScreenUiState> =
        sequenceOf(
            template,
            template.copy(
                avatarUploadProgress = UploadProgress(value = 40),
            ),
            template.copy(
                avatarUploadProgress = UploadProgress(state = UploadProgress.State.Error),
            ),
            template.copy(
                firstName = "Marlene",
                lastName = "Musterfrau",
            ),
        )
}
