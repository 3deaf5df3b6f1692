package com.smartadserver.android.instreamsdk.components.remotelogger;

import com.smartadserver.android.instreamsdk.adrules.SVSAdRule;
import com.smartadserver.android.instreamsdk.model.adbreak.SVSAdBreakType;
import com.smartadserver.android.instreamsdk.model.adobjects.SVSAdObject;
import com.smartadserver.android.instreamsdk.model.adplacement.SVSAdPlacement;
import com.smartadserver.android.instreamsdk.model.adplayerconfig.SVSAdPlayerConfiguration;

/**
 * SVSRemoteLoggerManagerDataSource
 *
 * Protocol which a data source must conform to fully supply an {@link SVSRemoteLoggerManager}.
 */
public interface SVSRemoteLoggerManagerDataSource {

    /**
     * AdPlacement associated with this remote logger manager
     * @return AdPlacement associated with this remote logger manager
     */
    SVSAdPlacement getAdPlacement();

    /**
     * Channel type associated with this remote logger manager
     * @return Channel type associated with this remote logger manager
     */
    SVSRemoteLogger.ChannelType getChannelType();

    /**
     * Adbreak type associated with this remote logger manager
     * @return Adbreak type associated with this remote logger manager
     */
    SVSAdBreakType getAdBreakType();

    /**
     * Ad player configuration associated with this remote logger manager
     * @return Ad player configuration associated with this remote logger manager
     */
    SVSAdPlayerConfiguration getAdPlayerConfiguration();

    /**
     * Ad rule associated with this remote logger manager
     * @return Ad rule associated with this remote logger manager
     */
    SVSAdRule getAdRule();

    /**
     * Ad object associated with this remote logger manager
     * @return Ad object associated with this remote logger manager
     */
    SVSAdObject getAdObject();

    /**
     * Player width associated with this remote logger manager
     * @return Player width associated with this remote logger manager
     */
    float getPlayerWidth();

    /**
     * Player height associated with this remote logger manager
     * @return Player height associated with this remote logger manager
     */
    float getPlayerHeight();

    /**
     * Name associated with this remote logger manager
     * @return Name associated with this remote logger manager
     */
    String getPlayerName();

    /**
     * Content duration associated with this remote logger manager
     * @return Content duration associated with this remote logger manager
     */
    double getContentDuration();
}
