/*
 * Wraps one Ad Manager banner built from an AdvertisementConfig. The view gets its sizes and unit
 * id when constructed, and inject places it in a container and then starts a request.
 */
package at.privirio.meltaria.ads

import android.content.Context
import android.widget.FrameLayout
import at.privirio.meltaria.interfaces.AdvertisementManagerInterface
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView

class Advertisement(
    val context: Context,
    private val advertisementConfig: AdvertisementConfig
) : AdvertisementManagerInterface {

    private val adBannerView = AdManagerAdView(context).apply {
        setAdSizes(*advertisementConfig.sizes)
        adUnitId = advertisementConfig.unitId
    }

    private fun request() {
        val cb = AdManagerAdRequest.Builder()
        // Uses a fixed URL when the config has no content URL.
        cb.setContentUrl(advertisementConfig.contentUrl ?: "https://www.recipes.example/")
        adBannerView.loadAd(cb.build())
    }

    override fun inject(view: FrameLayout): AdManagerAdView {

        view.removeAllViews()
        // Converts the view's ad size from dp to pixels, for example 50 dp at density 2 gives 100;
        // it is null when no size is known.
        var height: Int? = adBannerView.adSize?.getHeightInPixels(context)

        // Without a known ad size the banner is not attached or requested.
        if (height != null) {
            view.minimumHeight = height
            adBannerView.adListener = VisibilityAdListener(context, adBannerView)
            view.addView(adBannerView)
            request()
        }

        return adBannerView
    }

    /**
     * inject sets its own VisibilityAdListener, so a listener given here before inject is
     * replaced; call this after inject to override it.
     */
    fun setAdListener(adListener: AdListener) {
        adBannerView.adListener = adListener
    }


}
