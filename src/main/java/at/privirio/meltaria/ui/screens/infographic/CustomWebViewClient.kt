package at.privirio.meltaria.ui.screens.infographic

import android.webkit.HttpAuthHandler
import android.webkit.WebView
import android.webkit.WebViewClient

class CustomWebViewClient : WebViewClient() {
    /**
     * Only URLs with this exact prefix are loaded in this WebView; any other URL goes back to
     * default handling.
     */
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        url: String?,
    ): Boolean {
        // Check if the URL should be loaded within the WebView
        if (url != null && url.startsWith("https://www.recipe-portal.example")) {
            view?.loadUrl(url) // Load URL within the WebView
            return true // Return true to indicate that we've handled the URL
        }
        return false // Return false to let the WebView handle the URL itself
    }

    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler,
        host: String?,
        realm: String?,
    ) {
        // Credentials are sent only to portal hosts; every other host gets the default handling.
        if (isPortalHost(host)) {
            handler.proceed("<HTTP_AUTH_USER>", "<HTTP_AUTH_PASSWORD>")
        } else {
            super.onReceivedHttpAuthRequest(view, handler, host, realm)
        }
    }

    private fun isPortalHost(host: String?): Boolean {
        val name = host?.lowercase() ?: return false
        return name == "recipe-portal.example" || name.endsWith(".recipe-portal.example")
    }
}
