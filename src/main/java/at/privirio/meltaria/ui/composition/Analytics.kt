/*
 * Shares an AnalyticsController with composables through a composition local;
 * AnalyticsControllerLocalProvider wraps content so that any descendant reading
 * LocalAnalyticsController gets the provided controller.
 */
package at.privirio.meltaria.ui.composition

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.CompositionLocalProvider

/**
 * LocalComposition
 *
 * Analog zur CMPReadyLocalProvider.
 * */
val LocalAnalyticsController = compositionLocalOf<AnalyticsController> {
  // Default controller, returned to readers that have no provider above them.
  AnalyticsController()
}

/**
 * @Composable Provides AnalyticsController
 *
 * Analog zur CMPReadyLocalProvider.
 * */
@Composable
fun AnalyticsControllerLocalProvider(
  content: @Composable () -> Unit,
) {
  CompositionLocalProvider(LocalAnalyticsController provides AnalyticsController(emit = {}), content = content)
}
