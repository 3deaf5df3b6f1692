/*
 * Bridges Smaato banners into AdMob custom-event mediation. requestBannerAd reuses one BannerView
 * per adapter instance, copies the request location, parses publisher and adspace ids from the
 * server parameter, maps the slot height to one of three Smaato heights, then attaches listeners
 * and starts an asynchronous load. The single ad listener reads the mListener field, so each load
 * result goes to the listener of the latest request, while landing-page events go to the listener
 * captured when the state listener was last set.
 */
package com.galrerel.mediationlibrary;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.smaato.soma.AdDownloaderInterface;
import com.smaato.soma.AdListenerInterface;
import com.smaato.soma.AdSettings;
import com.smaato.soma.BannerStateListener;
import com.smaato.soma.BannerView;
import com.smaato.soma.BaseView;
import com.smaato.soma.ErrorCode;
import com.smaato.soma.ReceivedBannerInterface;
import com.smaato.soma.exception.AdReceiveFailed;
import com.smaato.soma.exception.ClosingLandingPageFailed;

import java.util.Map;

public class SOIAdapterSmaato implements CustomEventBanner {

    private String mLogTag = "SOIAdapterSmaato";
    private BannerView mBannerView;
    private CustomEventBannerListener mListener;


    /**
     * Requests a Smaato banner with the parameters passed into this method.
     */
    @Override
    public void requestBannerAd(final Context context,
                                final CustomEventBannerListener listener,
                                final String serverParameter,
                                final AdSize mediationAdSize,
                                final MediationAdRequest mediationAdRequest,
                                final Bundle customEventExtras) {

        // Adding the selected AdSize to the Log Tag
        mLogTag += " " + mediationAdSize;
        SOIAdapterUtils.log(SOIAdapterUtils.LogType.i, mLogTag, "requestBannerAd called.");

        // Created once per adapter instance with the first request's context; later requests reuse
        // it along with its settings.
        if (mBannerView == null)
            mBannerView = new BannerView(context);

        // Pass the user's coordinates to Smaato
        final Location userLocation = mediationAdRequest.getLocation();
        // Location is optional; without it no coordinates are set.
        if (userLocation != null) {
            mBannerView.getUserSettings().setLatitude(userLocation.getLatitude());
            mBannerView.getUserSettings().setLongitude(userLocation.getLongitude());
        }

        // The settings object is edited in place and written back with setAdSettings only after
        // every check has passed.
        final AdSettings adSettings = mBannerView.getAdSettings();


        // Parse query string from Google AdMob backend server parameter field
        final Map<String, String> parameterMap = SOIAdapterUtils.splitQueryString(serverParameter);

        // Debugging Switch
        String debug = parameterMap.get("debug");
        if ("true".equals(debug) || "1".equals(debug)) {
            SOIAdapterUtils.enableLogging();
        }

        // Set publisher and adspace ids and abort execution of the requestBannerAd method if missing
        final String publisherId = parameterMap.get("publisher");
        final String adSpaceId = parameterMap.get("adspace");

        // parseInt throws on a missing (null) or non-numeric value, so either id being absent
        // fails the request as invalid; the adspace id is parsed first and is already stored if
        // only the publisher id is bad.
        try {
            adSettings.setAdspaceId(Integer.parseInt(adSpaceId));
            adSettings.setPublisherId(Integer.parseInt(publisherId));
        } catch (Exception e) {
            listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
            SOIAdapterUtils.log(SOIAdapterUtils.LogType.e, mLogTag, "Missing adSpaceId or publisherId.");
            return;
        }

        // Only the height picks the Smaato size and the width passes through unchanged, e.g. a
        // 320x60 slot becomes 320 wide and 50 high, and a 300x260 slot 300 by 250.
        final int adSize = mediationAdSize.getHeight();
        int bannerSize;
        final int screenSize = mediationAdSize.getWidth();

        // Set banner dimensions
        switch (adSize) {
            case 250:
            case 260:
                bannerSize = 250;
                break;
            case 90:
            case 100:
                bannerSize = 90;
                break;
            case 50:
            case 60:
                bannerSize = 50;
                break;
            default:
                SOIAdapterUtils.log(SOIAdapterUtils.LogType.w, mLogTag, "Unknown AdSize " + mediationAdSize);
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                return;
        }

        adSettings.setBannerHeight(bannerSize);
        adSettings.setBannerWidth(screenSize);
        mBannerView.setAdSettings(adSettings);

        // Listeners are attached before asyncLoadNewBanner so that the first result is delivered.
        // The ad listener is added once and reports to the listener of the latest request.
        final boolean addAdListener = mListener == null;
        mListener = listener;
        if (addAdListener) mBannerView.addAdListener(new AdListenerInterface() {

            @Override
            public void onReceiveAd(AdDownloaderInterface adDownloader,
                                    ReceivedBannerInterface receivedBanner) throws AdReceiveFailed {

                // NO_AD_AVAILABLE becomes no fill, NO_CONNECTION_ERROR a network error, and any
                // other non-success code an invalid request.
                if (receivedBanner.getErrorCode() == ErrorCode.NO_ERROR) {
                    mListener.onAdLoaded(mBannerView);
                    SOIAdapterUtils.log(SOIAdapterUtils.LogType.i, mLogTag, "Ad loaded successfully.");
                } else if (receivedBanner.getErrorCode() == ErrorCode.NO_AD_AVAILABLE) {
                    mListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                    SOIAdapterUtils.log(SOIAdapterUtils.LogType.i, mLogTag, "No fill.");
                } else if (receivedBanner.getErrorCode() == ErrorCode.NO_CONNECTION_ERROR) {
                    mListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
                    SOIAdapterUtils.log(SOIAdapterUtils.LogType.i, mLogTag, "Network error.");
                } else {
                    mListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                    SOIAdapterUtils.log(SOIAdapterUtils.LogType.w, mLogTag, "Invalid Request.");
                }
            }
        });

        // Forward landing page events to the listener
        mBannerView.setBannerStateListener(new BannerStateListener() {
            @Override
            public void onWillOpenLandingPage(final BaseView baseView) {
                // Opening the landing page counts as a click, reported before the open.
                listener.onAdClicked();
                listener.onAdOpened();
                SOIAdapterUtils.log(SOIAdapterUtils.LogType.i, mLogTag, "Ad clicked.");
            }

            @Override
            public void onWillCloseLandingPage(final BaseView baseView) throws ClosingLandingPageFailed {
                // Closing the landing page is the only event here that reports onAdClosed.
                listener.onAdClosed();
                SOIAdapterUtils.log(SOIAdapterUtils.LogType.i, mLogTag, "Ad closed.");
            }
        });
        // The outcome arrives through onReceiveAd above, not as a return value.
        mBannerView.asyncLoadNewBanner();
    }

    @Override
    public void onDestroy() {
        // Null until the first request has run.
        if (mBannerView != null) {
            mBannerView.destroy();
            SOIAdapterUtils.log(SOIAdapterUtils.LogType.i, mLogTag, "AdView destroyed.");
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

}
