// Stand-in for Sourcepoint's older gdpr_cmplibrary (not served; only the members this app calls):
// the consent message comes from Sourcepoint's servers, which can't be reached here, so run()
// reports that through the onError callback, on the main thread as the real library does.
package com.sourcepoint.gdpr_cmplibrary;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class GDPRConsentLib {
    public interface OnConsentUIReadyCallback {
        void run(View view);
    }

    public interface OnConsentUIFinishedCallback {
        void run(View view);
    }

    public interface OnConsentReadyCallback {
        void run(GDPRUserConsent consent);
    }

    public interface OnErrorCallback {
        void run(ConsentLibException error);
    }

    private final ConsentLibBuilder builder;

    GDPRConsentLib(ConsentLibBuilder builder) {
        this.builder = builder;
    }

    public static ConsentLibBuilder newBuilder(Integer accountId, String property, Integer propertyId,
            String pmId, Activity activity) {
        return new ConsentLibBuilder(accountId, property, propertyId, pmId, activity);
    }

    public void run() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (builder.onError != null) {
                builder.onError.run(new ConsentLibException(
                        "No consent server reachable for property " + builder.property));
            }
        });
    }
}
