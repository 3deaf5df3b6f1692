package at.privirio.meltaria.ui.components.dialogs

import androidx.compose.runtime.Composable

internal object ComposableSingletonsRecipeOfTheDayDialogKt {
  @JvmField
  internal var lambda1: @Composable () -> Unit = @Composable { RecipeOfTheDayDialog() }

  /**
   * This is the same dialog with finalReminder set, to render the final reminder.
   */
  @JvmField
  internal var lambda2: @Composable () -> Unit = @Composable { RecipeOfTheDayDialog(finalReminder = true) }
}
