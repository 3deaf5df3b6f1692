/*
 * Loads a full-screen Ad Manager ad and shows it as soon as it arrives. The shared
 * InterstitialRestriction decides whether a load may start at all.
 */
package at.privirio.meltaria.ads

import android.app.Activity
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import de.meltaria.repository.MeltariaSettings

class InterstitialAdvertisement(
    val context: Activity,
    private val config: AdvertisementConfig
) {

    private var adManagerInterstitialAd: AdManagerInterstitialAd? = null
    private val settings: MeltariaSettings = MeltariaSettings(context)

    fun load() {

        // The restriction is a singleton, so the interval and maximum read here only take effect
        // on the first call, and later settings changes are ignored.
        val restriction = InterstitialRestriction.Companion.instance(
            settings.getInterstitialInterval(),
            settings.interstitialOpendMax
        )

        restriction.timer()

        // check if allowed
        if (!restriction.adAllowed()) return

        // increment opened ads before loading
        restriction.increment()

        // The ad is counted before loading, so a failed load still uses a slot; with a maximum of
        // 2, a third call inside the interval returns before reaching this point.
        AdManagerInterstitialAd.load(
            context,
            config.unitId,
            AdManagerAdRequest.Builder().build(),
            object : AdManagerInterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: AdManagerInterstitialAd) {
                    super.onAdLoaded(interstitialAd)
                    adManagerInterstitialAd = interstitialAd
                    adManagerInterstitialAd?.show(context)
                }
            }
        )

    }
}
