package com.smartadserver.android.instreamsdk.components;

import com.smartadserver.android.coresdk.components.trackingeventmanager.SCSTrackingEventFactory;
import com.smartadserver.android.coresdk.components.trackingeventmanager.SCSVideoTrackingEventManager;
import com.smartadserver.android.coresdk.components.viewabilitymanager.SCSViewabilityStatus;
import com.smartadserver.android.coresdk.util.SCSConstants;

import java.util.HashMap;
import java.util.Map;

/**
 * An implementation of the SCSTrackingEventManager interface for the specific requirements of the Instream SDK.
 */
public class SVSVideoTrackingEventManagerDefault extends SCSVideoTrackingEventManager implements SVSVideoTrackingEventManager {

    /**
     * Kept only so each tracking call can read it; while null, no viewability variable is sent.
     */
    private SCSViewabilityStatus viewabilityStatus;

    private int currentAdPodPosition = 0;

    public SVSVideoTrackingEventManagerDefault(SCSTrackingEventFactory trackingEventFactory) {
        super(trackingEventFactory, new HashMap());
    }

    // SVSVideoTrackingEventManager implementation

    @Override
    public void trackVideoEvent(SCSConstants.VideoEvent videoEvent) {
        // Variables and macros are rebuilt on every call, so each event carries the latest
        // viewability status and ad pod position.
        trackVideoEvent(videoEvent, getVariables(), getAdditionalMacros());
    }

    @Override
    public void playbackProgressedToTime(long currentTimeMillis) {
        playbackProgressedToTime(currentTimeMillis, getVariables(), getAdditionalMacros());
    }

    @Override
    public void viewabilityUpdated(SCSViewabilityStatus viewabilityStatus) {
        this.viewabilityStatus = viewabilityStatus;
    }

    // Private implementation

    /**
     * Returns all the custom variables to be added to the URL
     *
     * @return the map of custom variables to add to the URL
     */
    private Map<String, String> getVariables() {
        Map<String, String> variables = new HashMap<>();

        // add the viewability ratio (if available) as a variable
        if (viewabilityStatus != null) {
            // Stores the ratio as a whole percentage, truncated by the int cast: 0.756 gives "75",
            // and 0.999 gives "99", never "100".
            variables.put("num1={0}&", String.valueOf((int) (viewabilityStatus.getPercentage() * 100.0)));
        }

        return variables;
    }

    /**
     * Returns the additional macros to substitute in URLs
     *
     * @return a Map of additional macro substitution to perform in URLS
     */
    private Map<String, String> getAdditionalMacros() {
        Map<String, String> additionalMacros = new HashMap<>();

        // add the ad pod position to the macro list
        if (currentAdPodPosition > 0) {
            // The ABPOS macro is added only for positions of 1 or more, so 0 (unset) and negative
            // values leave it out.
            additionalMacros.put("ABPOS", String.valueOf(currentAdPodPosition));
        }

        return additionalMacros;
    }

    /**
     * Returns the current ad pod position
     *
     * @return the ad pod position value if set, default is 0
     */
    public int getCurrentAdPodPosition() {
        return currentAdPodPosition;
    }

    /**
     * Sets the current ad pod position.
     *
     * @param currentAdPodPosition the ad pod position, 0 means its not set, 1 means position first position, 2 second, ... positive values only.
     */
    public void setCurrentAdPodPosition(int currentAdPodPosition) {
        // No range check is done here; values of 0 or below only make the ABPOS macro disappear
        // from later events.
        this.currentAdPodPosition = currentAdPodPosition;
    }
}
