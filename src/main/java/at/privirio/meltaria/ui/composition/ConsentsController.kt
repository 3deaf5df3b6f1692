package at.privirio.meltaria.ui.composition

/**
 * ConsentsController
 *
 * Handle for launching and dismissing the consents UI.
 */
data class ConsentsController(
  val launch: () -> Unit = {},
  val dismiss: () -> Unit = {},
  val isVisible: Boolean = false
)
