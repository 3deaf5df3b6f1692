package at.privirio.meltaria.ui.screens.profile

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import at.privirio.meltaria.domain.model.LoadingState
import at.privirio.meltaria.ui.utils.toStringResource

/**
 * Preview parameter provider for [ProfileEditScreenUiState] to be used in Compose previews.
 */
internal class ProfileEditScreenStateProvider : PreviewParameterProvider<ProfileEditScreenUiState> {

    /**
     * Shared base so the later states differ from the populated one only in loadingState.
     */
    private val template = ProfileEditScreenUiState(
        username = "Marlene_Kocht",
        firstName = "Marlene",
        lastName = "Musterfrau"
    )

    /**
     * The first entry uses the defaults: empty fields and LoadingState.Idle.
     */
    override val values: Sequence<ProfileEditScreenUiState> = sequenceOf(
        // Default/empty state
        ProfileEditScreenUiState(),
        // Populated with user data
        template,
        // Loading state
        template.copy(loadingState = LoadingState.Loading),
        // Success state
        template.copy(loadingState = LoadingState.Success),
        // Error state
        template.copy(loadingState = LoadingState.Error("Some error".toStringResource())),
    )
}
