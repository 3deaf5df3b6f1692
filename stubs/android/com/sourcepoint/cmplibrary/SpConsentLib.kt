// Stand-in for Sourcepoint's cmplibrary (not served), written from the app's calls: the consent library
// object the app builds with spConsentLibLazy.
package com.sourcepoint.cmplibrary

import android.view.View
import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.PMTab

interface SpConsentLib {
    /** Shows the consent message unless a decision is stored, then reports the consents. */
    fun loadMessage()

    /** Shows the privacy manager (the options with one toggle per purpose). */
    fun loadPrivacyManager(pmId: String, pmTab: PMTab, campaignType: CampaignType)

    /** Adds a view from SpClient.onUIReady to the activity's content. */
    fun showView(view: View)

    /** Takes a shown view off the activity's content. */
    fun removeView(view: View)

    fun dispose()
}
