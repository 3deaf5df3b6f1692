package com.smartadserver.android.instreamsdk.components.remotelogger.node;

import com.smartadserver.android.coresdk.components.remotelogger.node.SCSLogNode;
import com.smartadserver.android.coresdk.util.SCSUtil;
import com.smartadserver.android.instreamsdk.components.remotelogger.SVSRemoteLogger;
import com.smartadserver.android.instreamsdk.model.adbreak.SVSAdBreakType;
import com.smartadserver.android.instreamsdk.model.adobjects.SVSExtensionAdObject;
import com.smartadserver.android.instreamsdk.model.adplacement.SVSAdPlacement;
import com.smartadserver.android.instreamsdk.util.logging.SVSLog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The HTTP POST JSON format is:
 * PROPERTY NAME    REQ?    TYPE        NOTES
 * channelType
 * Yes
 * The channel type.
 * adBreakType
 * Yes
 * The ad break type.
 * networkId
 * No    Number
 * The network id, replaced by the one of the ad extension if provided.
 * siteId
 * No    Number
 * The siteId of the ad placement.
 * formatId
 * No    Number
 * The formatId of the ad placement.
 * pageId
 * No    Number
 * The pageId of the ad placement, if no page name is used.
 * pageName
 * No    String
 * The pageName of the ad placement.
 * insertionId
 * No    Number
 * The insertion id of the trafficked Advertising.
 * templateId
 * No    Number
 * The template id of the trafficked Advertising.
 * advertiserId
 * No    Number
 * The advertiser id of the trafficked Advertising.
 * rtb
 * No    JSONObject
 * Object containing RTB information for this advertising, omitted when there is none.
 * target
 * No
 * The targeting of the ad placement for the ad break type.
 * rtb.advertiserId
 * No
 * The advertiser id of the RTB trafficked Advertising.
 * rtb.dspId
 * No
 * The DSP id of the RTB trafficked Advertising.
 * rtb.buyerId
 * No
 * The buyer id of the RTB trafficked Advertising.
 * rtb.dealId
 * No
 * The deal id of the RTB trafficked Advertising.
 * rtb.publisherId
 * No
 * The publisher id of the RTB trafficked Advertising.
 */
public class SVSLogSmartNode extends SCSLogNode {

    /**
     * Null only if JSON conversion throws, because channelType and adBreakType are always put.
     */
    private JSONObject jsonNode;

    /**
     * channelType and adBreakType must not be null. adPlacement and adObjectExtension may be null,
     * and their fields are then left out.
     */
    public SVSLogSmartNode(SVSAdPlacement adPlacement, int networkId, SVSRemoteLogger.ChannelType channelType, SVSAdBreakType adBreakType, SVSExtensionAdObject adObjectExtension) {
        HashMap<String, Object> serializableInfos = new HashMap<>();

        // The caller's network id is put first, so a positive extension network id put later
        // replaces it under the same key.
        if (networkId > 0) serializableInfos.put("networkId", networkId);
        serializableInfos.put("channelType", channelType.getValue());
        serializableInfos.put("adBreakType", adBreakType.getValue());

        // common info
        if (adPlacement != null) {

            if (adPlacement.getSiteID() > 0)
                serializableInfos.put("siteId", adPlacement.getSiteID());
            if (adPlacement.getFormatId() > 0)
                serializableInfos.put("formatId", adPlacement.getFormatId());
            // pageName and pageId are exclusive, and pageName wins whenever the placement uses
            // page names. pageId is sent only if positive.
            if (adPlacement.usesPageName()) {
                serializableInfos.put("pageName", adPlacement.getPageName());
            } else if (adPlacement.getPageId() > 0) {
                serializableInfos.put("pageId", adPlacement.getPageId());
            }
            // Targeting is looked up for this ad break type; null or empty targeting is left out.
            if (adPlacement.getTargetingForAdBreakType(adBreakType) != null && !adPlacement.getTargetingForAdBreakType(adBreakType).isEmpty()) {
                serializableInfos.put("target", adPlacement.getTargetingForAdBreakType(adBreakType));
            }
        }

        // common info (replaces ad placement ones if provided by the extension)
        // RTB
        HashMap<String, Object> serializableRtbInfos = new HashMap<>();
        // Extension values are put after the placement values so that matching keys are
        // overwritten. Ids of zero or below are skipped, which keeps any earlier value.
        if (adObjectExtension != null) {

            if (adObjectExtension.getNetworkId() > 0)
                serializableInfos.put("networkId", adObjectExtension.getNetworkId());
            if (adObjectExtension.getInsertionId() > 0)
                serializableInfos.put("insertionId", adObjectExtension.getInsertionId());
            if (adObjectExtension.getTemplateId() > 0)
                serializableInfos.put("templateId", adObjectExtension.getTemplateId());
            if (adObjectExtension.getAdvertiserId() > 0)
                serializableInfos.put("advertiserId", adObjectExtension.getAdvertiserId());

            // RTB fields are checked for null only, so any non-null value is copied into the
            // nested rtb object.
            if (adObjectExtension.getRtbAdvertiserId() != null) {
                serializableRtbInfos.put("advertiserId", adObjectExtension.getRtbAdvertiserId());
            }
            if (adObjectExtension.getRtbDspId() != null) {
                serializableRtbInfos.put("dspId", adObjectExtension.getRtbDspId());
            }
            if (adObjectExtension.getRtbBuyerId() != null) {
                serializableRtbInfos.put("buyerId", adObjectExtension.getRtbBuyerId());
            }
            if (adObjectExtension.getRtbDealId() != null) {
                serializableRtbInfos.put("dealId", adObjectExtension.getRtbDealId());
            }
            if (adObjectExtension.getRtbPublisherId() != null) {
                serializableRtbInfos.put("publisherId", adObjectExtension.getRtbPublisherId());
            }
        }
        try {
            // The rtb key is added only when at least one RTB field is present. It is converted to
            // JSON before the outer map so that it is nested as an object.
            if (serializableRtbInfos.size() > 0) {
                serializableInfos.put("rtb", SCSUtil.mapToSortedJSONObject(serializableRtbInfos));
            }
            JSONObject node = SCSUtil.mapToSortedJSONObject(serializableInfos);
            if (node.length() > 0) jsonNode = node;
        } catch (JSONException e) {
            SVSLog.getSharedInstance().logDebug("SVSLogSmartNode", "Error while creating the SVSLogSmartNode");
        }

    }

    @Override
    public JSONObject getJSONObject() {
        return jsonNode;
    }

    @Override
    public String getName() {
        return "smart";
    }
}
