/*
 * Shows a consent screen from the Sourcepoint GDPR library inside this fragment and moves the host
 * activity on once consent is settled. Each onResume builds a new library from Config and runs it.
 * When the library's view is ready, it replaces the fragment root's children. Finishing the
 * consent UI starts a two-second timer that finishes the host activity. An onConsentReady that
 * arrives first cancels that timer and calls next() on the host instead. Errors also call next().
 * The host activity must be a ConsentManagementActivity.
 */
package at.privirio.meltaria.ui.contentManagement

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import at.privirio.meltaria.R
import at.privirio.meltaria.ui.ConsentManagementActivity
import com.sourcepoint.gdpr_cmplibrary.ConsentLibBuilder
import com.sourcepoint.gdpr_cmplibrary.GDPRConsentLib
import com.sourcepoint.gdpr_cmplibrary.GDPRUserConsent

class ConsentManagementFragment : Fragment() {

    companion object {
        val TAG = "ConsentManagement"

        fun libBuilder(context: Activity): ConsentLibBuilder {
            return GDPRConsentLib.newBuilder(
                Config.accountId, Config.propertyName, Config.propertyId,
                Config.pmId, context
            )
        }

        fun buildLib(context: Activity): GDPRConsentLib {
            return ConsentManagementFragment.libBuilder(context).build()
        }
    }

    /**
     * Returns null once the fragment is detached, so late library callbacks do nothing. While
     * attached, a host that is not a ConsentManagementActivity makes the cast throw.
     */
    private fun consentActivity(): ConsentManagementActivity? {
        return if (isAdded) {
            requireActivity() as ConsentManagementActivity
        } else {
            null
        }
    }

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_constent_management, container,
            false)
    }

    override
    fun onResume() {
        super.onResume()
        // The root inflated in onCreateView must be a ViewGroup for this cast. A fresh library is
        // built and run on every resume, not only the first.
        buildGDPRConsentLib(view as ViewGroup).run()
    }

    private fun buildGDPRConsentLib(rootView: ViewGroup): GDPRConsentLib {

        // Ticks every 1000 ms are ignored. Only the finish matters: if no consent arrives within
        // 2000 ms after the UI finishes, the host activity is closed.
        val cancelTimer: CountDownTimer = object :
            CountDownTimer(2000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                consentActivity()?.let {
                    it.finish()
                }
            }
        }

        return ConsentManagementFragment.libBuilder(requireActivity())
            .setOnConsentUIReady { view ->
                if (view != null && view.parent == null) {
                    // Gives the view its own params object before its height and width are both
                    // set to MATCH_PARENT, so it fills the root.
                    view.layoutParams = ViewGroup.LayoutParams(0, 0)
                    view.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    view.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    view.bringToFront()
                    view.requestLayout()
                    // Clearing first leaves the consent view as the root's only child.
                    rootView.removeAllViews()
                    rootView.addView(view)
                }
            }.setOnConsentUIFinished {
                Log.i(TAG, "onConsentUIFinished")
                // start timer
                cancelTimer.start()
            }
            .setOnConsentReady { consent: GDPRUserConsent ->
                Log.i(TAG, "onConsentReady")
                // cancel timer
                cancelTimer.cancel()
                // Cancelling the timer before next() keeps the pending finish() from closing the
                // activity after it has moved on.
                consentActivity()?.let { it.next() }
            }
            .setOnError { error ->
                Log.e(TAG, "Something went wrong: ", error)
                Log.i(TAG, "ConsentLibErrorMessage: " + error.consentLibErrorMessage)
                // A library error advances the flow the same way as given consent, so a failure
                // does not leave the user on this screen.
                consentActivity()?.let { it.next() }
            }
            .build()
    }
}
