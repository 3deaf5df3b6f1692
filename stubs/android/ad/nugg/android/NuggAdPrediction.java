// Stand-in for nugg.ad's NuggAdPrediction (the nugg.ad SDK is not served; only the members this app
// calls): there is no prediction server to ask, so a retrieval gives no result and the listener is
// not called.
package ad.nugg.android;

import android.app.Activity;
import android.util.Log;
import org.json.JSONObject;

public class NuggAdPrediction {
    public enum Content {
        NUGG_AD_TG_CONTENT_COOKING
    }

    public enum Style {
        NUGG_AD_TG_STYLE_EDITORIAL_CONTENT
    }

    public abstract static class Listener {
        public abstract void onResponse(JSONObject jsonObject);
    }

    private final Listener listener;

    public NuggAdPrediction(Listener listener) {
        this.listener = listener;
    }

    public void retrievePrediction(Activity activity, Content content, Style style) {
        Log.d("NuggAdPrediction", "No prediction server: no prediction for " + content + "/" + style);
    }
}
