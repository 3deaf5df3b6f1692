package com.smartadserver.android.instreamsdk.adplayer;

import com.smartadserver.android.instreamsdk.model.adobjects.SVSAdObject;

/**
 * This class represents an Ad playback event, issued by an ad player.
 * Instances of this class also embed an expiration date and the current playback time.
 */
public class SVSAdPlaybackEvent {

    /**
     * This constant defines the default value for current position, meaning that the
     * position is irrelevant and should be ignored.
     */
    public static final int TIMEOUT_DEFAULT_PROGRESS = -1;


    /**
     * Value for a Ad Playback started event
     */
    public static final int AD_PLAYBACK_STARTED = 0;
    /**
     * Value for a Ad Playback failed event
     */
    public static final int AD_PLAYBACK_FAILED_TO_START = 1;
    /**
     * Value for a Ad Playback could not complete event
     */
    public static final int AD_PLAYBACK_COULD_NOT_COMPLETE = 2;
    /**
     * Value for a Ad Playback completed event
     */
    public static final int AD_PLAYBACK_COMPLETED = 3;
    /**
     * Value for a Ad Playback paused event
     */
    public static final int AD_PLAYBACK_PAUSED = 4;
    /**
     * Value for a Ad Playback stalled event
     */
    public static final int AD_PLAYBACK_STALLED = 5;
    /**
     * Value for a Ad Playback resumed event
     */
    public static final int AD_PLAYBACK_RESUMED = 6;
    /**
     * Value for an Ad playback progress
     */
    public static final int AD_PLAYBACK_PROGRESS = 7;
    /**
     * Only the progress is final. The other fields can't change after construction either, because
     * the class has no setters.
     */
    private final long currentProgress;
    /**
     * Meant to be one of the AD_PLAYBACK_* constants (0 to 7). The constructor does not check
     * this.
     */
    private int type;
    // the AdObject that issued the event
    private SVSAdObject adObject;
    // the expiration date of the event
    private long expirationDate;

    /**
     * Constructor that should be used to initialize the event
     */
    public SVSAdPlaybackEvent(int type, SVSAdObject adObject, long expirationTimeout, long currentPosition) {
        this.type = type;
        this.adObject = adObject;
        // Stored exactly as received, with no conversion between a relative timeout and an
        // absolute date.
        this.expirationDate = expirationTimeout;
        // May be TIMEOUT_DEFAULT_PROGRESS (-1), which means the position is irrelevant and should
        // be ignored.
        this.currentProgress = currentPosition;
    }

    /**
     * Returns the type of the event. This type should be one of the constants of this class
     */
    public int getType() {
        return type;
    }

    /**
     * Returns the SVSAdObject that issued the Event
     */
    public SVSAdObject getAdObject() {
        return adObject;
    }

    /**
     * Returns the expiration date relative to this Event.
     *
     * @return the expiration date set on this object.
     */
    public long getExpirationDate() {
        return expirationDate;
    }

    /**
     * Returns the current progress of the currently playing media.
     *
     * @return the current progress of the currently playing media.
     */
    public long getCurrentProgress() {
        return currentProgress;
    }


    /**
     * Interface to implement in order to receive SVSAdPlaybackEvent throug Listener pattern.
     */
    public interface OnAdPlaybackEventListener {

        /**
         * This method is called when an AdPlaybackEvent occurs.
         *
         * @param adPlaybackEvent the {@link SVSAdPlaybackEvent} that occured.
         */
        void onAdPlaybackEvent(SVSAdPlaybackEvent adPlaybackEvent);

    }
}
