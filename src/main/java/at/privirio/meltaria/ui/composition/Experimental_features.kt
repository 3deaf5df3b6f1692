/*
 * Publishes a list of SecretSettings.Feature to composables so a subtree can check which
 * experimental features are switched on.
 */
package at.privirio.meltaria.ui.composition

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf

import at.privirio.meltaria.data.SecretSettings

// Provides the list of experimental features to the composition
val LocalExperimentalFeatures = compositionLocalOf<List<SecretSettings.Feature>> { emptyList() }

@Composable
fun ExperimentalFeaturesProvider(
    features: List<SecretSettings.Feature>,
    content: @Composable () -> Unit
) {
    // Readers outside any provider see an empty list, so no features count as enabled; a list
    // equal in content to the previous one causes no recomposition.
    CompositionLocalProvider(LocalExperimentalFeatures provides features, content = content)
}
