/*
 * Describes each ad placement as a subclass of a sealed config that holds an Ad Manager unit id,
 * the sizes the slot accepts and an optional content URL. Each subclass chooses between two unit
 * ids through isDebug(). Because isDebug() returns false, every subclass takes the second id. Only
 * ShoppingCart and ROSSticky let callers pass a content URL. The others leave it null, so
 * Advertisement uses its fixed URL for them.
 */
package at.privirio.meltaria.ads

import com.google.android.gms.ads.AdSize

sealed class AdvertisementConfig(
    val unitId: String,
    val sizes: Array<AdSize>,
    val contentUrl: String? = null
) {

    companion object {
        fun isDebug(): Boolean {
            return false
        }
    }

    class ShoppingCart(contentUrl: String? = null) : AdvertisementConfig(
        if (isDebug()) "/6499/example/banner" else "/AD_MANAGER_NETWORK_CODE/AD_UNIT_SHOPPING_LIST_STICKY",
        arrayOf(AdSize(320, 50), AdSize(320, 100), AdSize(320, 150)),
        contentUrl
    )

    /**
     * The six search inline slots differ only in unit id, and each also accepts a 300 by 250 size.
     */
    class SearchInline1 : AdvertisementConfig(
        if (isDebug()) "/6499/example/banner" else "/AD_MANAGER_NETWORK_CODE/AD_UNIT_SEARCH_INLINE_1",
        arrayOf(AdSize(320, 50), AdSize(320, 100), AdSize(300, 250))
    )

    class SearchInline2 : AdvertisementConfig(
        if (isDebug()) "/6499/example/banner" else "/AD_MANAGER_NETWORK_CODE/AD_UNIT_SEARCH_INLINE_2",
        arrayOf(AdSize(320, 50), AdSize(320, 100), AdSize(300, 250))
    )

    class SearchInline3 : AdvertisementConfig(
        if (isDebug()) "/6499/example/banner" else "/AD_MANAGER_NETWORK_CODE/AD_UNIT_SEARCH_INLINE_3",
        arrayOf(AdSize(320, 50), AdSize(320, 100), AdSize(300, 250))
    )

    class SearchInline4 : AdvertisementConfig(
        if (isDebug()) "/6499/example/banner" else "/AD_MANAGER_NETWORK_CODE/AD_UNIT_SEARCH_INLINE_4",
        arrayOf(AdSize(320, 50), AdSize(320, 100), AdSize(300, 250))
    )

    class SearchInline5 : AdvertisementConfig(
        if (isDebug()) "/6499/example/banner" else "/AD_MANAGER_NETWORK_CODE/AD_UNIT_SEARCH_INLINE_5",
        arrayOf(AdSize(320, 50), AdSize(320, 100), AdSize(300, 250))
    )

    class SearchInline6 : AdvertisementConfig(
        if (isDebug()) "/6499/example/banner" else "/AD_MANAGER_NETWORK_CODE/AD_UNIT_SEARCH_INLINE_6",
        arrayOf(AdSize(320, 50), AdSize(320, 100), AdSize(300, 250))
    )

    /**
     * Limited to a single 320 by 50 size, unlike the other banner slots.
     */
    class ROSSticky(contentUrl: String? = null) : AdvertisementConfig(
        if (isDebug()) "/6499/example/banner" else "/AD_MANAGER_NETWORK_CODE/AD_UNIT_ROS_STICKY",
        arrayOf(AdSize(320, 50)),
        contentUrl
    )

    /**
     * Used with InterstitialAdvertisement, which reads only unitId, so these sizes are not passed
     * to the interstitial load.
     */
    class ROSInterstitial : AdvertisementConfig(
        if (isDebug()) "/6499/example/interstitial" else "/AD_MANAGER_NETWORK_CODE/AD_UNIT_ROS_INTERSTITIAL",
        arrayOf(AdSize(329, 480), AdSize(480, 320))
    )
}
