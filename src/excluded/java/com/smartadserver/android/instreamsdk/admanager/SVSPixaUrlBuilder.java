package com.smartadserver.android.instreamsdk.admanager;

import android.view.ViewGroup;

import com.smartadserver.android.coresdk.util.SCSUtil;
import com.smartadserver.android.coresdk.vast.SCSVastAd;
import com.smartadserver.android.coresdk.vast.SCSVastAdExtension;
import com.smartadserver.android.instreamsdk.SVSContentPlayerPlugin;
import com.smartadserver.android.instreamsdk.adrules.SVSAdRuleData;
import com.smartadserver.android.instreamsdk.model.adbreak.SVSAdBreakType;
import com.smartadserver.android.instreamsdk.model.adplacement.SVSAdPlacement;
import com.smartadserver.android.instreamsdk.model.contentdata.SVSContentData;
import com.smartadserver.android.instreamsdk.util.SVSConfiguration;
import com.smartadserver.android.instreamsdk.util.SVSLibraryInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Util class that build URLs for the Pixa Server.
 */
class SVSPixaUrlBuilder {

    /* no ad call param keys */
    private static final String VAST_SESSION_ID_PARAM_KEY = "sid";

    private static final String REVISION_PARAM_KEY = "revision";

    private static final String AD_BREAK_PARAM_KEY = "$ab";
    private static final String TIMESTAMP_PARAM_KEY = "ts";

    private static final String SAS_TIMESTAMP_PARAM_KEY = "sasTimestamp";

    private static final String RTB_ON_PARAM_KEY = "rtb";
    private static final String RTB_AUCTION_ID_PARAM_KEY = "rtbbid";

    private static final String RTB_IMPRESSION_HASH_PARAM_KEY = "rtbh";

    private static final String RTB_BID_LOG_TIME_PARAM_KEY = "rtblt";

    private static final String RTB_PUBLISHER_ID_PARAM_KEY = "rtbnid";


    private static final String RTB_ENVIRONMENT_TYPE_PARAM_KEY = "rtbet";

    /* shared parameters keys */
    private static final String TGT_PARAM_KEY = "tgt";
    /**
     * Sent only inside the "tgt" value, not as its own query key.
     */
    private static final String VPP_PARAM_KEY = "vpp";
    private static final String RANDOM_PARAM_KEY = "rnd";
    private static final String SCREEN_TECHNOLOGY = "android";
    /* custom tracking param keys */
    private static final String INSERTION_ID_PARAM_KEY = "iid";


    /**
     * Builds a No Ad Pixel URL based on the provided parameters.
     *
     * @param adPlacement     the current {@link SVSAdPlacement}.
     * @param contentData     the {@link SVSContentData} object describing the content.
     * @param adRuleData      the {@link SVSAdRuleData} of the ad which triggered the pixa call.
     * @param contentPlayable a {@link SVSContentPlayerPlugin} instance containing the content.
     * @return the no ad url.
     */
    public static String buildNoAdPixelUrl(SVSAdPlacement adPlacement, SVSContentData contentData, SVSAdRuleData adRuleData, SVSContentPlayerPlugin contentPlayable) {
        // get pixa server no ad URL base
        String noAdUrl = SVSConfiguration.getSharedInstance().getBaseUrl().concat("/noad?");

        // fill the noAd parameter map
        LinkedHashMap<String, String> adPixelParameterMap = new LinkedHashMap<String, String>();
        // Placement parameters go in first, so the "ab", content data, "tgt", size, "tmstp" and
        // "rnd" keys written later replace any same-named key the placement sets. In a
        // LinkedHashMap a replaced key keeps its first position in the query string.
        fillGETParametersMapForNoAd(adPixelParameterMap, adPlacement, contentData, adRuleData, contentPlayable);

        // Runs after the no-ad parameters, so "vit", "vct", "vrn" and "vcp" override any
        // same-named key set by the placement or content data.
        addRTBPerfsParameters(adPixelParameterMap, contentPlayable);

        // add query string from param map to base URL
        noAdUrl += buildQueryString(adPixelParameterMap);

        return noAdUrl;
    }


    /**
     * Builds a Generic Pixa Action URL based on the provided parameters.
     *
     * @param vastAd          the {@link SCSVastAd} object from the xml response containing the <svsx>.
     * @param adPlacement     the current {@link SVSAdPlacement} to build the pixa url.
     * @param contentData     the {@link SVSContentData} of the ad which triggered the pixa call.
     * @param adRuleData      the {@link SVSAdRuleData} of the ad which triggered the pixa call.
     * @param contentPlayable a {@link SVSContentPlayerPlugin} instance containing the content.
     * @return the generic pixa call url.
     */
    private static String buildPixalUrl(String pixaMessageKey, SCSVastAd vastAd, SVSAdPlacement adPlacement, SVSContentData contentData, SVSAdRuleData adRuleData, SVSContentPlayerPlugin contentPlayable) {
        // get pixa server URL base
        String pixaBaseUrl = SVSConfiguration.getSharedInstance().getBaseUrl().concat("/diffx/track/action?");


        //fill map
        LinkedHashMap<String, String> pixaCallParametersMap = new LinkedHashMap<String, String>();

        // get the VAST session ID from the wrapper
        String vastSessionId = "";
        String insertionId;

        String rtbAuctionId;
        String rtbEnvironmentType;
        String rtbBidLogTimeTicks;
        String rtbPublisherId;
        String rtbImpressionHash;

        SCSVastAdExtension extension = vastAd.getVastExtension();
        if (extension != null) {
            vastSessionId += extension.getSessionId();
            // Appending "" turns the insertion id into text, whatever type the getter returns.
            insertionId = extension.getInsertionId() + "";
            pixaCallParametersMap.put(INSERTION_ID_PARAM_KEY, insertionId);

            rtbAuctionId = extension.getRtbAuctionId();
            rtbEnvironmentType = extension.getRtbEnvironmentType();
            rtbBidLogTimeTicks = extension.getRtbBidLogTimeTicks();
            rtbPublisherId = extension.getRtbPublisherId();
            rtbImpressionHash = extension.getRtbImpressionHash();

            // The RTB block is all or nothing. If any of the five values is null or empty, none of
            // the RTB keys is sent, including "rtb=1".
            if ((rtbAuctionId != null && rtbAuctionId.length() > 0) &&
                    (rtbEnvironmentType != null && rtbEnvironmentType.length() > 0) &&
                    (rtbBidLogTimeTicks != null && rtbBidLogTimeTicks.length() > 0) &&
                    (rtbPublisherId != null && rtbPublisherId.length() > 0) &&
                    (rtbImpressionHash != null && rtbImpressionHash.length() > 0)
            ) {
                pixaCallParametersMap.put(RTB_ON_PARAM_KEY, "1");
                pixaCallParametersMap.put(RTB_AUCTION_ID_PARAM_KEY, rtbAuctionId);
                pixaCallParametersMap.put(RTB_ENVIRONMENT_TYPE_PARAM_KEY, rtbEnvironmentType);
                pixaCallParametersMap.put(RTB_BID_LOG_TIME_PARAM_KEY, rtbBidLogTimeTicks);
                pixaCallParametersMap.put(RTB_PUBLISHER_ID_PARAM_KEY, rtbPublisherId);
                pixaCallParametersMap.put(RTB_IMPRESSION_HASH_PARAM_KEY, rtbImpressionHash);
            }

        }
        // Always put, even without an extension. It is then empty and buildQueryString emits
        // "sid=".
        pixaCallParametersMap.put(VAST_SESSION_ID_PARAM_KEY, vastSessionId);


        // Get parameters for the pixel tracking
        // Delegates the job to the different parameter objects
        adPlacement.getParameters(pixaCallParametersMap, adRuleData.getType());
        // The placement may set these two keys, but this action URL carries neither of them.
        pixaCallParametersMap.remove("siteid");
        pixaCallParametersMap.remove(TGT_PARAM_KEY);

        // add ad rule data param
        int adBreakType = adRuleData.getType().getValue();

        // send cid empty
        pixaCallParametersMap.put("cid", "");
        // Add pixa message key
        pixaCallParametersMap.put("key", pixaMessageKey);
        // "num3" and "ab" both carry the ad break type value. "num1" is always "0".
        pixaCallParametersMap.put("num1", "0");
        // Add Ad break type
        pixaCallParametersMap.put("num3", adBreakType + "");
        // add param ab to signal ad break type
        pixaCallParametersMap.put("ab", adBreakType + "");


        // add content data param
        if (contentData != null) {
            // Runs after the fixed keys above, so a same-named key from the content data replaces
            // them. It is skipped when contentData is null.
            contentData.getParameters(pixaCallParametersMap);
        }


        // Runs after the content data, so its keys override any same-named content data key.
        addRTBPerfsParameters(pixaCallParametersMap, contentPlayable);


        // add player size
        ViewGroup contentPlayerContainer = contentPlayable.getContentPlayerContainer();
        // With no container, "vpw" and "vph" are left out. A container that has not been laid out
        // yet reports 0 for both.
        if (contentPlayerContainer != null) {
            pixaCallParametersMap.put("vpw", contentPlayerContainer.getWidth() + "");
            pixaCallParametersMap.put("vph", contentPlayerContainer.getHeight() + "");
        }

        // One clock reading, so "ts" and "sasTimestamp" are always equal (milliseconds since the
        // epoch).
        long timestamp = System.currentTimeMillis();
        pixaCallParametersMap.put(TIMESTAMP_PARAM_KEY, timestamp + "");
        pixaCallParametersMap.put(SAS_TIMESTAMP_PARAM_KEY, timestamp + "");

        // add query string from param map to base URL
        pixaBaseUrl += buildQueryString(pixaCallParametersMap);

        return pixaBaseUrl;
    }


    /**
     * Builds a Wrapper Pixel URL based on the provided parameters.
     *
     * @param vastAd          the {@link SCSVastAd} object from the xml response containing the <svsx>.
     * @param adPlacement     the current {@link SVSAdPlacement} to build the pixa url.
     * @param contentData     the {@link SVSContentData} of the ad which triggered the pixa call.
     * @param adRuleData      the {@link SVSAdRuleData} of the ad which triggered the pixa call.
     * @param contentPlayable a {@link SVSContentPlayerPlugin} instance containing the content.
     * @return the wrapper url to call.
     */
    public static String buildWrapperPixelUrl(SCSVastAd vastAd, SVSAdPlacement adPlacement, SVSContentData contentData, SVSAdRuleData adRuleData, SVSContentPlayerPlugin contentPlayable) {

        return buildPixalUrl("wrapper", vastAd, adPlacement, contentData, adRuleData, contentPlayable);

    }

    /**
     * Build a vnoad pixel url based on the provided parameters.
     *
     * @param vastAd          the {@link SCSVastAd} object from the xml response containing the <svsx>.
     * @param adPlacement     the current {@link SVSAdPlacement}.
     * @param contentData     the {@link SVSContentData} object describing the content.
     * @param adRuleData      the {@link SVSAdRuleData} of the ad which triggered the pixa call.
     * @param contentPlayable a {@link SVSContentPlayerPlugin} instance containing the content.
     * @return the vnoad url.
     */
    public static String buildVNoadPixelUrl(SCSVastAd vastAd, SVSAdPlacement adPlacement, SVSContentData contentData, SVSAdRuleData adRuleData, SVSContentPlayerPlugin contentPlayable) {
        return buildPixalUrl("vnoad", vastAd, adPlacement, contentData, adRuleData, contentPlayable);
    }


    /**
     * Adds the player and device keys shared by the no-ad and action URLs. It overwrites any keys
     * of the same names already in the map, so call it after the placement and content data
     * parameters. The map must be mutable and contentPlayable non-null.
     */
    static void addRTBPerfsParameters(HashMap<String, String> pixaCallParametersMap, SVSContentPlayerPlugin contentPlayable) {

        pixaCallParametersMap.put("vit", "1");
        // vct: device type (Android TV: 6, Amazon Fire TV: 7, other: 4)
        String deviceType = SCSUtil.isTelevision() ? (SCSUtil.isAmazonFireTV() ? "7" : "6") : "4";
        pixaCallParametersMap.put("vct", deviceType);

        // SDK version
        pixaCallParametersMap.put("vrn", SVSLibraryInfo.getSharedInstance().getVersion());

        // vcp: code of the content player plugin
        String playerCode = null;
        // Matches on the simple class name. A subclass or any other plugin class has a different
        // name and gets no player code.
        switch (contentPlayable.getClass().getSimpleName()) {
            case "SVSVideoViewPlugin":
                playerCode = "13";
                break;
            case "SVSJWPlayerPlugin":
                playerCode = "9";
                break;
            case "SVSBrightcovePlayerPlugin":
                playerCode = "11";
                break;
            case "SVSOoyalaPlayerPlugin":
                playerCode = "10";
                break;
            case "SVSExoPlayerPlugin":
                playerCode = "14";
                break;
        }
        // With no matching plugin the "vcp" key is left out, not sent empty.
        if (playerCode != null)
            pixaCallParametersMap.put("vcp", playerCode);
    }


    /* static helper methods */

    /**
     * Fills the provided map with the GET parameters based on the given parameters.
     * This GET parameters map is yet used to build a no ad/pixel call URL.
     */
    private static void fillGETParametersMapForNoAd(HashMap<String, String> requestMapToFill, SVSAdPlacement adPlacement, SVSContentData contentData, SVSAdRuleData adRuleData, SVSContentPlayerPlugin contentPlayable) {
        // Get parameters for the pixel tracking
        // Delegates the job to the different parameter objects
        adPlacement.getParameters(requestMapToFill, adRuleData.getType());

        // add ad rule data param
        if (adRuleData.getType() != SVSAdBreakType.OVERLAY) {
            // Overlay breaks send no "ab" key, but the break type still reaches the server through
            // "$ab" inside "tgt".
            requestMapToFill.put("ab", adRuleData.getType().getValue() + "");
        }

        // add content data param
        if (contentData != null) {
            contentData.getParameters(requestMapToFill);
        }

        // add custom params in GET PARAMETERS param (VPP param, revision and ad break type)
        requestMapToFill.put(TGT_PARAM_KEY, VPP_PARAM_KEY + "=" + SCREEN_TECHNOLOGY + ";" + REVISION_PARAM_KEY + "=" + SVSLibraryInfo.getSharedInstance().getRevision() + ";" + AD_BREAK_PARAM_KEY + "=" + adRuleData.getType().getValue());

        ViewGroup contentPlayerContainer = contentPlayable.getContentPlayerContainer();
        if (contentPlayerContainer != null) {
            requestMapToFill.put("vpw", contentPlayerContainer.getWidth() + "");
            requestMapToFill.put("vph", contentPlayerContainer.getHeight() + "");
        }

        // Milliseconds since the epoch, read at build time.
        requestMapToFill.put("tmstp", System.currentTimeMillis() + "");
        Random generator = new Random();
        // nextInt(Integer.MAX_VALUE) returns a value from 0 to Integer.MAX_VALUE - 1, so "rnd" is
        // never negative.
        requestMapToFill.put("rnd", generator.nextInt(Integer.MAX_VALUE) + "");
    }

    /**
     * Builds a query string with the given map parameters.
     */
    private static String buildQueryString(Map<String, String> paramsMap) {
        // Keys and values are appended as given, without encoding, in the map's iteration order.
        // Entries with a null value are skipped. An empty value still gives "key=". For example,
        // {a:"1", b:null, c:""} gives "a=1&c=".
        StringBuilder res = new StringBuilder();

        Set<Map.Entry<String, String>> entrySet = paramsMap.entrySet();
        Iterator<Map.Entry<String, String>> it = entrySet.iterator();
        Map.Entry<String, String> parameter;
        String paramKey;
        String paramValue;
        while (it.hasNext()) {
            parameter = it.next();
            paramKey = parameter.getKey();
            paramValue = parameter.getValue();
            if (paramValue != null) {
                // The separator goes in only between emitted pairs, so skipped null entries leave
                // no empty "&&" segment.
                if (res.length() != 0) res.append("&");
                res.append(paramKey).append("=").append(paramValue);
            }
        }
        return res.toString();
    }
}
