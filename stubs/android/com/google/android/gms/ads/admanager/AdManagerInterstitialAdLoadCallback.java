// Stand-in for Google Ad Manager's AdManagerInterstitialAdLoadCallback (not served in a usable
// version): the result of AdManagerInterstitialAd.load.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.LoadAdError;

public abstract class AdManagerInterstitialAdLoadCallback {
    public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
