/*
 * Offers two connectivity checks on a Context: a quick one that asks the system whether the active
 * network reports connected, and a suspending one that makes an HTTP request and counts only a 200
 * reply as online.
 */
package at.privirio.meltaria.ui.utils

import android.content.Context
import android.net.ConnectivityManager
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun Context.isInternetTurnedOn(): Boolean {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork = connectivityManager.activeNetworkInfo
    return activeNetwork?.isConnected == true
}

suspend fun Context.isConnectedToInternet(): Boolean {
    var connection: HttpURLConnection? = null
    return try {
        val urlc = withContext(Dispatchers.IO) {
            FirebasePerfUrlConnection.instrument(URL("https://www.recipes.example").openConnection())
        } as HttpURLConnection
        // Kept outside the try so that finally can disconnect even when the request throws.
        connection = urlc
        urlc.setRequestProperty("User-Agent", "Test")
        urlc.setRequestProperty("Connection", "close")
        // Timeouts are in milliseconds, so a slow host ends as an IOException and false within
        // about half a second per phase.
        urlc.connectTimeout = 500
        urlc.readTimeout = 500
        withContext(Dispatchers.IO) {
            urlc.connect()
            urlc.responseCode == HttpURLConnection.HTTP_OK
        }
    } catch (e: IOException) {
        e.printStackTrace()
        false
    } finally {
        connection?.disconnect()
    }
}
