// Stand-in for Sourcepoint's cmplibrary (not served), written from the app's calls: the property
// configuration built with config { }.
package com.sourcepoint.cmplibrary.model.exposed

import com.sourcepoint.cmplibrary.data.network.util.CampaignsEnv
import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.MessageLanguage

data class SpConfig(
    val accountId: Int,
    val propertyId: Int,
    val propertyName: String,
    val campaigns: List<CampaignType>,
    val messageLanguage: MessageLanguage,
    val campaignsEnv: CampaignsEnv
)
