/*
 * Holds display ad configuration: page-to-ad-unit mappings plus targeting entries that apply to
 * every ad size. getPageAdType and getTarget turn the Page and Size enums into fixed string keys,
 * then return the first matching entry from mappings or targets, or null when nothing matches.
 */
package de.meltaria.model

class DisplayAdsModel {
    var interval = 0

    var openedMax = 0

    /**
     * Defines id's which should be used in different app sections/splashscreen
     */
    val mappings = ArrayList<Type>()

    /**
     * Targets are shared for all ad sizes
     */
    var targets = ArrayList<AdTarget>()

    enum class Page {
        Splashscreen, Default
    }

    enum class Size {
        BANNER, PERFORMANCE, SPONSOR, MEDIUM_RECTANGLE, PRESTITIAL, INTERSTITIAL, MULTISLOT
    }

    data class Type (
        var page: String,
        var adUnitId: String,
        var teadsId: String
    )

    data class AdTarget(
        var key: String = "",
        var values: ArrayList<TypeValue> = ArrayList()
    )

    data class TypeValue(
        val key: String,
        val value: String
    )

    /**
     * Because find returns the first match, an earlier mapping wins when two share a page; Default
     * looks up "default".
     */
    fun getPageAdType(page: Page): Type? {
        val value = when (page) {
            Page.Splashscreen -> "splashscreen"
            Page.Default -> "default"
        }

        return mappings.find { it.page == value }
    }

    fun getTarget(size: Size): AdTarget? {
        // BANNER and MULTISLOT both fall to the else branch, so they share the "banner" target.
        val value = when (size) {
            Size.PRESTITIAL -> "prestitial"
            Size.INTERSTITIAL -> "interstitial"
            Size.SPONSOR -> "sponsor"
            Size.PERFORMANCE -> "performanceBanner"
            Size.MEDIUM_RECTANGLE -> "rectangle"
            else -> "banner"
        }

        return targets.find { it.key == value }

    }

}
