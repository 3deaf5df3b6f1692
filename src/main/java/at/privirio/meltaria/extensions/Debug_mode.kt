package at.privirio.meltaria.extensions

import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * Check if the app is currently in debug mode.
 * @return true when the app is in debug mode.
 */
fun Context.isDebugMode(): Boolean {
    // Reads FLAG_DEBUGGABLE from the application flags; any exception falls back to false.
    return try {
        (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}
