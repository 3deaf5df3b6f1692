/*
 * Builds instream remote logs and sends them through one lazily created shared logger that extends
 * the core remote logger. The log method collects nodes in a fixed order: a smart node from the
 * placement, the configured network id, the channel and ad break type; a player node; a
 * publisher-options node and a media node only when the player configuration or the ad object is
 * non-null; and last an SDK node carrying app, device, identity and consent data. The caller's log
 * and that node list then go to the superclass log. ChannelType converts between integer channel
 * codes and enum constants in both directions.
 */
package com.smartadserver.android.instreamsdk.components.remotelogger;

import android.os.Build;

import com.smartadserver.android.coresdk.components.remotelogger.SCSRemoteLog;
import com.smartadserver.android.coresdk.components.remotelogger.SCSRemoteLogger;
import com.smartadserver.android.coresdk.components.remotelogger.node.SCSLogNode;
import com.smartadserver.android.coresdk.components.remotelogger.node.SCSLogSDKNode;
import com.smartadserver.android.coresdk.util.SCSAppUtil;
import com.smartadserver.android.coresdk.util.SCSUtil;
import com.smartadserver.android.coresdk.util.ccpastring.SCSCcpaString;
import com.smartadserver.android.coresdk.util.tcfstring.SCSTcfString;
import com.smartadserver.android.instreamsdk.adrules.SVSAdRule;
import com.smartadserver.android.instreamsdk.components.remotelogger.node.SVSLogMediaNode;
import com.smartadserver.android.instreamsdk.components.remotelogger.node.SVSLogPlayerNode;
import com.smartadserver.android.instreamsdk.components.remotelogger.node.SVSLogPublisherOptionsNode;
import com.smartadserver.android.instreamsdk.components.remotelogger.node.SVSLogSmartNode;
import com.smartadserver.android.instreamsdk.model.adbreak.SVSAdBreakType;
import com.smartadserver.android.instreamsdk.model.adobjects.SVSAdObject;
import com.smartadserver.android.instreamsdk.model.adplacement.SVSAdPlacement;
import com.smartadserver.android.instreamsdk.model.adplayerconfig.SVSAdPlayerConfiguration;
import com.smartadserver.android.instreamsdk.util.SVSConfiguration;
import com.smartadserver.android.instreamsdk.util.SVSLibraryInfo;

import java.util.ArrayList;

/**
 * SVSRemoteLogger
 *
 * Instream SDK implementation of {@link SCSRemoteLogger}.
 */
public class SVSRemoteLogger extends SCSRemoteLogger {

    /**
     * The possible channel types for SVS remote logs.
     */
    public enum ChannelType {
        /**
         * Each constant holds an integer code read back by getValue; UNKNOWN takes -1, which no
         * known code uses.
         */
        NOAD(0),
        DIRECT(1),
        RTB(2),
        UNKNOWN(-1);

        private int value;
        ChannelType(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }

        /**
         * Reverse of getValue for the three known codes; any other integer, for example 5 or -1,
         * yields UNKNOWN, so callers never get null back.
         */
        public static ChannelType channelTypeForValue(int value) {
            switch (value) {
                case 0: return ChannelType.NOAD;
                case 1: return ChannelType.DIRECT;
                case 2: return ChannelType.RTB;
                default: return ChannelType.UNKNOWN;
            }
        }
    }

    // PRIVATE

    /**
     * Endpoint the remote logs are sent to
     */
    private static final String DATA_DOG_HTTP_ENDPOINT = "https://browser-http-intake.logs.datadoghq.eu/v1/input/YOUR_DATADOG_CLIENT_TOKEN?&service=sdk&ddtags=instream&ddsource=instreamsdk";

    /**
     * Private constructor (singleton)
     */
    private SVSRemoteLogger(String libraryName){
        // The superclass receives the fixed endpoint constant and the library name, so every
        // instance built here targets the same endpoint.
        super(DATA_DOG_HTTP_ENDPOINT, libraryName);
    }

    /**
     * Singleton shared instance variable
     */
    private static SVSRemoteLogger sharedInstance = null;


    // PUBLIC

    public static final String TAG = "SVSRemoteLogger";

    /**
     * The first call creates the instance with the name from SVSLibraryInfo; every later call
     * returns that same object, so state held by the superclass is shared by all callers.
     */
    public static SVSRemoteLogger getSharedInstance(){
        if(sharedInstance == null){
            sharedInstance = new SVSRemoteLogger(SVSLibraryInfo.getSharedInstance().getName());
        }

        return sharedInstance;
    }

    /**
     * Log the {@link SCSRemoteLog} with specific parameters for Instream SDK.
     */
    public void log(SCSRemoteLog remoteLog,
                    SVSAdPlacement adPlacement,
                    ChannelType channelType,
                    SVSAdBreakType adBreakType,
                    SVSAdPlayerConfiguration adPlayerConfiguration,
                    SVSAdRule adRule,
                    SVSAdObject adObject,
                    float playerWidth,
                    float playerHeight,
                    String playerName,
                    double contentDuration) {

        // The list is built fresh on each call and handed to the superclass log at the end, so
        // nodes never carry over between logs.
        ArrayList<SCSLogNode> remoteLogNodes = new ArrayList<>();

        // The ad object's extension is read only when an ad object is present; otherwise null is
        // passed, letting logs be sent before any ad is loaded.
        SVSLogSmartNode smartNode = new SVSLogSmartNode(adPlacement,
                SVSConfiguration.getSharedInstance().getNetworkId(),
                channelType,
                adBreakType,
                (adObject != null) ? adObject.getExtension() : null);
        remoteLogNodes.add(smartNode);

        // Player node
        SVSLogPlayerNode playerNode = new SVSLogPlayerNode(playerName, playerWidth, playerHeight, contentDuration);
        remoteLogNodes.add(playerNode);

        // Without a player configuration no publisher-options node is added at all, rather than an
        // empty one.
        if (adPlayerConfiguration != null) {
            // Publisher options node
            SVSLogPublisherOptionsNode publisherOptionsNode = new SVSLogPublisherOptionsNode(adPlayerConfiguration.getPublisherOptions());
            remoteLogNodes.add(publisherOptionsNode);
        }

        // Media Node
        if (adObject != null) {
            // The media node takes the ad object's video media, so it is built only inside the
            // null check on the ad object.
            SVSLogMediaNode mediaNode = new SVSLogMediaNode(adObject.getVideoMedia());
            remoteLogNodes.add(mediaNode);
        }

        // TCF String
        String tcfStringString = "";
        // These defaults (empty string, not valid, unknown version) reach the SDK node whenever
        // the identity holds no TCF string, so the node always receives a full set of arguments.
        boolean isTCFStringValid = false;
        SCSTcfString.TcfVersion tcfVersion = SCSTcfString.TcfVersion.TCF_VERSION_UNKNOWN;
        // The identity's TCF string is fetched once for the null check and again to read it; both
        // reads go through the shared configuration.
        if (SVSConfiguration.getSharedInstance().getIdentity().getTcfString() != null) {
            SCSTcfString tcfString = SVSConfiguration.getSharedInstance().getIdentity().getTcfString();
            tcfStringString = tcfString.getTcfString();
            isTCFStringValid = tcfString.isValid();
            tcfVersion = tcfString.getVersion();
        }

        // CCPA String
        String ccpaString = "";
        // Same pattern as the TCF block: defaults stand when the identity has no CCPA string.
        boolean isCCPAStringValid = false;
        SCSCcpaString.CcpaVersion ccpaVersion = SCSCcpaString.CcpaVersion.CCPA_VERSION_UNKNOWN;
        if (SVSConfiguration.getSharedInstance().getIdentity().getCcpaString() != null) {
            SCSCcpaString theCcpaString = SVSConfiguration.getSharedInstance().getIdentity().getCcpaString();
            ccpaString = theCcpaString.getCcpaString();
            isCCPAStringValid = theCcpaString.isValid();
            ccpaVersion = theCcpaString.getVersion();
        }

        // SDK node
        SCSLogSDKNode sdkNode = new SCSLogSDKNode("instreamsdk",
                SVSLibraryInfo.getSharedInstance().getVersion(),
                -1,
                SCSAppUtil.getSharedInstance(SCSUtil.getLastKnownApplicationContext()).getAppName(),
                SCSAppUtil.getSharedInstance(SCSUtil.getLastKnownApplicationContext()).getPackageName(),
                Build.MODEL,
                Build.VERSION.RELEASE,
                SVSConfiguration.getSharedInstance().getIdentity().getType(),
                SVSConfiguration.getSharedInstance().getIdentity().isTrackingLimited(),
                tcfStringString,
                isTCFStringValid,
                tcfVersion,
                ccpaString,
                isCCPAStringValid,
                ccpaVersion,
                SCSUtil.getNetworkConnectionType(),
                SCSLogSDKNode.SdkImplementationType.PRIMARY);
        // The SDK node is appended after every optional node, so it is always the final entry in
        // the list passed to the superclass.
        remoteLogNodes.add(sdkNode);

        // Send the log
        super.log(remoteLog, remoteLogNodes);
    }

}
