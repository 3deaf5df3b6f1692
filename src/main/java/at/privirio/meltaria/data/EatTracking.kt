/*
 * Sends screen-view events to Firebase Analytics, IVW (IOLSession) and IOMB, all gated by one
 * boolean stored in the default SharedPreferences. Construction starts an IVW session and, if none
 * exists yet, an IOMB measurement when tracking is allowed, and shuts them down otherwise. Both
 * send overloads log to all three services only while tracking is allowed. setTrackingAllowed
 * stores the choice and then opts out; switching back to allowed does not restart IVW or IOMB in
 * this instance, and nothing here turns Firebase collection back on. The IOMB measurement is kept
 * in EatApplication.IOMB_SESSION, so every instance shares one.
 */
package at.privirio.meltaria.data

import android.app.Activity

import androidx.preference.PreferenceManager

import at.privirio.meltaria.EatApplication

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

import de.infonline.lib.IOLEventType
import de.infonline.lib.IOLSession
import de.infonline.lib.iomb.IOLDebug
import de.infonline.lib.iomb.IOLViewEvent
import de.infonline.lib.iomb.IOMB
import de.infonline.lib.iomb.measurements.Measurement
import de.infonline.lib.iomb.measurements.iomb.IOMBSetup

class EatTracking(private val context: Activity) {

    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    private val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * The order matters: both init methods read the preference first, and doOptOut then also
     * disables Firebase collection when tracking is off.
     */
    init {
        initIVW()
        initIOMB()
        doOptOut()
    }

    fun isTrackingAllowed():Boolean {
        // With no stored value, tracking counts as allowed.
        return sharedPref.getBoolean(TRACKING_ALLOWED, true)
    }

    fun setTrackingAllowed(allow:Boolean) {
        // apply() writes to disk in the background, but the in-memory value changes at once, so
        // doOptOut already sees the new choice.
        sharedPref.edit().putBoolean(TRACKING_ALLOWED, allow).apply()
        doOptOut()
    }

    private fun initIVW() {
        if(isTrackingAllowed()) {
            try {
                IOLSession.initIOLSession(this.context, AppConfig.IVW_OFFER_IDENTIFIER,
                    false);
                IOLSession.startSession();
            } catch(e:Exception) {}
        } else {
            doOptOutIVW()
        }
    }

    private fun initIOMB() {
        if(isTrackingAllowed()) {
            IOLDebug.setDebugMode(false)
            // Create the measurement only if none exists yet
            if (EatApplication.IOMB_SESSION == null) {
                // Creation is asynchronous. The shared session is set only when the subscriber
                // runs, and until then sendIOMB does nothing.
                IOMB.create(IOMBSetup(AppConfig.IOMB_BASE_URL, AppConfig.IOMB_OFFER_ID))
                    .subscribe { m ->
                        EatApplication.IOMB_SESSION = m
                    }
            }
        } else {
            doOptOutIOMB()
        }
    }

    private fun sendIVW(category:String) {
        try {
            IOLSession.logEvent(IOLEventType.ViewAppeared, category, "")
            // Each event is sent right after it is logged, not batched across calls.
            IOLSession.sendLoggedEvents()
        } catch(e:Exception) {
        }
    }

    private fun sendIOMB(category:String) {
        val event = IOLViewEvent(IOLViewEvent.IOLViewEventType.Appeared, category)
        // Does nothing when no measurement exists yet or after opt-out has cleared it.
        EatApplication.IOMB_SESSION?.logEvent(event)
    }

    fun send(screenname:String, value:String, category:String) {
        if(isTrackingAllowed()) {

            // firebase analytics
            val params = ParametersBuilder()
            params.param("screen_name", screenname)
            // Uses the hosting activity's class name, so events are grouped by screen class.
            params.param("screen_class", context.javaClass.simpleName)
            params.param("term", value)
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params.bundle)

            // ivw & iomb
            sendIVW(category)
            sendIOMB(category)
        }
    }

    fun send(screenname:String, ivw_category:String) {
        // Sends an empty term to Firebase.
        this.send(screenname, "", ivw_category)
    }

    private fun doOptOut() {
        if(!isTrackingAllowed()) {
            doOptOutFirebaseAnalytics()
            doOptOutIVW()
            doOptOutIOMB()
        }
    }

    private fun doOptOutFirebaseAnalytics() {
        // This runs only when tracking is disallowed, so it always passes false here.
        firebaseAnalytics.setAnalyticsCollectionEnabled(isTrackingAllowed())
    }

    private fun doOptOutIVW() {
        try {
            IOLSession.terminateSession()
        } catch(e:Exception) {}
    }

    private fun doOptOutIOMB() {
        IOMB.delete(Measurement.Type.IOMB)
        // Clearing the shared reference lets a later initIOMB create a new measurement.
        EatApplication.IOMB_SESSION = null
    }

    companion object {
        private const val TRACKING_ALLOWED = "tracking_allowed"
    }
}
