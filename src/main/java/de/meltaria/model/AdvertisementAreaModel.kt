/*
 * Holds one advertisement area's settings; every field has a default, so it can be built without
 * arguments.
 */
package de.meltaria.model

data class AdvertisementAreaModel(
    val id: Long = 0L,

    var siteId: Int = 0,

    var pageId: String = "",

    var screen: String = "",

    var richmedia: Int = 0,

    var reminder: Int = 0,

    var contentAd: Int = 0,

    var footer: Int = 0
)
