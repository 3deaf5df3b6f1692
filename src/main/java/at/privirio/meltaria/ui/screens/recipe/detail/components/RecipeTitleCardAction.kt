package at.privirio.meltaria.ui.screens.recipe.detail.components

// No-op action used by RecipeTitleCard.
internal object RecipeTitleCardAction : () -> Unit {

  /**
   * Empty body, so calling it any number of times has no effect.
   */
  override operator fun invoke(): Unit {
  }
}
