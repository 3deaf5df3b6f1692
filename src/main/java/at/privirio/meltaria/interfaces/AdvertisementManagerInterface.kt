/*
 * Contract for placing an ad view inside a given FrameLayout and returning that view.
 */
package at.privirio.meltaria.interfaces

import android.widget.FrameLayout
import com.google.android.gms.ads.admanager.AdManagerAdView

interface AdvertisementManagerInterface {
    fun inject(view: FrameLayout) : AdManagerAdView
}
