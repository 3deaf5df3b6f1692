// Stand-in for Smart AdServer's SASBannerView (the Smart AdServer display SDK is not served; only
// the members this app calls): a banner showing the SASAdView placeholder.
package com.smartadserver.android.library;

import android.content.Context;
import com.smartadserver.android.library.ui.SASAdView;

public class SASBannerView extends SASAdView {
    public SASBannerView(Context context) {
        super(context);
    }
}
