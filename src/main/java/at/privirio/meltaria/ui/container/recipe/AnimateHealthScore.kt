/*
 * Waits out the animation duration, then stops the health-score animation and shows the banner
 * unless the recipe is an advertisement.
 */
package at.privirio.meltaria.ui.container.recipe

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun animateHealthScore(
    animationDuration: Long,
    isAdvertisement: Boolean,
    showBanner: MutableState<Boolean>,
    shouldAnimateHealthScore: MutableState<Boolean>
) {
    // When no animation is pending, it returns at once and leaves the banner unchanged.
    if (!shouldAnimateHealthScore.value) return
    delay(animationDuration)
    shouldAnimateHealthScore.value = false
    if (!isAdvertisement) showBanner.value = true
}
