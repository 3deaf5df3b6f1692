// Stand-in for Sourcepoint's cmplibrary (not served), written from the app's calls: the consent campaigns
// a property can run.
package com.sourcepoint.cmplibrary.exception

enum class CampaignType {
    GDPR,
    CCPA
}
