package com.smartadserver.android.instreamsdk.model.adobjects;

import com.smartadserver.android.coresdk.util.SCSTimeUtil;
import com.smartadserver.android.coresdk.vast.SCSVastAd;
import com.smartadserver.android.coresdk.vast.SCSVastAdExtension;
import com.smartadserver.android.coresdk.vast.SCSVastConstants;
import com.smartadserver.android.coresdk.vast.SCSVastLinearCreative;
import com.smartadserver.android.coresdk.vast.SCSVastMediaFile;
import com.smartadserver.android.instreamsdk.model.adbreak.SVSAdBreakType;
import com.smartadserver.android.instreamsdk.model.adobjects.media.SVSVideoMediaAdObject;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Data holder for the VAST creative and its extensions
 */
public class SVSAdObject {

    /**
     * An exception to be thrown when an issue is found in an SCSVastAd
     */
    public static class InvalidVastAdException extends Exception {
        /**
         * getMessage and toString call methods on vastError, so it must be non-null when this
         * exception is created.
         */
        SCSVastConstants.VastError vastError;
        private SCSVastAd vastAd;
        private ArrayList<String> errorPixels;

        /**
         * Package-private, so only classes in this package raise it. The error pixels travel with
         * it so the catcher can report the failure.
         */
        InvalidVastAdException(String message, SCSVastConstants.VastError vastError, SCSVastAd vastAd, ArrayList<String> errorPixels) {
            super(message);

            this.vastError = vastError;
            this.vastAd = vastAd;
            this.errorPixels = errorPixels;
        }

        public SCSVastConstants.VastError getVastError() {
            return vastError;
        }

        public SCSVastAd getVastAd() {
            return vastAd;
        }

        public ArrayList<String> getErrorPixels() {
            return errorPixels;
        }

        @Override
        public String getMessage() {
            // Appends the codes to the base message, giving "No impression url found, VAST error
            // code: <vast code> (<technical code>)".
            return super.getMessage() + ", VAST error code: " + String.valueOf(vastError.getVastErrorCode()) + " (" + vastError.getTechnicalErrorCode() + ")";
        }

        @Override
        public String toString() {
            return super.toString() + ", VAST error code: " + String.valueOf(vastError.getVastErrorCode()) + " (" + vastError.getTechnicalErrorCode() + ")";
        }
    }

    private String adId;
    private String adSystem;
    private ArrayList<String> errorPixels;
    private ArrayList<String> impressionsPixels;

    private SVSVideoMediaAdObject videoMedia;

    private SVSExtensionAdObject extension;
    private int computedSkippableTime; // trafficked skip offset or -1 if ad is not skippable
    private long skippedTime; // value set when the ad is skipped or -1 if ad was not skipped


    /**
     * Constructor.
     *
     * @param vastAd the incoming vast ad.
     * @throws InvalidVastAdException if vastAd does not match minimal SVSAdObject requirements.
     */
    public SVSAdObject(SCSVastAd vastAd) throws InvalidVastAdException {

        // All ads should have an ID
        adId = (vastAd.getAdId() == null) ? "" : vastAd.getAdId();
        adSystem = vastAd.getAdSystem();
        // Error pixels are copied before any validation so that every InvalidVastAdException below
        // can carry them.
        errorPixels = new ArrayList<String>();
        errorPixels.addAll(vastAd.getErrorUrls());

        impressionsPixels = new ArrayList<String>();
        impressionsPixels.addAll(vastAd.getImpressionUrls());

        // Raise an exception if we have no impression pixel.
        if (impressionsPixels.size() == 0)
            throw new InvalidVastAdException("No impression url found", SCSVastConstants.VastError.VAST_VALIDATION_ERROR_MISSING_IMPRESSION, vastAd, errorPixels);

        // Raise exception if we have no creatives at all.
        if (vastAd.getLinearCreatives().length == 0)
            throw new InvalidVastAdException("No linear creative found", SCSVastConstants.VastError.VAST_VALIDATION_ERROR_MISSING_CREATIVES, vastAd, errorPixels);

        // For this we simply consider the first linear.
        SCSVastLinearCreative linearCreative = vastAd.getLinearCreatives()[0];

        // Only the first linear creative is used, and any others in the ad are ignored.
        SCSVastMediaFile mediaFile = mostSuitableMediaFileForLinearCreative(linearCreative);

        // Raise exception if we have no media file to load
        if (mediaFile == null)
            throw new InvalidVastAdException("No media file found", SCSVastConstants.VastError.VAST_LINEAR_ERROR_MEDIA_NO_VALID_FORMAT, vastAd, errorPixels);

        String mediaFileUrl = mediaFile.getUrl();
        if (mediaFileUrl == null)
            throw new InvalidVastAdException("No media file url found", SCSVastConstants.VastError.VAST_LINEAR_ERROR_GENERAL, vastAd, errorPixels);

        // INVALID is checked before VPAID. Both report the same VAST error, but with different
        // messages.
        SVSVideoMediaAdObject.MediaType mediaType = typeFromMediaFile(mediaFile);
        if (mediaType == SVSVideoMediaAdObject.MediaType.INVALID)
            throw new InvalidVastAdException("Invalid media type", SCSVastConstants.VastError.VAST_LINEAR_ERROR_MEDIA_NO_VALID_FORMAT, vastAd, errorPixels);

        if (mediaType == SVSVideoMediaAdObject.MediaType.VPAID)
            throw new InvalidVastAdException("VPAID media are not supported", SCSVastConstants.VastError.VAST_LINEAR_ERROR_MEDIA_NO_VALID_FORMAT, vastAd, errorPixels);

        ArrayList<String> clickTrackingUrls = new ArrayList<String>();
        clickTrackingUrls.addAll(linearCreative.getClickTrackingUrlList());

        // A null tracking event list is replaced by an empty one, so the media object always
        // receives a list.
        ArrayList trackingEvents = (linearCreative.getTrackingEventList() != null) ? linearCreative.getTrackingEventList() : new ArrayList();

        // The declared duration is -1 when the creative gives none, and a percentage skip offset
        // then makes the ad non-skippable.
        videoMedia = new SVSVideoMediaAdObject(
                mediaFileUrl, mediaType, linearCreative.getSkipOffset(),
                linearCreative.getAdParameters(), mediaFile.getWidth(), mediaFile.getHeight(),
                mediaFile.getMinBitrate(), mediaFile.getMaxBitrate(),
                durationFromVastDuration(linearCreative.getDuration()),
                linearCreative.getClickThroughUrl(),
                clickTrackingUrls, trackingEvents);

        // The extension must be assigned before the skip time is computed, because
        // traffickedSkipOffset reads both extension and videoMedia.
        extension = extensionFromVastExtension(vastAd.getVastExtension());

        computedSkippableTime = computeTraffickedSkippableTime();
        // -1 marks an ad that has not been skipped; setSkippedTime replaces it.
        skippedTime = -1;
    }

    /**
     * Returns -1 when the ad is not skippable. A percentage offset needs a known, non-negative
     * declared duration.
     */
    private int computeTraffickedSkippableTime() {
        String traffickedSkipOffset = traffickedSkipOffset();

        if (traffickedSkipOffset == null) {
            return -1; // if no skip offset is specified, then ad is not skippable
        }
        else {
            switch (SCSTimeUtil.timeOffsetType(traffickedSkipOffset)) {
                case PERCENTAGE:
                    if (videoMedia.getDeclaredDuration() < 0) {
                        return -1; // since playable duration is unknown, ad won't be skippable with a percentage oriented skipoffset
                    } else {
                        return SCSTimeUtil.parsePercentageTimeOffset(traffickedSkipOffset, videoMedia.getDeclaredDuration());
                    }
                case DURATION:
                    return SCSTimeUtil.parseDurationTimeOffset(traffickedSkipOffset);

                // Offsets of any other type give 0.
                default:
                    return 0;
            }
        }
    }

    /**
     * Retrieves the skip offset as set by the ad. If the SVSExtensionAd (if available) sets a skipOffset, use it. Otherwise returns the media skipoffset.
     *
     * @return The skip offset as set by the ad and the extension or null if it cannot be determined
     * @see SVSAdObject#getExtension()
     * @see SVSAdObject#shouldUsePublisherSkipSettings()
     */
    private String traffickedSkipOffset() {
        // A non-null extension skip offset overrides the media one. An empty extension value makes
        // the ad non-skippable even when the media declares an offset.
        String skipOffset = videoMedia.getSkipOffset();

        if (extension != null && extension.getSkipOffset() != null) {
            if (extension.getSkipOffset().isEmpty()) {
                return null; // explicit empty string extension value is equivalent to null
            }
            skipOffset = extension.getSkipOffset();
        }

        // handle invalid string values
        if (skipOffset == null || (SCSTimeUtil.timeOffsetType(skipOffset) == SCSTimeUtil.TimeOffsetType.INVALID)) {
            return null;
        }

        return skipOffset;
    }


    /**
     * Utility method that handles nullity of any duration
     */
    private static int durationFromVastDuration(String duration) {
        // -1 marks an unknown duration.
        if (duration == null) {
            return -1;
        } else {
            return SCSTimeUtil.parseDurationTimeOffset(duration);
        }
    }

    /**
     * Construct an SVSExtensionAdObject from an SCSVastAdExtension
     *
     * @param vastExtension the input SCSVastAdExtension
     * @return an SVSExtensionAdObject with values mirroring the content of vastExtension, null if vastExtension is null or has no network id
     */
    private static SVSExtensionAdObject extensionFromVastExtension(SCSVastAdExtension vastExtension) {
        if (vastExtension == null) return null;

        // A network id of -1 is treated as having no usable extension, so the ad gets no
        // SVSExtensionAdObject.
        if (vastExtension.getNetworkId() == -1) return null;

        SVSExtensionAdObject extension = new SVSExtensionAdObject(
                vastExtension.getStatDomainId(), vastExtension.getNetworkId(),
                vastExtension.getTemplateId(), vastExtension.getAdvertiserId(),
                vastExtension.getCampaignId(), vastExtension.getInsertionId(),
                vastExtension.getSiteId(), vastExtension.getPageId(),
                vastExtension.getFormatId(), adBreakTypeFromVastValue(vastExtension.getAdBreakType()),
                vastExtension.getTarget(), vastExtension.getSessionId(),
                vastExtension.getBaseUrl(), vastExtension.getInstances(),
                vastExtension.getVideoPlayerWidth(), vastExtension.getVideoPlayerHeight(),
                vastExtension.getReferer(), vastExtension.getClientIP(),
                vastExtension.getContentId(), vastExtension.getContentProviderId(),
                vastExtension.isOffsetForced(), vastExtension.getSkipOffset(),
                vastExtension.getRtbAdvertiserId(), vastExtension.getRtbDspId(),
                vastExtension.getRtbBuyerId(), vastExtension.getRtbDealId(),
                vastExtension.getRtbAuctionId(), vastExtension.getRtbPublisherId(),
                vastExtension.getRtbBidLogTimeTicks(), vastExtension.getRtbEnvironmentType(),
                vastExtension.getRtbImpressionHash(),
                (vastExtension.getMetrics() != null) ? vastExtension.getMetrics() : new ArrayList());

        return extension;
    }

    /**
     * Utility function that properly translates an SCSVastAdExtension ad break type int constant to an SVSAdBreakType value
     */
    private static SVSAdBreakType adBreakTypeFromVastValue(int adBreakType) {
        // Maps 1, 2 and 3 to preroll, midroll and postroll. Any other value, including 0 and
        // negatives, maps to UNKNOWN.
        switch (adBreakType) {
            case 1:
                return SVSAdBreakType.PREROLL;
            case 2:
                return SVSAdBreakType.MIDROLL;
            case 3:
                return SVSAdBreakType.POSTROLL;
            default:
                return SVSAdBreakType.UNKNOWN;
        }
    }


    /*
     * Getters and setters.
     */
    public String getAdId() {
        return adId;
    }

    public String getAdSystem() {
        return adSystem;
    }

    public ArrayList<String> getErrorPixels() {
        return errorPixels;
    }

    public ArrayList<String> getImpressionsPixels() {
        return impressionsPixels;
    }

    public SVSVideoMediaAdObject getVideoMedia() {
        return videoMedia;
    }

    public SVSExtensionAdObject getExtension() {
        return extension;
    }

    public boolean isTraffickedSkippable() {
        return computedSkippableTime > -1;
    }

    public int getTraffickedSkippableTime() {
        return computedSkippableTime;
    }

    public long getSkippedTime() {
        return skippedTime;
    }

    public void setSkippedTime(long skippedTime) {
        this.skippedTime = skippedTime;
    }

    /**
     * Returns the most suitable media file for this linear creative.
     *
     * @param linearCreative The linear creative to operate on
     * @return The most suitable media file, or null if the linear creative is null.
     */
    private static SCSVastMediaFile mostSuitableMediaFileForLinearCreative(SCSVastLinearCreative linearCreative) {
        // A null creative yields null, which the constructor reports as a missing media file.
        if (linearCreative == null) return null;

        return linearCreative.getMostSuitableMediaFile();
    }

    /**
     * Determine the type of the SVSVideoMediaAdObject that can be constructed from the media file
     *
     * @param mediaFile the media file
     * @return the media type
     */
    private static SVSVideoMediaAdObject.MediaType typeFromMediaFile(SCSVastMediaFile mediaFile) {
        if (mediaFile == null) return SVSVideoMediaAdObject.MediaType.INVALID;

        boolean isSupported = mediaFile.isSupported();

        // Unsupported media files are INVALID whatever their type.
        if (isSupported) {
            String type = mediaFile.getType();
            String apiFramework = mediaFile.getApiFramework();

            // The MIME type is compared case-insensitively, but apiFramework must be exactly
            // "VPAID". getType must not return null here.
            if ((type.equalsIgnoreCase("application/x-javascript") || type.equalsIgnoreCase("application/javascript")) && "VPAID".equals(apiFramework)) {
                return SVSVideoMediaAdObject.MediaType.VPAID;
            } else {
                return SVSVideoMediaAdObject.MediaType.VIDEO;
            }
        }

        return SVSVideoMediaAdObject.MediaType.INVALID;
    }

    /**
     * this method is used to determine which skip-offset settings should be used between (a) provided by ad and (b) set by publisher
     *
     * @return <pre>{@code}
     * true  if skip-offset settings from (b) should be used
     * false if skip-offset settings from (a) are forced by the extension
     * </pre>
     */
    public boolean shouldUsePublisherSkipSettings() {
        // defaults to true
        // so extension value will only be considered when force-offset is explicitly set to true
        return (extension == null) || (extension.isForceSkipOffset() == false);
    }

    @Override
    public String toString() {
        // Only the ad id is printed.
        String retString = "VAST ad id:" + adId;
        return retString;
    }

    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof SVSAdObject))
            return false;
        SVSAdObject adObject = (SVSAdObject) o;

        // adId is never null because the constructor replaces null with "". videoMedia is also
        // always set, so both can be dereferenced directly.
        if (!adId.equals(adObject.adId))
            return false;

        if (adSystem != null ? !adSystem.equals(adObject.adSystem) : adObject.adSystem != null)
            return false;

        if (!errorPixels.equals(adObject.errorPixels))
            return false;

        if (!impressionsPixels.equals(adObject.impressionsPixels))
            return false;

        if (!videoMedia.equals(adObject.videoMedia))
            return false;

        if (extension != null ? !extension.equals(adObject.extension) : adObject.extension != null)
            return false;

        if (computedSkippableTime != adObject.computedSkippableTime)
            return false;

        if (skippedTime != adObject.skippedTime)
            return false;

        return true;
    }


    public int hashCode() {

        // Uses the same fields as equals. skippedTime is mutable, so an instance must not be
        // modified while it is held in a hashed collection.
        return Arrays.hashCode(new Object[]{adId, adSystem, errorPixels, impressionsPixels, videoMedia, extension, computedSkippableTime, skippedTime});
    }
}
