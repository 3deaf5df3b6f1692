// Stand-in for Sourcepoint's cmplibrary (not served), written from the app's calls: the working
// library behind SpConsentLib. Instead of fetching a message from Sourcepoint's servers it builds a
// plain consent view ("Accept", "Options") and a privacy manager (one toggle per purpose), stores
// the decision on the device and reports it through the SpClient callbacks in the real library's
// order: onAction, onUIFinished, onConsentReady, onSpFinished.
package com.sourcepoint.cmplibrary

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Switch
import android.widget.TextView
import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.ConsentActionImpl
import com.sourcepoint.cmplibrary.model.PMTab
import com.sourcepoint.cmplibrary.model.exposed.ActionType
import com.sourcepoint.cmplibrary.model.exposed.GDPRConsent
import com.sourcepoint.cmplibrary.model.exposed.GDPRPurposeGrants
import com.sourcepoint.cmplibrary.model.exposed.SPConsents
import com.sourcepoint.cmplibrary.model.exposed.SPGDPRConsent
import com.sourcepoint.cmplibrary.model.exposed.SpConfig

internal class SpConsentLibImpl(
    private val activity: Activity,
    private val spClient: SpClient,
    private val spConfig: SpConfig
) : SpConsentLib {

    private val prefs = activity.getSharedPreferences("sourcepoint_cmp_${spConfig.propertyId}", Context.MODE_PRIVATE)
    /**
     * Only the first campaign in the config is used, or GDPR when the list is empty. The real
     * library runs every campaign it is given, so a config with both GDPR and CCPA has only one of
     * them handled here.
     */
    private val campaignType = spConfig.campaigns.firstOrNull() ?: CampaignType.GDPR
    private var shownView: View? = null
    private var disposed = false

    override fun loadMessage() = onMain {
        if (shownView != null) return@onMain
        if (prefs.getBoolean(KEY_DECIDED, false)) {
            // A stored decision is reported without showing anything, as on a later app start.
            val consents = consents(storedGrants())
            spClient.onConsentReady(consents)
            spClient.onSpFinished(consents)
        } else {
            spClient.onUIReady(messageView())
        }
    }

    /**
     * The pmId, pmTab and campaignType arguments are ignored, and the stub's own purpose list is
     * shown instead. The real library opens the privacy manager with that id, on that tab, for
     * that campaign.
     */
    override fun loadPrivacyManager(pmId: String, pmTab: PMTab, campaignType: CampaignType) = onMain {
        if (shownView != null) return@onMain
        spClient.onUIReady(privacyManagerView())
    }

    override fun showView(view: View) {
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        content.addView(view)
        view.bringToFront()
        shownView = view
    }

    override fun removeView(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
        if (shownView === view) shownView = null
    }

    override fun dispose() {
        disposed = true
        shownView?.let { removeView(it) }
    }

    private fun onMain(block: () -> Unit) {
        activity.runOnUiThread {
            if (disposed) return@runOnUiThread
            try {
                block()
            } catch (e: Exception) {
                spClient.onError(e)
            }
        }
    }

    // region decisions

    /**
     * Runs one button press through the app: the app may change the action, and the returned one
     * is carried out.
     */
    private fun act(view: View, actionType: ActionType, grants: () -> Map<String, Boolean>) {
        val action = spClient.onAction(view, ConsentActionImpl(actionType, campaignType))
        when (action.actionType) {
            ActionType.SHOW_OPTIONS -> {
                spClient.onUIFinished(view)
                spClient.onUIReady(privacyManagerView())
            }
            ActionType.ACCEPT_ALL -> finish(view, PURPOSES.keys.associateWith { true })
            ActionType.SAVE_AND_EXIT -> finish(view, grants())
        }
    }

    private fun finish(view: View, grants: Map<String, Boolean>) {
        prefs.edit()
            .putBoolean(KEY_DECIDED, true)
            .putStringSet(KEY_GRANTED, grants.filterValues { it }.keys)
            .apply()
        spClient.onUIFinished(view)
        val consents = consents(grants)
        spClient.onConsentReady(consents)
        spClient.onSpFinished(consents)
    }

    private fun storedGrants(): Map<String, Boolean> {
        val granted = prefs.getStringSet(KEY_GRANTED, emptySet()) ?: emptySet()
        return PURPOSES.keys.associateWith { it in granted }
    }

    /**
     * Each vendor is granted when all the purposes it needs are granted. Only a GDPR campaign
     * carries GDPR consents.
     */
    private fun consents(purposeGrants: Map<String, Boolean>): SPConsents {
        if (campaignType != CampaignType.GDPR) return SPConsents()
        // Vendors and their purposes come from the fixed VENDORS table, not from a vendor list
        // fetched for the property as in the real library.
        val grants = VENDORS.mapValues { (_, purposes) ->
            val vendorPurposes = purposes.associateWith { purposeGrants[it] == true }
            GDPRPurposeGrants(granted = vendorPurposes.values.all { it }, purposeGrants = vendorPurposes)
        }
        return SPConsents(gdpr = SPGDPRConsent(GDPRConsent(grants)))
    }

    // endregion

    // region views

    private fun messageView(): View {
        // The texts are always in English because the config's messageLanguage is never read,
        // while the real library requests the message in that language.
        val panel = panel()
        panel.addView(title("We value your privacy"))
        panel.addView(text(
            "We and our partners store and access information on your device, such as cookies, " +
                "to show personalised ads and to measure ads and content. Accept to allow all of " +
                "this, or choose under Options. You can change your choice at any time in the " +
                "privacy settings."
        ))
        val buttons = buttonRow()
        buttons.addView(button("Options") { act(panel, ActionType.SHOW_OPTIONS) { emptyMap() } })
        buttons.addView(button("Accept") { act(panel, ActionType.ACCEPT_ALL) { emptyMap() } })
        panel.addView(buttons)
        return panel
    }

    private fun privacyManagerView(): View {
        val panel = panel()
        panel.addView(title("Privacy options"))
        val stored = storedGrants()
        val toggles = PURPOSES.map { (id, name) ->
            id to Switch(activity).apply {
                text = name
                isChecked = stored[id] == true
                setPadding(0, dp(8), 0, dp(8))
            }
        }
        val list = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        toggles.forEach { (_, toggle) -> list.addView(toggle) }
        panel.addView(ScrollView(activity).apply { addView(list) })
        val buttons = buttonRow()
        buttons.addView(button("Save") {
            act(panel, ActionType.SAVE_AND_EXIT) { toggles.associate { (id, toggle) -> id to toggle.isChecked } }
        })
        buttons.addView(button("Accept all") { act(panel, ActionType.ACCEPT_ALL) { emptyMap() } })
        panel.addView(buttons)
        return panel
    }

    private fun panel() = LinearLayout(activity).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(Color.WHITE)
        setPadding(dp(24), dp(24), dp(24), dp(16))
        // The panel takes touches, so the screen below stays out of reach while it is shown.
        isClickable = true
    }

    private fun title(value: String) = TextView(activity).apply {
        text = value
        textSize = 20f
        setTypeface(typeface, Typeface.BOLD)
        setTextColor(Color.BLACK)
        setPadding(0, 0, 0, dp(12))
    }

    private fun text(value: String) = TextView(activity).apply {
        text = value
        textSize = 15f
        setTextColor(Color.DKGRAY)
        setPadding(0, 0, 0, dp(16))
    }

    private fun buttonRow() = LinearLayout(activity).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.END
    }

    private fun button(label: String, onClick: () -> Unit) = Button(activity).apply {
        text = label
        setOnClickListener { onClick() }
    }

    private fun dp(value: Int) = (value * activity.resources.displayMetrics.density).toInt()

    // endregion

    private companion object {
        const val KEY_DECIDED = "decided"
        const val KEY_GRANTED = "granted_purposes"

        /** The purposes the privacy manager offers, by IAB TCF purpose id. */
        val PURPOSES = linkedMapOf(
            "1" to "Store and/or access information on a device",
            "2" to "Use limited data to select advertising",
            "3" to "Create profiles for personalised advertising",
            "4" to "Use profiles to select personalised advertising",
            "7" to "Measure advertising performance",
            "8" to "Measure content performance"
        )

        /** The vendors the consents are given to, with the purposes each needs. */
        val VENDORS = mapOf(
            "google-advertising-products" to listOf("1", "2", "3", "4", "7"),
            "content-measurement" to listOf("1", "8")
        )
    }
}
