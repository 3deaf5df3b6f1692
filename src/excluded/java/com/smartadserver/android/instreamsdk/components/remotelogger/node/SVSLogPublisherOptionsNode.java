package com.smartadserver.android.instreamsdk.components.remotelogger.node;

import com.smartadserver.android.coresdk.components.remotelogger.node.SCSLogNode;
import com.smartadserver.android.coresdk.util.SCSUtil;
import com.smartadserver.android.instreamsdk.model.adplayerconfig.SVSAdPlayerConfigurationPublisherOptions;
import com.smartadserver.android.instreamsdk.util.logging.SVSLog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The HTTP POST JSON format is:
 * PROPERTY NAME    REQ?    TYPE        NOTES
 * forceSkipDelay
 * Yes    Boolean
 * Whether the skip delay value is forced
 * skipDelay
 * Yes    Number
 * The skip delay value provided by the publisher
 * totalTimeout
 * Yes    Number
 * The publisher set total timeout
 * requestTimeout
 * Yes    Number
 * The publisher set request timeout
 */
public class SVSLogPublisherOptionsNode extends SCSLogNode {

    /**
     * Null only if JSON conversion throws, because all four keys are always put and the map is
     * never empty.
     */
    private JSONObject jsonNode;

    /**
     * publisherOptions must not be null. All four values are sent unconditionally, including zero
     * or negative timeouts.
     */
    public SVSLogPublisherOptionsNode(SVSAdPlayerConfigurationPublisherOptions publisherOptions) {
        HashMap<String, Object> serializableInfos = new HashMap<>();
        serializableInfos.put("forceSkipDelay", publisherOptions.isForceSkipDelay());
        serializableInfos.put("skipDelay", publisherOptions.getSkipDelay());
        serializableInfos.put("totalTimeout", publisherOptions.getTotalTimeout());
        serializableInfos.put("requestTimeout", publisherOptions.getRequestTimeout());

        try {
            JSONObject node = SCSUtil.mapToSortedJSONObject(serializableInfos);
            if (node.length() > 0) jsonNode = node;
        } catch (JSONException e) {
            SVSLog.getSharedInstance().logDebug("SVSLogPublisherOptionsNode", "Error while creating the SVSLogPublisherOptionsNode");
        }
    }

    @Override
    public JSONObject getJSONObject() {
        return jsonNode;
    }

    @Override
    public String getName() {
        return "publisherOptions";
    }
}
