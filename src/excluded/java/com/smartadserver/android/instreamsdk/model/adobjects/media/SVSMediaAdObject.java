package com.smartadserver.android.instreamsdk.model.adobjects.media;

import com.smartadserver.android.coresdk.vast.SCSVastTrackingEvent;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Base media ad object.
 * This base class mainly deals with tracking and click pixels.
 */
public class SVSMediaAdObject {

    /**
     * Click url
     */
    private String clickUrl;

    /**
     * List of click pixels called separately
     */
    private ArrayList<String> clickPixels;

    /**
     * Tracking events linked to the media object.
     */
    private ArrayList<SCSVastTrackingEvent> trackingEvents;

    /**
     * Returns the click through Url
     */
    public String getClickUrl() {
        return clickUrl;
    }

    /**
     * @return the list of click pixels separated from the ClickThrough Url
     */
    public ArrayList<String> getClickPixels() {
        return clickPixels;
    }

    /**
     * @return the tracking events linked to this media object.
     */
    public ArrayList<SCSVastTrackingEvent> getTrackingEvents() {
        return trackingEvents;
    }

    /**
     * Create an SVSMediaAdObject with the required params
     * @param clickUrl The main click through url.
     * @param clickPixels The list of click pixels.
     * @param trackingEvents The tracking events linked to the media object.
     */
    public SVSMediaAdObject(String clickUrl, ArrayList<String> clickPixels, ArrayList<SCSVastTrackingEvent> trackingEvents) {
        // Both lists are stored by reference, not copied, so the caller and this object share
        // them.
        this.clickUrl = clickUrl;
        this.clickPixels = clickPixels;
        this.trackingEvents = trackingEvents;
    }

    /**
     * Compare object with the current one.
     * @param obj The reference object with which to compare
     * @return <code>true</code> if this object is the same as the obj argument; <code>false</code> otherwise.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SVSMediaAdObject)) {
            return false;
        }

        SVSMediaAdObject mediaAdObject = (SVSMediaAdObject)obj;

        // clickUrl may be null, but clickPixels and trackingEvents are dereferenced directly, so
        // they are expected to be non-null. List comparison is order-sensitive.
        return (
                (clickUrl != null ? clickUrl.equals(mediaAdObject.clickUrl) : mediaAdObject.clickUrl == null) &&
                clickPixels.equals(mediaAdObject.clickPixels) &&
                trackingEvents.equals(mediaAdObject.trackingEvents)
        );
    }

    /**
     * Return a hashcode for this object.
     * @return The object hashcode.
     */
    @Override
    public int hashCode() {

        // Uses the same three fields as equals, so equal objects hash equal.
        return Arrays.hashCode(
                new Object[]{clickUrl, clickPixels, trackingEvents}
        );
    }
}
