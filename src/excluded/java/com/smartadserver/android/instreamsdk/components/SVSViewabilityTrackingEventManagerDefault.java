package com.smartadserver.android.instreamsdk.components;

import com.smartadserver.android.coresdk.components.trackingeventmanager.SCSTrackingEventFactory;
import com.smartadserver.android.coresdk.components.trackingeventmanager.SCSViewabilityTrackingEvent;
import com.smartadserver.android.coresdk.components.trackingeventmanager.SCSViewabilityTrackingEventManager;
import com.smartadserver.android.coresdk.components.viewabilitymanager.SCSViewabilityStatus;
import com.smartadserver.android.coresdk.util.SCSConstants;

import java.util.HashMap;
import java.util.Map;

/**
 * Default implementation of the viewability manager for Instream SDK.
 * Call appropriate methods when the playback is started or stopped.
 */
public class SVSViewabilityTrackingEventManagerDefault extends SCSViewabilityTrackingEventManager implements SVSViewabilityTrackingEventManager {


    private long currentPlaybackTime;


    private int currentAdPodPosition = 0;


    public SVSViewabilityTrackingEventManagerDefault(SCSTrackingEventFactory trackingEventFactory) {
        super(trackingEventFactory, new HashMap());
    }

    // SVSViewabilityTrackingEventManager implementation

    @Override
    public void startViewabilityTracking() {
        super.startViewabilityTracking();
    }

    @Override
    public void stopViewabilityTracking() {
        super.stopViewabilityTracking();
    }

    @Override
    public void playbackProgressedToTime(long currentTimeMillis) {
        // Only stored here. It is read when a VIEWCOUNT event is built, and it stays 0 until
        // progress has been reported.
        currentPlaybackTime = currentTimeMillis;
    }

    @Override
    public void viewabilityUpdated(SCSViewabilityStatus viewabilityStatus) {
        super.viewabilityUpdated(viewabilityStatus);
    }


    // SCSViewabilityTrackingEventManager implementation

    @Override
    public Map<String, String> getVariablesForEvent(SCSViewabilityTrackingEvent viewabilityTrackingEvent) {
        Map<String, String> variables = new HashMap<>();

        // if viewability event is a viewcount metric, add the current playback time (in seconds) as variable
        if (SCSConstants.SmartMetric.VIEWCOUNT.toString().equals(viewabilityTrackingEvent.getEventName())) {
            // Converts milliseconds to seconds as a double; the 1000d keeps the fraction, so 12345
            // ms gives "12.345" and 5000 ms gives "5.0".
            variables.put("num1={0}&", String.valueOf(currentPlaybackTime / 1000d));
        }

        return variables;
    }

    @Override
    public Map<String, String> getAdditionalMacrosForEvent(SCSViewabilityTrackingEvent viewabilityTrackingEvent) {
        Map<String, String> additionalMacros = new HashMap<>();

        // add the ad pod position to the macro list
        if (currentAdPodPosition > 0) {
            // ABPOS is added only for positions of 1 or more; 0 means unset, and with it the macro
            // is omitted.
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
        // Not validated; a value of 0 or below turns the ABPOS macro off for later events.
        this.currentAdPodPosition = currentAdPodPosition;
    }


}
