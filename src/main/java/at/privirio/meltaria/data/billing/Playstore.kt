/*
 * Opens the Play Store subscription management screen through the market scheme and falls back to
 * the web subscriptions page when nothing handles that scheme.
 */
package at.privirio.meltaria.data.billing

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

@Suppress("DEPRECATION")
fun Context.launchPlayStoreSubscriptions() {
    val playStoreMobileUri = Uri.parse("market://subscriptions")
    try {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                playStoreMobileUri
            )
        )
    } catch (e: ActivityNotFoundException) {
        // Reached when no installed activity resolves the market URI, so the browser page is
        // tried.
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/account/subscriptions")
            )
        )
    }
}
