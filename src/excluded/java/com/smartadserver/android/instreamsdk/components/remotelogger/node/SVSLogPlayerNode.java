package com.smartadserver.android.instreamsdk.components.remotelogger.node;

import com.smartadserver.android.coresdk.components.remotelogger.node.SCSLogNode;
import com.smartadserver.android.coresdk.util.SCSUtil;
import com.smartadserver.android.instreamsdk.util.logging.SVSLog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The HTTP POST JSON format is:
 * PROPERTY NAME    REQ?    TYPE        NOTES
 * width
 * No    Number
 * The player's width, provided if both width and height are positive
 * height
 * No    Number
 * The player's height, provided if both width and height are positive
 * name
 * No    String
 * Provided if not empty
 * contentDuration
 * Yes    Number
 * The duration of the main content video
 */
public class SVSLogPlayerNode extends SCSLogNode {

    /**
     * Null only if JSON conversion throws, because contentDuration is always put and the map is
     * never empty.
     */
    private JSONObject jsonNode;

    /**
     * width and height are sent together only when both are positive, so a 0x0 or one-sided size
     * is left out. A null or empty name is also left out.
     */
    public SVSLogPlayerNode(String name, float width, float height, double contentDuration) {
        HashMap<String, Object> serializableInfos = new HashMap<>();

        // Player size.
        if (width > 0 && height > 0) {
            serializableInfos.put("width", width);
            serializableInfos.put("height", height);
        }
        // Player name.
        if (name != null && !name.isEmpty()) {
            serializableInfos.put("name", name);
        }

        // Content duration.
        serializableInfos.put("contentDuration", contentDuration);

        try {
            JSONObject node = SCSUtil.mapToSortedJSONObject(serializableInfos);
            if (node.length() > 0) jsonNode = node;
        } catch (JSONException e) {
            SVSLog.getSharedInstance().logDebug("SVSLogPlayerNode", "Error while creating the SVSLogPlayerNode");
        }

    }

    @Override
    public JSONObject getJSONObject() {
        return jsonNode;
    }

    @Override
    public String getName() {
        return "player";
    }
}
