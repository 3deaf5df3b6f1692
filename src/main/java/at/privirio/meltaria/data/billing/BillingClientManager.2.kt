package at.privirio.meltaria.data.billing

/**
 * Bounds for the reconnect delay: 1000 ms at start, 900000 ms at most.
 */
private const val RECONNECT_TIMER_START_MILLISECONDS = 1000L // 1 second
private const val RECONNECT_TIMER_MAX_TIME_MILLISECONDS = 1000L * 60 * 15 // 15 minutes
