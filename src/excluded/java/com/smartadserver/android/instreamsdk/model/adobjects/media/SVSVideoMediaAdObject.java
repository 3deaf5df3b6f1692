package com.smartadserver.android.instreamsdk.model.adobjects.media;

import com.smartadserver.android.coresdk.vast.SCSVastTrackingEvent;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Object used to configure the video player according to the media metadata found in VAST
 */
public class SVSVideoMediaAdObject extends SVSMediaAdObject{

    /**
     * Url of the http media.
     */
    private String url;

    /**
     * Type of the media.
     */
    private MediaType type;

    /**
     * Optional skipOffset.
     */
    private String skipOffset;

    /**
     * Optional adParameters.
     */
    private String adParameters;

    /**
     * Width of the creative.
     */
    private float width;

    /**
     * Height of the creative.
     */
    private float height;

    /**
     * Minimum Bitrate
     */
    private float minBitrate;

    /**
     * Maximum Bitrate
     */
    private float maxBitrate;

    /**
     * Declared duration from the ad object metadata.
     */
    private long declaredDuration;

    /**
     * Get the media url.
     */
    public String getUrl() {
        return url;
    }

    /**
     * Get the  MediaType.
     */
    public MediaType getType() {
        return type;
    }

    /**
     * Get the skipOffset.
     */
    public String getSkipOffset() {
        // Kept as the raw String from the media metadata; no parsing happens here.
        return skipOffset;
    }

    /**
     * Get the adParameters.
     */
    public String getAdParameters() {
        return adParameters;
    }

    /**
     * Get the width.
     */
    public float getWidth() {
        return width;
    }

    /**
     * Get the height.
     */
    public float getHeight() {
        return height;
    }

    /**
     * Get the minBitrate.
     */
    public float getMinBitrate() {
        return minBitrate;
    }

    /**
     * Get the maxBitrate.
     */
    public float getMaxBitrate() {
        return maxBitrate;
    }

    /**
     * Get the duration.
     */
    public long getDeclaredDuration() {
        return declaredDuration;
    }

    /**
     * Enum describing the media type.
     */
    public enum MediaType {
        /**
         * Invalid type.
         */
        INVALID,

        /**
         * VAST Video type.
         */
        VIDEO,

        /**
         * VPAID type.
         */
        VPAID,
    }

    /**
     * Create an SVSVideoMediaAdObject with the required params
     * @param url The url of the http media.
     * @param type The MediaType type
     * @param skipOffset Optional skipOffset
     * @param adParameters Optional adParameters
     * @param width Width of the creative.
     * @param height Height of the creative.
     * @param minBitrate Minimum Bitrate
     * @param maxBitrate Maximum Bitrate
     * @param duration  Declared duration from the ad object metadata.
     * @param clickUrl The main click through url.
     * @param clickPixels The list of click pixels.
     * @param trackingEvents The tracking events linked to the media object.
     */
    public SVSVideoMediaAdObject(String url, MediaType type, String skipOffset, String adParameters,
                                 float width, float height, float minBitrate, float maxBitrate, long duration,
                                 String clickUrl, ArrayList<String> clickPixels, ArrayList<SCSVastTrackingEvent> trackingEvents) {
        // Click data and tracking events are held by the base class, which also compares and
        // hashes them.
        super(clickUrl, clickPixels, trackingEvents);
        this.url = url;
        this.type = type;
        this.skipOffset = skipOffset;
        this.adParameters = adParameters;
        this.width = width;
        this.height = height;
        this.minBitrate = minBitrate;
        this.maxBitrate = maxBitrate;
        this.declaredDuration = duration;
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
        if (!(obj instanceof SVSVideoMediaAdObject)) {
            return false;
        }

        SVSVideoMediaAdObject mediaAdObject = (SVSVideoMediaAdObject)obj;

        // super.equals runs first and covers the click url, click pixels and tracking events. url
        // and type are dereferenced without a null check, so both are expected to be non-null.
        // skipOffset and adParameters may be null. Width, height and the bitrates are compared as
        // floats with ==.
        return (
                super.equals(obj) &&
                url.equals(mediaAdObject.url) &&
                type.equals(mediaAdObject.type) &&
                (skipOffset != null ? skipOffset.equals(mediaAdObject.skipOffset) : mediaAdObject.skipOffset == null) &&
                (adParameters != null ? adParameters.equals(mediaAdObject.adParameters) : mediaAdObject.adParameters == null) &&
                width == mediaAdObject.width &&
                height == mediaAdObject.height &&
                minBitrate == mediaAdObject.minBitrate &&
                maxBitrate == mediaAdObject.maxBitrate &&
                declaredDuration == mediaAdObject.declaredDuration
        );
    }

    /**
     * Return a hashcode for this object.
     * @return The object hashcode.
     */
    @Override
    public int hashCode() {

        // The base class hash enters as a single element, so the parent fields affect the result
        // without being listed again here. The floats and the long are boxed before hashing.
        return Arrays.hashCode(
                new Object[]{super.hashCode(), url, type, skipOffset, adParameters, width, height, minBitrate, maxBitrate, declaredDuration}
        );
    }
}
