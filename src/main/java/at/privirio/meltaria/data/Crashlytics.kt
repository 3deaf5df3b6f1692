package at.privirio.meltaria.data

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Forwards handled errors to Firebase Crashlytics. When Firebase is not initialised or has no
 * Crashlytics component, the error is only logged.
 */
@Singleton
class Crashlytics @Inject constructor() {

    fun reportHandledException(e: Throwable) {
        try {
            FirebaseCrashlytics.getInstance().recordException(e)
        } catch (notAvailable: RuntimeException) {
            Log.w(TAG, "Crashlytics not available, handled exception: ${e.message}", e)
        }
    }

    private companion object {
        private const val TAG = "Crashlytics"
    }
}
