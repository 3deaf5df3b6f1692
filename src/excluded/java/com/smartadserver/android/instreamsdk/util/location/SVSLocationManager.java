package com.smartadserver.android.instreamsdk.util.location;

import com.smartadserver.android.coresdk.util.location.SCSLocationManager;
import com.smartadserver.android.coresdk.util.location.SCSLocationManagerDataSource;
import com.smartadserver.android.instreamsdk.util.SVSConfiguration;

/**
 * The SVSLocationManager class provides access to the device location and monitors location updates
 * notifications.
 */
public class SVSLocationManager extends SCSLocationManager {

    /**
     * The shared instance (singleton)
     */
    private static SVSLocationManager sharedInstance;

    /**
     * Access the shared instance, singleton for this class.
     *
     * @return the shared instance.
     */
    public static SVSLocationManager getSharedInstance() {
        // Created lazily on the first call; every later call returns that same instance.
        if (sharedInstance == null) {
            // The shared SVSConfiguration is the data source, so location settings follow that
            // configuration.
            sharedInstance = new SVSLocationManager(SVSConfiguration.getSharedInstance());
        }
        return sharedInstance;
    }


    /**
     * Private constructor
     *
     * @param dataSource data source giving runtime settings for {@link SVSLocationManager}
     */
    private SVSLocationManager(SCSLocationManagerDataSource dataSource) {
        // The parent class reads its runtime settings from this data source.
        super(dataSource);
    }
}
