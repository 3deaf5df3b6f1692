/*
 * Holds a composable lambda that renders ExpertTipScreen with dummyExpertTip.
 */
package at.privirio.meltaria.ui.screens.expert_tips

import androidx.compose.runtime.Composable

internal val expertTipScreenPreview: @Composable () -> Unit = {
    ExpertTipScreen(dummyExpertTip)
}
