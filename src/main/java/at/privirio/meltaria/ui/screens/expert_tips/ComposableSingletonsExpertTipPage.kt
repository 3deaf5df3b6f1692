/*
 * Holds a composable lambda that renders ExpertTipPage with dummyExpertTip.
 */
package at.privirio.meltaria.ui.screens.expert_tips

import androidx.compose.runtime.Composable

internal val expertTipPagePreview: @Composable () -> Unit = {
    ExpertTipPage(dummyExpertTip)
}
