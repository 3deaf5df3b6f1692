// Stand-in for Sourcepoint's cmplibrary (not served), written from the app's calls: the campaign
// environment set in the config.
package com.sourcepoint.cmplibrary.data.network.util

enum class CampaignsEnv {
    STAGE,
    PUBLIC
}
