package com.smartadserver.android.instreamsdk.model.skipstatus;

import com.smartadserver.android.coresdk.util.SCSUtil;
import com.smartadserver.android.instreamsdk.model.adobjects.SVSAdObject;
import com.smartadserver.android.instreamsdk.model.adplayerconfig.SVSAdPlayerConfiguration;

/**
 * Class defining the status of the skip button in the SDK.
 */
public class SVSSkipStatus {

    /** Indicates if the creative is skippable. */
    private boolean skippable;

    /** The delay to wait to enable the skip button. */
    private long delay;

    /**
     * Constructor.
     * @param skippable Indicates if the creative is skippable.
     * @param delay The delay to wait to enable the skip button.
     */
    private SVSSkipStatus(boolean skippable, long delay) {
        // Takes the values as given, without the negative-delay check that the public constructor
        // applies.
        this.skippable = skippable;
        this.delay = delay;
    }

    /**
     * Constructor.
     * @param adObject The adObject to get the skip status for.
     * @param adPlayerConfiguration The AdPlayerConfiguration specifying if the adobject has special skip settings.
     */
    public SVSSkipStatus(SVSAdObject adObject, SVSAdPlayerConfiguration adPlayerConfiguration) {

        // Precedence: TV first, then forced publisher settings, then the trafficked values from
        // the ad.
        if (SCSUtil.isTelevision()) {
            // No skip button on TV.
            this.delay = -1;
        }
        else if (adObject.shouldUsePublisherSkipSettings() && adPlayerConfiguration != null
                && adPlayerConfiguration.getPublisherOptions().isForceSkipDelay()) {
            // A forced publisher delay of 0 or more makes the ad skippable. A negative one
            // disables skipping.
            this.skippable = adPlayerConfiguration.getPublisherOptions().getSkipDelay() >= 0;
            this.delay = adPlayerConfiguration.getPublisherOptions().getSkipDelay();
        }
        else {
            // This branch is also taken when adPlayerConfiguration is null or the publisher does
            // not force the delay.
            this.skippable = adObject.isTraffickedSkippable();
            this.delay = adObject.getTraffickedSkippableTime();
        }

        // Applies to every branch: a negative delay always means not skippable, even if the ad is
        // trafficked as skippable.
        if (this.delay < 0) {
            this.skippable = false;
        }
    }

    /**
     * @return True if creative is skippable, false otherwise
     */
    public boolean isSkippable() {
        return skippable;
    }


    /**
     * @return the delay to wait to enable the skip button
     */
    public long getDelay() {
        return delay;
    }

}
