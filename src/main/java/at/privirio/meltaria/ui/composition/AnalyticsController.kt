package at.privirio.meltaria.ui.composition

/**
 * AnalyticsController
 * */
data class AnalyticsController(
  val emit: () -> Unit = {}
)
