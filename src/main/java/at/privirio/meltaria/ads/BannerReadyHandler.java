/*
 * Reacts to a banner ad's load result: on success it puts the banner as the only child of the
 * container and makes the container visible. On failure it only logs the exception.
 */
package at.privirio.meltaria.ads;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.smartadserver.android.library.SASBannerView;
import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.ui.SASAdView;

public class BannerReadyHandler implements SASAdView.AdResponseHandler {

    private LinearLayout root;
    private SASBannerView element;

    public BannerReadyHandler(LinearLayout root, SASBannerView element) {
        this.root = root;
        this.element = element;
    }

    @Override
    public void adLoadingCompleted(SASAdElement sasAdElement) {
        Log.d("Advertisement", "FullyLoaded Banner");
        // Clearing first means a repeated call re-adds the same banner instead of failing because
        // the view already has a parent.
        root.removeAllViews();
        root.addView(element);
        root.setVisibility(View.VISIBLE);
    }

    @Override
    public void adLoadingFailed(Exception e) {
        // The container's visibility is left unchanged on failure.
        Log.e("Advertisement", "Loading Banner faild: " + e.toString());
    }
}
