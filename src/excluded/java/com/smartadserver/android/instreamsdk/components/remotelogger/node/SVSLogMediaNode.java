package com.smartadserver.android.instreamsdk.components.remotelogger.node;

import com.smartadserver.android.coresdk.components.remotelogger.node.SCSLogNode;
import com.smartadserver.android.coresdk.util.SCSUtil;
import com.smartadserver.android.instreamsdk.model.adobjects.media.SVSVideoMediaAdObject;
import com.smartadserver.android.instreamsdk.util.logging.SVSLog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The HTTP POST JSON format is:
 * PROPERTY NAME    REQ?    TYPE        NOTES
 * url
 * Yes    String
 * The video url used to play the video
 * width
 * Yes    Number
 * height
 * Yes    Number
 * minBitrate
 * No    Number
 * Provided if the media file has a min bitrate
 * maxBitrate
 * No    Number
 * Provided if the media file has a max bitrate
 * duration
 * Yes    Number
 * Declared duration
 */
public class SVSLogMediaNode extends SCSLogNode {

    /**
     * Stays null if JSON conversion throws or yields an empty object, in which case getJSONObject
     * returns null.
     */
    private JSONObject jsonNode;

    public SVSLogMediaNode(SVSVideoMediaAdObject videoMediaAdObject) {
        HashMap<String, Object> serializableInfos = new HashMap<>();
        serializableInfos.put("url", videoMediaAdObject.getUrl());
        serializableInfos.put("width", videoMediaAdObject.getWidth());
        serializableInfos.put("height", videoMediaAdObject.getHeight());

        // A bitrate of zero or below means none was declared, so the key is left out instead of
        // being sent as 0.
        if (videoMediaAdObject.getMinBitrate() > 0) {
            serializableInfos.put("minBitrate", videoMediaAdObject.getMinBitrate());
        }
        if (videoMediaAdObject.getMaxBitrate() > 0) {
            serializableInfos.put("maxBitrate", videoMediaAdObject.getMaxBitrate());
        }

        // Duration is always sent, even when it is negative because the declared duration is
        // unknown.
        serializableInfos.put("duration", videoMediaAdObject.getDeclaredDuration());

        try {
            // A conversion failure is only logged at debug level, and the node is left without
            // JSON.
            JSONObject node = SCSUtil.mapToSortedJSONObject(serializableInfos);
            if (node.length() > 0) jsonNode = node;
        } catch (JSONException e) {
            SVSLog.getSharedInstance().logDebug("SVSLogMediaNode", "Error while creating the SVSLogMediaNode");
        }

    }

    @Override
    public JSONObject getJSONObject() {
        return jsonNode;
    }

    @Override
    public String getName() {
        return "media";
    }
}
