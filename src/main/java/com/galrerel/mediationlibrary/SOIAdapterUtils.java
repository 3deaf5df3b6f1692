package com.galrerel.mediationlibrary;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Static helpers shared by all adapters. The logging flag is global to the process.
 */
public final class SOIAdapterUtils {
    protected static boolean logEnabled;

    /**
     * Helper method for splitting a query string into a Map
     * @param queryString the query String
     * @return a map with the key value pairs found in the String
     */
    public static Map<String, String> splitQueryString(final String queryString) {

        // A LinkedHashMap keeps keys in input order. A repeated key keeps its last value.
        final Map<String, String> query_pairs = new LinkedHashMap<>();
        final String[] pairs = queryString.split("&");
        for (final String pair : pairs) {
            final int idx = pair.indexOf("=");
            if (idx < 0) {
                continue;
            }
            // Keys are lower-cased but values are not, so "AppKey=X" is found as "appkey" with
            // value "X". Only the first '=' splits, so "a=b=c" gives a → "b=c".
            query_pairs.put(pair.substring(0, idx).toLowerCase(), pair.substring(idx + 1));
        }

        return query_pairs;
    }

    /**
     * Enables logging for SOI SDK. Logging is disabled by default.
     */
    public static void enableLogging() {
        logEnabled = true;
    }

    /**
     * Enables logging for SOI SDK. Logging is disabled by default.
     * @param logging boolean to enable or disable logging
     */
    public static void enableLogging(final boolean logging) {
        logEnabled = logging;
    }

    /**
     * @return true if logging is enabled else false
     */
    public static boolean isLogEnabled() {
        return logEnabled;
    }

    /**
     * Helper function for logging
     * @param type Logtype to be chosen
     * @param tag Tag to be shown in Log out put
     * @param msg Message to be logged
     */
    public static void log(LogType type, String tag, String msg) {
        // Nothing is written unless logging is enabled. LogType e, w and i map to Log.e, Log.w and
        // Log.i.
        if (logEnabled) {
            switch (type) {
                case e:
                    Log.e(tag, msg);
                    break;
                case w:
                    Log.w(tag, msg);
                    break;
                case i:
                    Log.i(tag, msg);
                    break;
            }
        }
    }

    /**
     * Helper enum for log types
     */
    public enum LogType {
        e, w, i
    }
}
