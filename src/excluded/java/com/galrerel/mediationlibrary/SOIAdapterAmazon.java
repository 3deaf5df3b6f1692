/*
 * Bridges the Amazon ad SDK into AdMob custom-event banner mediation. requestBannerAd parses the
 * server parameter query string, registers the app key, maps the AdMob slot size to one of three
 * Amazon sizes, sets an optional floor price and starts an AdLayout load. Results come back
 * through the inner listener, which turns Amazon callbacks and error codes into calls on the AdMob
 * CustomEventBannerListener. The amazonAdView field is shared by the request method, the listener
 * and onDestroy, and holds the view built by the most recent request that passed validation.
 */
package com.galrerel.mediationlibrary;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdTargetingOptions;
import com.amazon.device.ads.DefaultAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

import java.util.Map;

/**
 * This class is a custom Event bridging the Amazon SDK for being used in the
 * Google AdMob SDK mediation.
 * **/

public class SOIAdapterAmazon implements CustomEventBanner {

    private AdLayout amazonAdView;
    private String LOG_TAG = "SOIAdapterAmazon";

    @Override
    public void requestBannerAd(final Context mContext,
                                final CustomEventBannerListener customEventBannerListener,
                                final String serverParameter,
                                final AdSize mediationAdSize,
                                final MediationAdRequest mediationAdRequest,
                                final Bundle customEventExtras) {

        // Appends the requested size so that log lines show which slot size they belong to.
        LOG_TAG += " " + mediationAdSize;
        SOIAdapterUtils.log(SOIAdapterUtils.LogType.i, LOG_TAG, "requestBannerAd called.");

        // Built before any validation so that onInvalidRequest can report early parameter failures
        // to AdMob through the same wrapper.
        final MyAmazonBannerListener amazonListener = new MyAmazonBannerListener(customEventBannerListener);


        // Reads the shared flag as it stands before this request's debug parameter is checked
        // below, so a debug value in this request turns on Amazon SDK logging only from the next
        // request on.
        if (SOIAdapterUtils.logEnabled) {
            AdRegistration.enableLogging(true);
        }

        // Parse query string from Google AdMob backend server parameter field
        final Map<String, String> parameterMap = SOIAdapterUtils.splitQueryString(serverParameter);

        // Debugging Switch
        String debug = parameterMap.get("debug");
        // Only the exact strings true or 1 switch logging on; the flag is static, so it stays on
        // for every adapter in the process until enableLogging(false) is called.
        if ("true".equals(debug) || "1".equals(debug)) {
            SOIAdapterUtils.enableLogging();
        }


        // Check if app key is set
        final String APP_KEY = parameterMap.get("appkey");
        // Without an app key the request fails with ERROR_CODE_INVALID_REQUEST before any Amazon
        // view is built for it.
        if (APP_KEY == null) {
            amazonListener.onInvalidRequest("Missing appKey.");
            return;
        } else {
            AdRegistration.setAppKey(APP_KEY);
            SOIAdapterUtils.log(SOIAdapterUtils.LogType.i, LOG_TAG, "APP_KEY set to: " + APP_KEY);
        }

        // Set Ad size to Amazon requested sizes.
        com.amazon.device.ads.AdSize amazonAdSize;
        // Matches on the AdSize text form; enlarged and suffixed slot variants load the nearest
        // Amazon size, e.g. a 320x60 slot loads SIZE_320x50, and any size not listed fails as an
        // invalid request.
        switch (mediationAdSize.toString()) {
            case "320x50":
            case "320x60":
            case "320x50_mb":
                amazonAdSize = com.amazon.device.ads.AdSize.SIZE_320x50;
                break;
            case "300x260":
            case "300x250":
            case "300x250_as":
                amazonAdSize = com.amazon.device.ads.AdSize.SIZE_300x250;
                break;
            case "728x90":
            case "728x90_as":
            case "728x100":
                amazonAdSize = com.amazon.device.ads.AdSize.SIZE_728x90;
                break;
            default:
                amazonListener.onInvalidRequest("Unknown AdSize: " + mediationAdSize);
                return;
        }


        amazonAdView = new AdLayout(mContext, amazonAdSize);
        // The view is sized to the AdMob slot in pixels rather than to the Amazon creative, so a
        // 728x100 slot keeps its full height around a 728x90 ad.
        amazonAdView.setLayoutParams(
                new LinearLayout.LayoutParams(mediationAdSize.getWidthInPixels(mContext), mediationAdSize.getHeightInPixels(mContext)));
        amazonAdView.setListener(amazonListener);

        AdTargetingOptions adOptions = new AdTargetingOptions();
        // ec is taken as millionths of a dollar, as the log line shows: ec=1500000 logs 1.5$. A
        // missing or non-numeric ec makes parseLong throw, which lands in the catch and leaves no
        // floor set.
        final String floorPrice = parameterMap.get("ec");
        try {
            final long ec = Long.parseLong(floorPrice);
            adOptions.setFloorPrice(ec);
            SOIAdapterUtils.log(SOIAdapterUtils.LogType.i, LOG_TAG, "Floorprice set to " + (float) ec / 1000000f + "$");
        } catch (Exception e) {
            SOIAdapterUtils.log(SOIAdapterUtils.LogType.i, LOG_TAG, "No floorprice set.");
        }
        adOptions.enableGeoLocation(true);

        // The outcome reaches AdMob only through the listener set above.
        amazonAdView.loadAd(adOptions);

    }

    @Override
    public void onDestroy() {
        // Stays null until a request gets past the app key and size checks.
        if (amazonAdView != null) {
            amazonAdView.destroy();
            SOIAdapterUtils.log(SOIAdapterUtils.LogType.i, LOG_TAG, "Adview destroyed.");
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    /**
     * Translates Amazon DefaultAdListener callbacks into AdMob listener calls; as an inner class
     * it reads the outer amazonAdView and LOG_TAG.
     */
    private class MyAmazonBannerListener extends DefaultAdListener {

        private CustomEventBannerListener mCustomEventBannerListener;

        /**
         * Instantiates a new listener for the Amazon Ad view
         *
         * @param customEventBannerListener listener of the Google AdMob Adapter
         */
        public MyAmazonBannerListener(final CustomEventBannerListener customEventBannerListener) {
            super();
            mCustomEventBannerListener = customEventBannerListener;
            SOIAdapterUtils.log(SOIAdapterUtils.LogType.i, LOG_TAG, "Amazon Banner Listener created.");
        }

        @Override
        public void onAdLoaded(final Ad ad, final AdProperties adProperties) {
            // Hands AdMob the outer view, which is the one built by the latest request.
            mCustomEventBannerListener.onAdLoaded(amazonAdView);
            SOIAdapterUtils.log(SOIAdapterUtils.LogType.i, LOG_TAG, "Ad loaded successfully.");
        }

        /**
         * Called if a ad request is invalid
         *
         * @param logmsg message to be logged
         */
        public void onInvalidRequest(final String logmsg) {
            // Not an Amazon callback: requestBannerAd calls it directly for its own parameter
            // errors.
            mCustomEventBannerListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
            SOIAdapterUtils.log(SOIAdapterUtils.LogType.e, LOG_TAG, logmsg);
        }

        @Override
        public void onAdFailedToLoad(final Ad ad, final AdError error) {
            SOIAdapterUtils.log(SOIAdapterUtils.LogType.w, LOG_TAG, "ErrorCode: " + error.getCode() + " . Msg: " + error.getMessage());

            // Stays INTERNAL_ERROR for any Amazon error code not matched below.
            int errorCode = com.google.android.gms.ads.AdRequest.ERROR_CODE_INTERNAL_ERROR;

            switch (error.getCode()) {
                case REQUEST_ERROR:
                    errorCode = com.google.android.gms.ads.AdRequest.ERROR_CODE_INVALID_REQUEST;
                    break;
                case NETWORK_ERROR:
                case NETWORK_TIMEOUT:
                    errorCode = com.google.android.gms.ads.AdRequest.ERROR_CODE_NETWORK_ERROR;
                    break;
                case NO_FILL:
                    errorCode = com.google.android.gms.ads.AdRequest.ERROR_CODE_NO_FILL;
                    break;
            }

            mCustomEventBannerListener.onAdFailedToLoad(errorCode);
        }

        @Override
        public void onAdExpanded(final Ad ad) {
            // Expansion is reported to AdMob as both an open and a click, in that order.
            mCustomEventBannerListener.onAdOpened();
            mCustomEventBannerListener.onAdClicked();
            SOIAdapterUtils.log(SOIAdapterUtils.LogType.i, LOG_TAG, "Ad expanded.");
        }

        @Override
        public void onAdCollapsed(final Ad ad) {
            // Collapse is only logged; AdMob hears of closing from onAdDismissed instead.
            SOIAdapterUtils.log(SOIAdapterUtils.LogType.i, LOG_TAG, "Ad collapsed.");

        }

        @Override
        public void onAdDismissed(final Ad ad) {
            mCustomEventBannerListener.onAdClosed();
            SOIAdapterUtils.log(SOIAdapterUtils.LogType.i, LOG_TAG, "Ad dismissed.");
        }

        /**
         * Called when the ad was resized
         *
         * @param ad      object requesting this
         * @param adFrame new frame of the ad
         */
        @Override
        public void onAdResized(final Ad ad, final Rect adFrame) {
            SOIAdapterUtils.log(SOIAdapterUtils.LogType.i, LOG_TAG, "Ad resized.");
        }

        @Override
        public void onAdExpired(final Ad ad) {
            // Expiry is only logged and not forwarded to AdMob.
            SOIAdapterUtils.log(SOIAdapterUtils.LogType.i, LOG_TAG, "Ad expired.");
        }

    }

}
