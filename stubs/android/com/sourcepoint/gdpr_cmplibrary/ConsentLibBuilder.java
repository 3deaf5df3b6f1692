// Stand-in for Sourcepoint's older gdpr_cmplibrary (not served; only the members this app calls):
// collects the property and the callbacks of a GDPRConsentLib.
package com.sourcepoint.gdpr_cmplibrary;

import android.app.Activity;

/**
 * Callbacks are only stored; this stub's GDPRConsentLib.run calls only onError, while the real
 * library also reports the consent view and the consent.
 */
public class ConsentLibBuilder {
    final Integer accountId;
    final String property;
    final Integer propertyId;
    final String pmId;
    final Activity activity;
    GDPRConsentLib.OnConsentUIReadyCallback onConsentUIReady;
    GDPRConsentLib.OnConsentUIFinishedCallback onConsentUIFinished;
    GDPRConsentLib.OnConsentReadyCallback onConsentReady;
    GDPRConsentLib.OnErrorCallback onError;

    ConsentLibBuilder(Integer accountId, String property, Integer propertyId, String pmId, Activity activity) {
        this.accountId = accountId;
        this.property = property;
        this.propertyId = propertyId;
        this.pmId = pmId;
        this.activity = activity;
    }

    public ConsentLibBuilder setOnConsentUIReady(GDPRConsentLib.OnConsentUIReadyCallback callback) {
        onConsentUIReady = callback;
        return this;
    }

    public ConsentLibBuilder setOnConsentUIFinished(GDPRConsentLib.OnConsentUIFinishedCallback callback) {
        onConsentUIFinished = callback;
        return this;
    }

    public ConsentLibBuilder setOnConsentReady(GDPRConsentLib.OnConsentReadyCallback callback) {
        onConsentReady = callback;
        return this;
    }

    public ConsentLibBuilder setOnError(GDPRConsentLib.OnErrorCallback callback) {
        onError = callback;
        return this;
    }

    public GDPRConsentLib build() {
        return new GDPRConsentLib(this);
    }
}
