// Stand-in for Sourcepoint's cmplibrary (not served), written from the app's calls: the native message
// type named in SpClient.onNativeMessageReady.
package com.sourcepoint.cmplibrary.core.nativemessage

import com.sourcepoint.cmplibrary.exception.CampaignType

class MessageStructure(val campaignType: CampaignType)
