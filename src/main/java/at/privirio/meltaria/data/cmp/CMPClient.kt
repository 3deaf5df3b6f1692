/*
 * Turns the consent library's callbacks into a few abstract hooks for a subclass. When the consent
 * UI is ready, the library's view is wrapped in a LinearLayout whose top and bottom margins are
 * the last reported system bar heights. That wrapper is stored in currentView and passed to
 * onReady, and onUIFinished later hands the same wrapper to onFinished. Later calls to
 * updateSystemBars resize a wrapper that is already shown, and removeView detaches it and clears
 * the reference. Each action other than opening options reaches onDecision as granted or rejected.
 */
package at.privirio.meltaria.data.cmp

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import at.privirio.meltaria.data.UserStore

import com.sourcepoint.cmplibrary.NativeMessageController
import com.sourcepoint.cmplibrary.SpClient
import com.sourcepoint.cmplibrary.core.nativemessage.MessageStructure
import com.sourcepoint.cmplibrary.model.ConsentAction
import com.sourcepoint.cmplibrary.model.exposed.ActionType
import com.sourcepoint.cmplibrary.model.exposed.SPConsents

import org.json.JSONObject

abstract class CMPClient : SpClient {

    /**
     * Kept so that a wrapper built later in buildUiWrapper also gets heights that were set before
     * the UI appeared.
     */
    private var topBarHeight = 0
    private var bottomBarHeight = 0

    fun updateSystemBars(top: Int, bottom: Int) {
        topBarHeight = top
        bottomBarHeight = bottom

        // 🔧 Apply immediately if already shown
        try {
            currentView?.let { view ->
                val msgLayout = view.layoutParams as LinearLayout.LayoutParams
                msgLayout.topMargin = topBarHeight
                msgLayout.bottomMargin = bottomBarHeight
                view.layoutParams = msgLayout
            }
        } catch (e: Exception) {
        }
    }

    private var currentView: ViewGroup? = null // holds the CMP view

    override fun onNoIntentActivitiesFound(url: String) {}
    override fun onConsentReady(consent: SPConsents) {
        // GDPR grants per vendor
        val vendorConsents = consent.gdpr?.consent?.grants
        vendorConsents?.keys.orEmpty().forEach { vendor ->
            val isGranted = vendorConsents?.get(vendor)?.granted
            vendorConsents?.get(vendor)?.purposeGrants
        }
    }
    override fun onMessageReady(message: JSONObject) {}
    override fun onNativeMessageReady(message: MessageStructure, messageController: NativeMessageController) {}

    override fun onError(error: Throwable) {}

    override fun onSpFinished(sPConsents: SPConsents) {
        Log.d("CMPClient", "onSpFinished - CMP initialization complete")
        onCMPReady()
    }

    override fun onUIFinished(view: View) {
        Log.d("CMPClient", "onUIFinished")
        currentView?.let { onFinished(it) }
    }

    override fun onUIReady(view: View) {
        Log.d("CMPClient", "onUIReady")
        val wrapper = buildUiWrapper(view)
        currentView = wrapper
        onReady(wrapper)
    }

    override fun onAction(view: View, consentAction: ConsentAction): ConsentAction {
        Log.d("CMPClient", "onAction ${consentAction.actionType}")

        // Opening the options screen is not a decision
        when (consentAction.actionType) {
            ActionType.SHOW_OPTIONS -> {}
            else -> {
                // Only ACCEPT_ALL counts as granted; every other action type, for example
                // REJECT_ALL, gives IsRejected.
                val state = when (consentAction.actionType) {
                    ActionType.ACCEPT_ALL -> UserStore.Consents.State.IsGranted
                    else -> UserStore.Consents.State.IsRejected
                }

                onDecision(state)
            }
        }

        return consentAction
    }

    abstract fun onDecision(state: UserStore.Consents.State)
    abstract fun onCMPReady()

    abstract fun onReady(view: View)

    abstract fun onFinished(view: View)


    fun removeView(fn: (View) -> Unit) {
        currentView?.let {
            fn(it)
        }
        // Cleared after fn runs, so later updateSystemBars or onUIFinished calls find no view.
        currentView = null
    }


    private fun buildUiWrapper(view: View): ViewGroup {
        val wrapper = LinearLayout(view.context)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.topMargin = topBarHeight
        layoutParams.bottomMargin = bottomBarHeight
        wrapper.layoutParams = layoutParams
        // The library view is detached from any earlier parent before it is added, because addView
        // throws for a child that already has a parent.
        wrapper.removeAllViews()
        (view.parent as? ViewGroup)?.removeView(view)
        wrapper.addView(view, layoutParams)
        return wrapper
    }
}
