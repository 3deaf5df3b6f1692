package com.smartadserver.android.instreamsdk.model.adobjects;

import com.smartadserver.android.coresdk.vast.SCSVastTrackingEvent;
import com.smartadserver.android.instreamsdk.model.adbreak.SVSAdBreakType;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Extension Object for SmartInStream handling of SmartAdServer extensions.
 */
public class SVSExtensionAdObject {

    /**
     * -1 for numeric fields, null for Strings, UNKNOWN for the break type and an empty list for
     * metrics mark a value that was not provided. Only the networkId constructor leaves them in
     * place, so objects built that way return these defaults from their getters.
     */
    private long statDomainId = -1;
    private long networkId = -1;
    private long templateId = -1;
    private long advertiserId = -1;
    private long campaignId = -1;
    private long insertionId = -1;
    private long siteId = -1;
    private String pageId = null;
    private long formatId = -1;
    private SVSAdBreakType adBreakType = SVSAdBreakType.UNKNOWN;
    private String target = null;
    private long sessionId = -1;
    private String baseUrl = null;
    /**
     * instances and the player size use the same -1 marker as the ids, so a caller has to check
     * for it before using them as counts or sizes.
     */
    private int instances = -1;
    private int videoPlayerWidth = -1;
    private int videoPlayerHeight = -1;
    private String referer = null;
    private String clientIP = null;
    private String contentId = null;
    private String contentProviderId = null;
    /**
     * The flag and skipOffset are stored independently; the flag is never derived from whether
     * skipOffset is null.
     */
    private boolean forceSkipOffset = false;
    private String skipOffset = null;
    private String rtbAdvertiserId = null;
    private String rtbDspId = null;
    private String rtbBuyerId = null;
    private String rtbDealId = null;
    private String rtbAuctionId = null;
    private String rtbPublisherId = null;
    private String rtbBidLogTimeTicks = null;
    private String rtbEnvironmentType = null;
    private String rtbImpressionHash = null;
    /**
     * Starts as an empty list so objects built with the short constructor can still be compared
     * and hashed. The full constructor replaces it with the caller's list.
     */
    private ArrayList<SCSVastTrackingEvent> metrics = new ArrayList<>();

    /**
     * Package-private. Only networkId is set and every other field keeps its default above, so two
     * objects built this way are equal exactly when their network ids match.
     */
    SVSExtensionAdObject(long networkId){

        this.networkId = networkId;
    }

    /**
     * SmartInStream SDK specific extension data.
     */
    public SVSExtensionAdObject(long statDomainId, long networkId, long templateId, long advertiserId,
                                long campaignId, long insertionId, long siteId, String pageId,
                                long formatId, SVSAdBreakType adBreakType, String target, long sessionId,
                                String baseUrl, int instances, int videoPlayerWidth, int videoPlayerHeight, String referer,
                                String clientIP, String contentId, String contentProviderId,
                                boolean forceSkipOffset, String skipOffset,
                                String rtbAdvertiserId, String rtbDspId, String rtbBuyerId, String rtbDealId,
                                String rtbAuctionId, String rtbPublisherId, String rtbBidLogTimeTicks,
                                String rtbEnvironmentType, String rtbImpressionHash,
                                ArrayList<SCSVastTrackingEvent> metricTrackingEvents) {

        // Every value is stored as given, with no range or null checks; -1 and null are accepted
        // as "not set".
        this.statDomainId = statDomainId;
        this.networkId = networkId;
        this.templateId = templateId;
        this.advertiserId = advertiserId;
        this.campaignId = campaignId;
        this.insertionId = insertionId;
        this.siteId = siteId;
        this.pageId = pageId;
        this.formatId = formatId;
        // adBreakType is expected to be non-null, since equals calls adBreakType.equals without
        // the null check used for the String fields.
        this.adBreakType = adBreakType;
        this.target = target;
        this.sessionId = sessionId;
        this.baseUrl = baseUrl;
        this.instances = instances;
        this.videoPlayerWidth = videoPlayerWidth;
        this.videoPlayerHeight = videoPlayerHeight;
        this.referer = referer;
        this.clientIP = clientIP;
        this.contentId = contentId;
        this.contentProviderId = contentProviderId;
        this.forceSkipOffset = forceSkipOffset;
        this.skipOffset = skipOffset;
        this.rtbAdvertiserId = rtbAdvertiserId;
        this.rtbDspId = rtbDspId;
        this.rtbBuyerId = rtbBuyerId;
        this.rtbDealId = rtbDealId;
        this.rtbAuctionId = rtbAuctionId;
        this.rtbPublisherId = rtbPublisherId;
        this.rtbBidLogTimeTicks = rtbBidLogTimeTicks;
        this.rtbEnvironmentType = rtbEnvironmentType;
        this.rtbImpressionHash = rtbImpressionHash;
        // The list is stored by reference, not copied, so later changes by the caller show up in
        // getMetrics, equals and hashCode. It is expected to be non-null, since equals calls
        // metrics.equals directly.
        this.metrics = metricTrackingEvents;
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
        // instanceof is also false for null, so equals(null) returns false without throwing.
        if (!(obj instanceof SVSExtensionAdObject)) {
            return false;
        }

        SVSExtensionAdObject svsExtensionAdObject = (SVSExtensionAdObject)obj;

        // Every field takes part. Numbers and the boolean are compared with ==. Strings use a
        // null-safe check where two nulls count as equal. adBreakType uses equals. metrics uses
        // ArrayList.equals, which requires the same events in the same order. Any field added to
        // the class has to be added here and in hashCode together.
        return (
                statDomainId == svsExtensionAdObject.statDomainId &&
                        networkId == svsExtensionAdObject.networkId &&
                        templateId == svsExtensionAdObject.templateId &&
                        advertiserId == svsExtensionAdObject.advertiserId &&
                        campaignId == svsExtensionAdObject.campaignId &&
                        insertionId == svsExtensionAdObject.insertionId &&
                        siteId == svsExtensionAdObject.siteId &&
                        (pageId != null ? pageId.equals(svsExtensionAdObject.pageId) : svsExtensionAdObject.pageId == null) &&
                        formatId == svsExtensionAdObject.formatId &&
                        adBreakType.equals(svsExtensionAdObject.adBreakType) &&
                        (target != null ? target.equals(svsExtensionAdObject.target) : svsExtensionAdObject.target == null) &&
                        sessionId == svsExtensionAdObject.sessionId &&
                        (baseUrl != null ? baseUrl.equals(svsExtensionAdObject.baseUrl) : svsExtensionAdObject.baseUrl == null) &&
                        instances == svsExtensionAdObject.instances &&
                        videoPlayerWidth == svsExtensionAdObject.videoPlayerWidth &&
                        videoPlayerHeight == svsExtensionAdObject.videoPlayerHeight &&
                        (referer != null ? referer.equals(svsExtensionAdObject.referer) : svsExtensionAdObject.referer == null) &&
                        (clientIP != null ? clientIP.equals(svsExtensionAdObject.clientIP) : svsExtensionAdObject.clientIP == null) &&
                        (contentId != null ? contentId.equals(svsExtensionAdObject.contentId) : svsExtensionAdObject.contentId == null) &&
                        (contentProviderId != null ? contentProviderId.equals(svsExtensionAdObject.contentProviderId) : svsExtensionAdObject.contentProviderId == null) &&
                        forceSkipOffset == svsExtensionAdObject.forceSkipOffset &&
                        (skipOffset != null ? skipOffset.equals(svsExtensionAdObject.skipOffset) : svsExtensionAdObject.skipOffset == null) &&
                        (rtbAdvertiserId != null ? rtbAdvertiserId.equals(svsExtensionAdObject.rtbAdvertiserId) : svsExtensionAdObject.rtbAdvertiserId == null) &&
                        (rtbDspId != null ? rtbDspId.equals(svsExtensionAdObject.rtbDspId) : svsExtensionAdObject.rtbDspId == null) &&
                        (rtbBuyerId != null ? rtbBuyerId.equals(svsExtensionAdObject.rtbBuyerId) : svsExtensionAdObject.rtbBuyerId == null) &&
                        (rtbDealId != null ? rtbDealId.equals(svsExtensionAdObject.rtbDealId) : svsExtensionAdObject.rtbDealId == null) &&
                        (rtbAuctionId != null ? rtbAuctionId.equals(svsExtensionAdObject.rtbAuctionId) : svsExtensionAdObject.rtbAuctionId == null) &&
                        (rtbPublisherId != null ? rtbPublisherId.equals(svsExtensionAdObject.rtbPublisherId) : svsExtensionAdObject.rtbPublisherId == null) &&
                        (rtbBidLogTimeTicks != null ? rtbBidLogTimeTicks.equals(svsExtensionAdObject.rtbBidLogTimeTicks) : svsExtensionAdObject.rtbBidLogTimeTicks == null) &&
                        (rtbEnvironmentType != null ? rtbEnvironmentType.equals(svsExtensionAdObject.rtbEnvironmentType) : svsExtensionAdObject.rtbEnvironmentType == null) &&
                        (rtbImpressionHash != null ? rtbImpressionHash.equals(svsExtensionAdObject.rtbImpressionHash) : svsExtensionAdObject.rtbImpressionHash == null) &&
                        metrics.equals(svsExtensionAdObject.metrics)
        );
    }

    /**
     * Return a hashcode for this object.
     * @return The object hashcode.
     */
    @Override
    public int hashCode() {

        // Hashes the same fields as equals, so equal objects give equal hashes. Longs, ints and
        // the boolean are boxed, and null Strings contribute 0. Arrays.hashCode folds left to
        // right as h = 31 * h + element hash, starting from 1. For example, two elements hashing
        // to 2 and 3 give 31 * (31 + 2) + 3 = 1026. Because metrics is a mutable list held by
        // reference, changing it after the object is put in a hash-based collection changes the
        // hash, and the object can no longer be found there.
        return Arrays.hashCode(
                new Object[]{statDomainId, networkId, templateId, advertiserId, campaignId, insertionId, siteId,
                        pageId, formatId, adBreakType, target, sessionId, baseUrl, instances, videoPlayerWidth, videoPlayerHeight,
                        referer, clientIP, contentId, contentProviderId, forceSkipOffset, skipOffset, rtbAdvertiserId, rtbDspId,
                        rtbBuyerId, rtbDealId, rtbAuctionId, rtbPublisherId,rtbBidLogTimeTicks, rtbEnvironmentType,
                        rtbImpressionHash, metrics}
        );
    }

    /**
     * @return The stat domain ID
     * @see SVSExtensionAdObject#SVSExtensionAdObject(
     * long, long, long, long, long, long, long, String, long, SVSAdBreakType,
     * String, long, String, int, int, int, String, String, String, String, boolean, String,
     * String, String, String, String, String, String, String, String, String, ArrayList)
     */
    public long getStatDomainId() {
        // -1 means no value was set. The same marker applies to every long id getter below.
        return statDomainId;
    }

    /**
     * @return The network ID
     * @see SVSExtensionAdObject#SVSExtensionAdObject(long)
     */
    public long getNetworkId() {
        // Set by both constructors; the only field the package-private constructor fills.
        return networkId;
    }

    /**
     * @return The template ID
     * @see SVSExtensionAdObject#SVSExtensionAdObject(
     * long, long, long, long, long, long, long, String, long, SVSAdBreakType,
     * String, long, String, int, int, int, String, String, String, String, boolean, String,
     * String, String, String, String, String, String, String, String, String, ArrayList)
     */
    public long getTemplateId() {
        return templateId;
    }

    /**
     * @return The advertiser ID
     * @see SVSExtensionAdObject#SVSExtensionAdObject(
     * long, long, long, long, long, long, long, String, long, SVSAdBreakType,
     * String, long, String, int, int, int, String, String, String, String, boolean, String,
     * String, String, String, String, String, String, String, String, String, ArrayList)
     */
    public long getAdvertiserId() {
        return advertiserId;
    }

    /**
     * @return The campaign ID
     * @see SVSExtensionAdObject#SVSExtensionAdObject(
     * long, long, long, long, long, long, long, String, long, SVSAdBreakType,
     * String, long, String, int, int, int, String, String, String, String, boolean, String,
     * String, String, String, String, String, String, String, String, String, ArrayList)
     */
    public long getCampaignId() {
        return campaignId;
    }

    /**
     * @return The insertion ID
     * @see SVSExtensionAdObject#SVSExtensionAdObject(
     * long, long, long, long, long, long, long, String, long, SVSAdBreakType,
     * String, long, String, int, int, int, String, String, String, String, boolean, String,
     * String, String, String, String, String, String, String, String, String, ArrayList)
     */
    public long getInsertionId() {
        return insertionId;
    }

    /**
     * @return The site ID
     * @see SVSExtensionAdObject#SVSExtensionAdObject(
     * long, long, long, long, long, long, long, String, long, SVSAdBreakType,
     * String, long, String, int, int, int, String, String, String, String, boolean, String,
     * String, String, String, String, String, String, String, String, String, ArrayList)
     */
    public long getSiteId() {
        return siteId;
    }

    /**
     * @return The page ID
     * @see SVSExtensionAdObject#SVSExtensionAdObject(
     * long, long, long, long, long, long, long, String, long, SVSAdBreakType,
     * String, long, String, int, int, int, String, String, String, String, boolean, String,
     * String, String, String, String, String, String, String, String, String, ArrayList)
     */
    public String getPageId() {
        // Unlike the numeric ids, pageId is a String, so "not set" is null rather than -1.
        return pageId;
    }

    /**
     * @return The format ID
     * @see SVSExtensionAdObject#SVSExtensionAdObject(
     * long, long, long, long, long, long, long, String, long, SVSAdBreakType,
     * String, long, String, int, int, int, String, String, String, String, boolean, String,
     * String, String, String, String, String, String, String, String, String, ArrayList)
     */
    public long getFormatId() {
        return formatId;
    }

    /**
     * UNKNOWN when built with the network-id constructor.
     */
    public SVSAdBreakType getAdBreakType() {
        return adBreakType;
    }

    /**
     * @return A String reporting the target
     * @see SVSExtensionAdObject#SVSExtensionAdObject(
     * long, long, long, long, long, long, long, String, long, SVSAdBreakType,
     * String, long, String, int, int, int, String, String, String, String, boolean, String,
     * String, String, String, String, String, String, String, String, String, ArrayList)
     */
    public String getTarget() {
        return target;
    }

    /**
     * @return The Smart ad session ID
     * @see SVSExtensionAdObject#SVSExtensionAdObject(
     * long, long, long, long, long, long, long, String, long, SVSAdBreakType,
     * String, long, String, int, int, int, String, String, String, String, boolean, String,
     * String, String, String, String, String, String, String, String, String, ArrayList)
     */
    public long getSessionId() {
        return sessionId;
    }

    /**
     * @return The smart ad base URL
     * @see SVSExtensionAdObject#SVSExtensionAdObject(
     * long, long, long, long, long, long, long, String, long, SVSAdBreakType,
     * String, long, String, int, int, int, String, String, String, String, boolean, String,
     * String, String, String, String, String, String, String, String, String, ArrayList)
     */
    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * @return The number of instances
     * @see SVSExtensionAdObject#SVSExtensionAdObject(
     * long, long, long, long, long, long, long, String, long, SVSAdBreakType,
     * String, long, String, int, int, int, String, String, String, String, boolean, String,
     * String, String, String, String, String, String, String, String, String, ArrayList)
     */
    public int getInstances() {
        return instances;
    }

    /**
     * @return The video player view width
     * @see SVSExtensionAdObject#SVSExtensionAdObject(
     * long, long, long, long, long, long, long, String, long, SVSAdBreakType,
     * String, long, String, int, int, int, String, String, String, String, boolean, String,
     * String, String, String, String, String, String, String, String, String, ArrayList)
     */
    public int getVideoPlayerWidth() {
        return videoPlayerWidth;
    }

    /**
     * @return The video player view height
     * @see SVSExtensionAdObject#SVSExtensionAdObject(
     * long, long, long, long, long, long, long, String, long, SVSAdBreakType,
     * String, long, String, int, int, int, String, String, String, String, boolean, String,
     * String, String, String, String, String, String, String, String, String, ArrayList)
     */
    public int getVideoPlayerHeight() {
        return videoPlayerHeight;
    }

    /**
     * @return The referer
     * @see SVSExtensionAdObject#SVSExtensionAdObject(
     * long, long, long, long, long, long, long, String, long, SVSAdBreakType,
     * String, long, String, int, int, int, String, String, String, String, boolean, String,
     * String, String, String, String, String, String, String, String, String, ArrayList)
     */
    public String getReferer() {
        return referer;
    }

    /**
     * @return The client IP
     * @see SVSExtensionAdObject#SVSExtensionAdObject(
     * long, long, long, long, long, long, long, String, long, SVSAdBreakType,
     * String, long, String, int, int, int, String, String, String, String, boolean, String,
     * String, String, String, String, String, String, String, String, String, ArrayList)
     */
    public String getClientIP() {
        return clientIP;
    }

    /**
     * @return The content ID
     * @see SVSExtensionAdObject#SVSExtensionAdObject(
     * long, long, long, long, long, long, long, String, long, SVSAdBreakType,
     * String, long, String, int, int, int, String, String, String, String, boolean, String,
     * String, String, String, String, String, String, String, String, String, ArrayList)
     */
    public String getContentId() {
        return contentId;
    }

    /**
     * @return The content provider ID
     * @see SVSExtensionAdObject#SVSExtensionAdObject(
     * long, long, long, long, long, long, long, String, long, SVSAdBreakType,
     * String, long, String, int, int, int, String, String, String, String, boolean, String,
     * String, String, String, String, String, String, String, String, String, ArrayList)
     */
    public String getContentProviderId() {
        return contentProviderId;
    }

    /**
     * @return <code>true</code> if the skip offset is forced, <code>false</code> otherwise.
     * @see SVSExtensionAdObject#SVSExtensionAdObject(
     * long, long, long, long, long, long, long, String, long, SVSAdBreakType,
     * String, long, String, int, int, int, String, String, String, String, boolean, String,
     * String, String, String, String, String, String, String, String, String, ArrayList)
     */
    public boolean isForceSkipOffset() {
        return forceSkipOffset;
    }

    /**
     * @return The skip offset value for the current ad
     * @see SVSExtensionAdObject#SVSExtensionAdObject(
     * long, long, long, long, long, long, long, String, long, SVSAdBreakType,
     * String, long, String, int, int, int, String, String, String, String, boolean, String,
     * String, String, String, String, String, String, String, String, String, ArrayList)
     */
    public String getSkipOffset() {
        // Returned as the raw String. It is not parsed here, and its presence does not affect
        // isForceSkipOffset.
        return skipOffset;
    }

    /**
     * @return The adverstiser's ID from a RealTime Bidding ad
     * @see SVSExtensionAdObject#SVSExtensionAdObject(
     * long, long, long, long, long, long, long, String, long, SVSAdBreakType,
     * String, long, String, int, int, int, String, String, String, String, boolean, String,
     * String, String, String, String, String, String, String, String, String, ArrayList)
     */
    public String getRtbAdvertiserId() {
        return rtbAdvertiserId;
    }

    /**
     * @return The DSP's ID from a RealTime Bidding ad
     * @see SVSExtensionAdObject#SVSExtensionAdObject(
     * long, long, long, long, long, long, long, String, long, SVSAdBreakType,
     * String, long, String, int, int, int, String, String, String, String, boolean, String,
     * String, String, String, String, String, String, String, String, String, ArrayList)
     */
    public String getRtbDspId() {
        return rtbDspId;
    }

    /**
     * @return The buyer's ID from a RealTime Bidding ad
     * @see SVSExtensionAdObject#SVSExtensionAdObject(
     * long, long, long, long, long, long, long, String, long, SVSAdBreakType,
     * String, long, String, int, int, int, String, String, String, String, boolean, String,
     * String, String, String, String, String, String, String, String, String, ArrayList)
     */
    public String getRtbBuyerId() {
        return rtbBuyerId;
    }

    /**
     * @return The Deal Id from a RealTime Bidding ad
     * @see SVSExtensionAdObject#SVSExtensionAdObject(
     * long, long, long, long, long, long, long, String, long, SVSAdBreakType,
     * String, long, String, int, int, int, String, String, String, String, boolean, String,
     * String, String, String, String, String, String, String, String, String, ArrayList)
     */
    public String getRtbDealId() {
        return rtbDealId;
    }

    /**
     * @return The auction's ID from a RealTime Bidding ad
     * @see SVSExtensionAdObject#SVSExtensionAdObject(
     * long, long, long, long, long, long, long, String, long, SVSAdBreakType,
     * String, long, String, int, int, int, String, String, String, String, boolean, String,
     * String, String, String, String, String, String, String, String, String, ArrayList)
     */
    public String getRtbAuctionId() {
        return rtbAuctionId;
    }

    /**
     * @return The publisher's ID from a RealTime Bidding ad
     * @see SVSExtensionAdObject#SVSExtensionAdObject(
     * long, long, long, long, long, long, long, String, long, SVSAdBreakType,
     * String, long, String, int, int, int, String, String, String, String, boolean, String,
     * String, String, String, String, String, String, String, String, String, ArrayList)
     */
    public String getRtbPublisherId() {
        return rtbPublisherId;
    }

    /**
     * @return The auction's timeTicks from a RealTime Bidding ad
     * @see SVSExtensionAdObject#SVSExtensionAdObject(
     * long, long, long, long, long, long, long, String, long, SVSAdBreakType,
     * String, long, String, int, int, int, String, String, String, String, boolean, String,
     * String, String, String, String, String, String, String, String, String, ArrayList)
     */
    public String getRtbBidLogTimeTicks() {
        // Held as a String; no numeric parsing happens in this class.
        return rtbBidLogTimeTicks;
    }

    /**
     * @return The environment type for the auction from a RealTime Bidding ad.
     * @see SVSExtensionAdObject#SVSExtensionAdObject(
     * long, long, long, long, long, long, long, String, long, SVSAdBreakType,
     * String, long, String, int, int, int, String, String, String, String, boolean, String,
     * String, String, String, String, String, String, String, String, String, ArrayList)
     */
    public String getRtbEnvironmentType() {
        return rtbEnvironmentType;
    }

    /**
     * @return The impression hash from a RealTime Bidding ad
     */
    public String getRtbImpressionHash() {
        return rtbImpressionHash;
    }

    public ArrayList<SCSVastTrackingEvent> getMetrics() {
        // Returns the live list, not a copy. Adding or removing events changes this object's
        // equals and hashCode results.
        return metrics;
    }
}
