/*
 * Serves AdMob custom-event banners from a PublisherAdView of the Google Mobile Ads doubleclick
 * package. requestBannerAd reads the ad unit and a deliver targeting value from the server
 * parameter, maps three enlarged slot sizes to standard ones, creates the view with manual
 * impressions, attaches the inner listener and loads a request carrying location and custom
 * targeting. The listener forwards view events to AdMob and also watches app events: a fallback
 * event sets the shared isFallback flag and reports no fill, after which loaded ads are no longer
 * forwarded.
 */
package com.galrerel.mediationlibrary;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.AppEventListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

import java.util.Map;

public class SOIAdapterYieldlab implements CustomEventBanner {

    private PublisherAdView yieldlabAdView;
    private String LOG_TAG = "SOIAdapterYieldlab";

    /**
     * Once a fallback app event sets this it stays true for this adapter instance, and from then
     * on onAdLoaded forwards nothing.
     */
    private Boolean isFallback = false;

    @Override
    public void onDestroy() {
        if (yieldlabAdView != null) {
            yieldlabAdView.destroy();
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void requestBannerAd(final Context mContext,
                                final CustomEventBannerListener customEventBannerListener,
                                final String serverParameter,
                                final AdSize mediationAdSize,
                                final MediationAdRequest mediationAdRequest,
                                final Bundle customEventExtras) {
        LOG_TAG += " " + mediationAdSize;

        SOIAdapterUtils.log(SOIAdapterUtils.LogType.i, LOG_TAG, "requestBannerAd called.");

        final Map<String, String> parameterMap = SOIAdapterUtils.splitQueryString(serverParameter);
        // adunit becomes the view's ad unit id and deliver a custom targeting value; each defaults
        // to an empty string below when absent.
        String adtag = parameterMap.get("adunit");
        String deliver = parameterMap.get("deliver");

        // Debugging Switch
        String debug = parameterMap.get("debug");
        if ("true".equals(debug) || "1".equals(debug)) {
            SOIAdapterUtils.enableLogging();
        }

        if (adtag == null) {
            adtag = "";
        }
        if (deliver == null) {
            deliver = "";
        }

        final Location userLocation = mediationAdRequest.getLocation();

        // Map the enlarged sizes listed below to the matching standard IAB sizes
        final AdSize AD_320x60 = new AdSize(320, 60);
        final AdSize AD_300x260 = new AdSize(300, 260);
        final AdSize AD_728x100 = new AdSize(728, 100);

        AdSize adSize = new AdSize(mediationAdSize.getWidth(), mediationAdSize.getHeight());

        // e.g. a 320x60 slot requests BANNER at 320x50; every size other than the three enlarged
        // ones is requested as given.
        if (adSize.equals(AD_320x60)) {
            adSize = AdSize.BANNER;
        } else if (adSize.equals(AD_728x100)) {
            adSize = AdSize.LEADERBOARD;
        } else if (adSize.equals(AD_300x260)) {
            adSize = AdSize.MEDIUM_RECTANGLE;
        }

        // Amend PublisherAdView with the size set in adSizes
        yieldlabAdView = new PublisherAdView(mContext);

        // With manual impressions the impression is recorded only by recordManualImpression in
        // onAdLoaded, so a suppressed fallback load records none.
        yieldlabAdView.setManualImpressionsEnabled(true);
        yieldlabAdView.setAdSizes(adSize);


        // Set the banner listener for the PublisherAdView object
        yieldlabAdView.setAdListener(new MyYieldlabBannerListener(customEventBannerListener));

        // Build the ad request
        final PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();

        // The location goes in twice, as the request location and below as lat and long targeting
        // strings; a null location adds neither string.
        builder.setLocation(mediationAdRequest.getLocation())
                .setGender(mediationAdRequest.getGender())
                .addCustomTargeting("deliver", deliver);

        // Pass the user's coordinates as custom targeting
        if (userLocation != null) {
            builder.addCustomTargeting("lat", Double.toString(userLocation.getLatitude()));
            builder.addCustomTargeting("long", Double.toString(userLocation.getLongitude()));
        }

        final PublisherAdRequest pubRequest = builder.build();

        // Set the adUnitId (String) on the AdView, then load the ad
        yieldlabAdView.setAdUnitId(adtag);
        yieldlabAdView.loadAd(pubRequest);
    }

    private class MyYieldlabBannerListener extends AdListener implements AppEventListener {
        private CustomEventBannerListener mCustomEventBannerListener;

        /**
         * Instantiates a new listener for the Yieldlab Ad view
         *
         * @param customEventBannerListener listener of the Google AdMob Adapter
         */
        MyYieldlabBannerListener(final CustomEventBannerListener customEventBannerListener) {
            mCustomEventBannerListener = customEventBannerListener;

            // Add listener for fallback broadcasted by Yieldlab
            yieldlabAdView.setAppEventListener(this);
        }

        @Override
        public void onAppEvent(String key, String value) {
            // Only a fallback event with the value true acts; every event, including that one, is
            // then logged.
            if (key.equals("fallback")) {
                if (value.equals("true")) {
                    isFallback = true;
                    // Reported as no fill so that mediation moves on to the next network; any
                    // onAdLoaded after this is suppressed by the flag.
                    mCustomEventBannerListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                    SOIAdapterUtils.log(SOIAdapterUtils.LogType.i, LOG_TAG , "Fallback loaded. Proceeding with next network.");
                }
            }
            SOIAdapterUtils.log(SOIAdapterUtils.LogType.i, LOG_TAG, "App Event fetched: "+key+" is " +value);
        }

        @Override
        public void onAdLoaded() {
            // Forwarding and the manual impression happen together, so a fallback creative is
            // never shown to AdMob as loaded.
            if (!isFallback) {
                mCustomEventBannerListener.onAdLoaded(yieldlabAdView);
                yieldlabAdView.recordManualImpression();
                SOIAdapterUtils.log(SOIAdapterUtils.LogType.i, LOG_TAG, "Ad loaded successfully.");
            }
        }

        @Override
        public void onAdFailedToLoad(final int errorCode) {
            // Stays empty for codes not listed; the code itself is forwarded unchanged either way.
            String msg = "";

            switch (errorCode) {
                case AdRequest.ERROR_CODE_NO_FILL:
                    msg = "No fill.";
                    break;
                case AdRequest.ERROR_CODE_NETWORK_ERROR:
                    msg = "Network error.";
                    break;
                case AdRequest.ERROR_CODE_INVALID_REQUEST:
                    msg = "Invalid request.";
                    break;
                case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                    msg = "Internal error";
                    break;
            }

            SOIAdapterUtils.log(SOIAdapterUtils.LogType.w, LOG_TAG, "ErrorCode: " + errorCode + " " + msg);
            mCustomEventBannerListener.onAdFailedToLoad(errorCode);
        }

        /**
         * Called when the banner was clicked. Needs to be forwarded to the SDK so that
         * the click can be registered.
         */
        @Override
        public void onAdOpened() {
            // Reported to AdMob as a click first, then as an open.
            mCustomEventBannerListener.onAdClicked();
            mCustomEventBannerListener.onAdOpened();
            SOIAdapterUtils.log(SOIAdapterUtils.LogType.i, LOG_TAG, "Ad opened.");
        }

        /* onAdClosed is called when the customer is done using the landing page.  This tells the SDK
         * that a click is no longer in progress.
         */
        @Override
        public void onAdClosed() {
            mCustomEventBannerListener.onAdClosed();
            SOIAdapterUtils.log(SOIAdapterUtils.LogType.i, LOG_TAG, "Ad closed.");
        }

        @Override
        public void onAdLeftApplication() {
            mCustomEventBannerListener.onAdLeftApplication();
            SOIAdapterUtils.log(SOIAdapterUtils.LogType.i, LOG_TAG, "Ad left application.");
        }
    }
}
