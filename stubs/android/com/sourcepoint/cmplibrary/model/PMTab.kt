// Stand-in for Sourcepoint's cmplibrary (not served), written from the app's calls: the tab the privacy
// manager opens on.
package com.sourcepoint.cmplibrary.model

enum class PMTab {
    DEFAULT,
    PURPOSES,
    VENDORS
}
