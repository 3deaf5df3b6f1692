/*
 * Shows Google Mobile Ads banner and medium-rectangle ads in Compose, and gives a framed wrapper
 * for ad content. Each public composable first asks rememberHideAdvertisement, which reads CMP
 * readiness, consent, subscriptions and the current user from composition locals. In inspection
 * mode that check is skipped and a cyan placeholder is drawn instead of an ad. Otherwise the
 * AndroidView factory initializes the SDK once, then builds and loads an AdView for the ad unit
 * id, or reuses the one already cached in the process-wide maps. It detaches that view from any
 * earlier parent before handing it to Compose.
 */
package at.privirio.meltaria.ui.components

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import at.privirio.meltaria.R
import at.privirio.meltaria.data.UserStore
import at.privirio.meltaria.ui.composition.LocalCMPReadyProvider
import at.privirio.meltaria.ui.composition.LocalConsentsProvider
import at.privirio.meltaria.ui.composition.LocalCurrentSubscriptionsProvider
import at.privirio.meltaria.ui.composition.LocalCurrentUserProvider
import at.privirio.meltaria.ui.previews.PreviewFullScreen
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.LocalSemanticColors
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.admanager.AdManagerAdRequest

// Global initialization flag
private var isMobileAdsInitialized = false

// Map to store AdView instances for different ad units
val bannerAdsMap = HashMap<String, AdView>()
/**
 * Both maps are keyed only by ad unit id and are never cleared here. The content URL and targeting
 * of the first creation for an id stay with that view, and later calls with other values for the
 * same id reuse it unchanged.
 */
val mediumRectangleAdsMap = HashMap<String, AdView>()

/**
 * Initializes the MobileAds SDK once per app runtime.
 * Call this after consent is granted.
 */
internal fun ensureMobileAdsInitialized(context: Context) {
    // The flag only gates the call, so later calls return at once even while the asynchronous
    // initialization is still running.
    if (!isMobileAdsInitialized) {
        Log.d("Advertisement", "Initializing MobileAds SDK now that CMP is ready and consent is granted")
        MobileAds.initialize(context) { initializationStatus ->
            Log.d("Advertisement", "MobileAds initialization completed: ${initializationStatus.adapterStatusMap}")
        }
        // The flag is set right after initialize is started, not in the completion callback, so a
        // second caller never starts initialization again.
        isMobileAdsInitialized = true
    }
}

/**
 * Returns true to hide ads and false to show them, reading composition locals on every call. For
 * example, with the CMP ready, consent granted, removeAds true and user null, no branch matches
 * and the result is false, so ads show.
 */
@Composable
fun rememberHideAdvertisement(): Boolean {
    val cmpReady = LocalCMPReadyProvider.current
    val consent = LocalConsentsProvider.current
    // Only an all-consents state of IsGranted counts as granted, and any other state hides ads.
    val consentGranted = (consent.all == UserStore.Consents.State.IsGranted)
    val subscriptions = LocalCurrentSubscriptionsProvider.current
    val removeAds = subscriptions.removeAds
    val user = LocalCurrentUserProvider.current

    return if (!cmpReady) {
        true
    } else if (!consentGranted) {
        // Without granted consent, do not show ads
        true
    } else if (removeAds && user != null) {
        true
    } else {
        false
    }
}

@Composable
fun BannerAdvertisement(
    adUnitId: String,
    customTargeting: Map<String, String> = emptyMap(),
    contentUrl: String = ""
) {
    val isPreview = LocalInspectionMode.current
    val context = LocalContext.current

    // Preview skips the hide check, so the placeholder renders even where the composition locals
    // hold no real values.
    if (!isPreview && rememberHideAdvertisement()) return

    // The fixed 320 by 50 dp box matches AdSize.BANNER, so layout space is reserved before the ad
    // loads.
    Box(
        modifier = Modifier
            .width(320.dp)
            .height(50.dp),
        contentAlignment = Alignment.Center
    ) {

        if (isPreview) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .border(BorderStroke(1.dp, androidx.compose.ui.graphics.Color.Blue)) // optional border for dev
                    .background(androidx.compose.ui.graphics.Color.Cyan)
            )
        } else {
            // The factory runs when this AndroidView first enters composition, and no update block
            // is given. Later changes to adUnitId, targeting or contentUrl therefore do not reach
            // an AdView already created.
            AndroidView(
                factory = { context ->
                    // Ensure MobileAds is initialized
                    ensureMobileAdsInitialized(context)

                    // Create and load ad if not already cached
                    if (!bannerAdsMap.containsKey(adUnitId)) {
                        // The view is built on the application context, so the cached instance can
                        // outlive the activity that first showed it.
                        AdView(context.applicationContext).apply {
                            setAdSize(AdSize.BANNER)
                            this.adUnitId = adUnitId
                            val builder = AdManagerAdRequest.Builder()
                            // A blank content URL is left off the request entirely.
                            if (contentUrl.isNotBlank()) {
                                builder.setContentUrl(contentUrl)
                            }
                            for ((key, value) in customTargeting) {
                                builder.addCustomTargeting(key, value)
                            }
                            // loadAd only starts the request, and the view is cached at once
                            // whether or not an ad is ever filled.
                            loadAd(builder.build())
                        }.also { bannerAdsMap[adUnitId] = it }
                    }

                    // Safely detach from previous parent to avoid IllegalStateException
                    val adView = bannerAdsMap[adUnitId]!!
                    (adView.parent as? ViewGroup)?.removeAllViews()

                    adView
                }
            )
        }
    }
}

@PreviewFullScreen
@Composable
private fun BannerPreview() {
    MeltaRiaTheme {
        // An empty ad unit id works here because the preview path never creates an AdView.
        BannerAdvertisement("")
    }
}

/**
 * Uses the same lazy caching as the banner but with its own map, so one id can have a banner and a
 * rectangle at once. The ad sits inside AdvertisementWrapper, with spacers of spaceTop and
 * spaceBottom outside the frame.
 */
@Composable
fun MediumRectangleAdvertisement(
    adUnitId: String,
    modifier: Modifier = Modifier,
    spaceBottom: Dp = 0.dp,
    spaceTop: Dp = 0.dp,
    onClickDisableAds: (() -> Unit)? = null,
    customTargeting: Map<String, String> = emptyMap(),
    contentUrl: String = ""
) {
    val isPreview = LocalInspectionMode.current

    // AdvertisementWrapper runs the same check again, so both must agree for the frame and ad to
    // appear.
    if (!isPreview && rememberHideAdvertisement()) return

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Spacer(modifier = Modifier.height(spaceTop))
        AdvertisementWrapper(modifier = Modifier.fillMaxWidth(), onClickDisableAds = onClickDisableAds) {
            // 300 by 250 dp matches AdSize.MEDIUM_RECTANGLE. The align call comes from the
            // wrapper's BoxScope and centers the ad in its full-width box.
            Box(
                modifier = Modifier
                    .width(300.dp)
                    .height(250.dp)
                    .align(alignment = Alignment.Center),
                contentAlignment = Alignment.TopStart
            ) {
                if (isPreview) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .border(BorderStroke(1.dp, androidx.compose.ui.graphics.Color.Blue)) // optional border for dev
                            .background(androidx.compose.ui.graphics.Color.Cyan)
                    )
                } else {
                    AndroidView(
                        factory = { context ->
                            // Ensure MobileAds is initialized
                            ensureMobileAdsInitialized(context)

                            // Create and load ad if not already cached
                            if (!mediumRectangleAdsMap.containsKey(adUnitId)) {
                                AdView(context.applicationContext).apply {
                                    setAdSize(AdSize.MEDIUM_RECTANGLE)
                                    this.adUnitId = adUnitId
                                    val builder = AdManagerAdRequest.Builder()
                                    if (contentUrl.isNotBlank()) {
                                        builder.setContentUrl(contentUrl)
                                    }
                                    for ((key, value) in customTargeting) {
                                        builder.addCustomTargeting(key, value)
                                    }
                                    loadAd(builder.build())
                                }.also { mediumRectangleAdsMap[adUnitId] = it }
                            }

                            // Safely detach from previous parent to avoid IllegalStateException
                            val adView = mediumRectangleAdsMap[adUnitId]!!
                            (adView.parent as? ViewGroup)?.removeAllViews()

                            adView
                        }
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(spaceBottom))
    }
}

@PreviewFullScreen
@Composable
private fun MediumRectanglePreview() {
    MeltaRiaTheme {
        MediumRectangleAdvertisement("")
    }
}

/**
 * Frames content between two primary dividers with a right-aligned advertisement label. When ads
 * are hidden outside preview it emits nothing, content included.
 */
@Composable
fun AdvertisementWrapper(
    modifier: Modifier = Modifier,
    onClickDisableAds: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit = {}
) {
    val isPreview = LocalInspectionMode.current

    if (!isPreview && rememberHideAdvertisement()) return

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        DividerLine(type = LineType.Primary)
        OverlineText(
            text = stringResource(R.string.advertisement_label),
            size = OverlineSize.XXS,
            modifier = Modifier.fillMaxWidth(),
            color = LocalSemanticColors.current.ad.text,
            textAlign = TextAlign.End,
        )

        // The same 12 dp gap is used below the label and above the bottom divider.
        val space = 12
        Spacer(modifier = Modifier.height(space.dp))

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .then(
                    if (isPreview) Modifier.border(BorderStroke(1.dp, androidx.compose.ui.graphics.Color.Blue)) else Modifier
                ),
            contentAlignment = Alignment.Center
        ) {
            content()
        }

        // The info text and disable button appear only when a callback is given. A null callback
        // leaves just the framed content.
        if (onClickDisableAds != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 22.dp, bottom = 10.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                SublineText(text = stringResource(R.string.advertisement_info))
                Spacer(modifier = Modifier.width(15.dp))
                OutlineButton(
                    text = stringResource(R.string.advertisement_button),
                    size = OutlineButtonSize.DENSE,
                    onClick = onClickDisableAds,
                )
            }
        }

        Spacer(modifier = Modifier.height(space.dp))
        DividerLine(type = LineType.Primary)
    }
}

@PreviewFullScreen
@Composable
private fun WrapperPreview() {
    MeltaRiaTheme {
        // A non-null empty callback is passed so the preview shows the disable-ads row.
        AdvertisementWrapper(onClickDisableAds = {}) {}
    }
}
