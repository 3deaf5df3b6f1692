// Stand-in for Sourcepoint's cmplibrary (not served), written from the app's calls: the callbacks
// through which the consent library reports its views, actions and consents to the app.
package com.sourcepoint.cmplibrary

import android.view.View
import com.sourcepoint.cmplibrary.core.nativemessage.MessageStructure
import com.sourcepoint.cmplibrary.model.ConsentAction
import com.sourcepoint.cmplibrary.model.exposed.SPConsents
import org.json.JSONObject

interface SpClient {
    /** A consent view is ready; the app shows it with SpConsentLib.showView. */
    fun onUIReady(view: View)

    /** The consent view is done; the app removes it with SpConsentLib.removeView. */
    fun onUIFinished(view: View)

    /** The user pressed a button; the returned action is the one the library carries out. */
    fun onAction(view: View, consentAction: ConsentAction): ConsentAction

    fun onNativeMessageReady(message: MessageStructure, messageController: NativeMessageController)

    fun onMessageReady(message: JSONObject)

    fun onError(error: Throwable)

    fun onConsentReady(consent: SPConsents)

    /** The whole flow is over, with or without a message shown. */
    fun onSpFinished(sPConsents: SPConsents)

    fun onNoIntentActivitiesFound(url: String)
}
