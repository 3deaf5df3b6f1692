package at.privirio.meltaria.data

/**
 * App-wide build-time switches. Flip as needed.
 */
object AppConfig {

    /**
     * For Debugging only.
     */
    const val DEBUG = false

    /**
     * ADS_DISABLED = true → no ads are ever loaded (interstitial + banner).
     */
    const val ADS_DISABLED = false

    /**
     * ADS_DEBUG = true forces Google Ads to use their test IDs.
     */
    const val ADS_DEBUG = true

    // IOMB data server & IVW offer identifier
    const val IOMB_BASE_URL = "https://data-YOUR_IOMB_ID.apps.iocnt.de"
    /**
     * IVW_OFFER_IDENTIFIER is passed to IOLSession.initIOLSession, while IOMB_BASE_URL and
     * IOMB_OFFER_ID go into IOMBSetup in EatTracking.
     */
    const val IOMB_OFFER_ID = "YOUR_OFFER_ID"
    const val IVW_APPNAME = "RecipeApp/Android"
    const val IVW_OFFER_IDENTIFIER = "YOUR_OFFER_ID"

}
