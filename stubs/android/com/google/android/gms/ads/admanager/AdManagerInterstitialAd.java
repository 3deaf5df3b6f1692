// Stand-in for Google Ad Manager's AdManagerInterstitialAd (not served in a usable version): there
// is no ad server to fetch an interstitial from, so every load reports "no fill" to its callback.
package com.google.android.gms.ads.admanager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.LoadAdError;

public abstract class AdManagerInterstitialAd {
    public static void load(Context context, String adUnitId, AdManagerAdRequest request,
            AdManagerInterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() ->
                loadCallback.onAdFailedToLoad(new LoadAdError(3, "No fill: no ad server for " + adUnitId)));
    }

    public abstract void show(Activity activity);
}
