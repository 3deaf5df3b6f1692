// Stand-in for Google Ad Manager's AdManagerAdView (not served in a usable version): shows a
// labelled placeholder "Ad" of the first requested size instead of a served ad and reports it to
// the listener as loaded.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

public class AdManagerAdView extends FrameLayout {
    private final TextView label;
    private AdSize[] adSizes = new AdSize[0];
    private String adUnitId;
    private AdListener adListener;

    public AdManagerAdView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setText("Ad");
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdSizes(AdSize... adSizes) {
        this.adSizes = adSizes;
        requestLayout();
    }

    /** The size of the placeholder: the first of the sizes set, or null when none is. */
    public AdSize getAdSize() {
        return adSizes.length == 0 ? null : adSizes[0];
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Nothing is fetched: the placeholder names the slot's size and the listener hears it loaded. */
    public void loadAd(AdManagerAdRequest request) {
        AdSize adSize = getAdSize();
        label.setText(adSize == null ? "Ad" : "Ad " + adSize);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AdSize adSize = getAdSize();
        if (adSize != null) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(
                    resolveSize(adSize.getWidthInPixels(getContext()), widthMeasureSpec), MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    resolveSize(adSize.getHeightInPixels(getContext()), heightMeasureSpec), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
