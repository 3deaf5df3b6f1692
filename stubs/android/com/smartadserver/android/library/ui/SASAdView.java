// Stand-in for Smart AdServer's SASAdView (the Smart AdServer display SDK is not served; only the
// members this app calls): an ad view showing a labelled placeholder "Ad" instead of a served ad.
package com.smartadserver.android.library.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.smartadserver.android.library.model.SASAdElement;

public abstract class SASAdView extends FrameLayout {
    public interface AdResponseHandler {
        void adLoadingCompleted(SASAdElement adElement);

        void adLoadingFailed(Exception exception);
    }

    public SASAdView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setText("Ad");
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
