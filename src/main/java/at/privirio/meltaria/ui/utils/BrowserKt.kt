package at.privirio.meltaria.ui.utils

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import at.privirio.meltaria.data.Analytics
import at.privirio.meltaria.data.UserStore

/**
 * Sends an analytics screen view and starts a new CustomTabs activity
 */
fun Context.launchBrowser(url: String, consents: UserStore.Consents) {
    // The screen view is recorded before the tab is launched, whether or not the launch succeeds.
    Analytics.view(
        Analytics.ScreenView.WebContent(url),
        consents
    )

    CustomTabsIntent.Builder().build().launchUrl(this, Uri.parse(url))
}
