package com.smartadserver.android.instreamsdk.model.adbreak.event;

import com.smartadserver.android.instreamsdk.model.adbreak.SVSAdBreakType;

/**
 * Ad break event objects.
 */
public class SVSAdBreakEvent {

    /**
     * An ad break failed to start.
     */
    public final static int EVENT_TYPE_AD_BREAK_FAILED_TO_START = 0;
    /**
     * An ad break has started.
     */
    public final static int EVENT_TYPE_AD_BREAK_STARTED = 1;
    /**
     * An ad break has completed.
     */
    public final static int EVENT_TYPE_AD_BREAK_COMPLETED = 2;

    // Ad break-related properties
    private int eventType;
    /**
     * All fields are set once in the constructor and there are no setters, so an event does not
     * change after it is created.
     */
    private SVSAdBreakType adBreakType;
    private String message;
    private int playedAdsCount = 0;
    private long adPlaybackTime = 0;

    /**
     * Constructor
     *
     * @param adBreakType      type of the adbreak related to the event
     * @param eventType        type of the event
     * @param message          optional message for the event
     * @param playedAdsCount   the number of ads played during the adbreak
     * @param adPlaybackTime   the time spent playing ads in this ad break
     */
    public SVSAdBreakEvent(SVSAdBreakType adBreakType, int eventType, String message, int playedAdsCount, long adPlaybackTime) {
        // Values are stored as given. eventType is not checked against the EVENT_TYPE_* constants,
        // and message may be null.
        this.eventType = eventType;
        this.adBreakType = adBreakType;
        this.message = message;
        this.playedAdsCount = playedAdsCount;
        this.adPlaybackTime = adPlaybackTime;
    }

    /**
     * Getter for event type
     *
     * @return event type
     * @see SVSAdBreakEvent#EVENT_TYPE_AD_BREAK_FAILED_TO_START
     * @see SVSAdBreakEvent#EVENT_TYPE_AD_BREAK_STARTED
     * @see SVSAdBreakEvent#EVENT_TYPE_AD_BREAK_COMPLETED
     */
    public int getEventType() {
        return eventType;
    }

    /**
     * Getter for ad break type
     *
     * @return ad break type
     */
    public SVSAdBreakType getAdBreakType() {
        return adBreakType;
    }

    /**
     * Getter for optional message.
     *
     * @return optional message related to the ad break event
     */
    public String getMessage() {
        return message;
    }

    /**
     * Getter for count of ads played during the break
     *
     * @return count of ads played during the break
     */
    public int getPlayedAdsCount() {
        return playedAdsCount;
    }


    /**
     * Getter for the time spent playing ads in this ad break.
     *
     * @return time spent playing ads in the ad break
     */
    public long getAdPlaybackTime() {
        return adPlaybackTime;
    }


    @Override
    public String toString() {
        // eventType is printed as its raw int, and a null message prints as "null".
        return "SVSAdBreakEvent (" +
                "ad break type:" + adBreakType +
                " event type:" + eventType +
                " message:" + message +
                " ads played:" + playedAdsCount +
                " adPlaybacktime:" + adPlaybackTime + ")";
    }
}
