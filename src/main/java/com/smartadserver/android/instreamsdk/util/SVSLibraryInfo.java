/*
 * Reports the library's name, version, revision and debug flag as fixed values through a singleton
 * created on the first call; SVSConfiguration puts getVersion() into its remote config address.
 */
package com.smartadserver.android.instreamsdk.util;

/**
 * Class holding global information about SVSLibrary
 */
public class SVSLibraryInfo {

    /**
     * Singleton pattern
     */
    private static SVSLibraryInfo sharedInstance;
    public static SVSLibraryInfo getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new SVSLibraryInfo();
        }
        return sharedInstance;
    }

    public String getName() {
        return SVSConstants.VIDEO_SDK_NAME;
    }

    public String getVersion() {
        return "7.5.0";
    }

    public String getRevision() {
        return "unknown build number";
    }

    public boolean isBuiltInDebug() {
        return false;
    }
}
