/*
 * Holds the library's compile-time constants: default timeouts, the SDK name, a viewability
 * threshold, remote logging addresses with the JSON key and value names, ad request parameter
 * names with their fixed values, and a tracking macro name. The nested classes only group these
 * values and hold no other state or behavior. Each public static final String or primitive here is
 * a compile-time constant, so Java inlines it into the code that reads it, and changing one means
 * rebuilding that code too. SVSConfiguration builds its remote config address from
 * RemoteLogging.INSTREAM_SDK_BASIC_LOGGING_CONFIG by replacing VERSION_PLACEHOLDER with
 * SVSLibraryInfo.getVersion(), so with version 7.5.0 the file name ends in config-7.5.0.json.
 */
package com.smartadserver.android.instreamsdk.util;

/**
 * Constants used in SVS Library
 */
public class SVSConstants {

    /**
     * The default HTTP connection timeout in millisecond for the VAST requests.
     */
    public static final int REQUEST_TIMEOUT_DEFAULT_VALUE = 3000;

    /**
     * The default total timeout in millisecond for playing a pre-roll.
     */
    public static final int TOTAL_TIMEOUT_DEFAULT_VALUE = 8000;

    /**
     * The name of the SDK.
     */
    public static final String VIDEO_SDK_NAME = "SVSLibrary";

    /**
     * Constants related to viewability tracking
     */
    public static class Viewability {
        /**
         * The minimum viewability ratio required to be able to play an ad.
         */
        public static final double MINIMUM_VIEWABILITY_TO_PLAY = 0.5;
    }

    /**
     * Groups the remote logging addresses with the JSON key and value names, which are laid out by
     * the root object each set of keys falls under.
     */
    public static class RemoteLogging {

        /**
         * The url of the remote configuration file
         */
        public static final String INSTREAM_SDK_BASIC_LOGGING_CONFIG = "https://sdk.cdn.example/mobile/instreamsdk/config/android/config-VERSION_PLACEHOLDER.json";

        /**
         * Remote Logger service URL. Replace YOUR_CLIENT_TOKEN by your own Datadog client token to enable log production.
         */
        public static final String REMOTE_LOGGER_DEFAULT_URL = "https://browser-http-intake.logs.datadoghq.eu/v1/input/YOUR_CLIENT_TOKEN?&service=sdk&ddtags=instream&ddsource=instreamsdk";

        // region Json keys
        // root
        public static final String JSON_KEY_ROOT_SDK = "sdk";
        /**
         * Together with JSON_KEY_ROOT_SDK, these name the five top-level sections; each key group
         * below holds the field names for one of them.
         */
        public static final String JSON_KEY_ROOT_SMART = "smart";
        public static final String JSON_KEY_ROOT_MEDIA = "media";
        public static final String JSON_KEY_ROOT_PLAYER = "player";
        /**
         * This root's key is publisherOptions even though the constant says only PUBLISHER; the
         * publisher options key group below belongs under it.
         */
        public static final String JSON_KEY_ROOT_PUBLISHER = "publisherOptions";

        // SDK
        public static final String JSON_KEY_SDK_NAME = "name";
        /**
         * Uses the string name, which JSON_KEY_PLAYER_NAME also uses, so the two keys can only be
         * told apart by the root object they sit under.
         */
        public static final String JSON_KEY_SDK_VERSION = "version";
        public static final String JSON_KEY_SDK_PLATFORM_NAME = "platformName";
        public static final String JSON_KEY_SDK_PLATFORM_VERSION = "platformVersion";
        public static final String JSON_KEY_SDK_BUNDLE_ID = "bundleId";
        public static final String JSON_KEY_SDK_APP_NAME = "appName";
        public static final String JSON_KEY_SDK_USER_ID = "uid";
        public static final String JSON_KEY_SDK_USER_ID_TYPE = "uidType";
        public static final String JSON_KEY_SDK_USER_ID_LIMITED_TRACKING = "uidLimitedTracking";
        public static final String JSON_KEY_SDK_DEVICE_NAME = "deviceName";
        public static final String JSON_KEY_SDK_DEVICE_MARKETING_NAME = "deviceMarketingName";
        public static final String JSON_KEY_SDK_DEVICE_CONNECTION_TYPE = "deviceConnectionType";
        public static final String JSON_KEY_SDK_DEVICE_LOCATION = "deviceLocation";

        // Smart
        public static final String JSON_KEY_SMART_FORMAT_ID = "formatId";
        /**
         * Smart section keys; only the key names are fixed here, and the values stored under them
         * are not set in this class.
         */
        public static final String JSON_KEY_SMART_TEMPLATE_ID = "templateId";
        public static final String JSON_KEY_SMART_PAGE_NAME = "pageName";
        public static final String JSON_KEY_SMART_PAGE_ID = "pageId";
        public static final String JSON_KEY_SMART_SITE_ID = "siteId";
        public static final String JSON_KEY_SMART_ADVERTISER_ID = "advertiserId";
        public static final String JSON_KEY_SMART_NETWORK_ID = "networkId";
        public static final String JSON_KEY_SMART_CREATIVE_ID = "creativeId";
        public static final String JSON_KEY_SMART_INSERTION_ID = "insertionId";
        public static final String JSON_KEY_SMART_TARGET = "target";
        public static final String JSON_KEY_SMART_AD_BREAK_TYPE = "adBreakType";
        public static final String JSON_KEY_SMART_BASE_URL = "baseUrl";

        // media/preroll information
        public static final String JSON_KEY_MEDIA_MEDIA_DURATION = "duration";
        /**
         * Uses width and height, which the player section also uses, so the ad media size and the
         * player size differ only by their root, media or player.
         */
        public static final String JSON_KEY_MEDIA_MIN_BITRATE = "minBitrate";
        public static final String JSON_KEY_MEDIA_MAX_BITRATE = "maxBitrate";
        public static final String JSON_KEY_MEDIA_WIDTH = "width";
        public static final String JSON_KEY_MEDIA_HEIGHT = "height";
        public static final String JSON_KEY_MEDIA_URL = "url";

        // player
        public static final String JSON_KEY_PLAYER_NAME = "name"; // player name
        public static final String JSON_KEY_PLAYER_HEIGHT = "height"; // player height
        public static final String JSON_KEY_PLAYER_WIDTH = "width"; // player width
        public static final String JSON_KEY_PLAYER_CONTENT_DURATION = "contentDuration"; // content duration

        // publisher options
        public static final String JSON_KEY_PUBLISHER_REQUEST_TIMEOUT = "requestTimeout";
        /**
         * Publisher option key names; the millisecond defaults for request and total timeouts are
         * kept separately, as REQUEST_TIMEOUT_DEFAULT_VALUE (3000) and TOTAL_TIMEOUT_DEFAULT_VALUE
         * (8000) at the top of the class.
         */
        public static final String JSON_KEY_PUBLISHER_TOTAL_TIMEOUT = "totalTimeout";
        public static final String JSON_KEY_PUBLISHER_SKIP_DELAY = "skipDelay";
        public static final String JSON_KEY_PUBLISHER_FORCE_SKIP_DELAY = "forceSkipDelay";
        // endregion

        // region Json values
        public static final String JSON_VALUE_SDK_NAME = "instreamsdk";
        /**
         * The SDK name value here is instreamsdk, which is not VIDEO_SDK_NAME (SVSLibrary), the
         * name SVSLibraryInfo.getName() returns, so the two names must not be swapped for each
         * other.
         */
        public static final String JSON_VALUE_SDK_PLATFORM_NAME = "android";

        // constant values for JSON_KEY_SDK_USER_ID_TYPE
        public static final String JSON_VALUE_SDK_USER_ID_TYPE_ANDROID_ID = "androidId";
        public static final String JSON_VALUE_SDK_USER_ID_TYPE_ADVERTISING_ID = "advertisingId";
        public static final String JSON_VALUE_SDK_USER_ID_TYPE_CUSTOM_ID = "customId";
        public static final String JSON_VALUE_SDK_USER_ID_TYPE_UNKNOWN = "unknown";

        // constant values for JSON_KEY_SDK_DEVICE_CONNECTION_TYPE
        public static final String JSON_VALUE_SDK_DEVICE_CONNECTION_TYPE_WIFI = "wifi";
        public static final String JSON_VALUE_SDK_DEVICE_CONNECTION_TYPE_CELL = "cell";
        // endregion
    }

    /**
     * Requests and parameters string constants
     */
    public static class Request {

        /**
         * The path for PIXA requests
         */
        public static final String PIXA_REQUEST_PATH = "diffx/track/action";

        /**
         * The path for ad requests
         */
        public static final String NOAD_REQUEST_PATH = "noad";

        /**
         * These parameter names have no paired value constant, unlike the NAME and VALUE pairs
         * further down.
         */
        public static final String VISIT_PARAMETER = "visit";
        public static final String INSTANCES_PARAMETER = "ps";
        public static final String ONE_CALL_PARAMETER = "oc";
        public static final String AD_BREAK_PARAMETER = "ab";
        public static final String PASSBACK_PARAMETER = "pb";
        public static final String BUNDLE_ID_PARAMETER = "buid";
        public static final String VIDEO_SDK_VERSION_PARAMETER = "version";
        public static final String VIDEO_SDK_REVISION_PARAMETER = "rev";
        public static final String CONTENT_PLAYER_WIDTH = "vpw";
        public static final String CONTENT_PLAYER_HEIGHT = "vph";

        /**
         * Parameters from here on mostly come in pairs, each *_PARAMETER name followed by the
         * fixed value sent with it; for example, vaf goes with 0 and out goes with vast3.
         */
        public static final String VAF_PARAMETER = "vaf";
        public static final String VAF_VALUE = "0";

        public static final String OUTPUT_PARAMETER = "out";
        public static final String OUTPUT_VALUE = "vast3";

        /**
         * Pairs the parameter vcn with the value c.
         */
        public static final String NOAD_CLIENT_SIDE_PARAMETER = "vcn";
        public static final String NOAD_CLIENT_SIDE_VALUE = "c";

        /**
         * Has no paired value constant, unlike the constants on either side of it.
         */
        public static final String RTB_PERF_VIDEO_REVISION_NUMBER_PARAMETER = "vrn";

        /**
         * Pairs vit with 1 for the instream integration type.
         */
        public static final String RTB_PERF_VIDEO_INTEGRATION_TYPE_PARAMETER = "vit";
        public static final String RTB_PERF_VIDEO_INTEGRATION_TYPE_INSTREAM = "1";

        /**
         * One vct parameter with three alternative values, one for each device family in the
         * constant names: 4, 6 and 7.
         */
        public static final String RTB_PERF_VIDEO_VIDEO_CLIENT_TECHNOLOGY_PARAMETER = "vct";
        public static final String RTB_PERF_VIDEO_VIDEO_CLIENT_TECHNOLOGY_ANDROID = "4";
        public static final String RTB_PERF_VIDEO_VIDEO_CLIENT_TECHNOLOGY_ANDROID_TV = "6";
        public static final String RTB_PERF_VIDEO_VIDEO_CLIENT_TECHNOLOGY_AMAZON_FIRE_TV = "7";

        /**
         * Each content player id is followed by the plugin class name it goes with, for example 14
         * with SVSExoPlayerPlugin; the ids are Strings, not ints, and run 9, 10, 11, 13, 14.
         */
        public static final String RTB_PERF_VIDEO_CONTENT_PLAYER_PARAMETER = "vcp";
        public static final String RTB_PERF_VIDEO_CONTENT_PLAYER_ID_JWPLAYER = "9";
        public static final String RTB_PERF_VIDEO_CONTENT_PLAYER_CLASS_NAME_JWPLAYER = "SVSJWPlayerPlugin";
        public static final String RTB_PERF_VIDEO_CONTENT_PLAYER_ID_OOYALA = "10";
        public static final String RTB_PERF_VIDEO_CONTENT_PLAYER_CLASS_NAME_OOYALA = "SVSOoyalaPlayerPlugin";
        public static final String RTB_PERF_VIDEO_CONTENT_PLAYER_ID_BRIGHTCOVE = "11";
        public static final String RTB_PERF_VIDEO_CONTENT_PLAYER_CLASS_NAME_BRIGHTCOVE = "SVSBrightcovePlayerPlugin";
        public static final String RTB_PERF_VIDEO_CONTENT_PLAYER_ID_VIDEOVIEW = "13";
        public static final String RTB_PERF_VIDEO_CONTENT_PLAYER_CLASS_NAME_VIDEOVIEW = "SVSVideoViewPlugin";
        public static final String RTB_PERF_VIDEO_CONTENT_PLAYER_ID_EXOPLAYER = "14";
        public static final String RTB_PERF_VIDEO_CONTENT_PLAYER_CLASS_NAME_EXOPLAYER = "SVSExoPlayerPlugin";

        /**
         * Two pairs: vpaidv goes with 2 and vpaidt goes with js.
         */
        public static final String VPAID_VERSION_PARAMETER = "vpaidv";
        public static final String VPAID_VERSION_VALUE = "2";
        public static final String VPAID_TYPE_PARAMETER = "vpaidt";
        public static final String VPAID_TYPE_VALUE = "js";
    }

    /**
     * Separate from RemoteLogging.INSTREAM_SDK_BASIC_LOGGING_CONFIG, the address SVSConfiguration
     * reads; this address has no VERSION_PLACEHOLDER to replace.
     */
    public static class RemoteConfig {

        /**
         * The url of the remote configuration file for logging
         */
        public static final String VIDEO_SDK_BASIC_LOGGING_CONFIG = "https://vsdk.cdn.example/config";
    }

    /**
     * Event tracking string constants
     */
    public static class EventTracking {

        /**
         * AB_POS parameter value for tracking macro replacement
         */
        public final static String AB_POS_MACRO = "ABPOS";
    }
}
