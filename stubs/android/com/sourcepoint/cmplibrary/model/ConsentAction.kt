// Stand-in for Sourcepoint's cmplibrary (not served), written from the app's calls: the action passed to
// SpClient.onAction when the user presses a button in a consent view.
package com.sourcepoint.cmplibrary.model

import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.exposed.ActionType

interface ConsentAction {
    val actionType: ActionType
    val campaignType: CampaignType
}

internal data class ConsentActionImpl(
    override val actionType: ActionType,
    override val campaignType: CampaignType
) : ConsentAction
