package at.privirio.meltaria.ui.recipe

import android.content.Context
import android.webkit.WebView

/**
 * A WebView with JavaScript turned on, for the recipe pages rendered from HTML templates.
 */
class JSWebView(context: Context) : WebView(context) {
    init {
        settings.javaScriptEnabled = true
    }
}
