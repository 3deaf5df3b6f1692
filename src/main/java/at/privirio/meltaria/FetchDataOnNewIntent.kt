/*
 * Passes the activity's current intent to the fetch lifecycle's new-intent handler.
 */
package at.privirio.meltaria

internal suspend fun MainActivity.fetchDataOnNewIntent() {
    fetchDataLifecycle.onNewIntent(intent)
}
