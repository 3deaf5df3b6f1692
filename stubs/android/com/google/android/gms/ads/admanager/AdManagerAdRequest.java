// Stand-in for Google Ad Manager's AdManagerAdRequest (not served in a usable version): keeps the
// content URL and custom targeting the app sets.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AdManagerAdRequest extends AdRequest {
    private final String contentUrl;
    private final Map<String, String> customTargeting;

    private AdManagerAdRequest(Builder builder) {
        this.contentUrl = builder.contentUrl;
        this.customTargeting = Collections.unmodifiableMap(new LinkedHashMap<>(builder.customTargeting));
    }

    public String getContentUrl() {
        return contentUrl;
    }

    /**
     * Returns a read-only Map in this stub. Google Ad Manager's class returns the custom targeting
     * as a Bundle.
     */
    public Map<String, String> getCustomTargeting() {
        return customTargeting;
    }

    public static final class Builder {
        private String contentUrl;
        private final Map<String, String> customTargeting = new LinkedHashMap<>();

        public Builder setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.put(key, value);
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(this);
        }
    }
}
