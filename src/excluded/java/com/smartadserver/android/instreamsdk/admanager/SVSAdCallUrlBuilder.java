/*
 * Builds the GET URL for an ad call. It joins the shared base URL, "/ac?" and a query string made
 * from a parameter map. fillGETParametersMap fills that map in turn from the placement, fixed
 * values, content data, RTB options, performance data, container size and consent strings. A
 * LinkedHashMap keeps insertion order, so parameters appear in the order they were first put. A
 * later put on an existing key replaces the value but keeps the key's original position.
 */
package com.smartadserver.android.instreamsdk.admanager;

import android.view.ViewGroup;

import com.smartadserver.android.coresdk.util.SCSUtil;
import com.smartadserver.android.coresdk.util.ccpastring.SCSCcpaString;
import com.smartadserver.android.coresdk.util.tcfstring.SCSTcfString;
import com.smartadserver.android.instreamsdk.SVSContentPlayerPlugin;
import com.smartadserver.android.instreamsdk.adrules.SVSAdRuleData;
import com.smartadserver.android.instreamsdk.model.adplacement.SVSAdPlacement;
import com.smartadserver.android.instreamsdk.model.adplayerconfig.SVSAdPlayerConfiguration;
import com.smartadserver.android.instreamsdk.model.adplayerconfig.SVSAdPlayerConfigurationRTBOptions;
import com.smartadserver.android.instreamsdk.model.contentdata.SVSContentData;
import com.smartadserver.android.instreamsdk.network.SVSHttpPOSTHelper;
import com.smartadserver.android.instreamsdk.util.SVSConfiguration;

import java.util.HashMap;
import java.util.LinkedHashMap;

import okhttp3.HttpUrl;

import org.json.JSONObject;

class SVSAdCallUrlBuilder {

    public static HttpUrl buildAdCallUrl(SVSAdPlacement adPlacement, SVSAdPlayerConfiguration adPlayerConfiguration,
                                         SVSContentData contentData, SVSAdRuleData adRuleData, SVSContentPlayerPlugin contentPlayerPlugin) {

        String url = SVSConfiguration.getSharedInstance().getBaseUrl() + "/ac?";
        LinkedHashMap<String, String> parametersMap = new LinkedHashMap<>();
        SVSAdCallUrlBuilder.fillGETParametersMap(parametersMap, adPlacement, adPlayerConfiguration, contentData, adRuleData, contentPlayerPlugin);

        url = url + SCSUtil.getQueryStringFromParametersMap(parametersMap);

        // HttpUrl.parse returns null if the assembled string is not a well-formed http or https
        // URL, so callers can receive null.
        return HttpUrl.parse(url);
    }

    /**
     * The map is declared as HashMap, so the query order is kept only when the caller passes a
     * LinkedHashMap, as buildAdCallUrl does. Each step writes into the caller's map and may
     * overwrite keys put earlier.
     */
    private static void fillGETParametersMap(HashMap<String, String> parametersMap, SVSAdPlacement adPlacement,
                                             SVSAdPlayerConfiguration adPlayerConfiguration, SVSContentData contentData,
                                             SVSAdRuleData adRuleData, SVSContentPlayerPlugin contentPlayerPlugin){
        // Player Placement parameters
        adPlacement.getParameters(parametersMap, adRuleData.getType());

        // custom User Identity parameters
        SVSHttpPOSTHelper helper = SVSHttpPOSTHelper.getSharedInstance(null);
        // optString returns an empty string for a missing key, so uid, appname and buid are then
        // sent with empty values rather than left out.
        JSONObject commonPOSTParameters = helper.getCommonPOSTParameters();
        parametersMap.put("uid", commonPOSTParameters.optString("uid"));

        parametersMap.put("visit", "M");
        parametersMap.put("tmstp", "" + System.currentTimeMillis());
        parametersMap.put("oc", "1");
        parametersMap.put("appname", commonPOSTParameters.optString("appname"));
        parametersMap.put("buid",commonPOSTParameters.optString("bundleid"));
        parametersMap.put("out", "vast3");
        parametersMap.put("vaf", "0");
        parametersMap.put("vpaidt", "js");
        parametersMap.put("vpaidv", "2");
        parametersMap.put("vcn", "c");

        // ab carries the numeric value of the ad break type, pb the passback ad count from the
        // publisher options, and ps the instance count of the ad rule data.
        parametersMap.put("ab", ""+adRuleData.getType().getValue());
        parametersMap.put("pb", ""+adPlayerConfiguration.getPublisherOptions().getNumberOfPassbackAds());
        parametersMap.put("ps", ""+adRuleData.getInstances());

        // Content data is optional; when it is null, its parameters are simply not sent.
        if (contentData != null){
            contentData.getParameters(parametersMap);
        }

        SVSAdPlayerConfigurationRTBOptions rtbOptions = adPlayerConfiguration.getRTBOptions();
        if(rtbOptions!=null) {
            rtbOptions.getParameters(parametersMap);
        }

        SVSPixaUrlBuilder.addRTBPerfsParameters(parametersMap, contentPlayerPlugin);

        // getWidth and getHeight give pixel sizes, which are 0 if the container has not been laid
        // out yet. When there is no container, vpw and vph are left out.
        ViewGroup contentPlayerContainer = contentPlayerPlugin.getContentPlayerContainer();
        if(contentPlayerContainer != null){
            parametersMap.put("vpw", ""+contentPlayerContainer.getWidth());
            parametersMap.put("vph", ""+contentPlayerContainer.getHeight());
        }

        SCSTcfString tcfString = SVSConfiguration.getSharedInstance().getIdentity().getTcfString();
        // Each consent parameter is added only when its string object exists and is non-empty, so
        // a null or empty value leaves the key out.
        if (tcfString != null && tcfString.getTcfString().length() > 0) {
            parametersMap.put("gdpr_consent", tcfString.getTcfString());
        }

        SCSCcpaString ccpaString = SVSConfiguration.getSharedInstance().getIdentity().getCcpaString();
        if (ccpaString != null && ccpaString.getCcpaString().length() > 0){
            parametersMap.put("us_privacy", ccpaString.getCcpaString());
        }

    }

}
