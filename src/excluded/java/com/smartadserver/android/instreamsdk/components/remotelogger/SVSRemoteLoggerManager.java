package com.smartadserver.android.instreamsdk.components.remotelogger;

import com.smartadserver.android.coresdk.components.remotelogger.SCSRemoteLog;
import com.smartadserver.android.coresdk.components.remotelogger.SCSVastErrorRemoteLogger;
import com.smartadserver.android.coresdk.components.remotelogger.node.SCSLogMeasureNode;
import com.smartadserver.android.coresdk.components.remotelogger.node.SCSLogNode;
import com.smartadserver.android.coresdk.components.remotelogger.node.SCSLogVastErrorNode;
import com.smartadserver.android.instreamsdk.model.adbreak.SVSAdBreakType;
import com.smartadserver.android.instreamsdk.util.SVSConfiguration;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * SVSRemoteLoggerManager
 *
 * Object used to track time-based logs.
 *
 * Each start event stores the current date. When the matching end event occurs and a start date
 * is set, a log with the elapsed time is sent and the start date is reset to null.
 */
public class SVSRemoteLoggerManager implements SCSVastErrorRemoteLogger {

    /**
     * The minimum duration for a stall to be logged.
     */
    private static final long MINIMUM_STALL_INTERVAL_LOGGED = 250; // In millisec

    /**
     * The associated data source
     */
    private SVSRemoteLoggerManagerDataSource dataSource;

    /**
     * Object used to track only the "adBreakShouldStart" / "adBreakDidStart" event
     */
    private Date adBreakShouldStartDate = null;

    /**
     * Object used to track only the "stallStart" / "stallStop" event
     */
    private Date stallStartDate = null;

    /**
     * Object used to track only the "adCallStart" / "adCallResponse" event
     */
    private Date adCallStartDate = null;

    /**
     * Object used to track only the "mediaLoadingStart" / "mediaLoadingEnd" event
     */
    private Date mediaLoadingStartDate = null;

    /**
     * Designated initializer
     * @param dataSource The data source
     */
    public SVSRemoteLoggerManager(SVSRemoteLoggerManagerDataSource dataSource) {
        // The data source is queried on every sent log, not cached, so it must be non-null by
        // then. Each log reflects the values it returns at send time.
        this.dataSource = dataSource;
    }

    // ADCALL

    /**
     * Notify the manage that an AdCall did start
     */
    public void adCallDidStart() {
        // Save the current date
        adCallStartDate = new Date();
    }

    /**
     * Notify the manager that an AdCall did finished
     * @param responseSize The size of the response
     */
    public void adCallDidFinish(long responseSize) {
        // If no start date was recorded
        if (adCallStartDate == null) {
            // A finish with no recorded start sends nothing. Each start method overwrites its
            // date, so only the latest start counts.
            return;
        }

        // Stop date
        Date end = new Date();

        // Generate the duration
        long responseTime = end.getTime() - adCallStartDate.getTime();

        // Measure node
        Map<String, Object> measures = new HashMap<>();
        // Elapsed wall-clock milliseconds from the two Dates: a start at 1000 and an end at 1350
        // give 350.
        measures.put("response_time", responseTime);
        measures.put("response_size", responseSize);
        SCSLogMeasureNode measureNode = new SCSLogMeasureNode(measures);

        ArrayList<SCSLogNode> remoteLogNodes = new ArrayList<>();
        remoteLogNodes.add(measureNode);

        // log
        SCSRemoteLog details = SVSRemoteLogger.getSharedInstance().generateLog("Ad call response",
                SCSRemoteLog.LogLevel.INFO,
                "ad_call_response",
                SVSConfiguration.getSharedInstance().getBaseUrl(),
                remoteLogNodes);

        // When generateLog returns null nothing is sent, but the start date below is still reset.
        // The next finish therefore needs a fresh start.
        if (details != null) {
            // A null ad break type is replaced with UNKNOWN before logging. All other data source
            // values are passed through as returned, nulls included.
            SVSRemoteLogger.getSharedInstance().log(details,
                    dataSource.getAdPlacement(),
                    dataSource.getChannelType(),
                    (dataSource.getAdBreakType() != null) ? dataSource.getAdBreakType(): SVSAdBreakType.UNKNOWN,
                    dataSource.getAdPlayerConfiguration(),
                    dataSource.getAdRule(),
                    dataSource.getAdObject(),
                    dataSource.getPlayerWidth(),
                    dataSource.getPlayerHeight(),
                    dataSource.getPlayerName(),
                    dataSource.getContentDuration());
        }

        // Reset the start date
        adCallStartDate = null;
    }

    // AdBreak

    /**
     * Notify the manage that an AdBreak should start
     */
    public void adBreakShouldStart() {
        // Save the current date
        adBreakShouldStartDate = new Date();
    }

    /**
     * Notify the manager that an AdBreak did start
     */
    public void adBreakDidStart() {
        // If no start date was recorded
        if (adBreakShouldStartDate == null) {
            return;
        }

        // Stop date
        Date end = new Date();

        // Generate the duration
        long loadingDuration = end.getTime() - adBreakShouldStartDate.getTime();

        // Measure node
        Map<String, Object> measures = new HashMap<>();
        // The milliseconds between adBreakShouldStart and adBreakDidStart, as loading time.
        measures.put("adbreak_loading_time", loadingDuration);
        SCSLogMeasureNode measureNode = new SCSLogMeasureNode(measures);

        ArrayList<SCSLogNode> remoteLogNodes = new ArrayList<>();
        remoteLogNodes.add(measureNode);

        // log
        SCSRemoteLog details = SVSRemoteLogger.getSharedInstance().generateLog("AdBreak info",
                SCSRemoteLog.LogLevel.INFO,
                "adbreak_info",
                SVSConfiguration.getSharedInstance().getBaseUrl(),
                remoteLogNodes);

        if (details != null) {
            SVSRemoteLogger.getSharedInstance().log(details,
                    dataSource.getAdPlacement(),
                    dataSource.getChannelType(),
                    (dataSource.getAdBreakType() != null) ? dataSource.getAdBreakType(): SVSAdBreakType.UNKNOWN,
                    dataSource.getAdPlayerConfiguration(),
                    dataSource.getAdRule(),
                    dataSource.getAdObject(),
                    dataSource.getPlayerWidth(),
                    dataSource.getPlayerHeight(),
                    dataSource.getPlayerName(),
                    dataSource.getContentDuration());
        }

        // Reset the start date
        adBreakShouldStartDate = null;
    }


    // Stall

    /**
     * Notify the manage that a stall did start
     */
    public void stallDidStart() {
        // Save the current date
        stallStartDate = new Date();
    }

    /**
     * Notify the manager that a stall did finished
     */
    public void stallDidFinish() {
        // If no start date was recorded
        if (stallStartDate == null) {
            return;
        }

        // Stop date
        Date end = new Date();

        // Generate the elapsed time
        long stallDuration = end.getTime() - stallStartDate.getTime();

        // Check if duration is long enough to be logged
        if (stallDuration < MINIMUM_STALL_INTERVAL_LOGGED) {
            // Stalls shorter than 250 ms are dropped; exactly 250 ms is logged. The start date is
            // reset here too, so a later stallDidFinish needs a new stallDidStart.
            stallStartDate = null;
            return;
        }

        // Measure node
        Map<String, Object> measures = new HashMap<>();
        measures.put("stall_duration", stallDuration);
        SCSLogMeasureNode measureNode = new SCSLogMeasureNode(measures);

        ArrayList<SCSLogNode> remoteLogNodes = new ArrayList<>();
        remoteLogNodes.add(measureNode);

        // log
        SCSRemoteLog details = SVSRemoteLogger.getSharedInstance().generateLog("Stall info",
                SCSRemoteLog.LogLevel.DEBUG,
                "stall_info",
                SVSConfiguration.getSharedInstance().getBaseUrl(),
                remoteLogNodes);

        // Stall logs use DEBUG level, while the other timed logs use INFO.
        if (details != null) {
            SVSRemoteLogger.getSharedInstance().log(details,
                    dataSource.getAdPlacement(),
                    dataSource.getChannelType(),
                    (dataSource.getAdBreakType() != null) ? dataSource.getAdBreakType(): SVSAdBreakType.UNKNOWN,
                    dataSource.getAdPlayerConfiguration(),
                    dataSource.getAdRule(),
                    dataSource.getAdObject(),
                    dataSource.getPlayerWidth(),
                    dataSource.getPlayerHeight(),
                    dataSource.getPlayerName(),
                    dataSource.getContentDuration());
        }

        // Reset the start date
        stallStartDate = null;
    }

    /**
     * Notify the manage that a media loading did start
     */
    public void mediaLoadingDidStart() {
        // Save the current date
        mediaLoadingStartDate = new Date();
    }

    /**
     * Notify the manager that a media loading did finished
     */
    public void mediaLoadingDidEnd() {
        // If no start date was recorded
        if (mediaLoadingStartDate == null) {
            return;
        }

        // Stop date
        Date end = new Date();

        // Generate the duration
        long loadingDuration = end.getTime() - mediaLoadingStartDate.getTime();

        // Measure node
        Map<String, Object> measures = new HashMap<>();
        // The milliseconds between mediaLoadingDidStart and mediaLoadingDidEnd.
        measures.put("media_loading_time", loadingDuration);
        SCSLogMeasureNode measureNode = new SCSLogMeasureNode(measures);

        ArrayList<SCSLogNode> remoteLogNodes = new ArrayList<>();
        remoteLogNodes.add(measureNode);

        // log
        SCSRemoteLog details = SVSRemoteLogger.getSharedInstance().generateLog("Media info",
                SCSRemoteLog.LogLevel.INFO,
                "media_info",
                SVSConfiguration.getSharedInstance().getBaseUrl(),
                remoteLogNodes);

        if (details != null) {
            SVSRemoteLogger.getSharedInstance().log(details,
                    dataSource.getAdPlacement(),
                    dataSource.getChannelType(),
                    (dataSource.getAdBreakType() != null) ? dataSource.getAdBreakType(): SVSAdBreakType.UNKNOWN,
                    dataSource.getAdPlayerConfiguration(),
                    dataSource.getAdRule(),
                    dataSource.getAdObject(),
                    dataSource.getPlayerWidth(),
                    dataSource.getPlayerHeight(),
                    dataSource.getPlayerName(),
                    dataSource.getContentDuration());
        }

        // Reset the start date
        mediaLoadingStartDate = null;
    }

    // SCSVastErrorRemoteLogger implementation

    @Override
    public void logError(String tag, String urlString, int errorCode, int vastTagPosition, String vastErrorType, Map<String, Object> additionalInfo) {
        // VAST errors ignore the start dates and attempt a log on every call at ERROR level. The
        // tag becomes the log message.
        SCSLogVastErrorNode vastErrorNode = new SCSLogVastErrorNode(urlString, vastErrorType, errorCode, vastTagPosition, additionalInfo);

        ArrayList<SCSLogNode> remoteLogNodes = new ArrayList<>();
        remoteLogNodes.add(vastErrorNode);

        // log
        SCSRemoteLog details = SVSRemoteLogger.getSharedInstance().generateLog(tag,
                SCSRemoteLog.LogLevel.ERROR,
                "vast_error",
                SVSConfiguration.getSharedInstance().getBaseUrl(),
                remoteLogNodes);

        // Sent with the same data source context as the timed logs, with a null ad break type
        // mapped to UNKNOWN.
        if (details != null) {
            SVSRemoteLogger.getSharedInstance().log(details,
                    dataSource.getAdPlacement(),
                    dataSource.getChannelType(),
                    (dataSource.getAdBreakType() != null) ? dataSource.getAdBreakType(): SVSAdBreakType.UNKNOWN,
                    dataSource.getAdPlayerConfiguration(),
                    dataSource.getAdRule(),
                    dataSource.getAdObject(),
                    dataSource.getPlayerWidth(),
                    dataSource.getPlayerHeight(),
                    dataSource.getPlayerName(),
                    dataSource.getContentDuration());
        }
    }
}
