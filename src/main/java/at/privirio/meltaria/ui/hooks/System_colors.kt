/*
 * Sets the status bar and navigation bar colours and icon darkness once, through the Accompanist
 * system UI controller, when this composable first enters composition.
 */
package at.privirio.meltaria.ui.hooks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.rememberSystemUiController

@Composable
fun SystemColorsEffect(
        statusBarColor: Color = Color.Transparent,
        navigationBarColor: Color = Color.Transparent,
        statusBarDarkIcons: Boolean = true,
        navigationBarDarkIcons: Boolean = true
) {
  val systemUiController = rememberSystemUiController()
  // The key is constant, so the colours are applied once per entry into composition; later
  // argument changes on recomposition are ignored until the composable leaves and re-enters.
  LaunchedEffect(true) {
    systemUiController.setStatusBarColor(statusBarColor, statusBarDarkIcons)
    systemUiController.setNavigationBarColor(navigationBarColor, navigationBarDarkIcons)
  }
}
