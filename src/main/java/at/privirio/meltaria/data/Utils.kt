/*
 * Two Context extensions report network state. One reads the system's active-network flag
 * synchronously. The other makes a real HTTP request on a background coroutine and passes the
 * outcome to a callback.
 */
package at.privirio.meltaria.data

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Returns true only when an active network exists and reports itself connected. No active network
 * yields false.
 */
fun Context.isInternetTurnedOn(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
    return activeNetwork?.isConnected == true
}

// Checks real reachability by requesting a well-known host; reports false on any I/O failure.
fun Context.isConnectedToInternet(response: (Boolean) -> Unit) {
    // The callback runs on the coroutine's worker thread, not the caller's thread.
    GlobalScope.launch {
        var urlc: HttpURLConnection? = null
        try {
            val url = URL("http://www.google.com")
            urlc = (url.openConnection() as HttpURLConnection)
            urlc.setRequestProperty("User-Agent", "Test")
            urlc.setRequestProperty("Connection", "close")
            urlc.connectTimeout = 500
            urlc.readTimeout = 500
            urlc.connect()
            // Any status other than 200 is reported as false.
            response(urlc.responseCode == 200)
        } catch (e: IOException) {
            e.printStackTrace()
            response(false)
        } finally {
            urlc?.disconnect()
        }
    }
}
