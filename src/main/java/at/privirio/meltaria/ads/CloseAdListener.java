/*
 * Click handler that empties the ad container and hides it with GONE, so it takes no layout space.
 * It also hides the clicked view itself.
 */
package at.privirio.meltaria.ads;

import android.view.View;
import android.widget.LinearLayout;

public class CloseAdListener implements View.OnClickListener {
    private LinearLayout container;

    public CloseAdListener(LinearLayout container) {
        this.container=container;
    }

    @Override
    public void onClick(View v) {
        container.removeAllViews();
        container.setVisibility(View.GONE);
        v.setVisibility(View.GONE);
    }
}
