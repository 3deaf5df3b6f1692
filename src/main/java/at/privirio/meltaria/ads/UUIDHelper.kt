/*
 * Reads the Google advertising id on a background thread and passes it to a UUIDCallback in
 * onPostExecute. Any failure, a null id or limited ad tracking yields "0". Hyphens are stripped
 * before the callback sees the value.
 */
package at.privirio.meltaria.ads

import android.content.Context
import android.os.AsyncTask
import android.util.Log
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import java.io.IOException

class UUIDHelper(private val cb: UUIDCallback) : AsyncTask<Context, Void, String>() {

    /**
     * Only the first Context given to execute() is used, and calling execute() with none fails
     * here before the try block.
     */
    override fun doInBackground(vararg context: Context): String {
        // "0" is reported when ad tracking is limited or the id can't be read
        var uuid = "0"
        try {
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context[0])
            if (!adInfo.isLimitAdTrackingEnabled) {
                // A null id keeps the "0" fallback.
                uuid = adInfo.id ?: uuid
            }
        } catch (e : IllegalStateException) {
            e.printStackTrace()
            Log.e("UUIDHelper", e.message ?: "")
        } catch (e : GooglePlayServicesRepairableException) {
            e.printStackTrace()
            Log.e("UUIDHelper", e.message ?: "")
        } catch (e : IOException) {
            e.printStackTrace()
            Log.e("UUIDHelper", e.message ?: "")
        } catch (e : GooglePlayServicesNotAvailableException) {
            e.printStackTrace()
            Log.e("UUIDHelper", e.message ?: "")
        }
        return uuid
    }

    override fun onPostExecute(uuid : String) {
        // For example "ab12-cd34" becomes "ab12cd34", while "0" is passed through unchanged.
        val str = uuid.replace("-", "")
        cb.doCallback(str)
    }
}
