/*
 * Holds five composable lambdas as mutable JVM fields: a close icon tinted with the theme's link
 * text color, and four RatingDialog setups. The setups differ in loading state (Loading or Error),
 * in passing 3 as the first argument, or in a rating callback that shows a short Toast.
 */
package at.privirio.meltaria.ui.components.dialogs

import android.widget.Toast
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import at.privirio.meltaria.R
import at.privirio.meltaria.domain.model.LoadingState
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

internal object ComposableSingletonsRatingDialogKt {
  @JvmField
  internal var lambda1: @Composable () -> Unit =
    @Composable { Icon(painterResource(R.drawable.ic_close), stringResource(R.string.button_close), tint = MeltaRiaTheme.colors.link.text) }

  @JvmField
  internal var lambda2: @Composable () -> Unit = @Composable { RatingDialog(onRatingSelected = {}) }

  @JvmField
  internal var lambda3: @Composable () -> Unit = @Composable { RatingDialog(loadingState = LoadingState.Loading, onRatingSelected = {}) }

  /**
   * The Toast uses the Context read from LocalContext during composition, so selecting 4 shows
   * "Rating 4".
   */
  @JvmField
  internal var lambda4: @Composable () -> Unit =
    @Composable { val context = LocalContext.current; RatingDialog(3, onRatingSelected = { Toast.makeText(context, "Rating $it", Toast.LENGTH_SHORT).show() }) }

  @JvmField
  internal var lambda5: @Composable () -> Unit =
    @Composable { RatingDialog(loadingState = LoadingState.Error()) }
}
