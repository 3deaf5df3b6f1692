package com.smartadserver.android.instreamsdk.network;

import android.content.Context;
import android.location.Location;

import com.smartadserver.android.coresdk.util.SCSLibraryInfo;
import com.smartadserver.android.coresdk.util.SCSUtil;
import com.smartadserver.android.coresdk.util.identity.SCSIdentity;
import com.smartadserver.android.instreamsdk.util.SVSConfiguration;
import com.smartadserver.android.instreamsdk.util.location.SVSLocationManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper class for POSTs
 */
public class SVSHttpPOSTHelper {

    private final static String TAG = "SVSHttpPOSTHelper";

    private static SVSHttpPOSTHelper sharedInstance = null;


    /**
     * The application name.
     */
    private String applicationName;


    /**
     * The application package.
     */
    private String applicationPackage;


    /**
     * Local instance of the Context.
     */
    private Context context;


    /**
     * Constructor.
     * @param context the application context
     */
    private SVSHttpPOSTHelper(Context context) {
        // Name and package are read once here. Later POSTs reuse these values.
        applicationName = SCSUtil.getAppName(context);
        applicationPackage = SCSUtil.getAppPackageName(context);

        this.context = context;
    }

    /**
     * Returns the singleton instance of this class.
     * @param context a Context
     * @return the singleton instance of this class.
     */
    public static SVSHttpPOSTHelper getSharedInstance(Context context) {
        // Only the first call's context is used. Later calls ignore their argument and return the
        // existing instance.
        if (sharedInstance == null) {
            // To avoid Memory leak, only store the application context, and not the passed context (can be an Activity)
            Context applicationContext = context.getApplicationContext();

            sharedInstance = new SVSHttpPOSTHelper(applicationContext);

            // Runs only when the instance is first created, with the context as passed in.
            SCSUtil.initSDK(context);
        }
        return sharedInstance;
    }


    /**
     * Returns the common JSON parameters of POST requests.
     * @return the common JSON parameters of POST requests.
     */
    public JSONObject getCommonPOSTParameters() {
        // A new object is built on each call, so callers can add their own keys without affecting
        // other requests.
        JSONObject jsonObject = new JSONObject();

        // If a put throws, the keys added before the failure are still returned.
        try {
            jsonObject.put("appname", applicationName);
            jsonObject.put("bundleid", applicationPackage);

            // Sends only the language code of the default locale, e.g. "en", without the country.
            jsonObject.put("lang", Locale.getDefault().getLanguage());

            jsonObject.put("platform", "Android");

            jsonObject.put("csdkversion", SCSLibraryInfo.getSharedInstance().getVersion());
            jsonObject.put("csdkrev", SCSLibraryInfo.getSharedInstance().getRevision());

            jsonObject.put("connection", SCSUtil.getConnection());

            String networkAccessTechnology = SCSUtil.getRadioAccessTechnology();

            // "natech" is left out of the body, not sent as null, when no value is available.
            if (networkAccessTechnology != null) {
                jsonObject.put("natech", networkAccessTechnology);
            }

            SCSIdentity scsIdentity = SVSConfiguration.getSharedInstance().getIdentity();
            jsonObject.put("uid", scsIdentity.getIdentity());
            jsonObject.put("tracking", !scsIdentity.isTrackingLimited());

            Location location = SVSLocationManager.getSharedInstance().getLocation();
            // Both coordinates are sent together, or neither is when no location is known.
            if(location != null) {
                jsonObject.put("longitude", location.getLongitude());
                jsonObject.put("latitude", location.getLatitude());
            }


        } catch(JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }


    /**
     * Returns the String representation of a query parameters object for a POST.
     * @param parameters the parameters object
     * @return the String representation
     */
    public static String getBodyStringFromParameters(JSONObject parameters) {

        // Convert the json to string
        String body = parameters.toString();

        try {
            // Example: {"a":1} becomes jsonMessage=%7B%22a%22%3A1%7D. Every Java platform is
            // required to support UTF-8, so the catch is not expected to run; if it did, the
            // unprefixed JSON would be returned.
            body = "jsonMessage=" + URLEncoder.encode(body, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return body;
    }
}
