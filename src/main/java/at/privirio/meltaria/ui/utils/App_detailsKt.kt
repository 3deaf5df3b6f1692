/*
 * Reads the app's own version name and version code from the package manager, with fallbacks when
 * the lookup fails.
 */
package at.privirio.meltaria.ui.utils

import android.content.Context
import android.content.pm.PackageManager

fun Context.getAppVersionName() = try {
    // A null package info or version name yields an empty string, unlike the "unknown" returned
    // when the package is not found.
    this.packageManager?.getPackageInfo(this.packageName?:"", 0)?.versionName ?: ""
} catch (e: PackageManager.NameNotFoundException) {
    e.printStackTrace()
    "unknown"
}

fun Context.getAppVersionCode() = try {
    this.packageManager?.getPackageInfo(this.packageName?:"", 0)?.versionCode ?: -1
} catch (e: PackageManager.NameNotFoundException) {
    e.printStackTrace()
    -1
}
