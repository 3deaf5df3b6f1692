/*
 * Hides the banner when loading fails, and on success shows it and fits its height to the loaded
 * size.
 */
package at.privirio.meltaria.ads

import android.content.Context
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView

/**
 * Hides the ad view if there is no ad available.
 */
class VisibilityAdListener(private val c: Context, private val v: AdManagerAdView) : AdListener() {
    override fun onAdFailedToLoad(errorCode: LoadAdError) {
        v.visibility = View.GONE
    }

    override fun onAdLoaded() {
        v.visibility = View.VISIBLE

        val adSize = v.adSize
        val p = v.layoutParams
        // layoutParams must exist here, so the view has to be attached to a parent first, as
        // Advertisement does before it requests; the height becomes 0 when no size is known.
        p.height = adSize?.getHeightInPixels(c) ?: 0
        v.layoutParams = p
    }

}
