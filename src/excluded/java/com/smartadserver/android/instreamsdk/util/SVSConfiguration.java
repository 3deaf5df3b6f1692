package com.smartadserver.android.instreamsdk.util;

import android.content.Context;

import com.smartadserver.android.coresdk.components.remoteconfig.SCSRemoteConfigManager;
import com.smartadserver.android.coresdk.util.SCSConfiguration;
import com.smartadserver.android.coresdk.util.SCSUtil;
import com.smartadserver.android.coresdk.util.identity.SCSIdentity;
import com.smartadserver.android.coresdk.util.location.SCSLocationManagerDataSource;
import com.smartadserver.android.coresdk.util.logging.SCSLog;
import com.smartadserver.android.coresdk.util.logging.SCSLogDataSource;
import com.smartadserver.android.instreamsdk.adrules.SVSAdRule;
import com.smartadserver.android.instreamsdk.adrules.SVSAdRuleData;
import com.smartadserver.android.instreamsdk.components.remotelogger.SVSRemoteLogger;
import com.smartadserver.android.instreamsdk.model.adplayerconfig.SVSAdPlayerConfiguration;

import java.util.Arrays;
import java.util.Map;

/**
 * Singleton holding the SVSLibrary (InStreamSDK) global configuration.
 */
public class SVSConfiguration extends SCSConfiguration implements SCSLogDataSource, SCSLocationManagerDataSource {

    /**
     * Singleton pattern
     */
    private static SVSConfiguration sharedInstance;

    /**
     * Created lazily on first access; every later call returns the same instance, so settings made
     * through it apply to every caller.
     */
    public static SVSConfiguration getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new SVSConfiguration();
        }
        return sharedInstance;
    }

    // default SVSAdRules to apply if the player configuration does not provide any specific rule
    private SVSAdRule[] defaultAdRules;

    // SVSAdPlayerConfiguration used if none is specified in the SVSAdPlayerView
    private SVSAdPlayerConfiguration defaultAdPlayerConfiguration;

    // class initializer
    SVSConfiguration() {
        super();
        // Used until setDefaultAdRules replaces them; the first rule carries preroll and postroll
        // data, the second preroll data only.
        defaultAdRules = new SVSAdRule[]{
                // An AdRule holding preroll and postroll ad rule data
                new SVSAdRule(0, -1,
                        new SVSAdRuleData[]{
                                SVSAdRuleData.createPrerollAdRuleData(1, Integer.MAX_VALUE),
                                SVSAdRuleData.createPostrollAdRuleData(1, Integer.MAX_VALUE)
                        }),
                // An AdRule holding preroll ad rule data only
                new SVSAdRule(-1, -1,
                        new SVSAdRuleData[]{
                                SVSAdRuleData.createPrerollAdRuleData(1, Integer.MAX_VALUE)
                        })
        };

        defaultAdPlayerConfiguration = new SVSAdPlayerConfiguration();
    }

    public void configure(Context applicationContext, int siteId) throws SCSConfiguration.ConfigurationException {
        // Each configure call builds a new remote config manager for the given site id.
        super.configure(applicationContext, siteId, remoteConfigManagerForSiteID(siteId));
    }

    /**
     * Factory method for the remoteConfigManager to be used to load the remote configuration.
     *
     * @return the remote config manager
     */
    private SCSRemoteConfigManager remoteConfigManagerForSiteID(int siteId) {
        // The "VERSION_PLACEHOLDER" token is replaced by the library version, so each SDK version
        // reads its own file; version 7.5.0 gives a file name ending in config-7.5.0.json.
        String remoteConfigUrl = SVSConstants.RemoteLogging.INSTREAM_SDK_BASIC_LOGGING_CONFIG.replace("VERSION_PLACEHOLDER", SVSLibraryInfo.getSharedInstance().getVersion());
        return new SCSRemoteConfigManager(this, remoteConfigUrl, null);
    }

    /**
     * @return The default SVSAdRules used in the case none is specified in the AdPlayerConfiguration or the VAST document.
     */
    public SVSAdRule[] getDefaultAdRules() {
        // Returns the array itself, so changing its elements changes the defaults seen by every
        // caller.
        return defaultAdRules;
    }

    /**
     * Set the default SVSAdRules used in the case none is specified in the AdPlayerConfiguration or the VAST document.
     *
     * @param defaultAdRules Custom defaultAdRules
     */
    public void setDefaultAdRules(SVSAdRule[] defaultAdRules) {
        this.defaultAdRules = defaultAdRules;
    }

    /**
     * @return The default AdPlayerConfiguration used in the absence of a SVSAdPlayerConfiguration.
     */
    public SVSAdPlayerConfiguration getDefaultAdPlayerConfiguration() {
        return defaultAdPlayerConfiguration;
    }

    /**
     * Set the default AdPlayerConfiguration used in the absence of a SVSAdPlayerConfiguration.
     *
     * @param defaultAdPlayerConfiguration custom defaultAdPlayerConfiguration
     */
    public void setDefaultAdPlayerConfiguration(SVSAdPlayerConfiguration defaultAdPlayerConfiguration) {
        this.defaultAdPlayerConfiguration = defaultAdPlayerConfiguration;
    }

    @Override
    public SCSIdentity getIdentity() {
        // A new identity is built on each call, from the last known application context rather
        // than the context passed to configure.
        return new SCSIdentity(SCSUtil.getLastKnownApplicationContext(), false, getCustomIdentifier());
    }

    @SuppressWarnings({"EqualsWhichDoesntCheckParameterClass", "SimplifiableIfStatement"})
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof SVSConfiguration)) return false;

        if (!super.equals(o)) return false;

        SVSConfiguration that = (SVSConfiguration) o;

        // Arrays.equals compares the rules element by element, not by array identity.
        if (!Arrays.equals(defaultAdRules, that.defaultAdRules)) return false;
        // Two null player configurations count as equal.
        return defaultAdPlayerConfiguration != null ? defaultAdPlayerConfiguration.equals(that.defaultAdPlayerConfiguration) : that.defaultAdPlayerConfiguration == null;
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{super.hashCode(), defaultAdRules, defaultAdPlayerConfiguration});
    }

    // region SCSLogDataSource implementation
    @Override
    public boolean isLogEnabled(SCSLog.Level level) {
        // For BasicLog, we first check the enabled state.
        // In addition, we make sure that ERROR level is always enabled.
        return isLoggingEnabled() || level == SCSLog.Level.ERROR;
    }

    @Override
    public void setLoggingEnabled(boolean loggingEnabled) {
        super.setLoggingEnabled(loggingEnabled);
    }

    @SuppressWarnings({"unchecked", "ConstantConditions"})
    @Override
    protected void updateConfiguration(Map<String, Object> localConfigHashMap, Map<String, Object> remoteConfigHashMap) {
        // The base configuration is updated first; the logger settings below only add to it.
        super.updateConfiguration(localConfigHashMap, remoteConfigHashMap);

        // With no remote map only the base update applies and the remote logger keeps its current
        // settings.
        if (remoteConfigHashMap != null) {
            // try to get the values inside the remote config
            if (remoteConfigHashMap.containsKey("logger")) {
                // the configuration contains remote side logger settings.
                Object loggerConfigObject = remoteConfigHashMap.get("logger");

                // A "logger" entry that is not a map is ignored; the unchecked cast assumes its
                // keys are strings.
                if (loggerConfigObject instanceof Map) {
                    Map<String, Object> loggerConfigMap = (Map<String, Object>) loggerConfigObject;

                    // configure the shared SVSRemoteLogger with the logger config map
                    SVSRemoteLogger.getSharedInstance().configureFromRemoteConfig(loggerConfigMap);
                }
            }
        }
    }
}
