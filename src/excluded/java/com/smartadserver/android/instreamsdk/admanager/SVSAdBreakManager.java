package com.smartadserver.android.instreamsdk.admanager;

import com.smartadserver.android.instreamsdk.SVSContentPlayerPlugin;
import com.smartadserver.android.instreamsdk.adrules.SVSAdRule;
import com.smartadserver.android.instreamsdk.adrules.SVSAdRuleData;
import com.smartadserver.android.instreamsdk.model.adbreak.SVSAdBreakType;
import com.smartadserver.android.instreamsdk.util.logging.SVSLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Class used to manage ad breaks.
 * This class monitors the content player, generates and monitors cue points, and generates ad calls through its listener.
 */
class SVSAdBreakManager {

    private static final String TAG = "SVSAdBreakManager";

    /**
     * Represent a cue point, i.e. the time in milliseconds from which an ad break call must be performed.
     */
    public class CuePoint implements Comparable<CuePoint> {
        private long adCallTime; //Time of the call for ads.
        private long adBreakTime; //Time to display the ad(s).

        private CuePoint(long adCallTime, long adBreakTime) {
            this.adCallTime = adCallTime;
            this.adBreakTime = adBreakTime;
        }

        /**
         * Orders by ad call time only. All cue points use one anticipation, so this matches break
         * order except where call times are clamped to 0.
         */
        @Override
        public int compareTo(CuePoint o) {
            if (this.adCallTime < o.adCallTime) {
                return -1;
            } else if (this.adCallTime > o.adCallTime) {
                return 1;
            }
            return 0;
        }

        @Override
        public String toString() {
            // Shows the break time truncated to tenths of a second: 12345 ms gives 123, then 12.3.
            return "SVSAdBreakManager.CuePoint(" + (((int) adBreakTime) / 100 / 10.0) + ")";
        }

        public long getAdCallTime() { return adCallTime; }
        public long getAdBreakTime() { return adBreakTime; }
    }

    /**
     * The ad breaks manager listener
     */
    private SVSAdBreakManagerListener adBreakManagerListener;

    /**
     * The player plugin from/to which infos are retrieved/passed
     */
    private SVSContentPlayerPlugin contentPlayerPlugin;

    // keep track of next cue point
    private CuePoint nextCuePointToPlay = null;
    /**
     * Set to -1 until the first selection. A value ahead of the current position marks a backward
     * seek.
     */
    private long nextCuePointSelectionTime = -1;

    private Timer contentMonitoringTimer;
    private boolean contentHasCompleted = false;
    private long lastAdBreakTime = 0L;
    private boolean playingAdBreak = false;
    private boolean loadingAdBreak = false;
    private boolean loadingPostRoll = false;
    private boolean prerollPlayed = false;
    private boolean postrollPlayed = false;
    private boolean wasDestroyed = false;
    private ArrayList<CuePoint> cuePointList;
    private long minimumTimeBetweenAdBreaks;

    // monitoring placement target attribute
    private long offset = -1;
    private long interval = -1;
    long playbackTime = 0;
    /**
     * -1 means no previous tick. Otherwise a larger new countdown means a period boundary was
     * crossed.
     */
    private long timeUntilNextAdBreak = -1;
    private boolean allowMidrollCall = true;

    /**
     * Monitoring period in ms. playbackTime grows by this much per playing tick, so it counts
     * monitored play time, not player position.
     */
    static final int TIME_INTERVAL = 250;

    /**
     * Constructor
     *
     * @param adBreakManagerListener
     * @param contentPlayerPlugin
     */
    SVSAdBreakManager(SVSAdBreakManagerListener adBreakManagerListener, SVSContentPlayerPlugin contentPlayerPlugin) {
        this.adBreakManagerListener = adBreakManagerListener;
        this.contentPlayerPlugin = contentPlayerPlugin;
    }

    /**
     * Called when an ad break is complete (normally or because of an error).
     *
     * @param currentAdBreakType
     * @param playedAdCount should be a number greater than 0 if ad(s) actually played before the end of the ad break
     */
    synchronized void onAdBreakComplete(final SVSAdBreakType currentAdBreakType, int playedAdCount) {
        if (playedAdCount > 0) {
            lastAdBreakTime = System.currentTimeMillis();
        }
        selectNextCuePoint(contentPlayerPlugin.getCurrentPosition(), true);

        playingAdBreak = false;
        loadingAdBreak = false;

        if (currentAdBreakType == SVSAdBreakType.POSTROLL) {
            // the postroll counts as played even if the ad break ended on an error
            postrollPlayed = true;
        }
    }

    /**
     * Notify the ad breaks manager that content has completed.
     * To notify that content has completed, activities must use this method, not the content player listener.
     * This method usually triggers postroll playback if the current ad rule has postrolls.
     */
    synchronized void notifyContentHasCompleted() {

        // Runs at most once per start(), and never after onDestroy.
        if (!contentHasCompleted && !wasDestroyed) {
            contentHasCompleted = true;
            stopMonitoringContent();

            if (!postrollPlayed && shouldDisplayPostRoll()) {
                // If the monitor already requested the postroll in advance, skip a second load and
                // go straight to play.
                if (!loadingPostRoll) {
                    triggerAdBreakLoad(SVSAdBreakType.POSTROLL, 0L);
                }

                triggerAdBreakPlay(SVSAdBreakType.POSTROLL);
                loadingPostRoll = false;
                postrollPlayed = true;
            }
        }
    }

    /**
     * Stops the content monitoring and marks this manager as destroyed.
     */
    public synchronized void onDestroy() {
        SVSLog.getSharedInstance().logDebug(TAG, "SVSAdBreakManager onDestroy()");

        stopMonitoringContent();
        wasDestroyed = true;
    }

    /**
     * Returns the content completed or not
     */
    boolean hasContentCompleted() {
        return contentHasCompleted;
    }

    /**
     * Select next cue point to play.
     *
     * @param positionInMS The content reference time form which the cue point must be selected.
     * @param returnNullIfAdCallIsPassed In some cases (i.e. when a mid roll has just been played), the ad call might be
     *                                   already passed, but the user might want to access it anyway (i.e. for the automatic
     *                                   ad calls quartile monitoring task).That's when we don't want to return the cue
     *                                   point if the current content time is after its call time.
     */
    private synchronized void selectNextCuePoint(long positionInMS, boolean returnNullIfAdCallIsPassed) {

		nextCuePointToPlay = null;
        nextCuePointSelectionTime = positionInMS;
        // select the next cue point to play
        for (CuePoint cuePoint : cuePointList) {
            if (cuePoint.getAdBreakTime() >= positionInMS) {

                // skip cue points whose ad call time has already passed
				if (returnNullIfAdCallIsPassed && positionInMS >= cuePoint.getAdCallTime()) {
					continue;
				}

				nextCuePointToPlay = cuePoint;
				break;
            }
        }
    }

    /**
     * Monitor the content player in terms of current playback time and trigger ad breaks.
     */
    public synchronized void monitorContentPlugin() {
        if (wasDestroyed) {
            return;
        }

        long currentTimeMillis = contentPlayerPlugin.getCurrentPosition();
        long contentDurationMillis = contentPlayerPlugin.getContentDuration();

        // Paused ticks are skipped, unless the position has reached a known duration, so
        // completion is still detected when the player stops at the end.
        if (!contentPlayerPlugin.isPlaying() && (currentTimeMillis < contentDurationMillis || contentDurationMillis == -1)) {
            return;
        }

        playbackTime += TIME_INTERVAL;

        // if content has completed
        if (contentDurationMillis > 0 && currentTimeMillis >= contentDurationMillis && nextCuePointToPlay == null) {
            notifyContentHasCompleted();
            return;
        }

        // Prepare the usable cue point
        boolean hasLastTimeLineAlreadyBeenUsed = nextCuePointSelectionTime > currentTimeMillis;

        // Skipped while an ad break plays, so the pending break is not cancelled.
        if (contentDurationMillis > 0 && cuePointList != null && hasLastTimeLineAlreadyBeenUsed && !playingAdBreak) {
            // Seeking ? change nextCuePointToPlay according to the new currentTimeMillis
            adBreakManagerListener.onAdCallCancelRequested();
            loadingPostRoll = false;
            loadingAdBreak = false;

            selectNextCuePoint(currentTimeMillis, false);
        }

        long lastImpressionMillis = System.currentTimeMillis() - lastAdBreakTime;
        if (contentDurationMillis > 0) {
            if (nextCuePointToPlay != null && shouldDisplayMidRoll()) {
                // Clamped at 0 so a break time already passed counts as reached.
                long timeToAdBreak = Math.max(nextCuePointToPlay.adBreakTime - currentTimeMillis, 0L);
                boolean hasAdBreakOccurred = timeToAdBreak == 0;

                if (!loadingAdBreak) {
                    // The gap the viewer would see between breaks. Example: last break 20000 ms
                    // ago, next in 5000 ms, minimum 30000: 25000 < 30000, so the cue is discarded.
                    long fullTimeToAdBreak = lastImpressionMillis + Math.max(0L, nextCuePointToPlay.adBreakTime - currentTimeMillis);

                    // Loads only after the call time has passed. loadingAdBreak limits this to one
                    // request per cue.
                    if (currentTimeMillis > nextCuePointToPlay.adCallTime) {
                        if (fullTimeToAdBreak < minimumTimeBetweenAdBreaks) {
                            SVSLog.getSharedInstance().logDebug(TAG, "minimumTimeBetweenAdBreaks not reached -> Discard next cue point:" + nextCuePointToPlay.toString());
                            nextCuePointToPlay = null;

                            selectNextCuePoint(currentTimeMillis, false);
                        } else {
                            triggerAdBreakLoad(SVSAdBreakType.MIDROLL, timeToAdBreak);
                        }
                    }
                }

                // Checked again at play time because the load happened earlier. Before any break
                // lastAdBreakTime is 0, so the elapsed time is the whole epoch time and this
                // passes.
                boolean isNextAdBreakPlayable = (System.currentTimeMillis() - lastAdBreakTime) > minimumTimeBetweenAdBreaks;
                if (hasAdBreakOccurred && loadingAdBreak && !playingAdBreak) {
                    if (isNextAdBreakPlayable) {
                        triggerAdBreakPlay(SVSAdBreakType.MIDROLL);
                    } else {
                        adBreakManagerListener.onAdCallCancelRequested();
                        loadingPostRoll = false;
                        loadingAdBreak = false;

                        selectNextCuePoint(currentTimeMillis, false);
                    }
                }
            }

			// We have tested every cuePoint and checked if we were in between 2 cue points or not at selectNextCuePoint method.
			// so we won't enter this block if the next cue point to play is not null
            if (!postrollPlayed && shouldDisplayPostRoll() && nextCuePointToPlay == null) {
                // Postroll load starts one anticipation before the end. Duration 60000 ms and
                // anticipation 5000 give a load at position 55000 with 5000 ms left.
                long timeUntilEndOfContent = contentDurationMillis;
                long timeToEndOfContent = contentDurationMillis - currentTimeMillis;
                long displayPostRollTime = timeUntilEndOfContent - adBreakManagerListener.getAdBreakRequestAnticipationTime();

                // loadingPostRoll stops a new request on every tick. notifyContentHasCompleted
                // reads it to skip reloading.
                if (!loadingPostRoll && currentTimeMillis >= displayPostRollTime) {
                    triggerAdBreakLoad(SVSAdBreakType.POSTROLL, Math.max(timeToEndOfContent, 0L));
                    loadingPostRoll = true;
                }
            }
        } else if (offset != -1 || interval != -1) {
            // Unknown duration: breaks are scheduled on playbackTime. An offset of 0 becomes the
            // interval, so no midroll fires at the start.
            if (offset == 0) {
                offset = interval;
            }

            // Example with offset 10000 and interval 30000: playbackTime 4000 leaves 6000;
            // playbackTime 25000 gives (25000-10000)%30000 = 15000, leaving 15000. An interval of
            // 0 makes % throw ArithmeticException.
            long gap = playbackTime;
            // the first ad break comes after the offset, the next ones after each interval
            long period = offset;
            if (playbackTime >= offset) {
                gap -= offset;
                gap %= interval;
                period = interval;
            }
            // determine the time when the next ad break as to be played
            long timeUntiltNextAdBreak = period - gap;
            // The countdown rose since the last tick, so a new period began and one more midroll
            // call is allowed.
            if (timeUntilNextAdBreak != -1 && timeUntiltNextAdBreak > timeUntilNextAdBreak) {
                allowMidrollCall = true;
            }
            timeUntilNextAdBreak = timeUntiltNextAdBreak;

            // test if we should load the next ad or not
            if (timeUntiltNextAdBreak - adBreakManagerListener.getAdBreakRequestAnticipationTime() <= TIME_INTERVAL && allowMidrollCall) {
                allowMidrollCall = false;
                if (lastImpressionMillis + timeUntiltNextAdBreak > minimumTimeBetweenAdBreaks) {
                    triggerAdBreakLoad(SVSAdBreakType.MIDROLL, timeUntiltNextAdBreak);
                } else {
                    SVSLog.getSharedInstance().logDebug(TAG, "minimumTimeBetweenAdBreaks not reached -> Discard next interval ad break");
                }
            }
            // test is we should play the next ad or not
            if (timeUntiltNextAdBreak <= TIME_INTERVAL) {
                if (loadingAdBreak && !playingAdBreak) {
                    triggerAdBreakPlay(SVSAdBreakType.MIDROLL);
                }
            }
        }
    }

    /**
     * Start UTS content player and trigger prerolls.
     */
    synchronized void start() {
        if (wasDestroyed) {
            return;
        }

        // Resets all per-session state, so start() can run again and rebuild cue points from the
        // current ad rule.
        lastAdBreakTime = 0L;
        contentHasCompleted = false;
        playingAdBreak = false;
        loadingAdBreak = false;
        loadingPostRoll = false;
        prerollPlayed = false;
        postrollPlayed = false;
        offset = -1;
        interval = -1;
        playbackTime = 0;

        // list used to keep track of defined cue points
        cuePointList = new ArrayList<>();

        long contentDurationMillis = contentPlayerPlugin.getContentDuration();

        SVSAdRule currentAdRule = adBreakManagerListener.getCurrentAdRule();
        if (currentAdRule != null) {
            SVSAdRuleData[] adRuleDatasList = currentAdRule.getAdRuleDatas();

            // parse the timeline and update cue points list
            if (adRuleDatasList != null) {
                for (SVSAdRuleData adRuleData : adRuleDatasList) {

                    SVSAdBreakType adBreakType = adRuleData.getType();
                    // Overlay entries also create cue points. With unknown duration each entry
                    // overwrites offset and interval, so only the last one applies.
                    if (adBreakType == SVSAdBreakType.MIDROLL || adBreakType == SVSAdBreakType.OVERLAY) {

                        // If contentDurationMillis is -1 (unknown duration), keep the offset and interval
                        // of the ad rule data to schedule ad breaks during playback
                        if (contentDurationMillis == -1) {
                            offset = adRuleData.getOffset();
                            interval = adRuleData.getInterval();
                        } else {
                            // if contentDurationMillis is the absolute content duration
                            long[] absoluteTimes = adRuleData.getAbsoluteTimes(contentDurationMillis);

                            // generate one cue point per ad break to play
                            for (int index = 0; index < absoluteTimes.length; index++) {
                                // Example: break at 30000 with anticipation 5000 gives a call at
                                // 25000. A break at 2000 gives a call at 0. The list is sorted
                                // after each entry because selection takes the first match.
                                cuePointList.add(new CuePoint(Math.max(0L, absoluteTimes[index] - adBreakManagerListener.getAdBreakRequestAnticipationTime()), absoluteTimes[index]));
                            }

                            // sort the cue points
                            Collections.sort(cuePointList);
                        }
                    }
                }
            }

            // Called even when the list is empty, as with unknown duration, but only if an ad rule
            // exists.
            adBreakManagerListener.onCuePointsGenerated(cuePointList);

            // Without an ad rule the previous minimum, 0 at first, stays in effect.
            this.minimumTimeBetweenAdBreaks = currentAdRule.getMinimumDelayBetweenAdBreaks();
        }
		// Pre-roll - Display first ad if the current ad rule has one

		if (shouldDisplayPreRoll()) {
            // Load and play are requested back to back. The listener must hold the play request
            // until the ad is ready.
            if (!prerollPlayed) {
                triggerAdBreakLoad(SVSAdBreakType.PREROLL, 0L);
                triggerAdBreakPlay(SVSAdBreakType.PREROLL);
                prerollPlayed = true;
            }
		} else {
			// No preroll, so the listener starts the content at once.
			adBreakManagerListener.onStartContentPlayerRequested(SVSAdBreakType.PREROLL);
		}
    }

	private boolean shouldDisplayPreRoll() {
		SVSAdRule currentAdRule = adBreakManagerListener.getCurrentAdRule();
		return (currentAdRule != null) && currentAdRule.hasAdBreak(SVSAdBreakType.PREROLL);
	}

    private boolean shouldDisplayMidRoll() {
        SVSAdRule currentAdRule = adBreakManagerListener.getCurrentAdRule();
        return currentAdRule!=null && currentAdRule.hasAdBreak(SVSAdBreakType.MIDROLL);
    }

    private boolean shouldDisplayPostRoll() {
        SVSAdRule currentAdRule = adBreakManagerListener.getCurrentAdRule();
        return currentAdRule!=null && currentAdRule.hasAdBreak(SVSAdBreakType.POSTROLL);
    }

    /**
     * Called when ad break is about to be starting.
     * Ask for new ad(s) and wait for first ad to be ready.
     */
    private synchronized void triggerAdBreakLoad(SVSAdBreakType adbreakType, long timeUntilNextAdBreak) {
        SVSLog.getSharedInstance().logDebug(TAG, "triggerAdBreakLOAD : " + adbreakType);
        if (!wasDestroyed) {
            // Set for every break type. Cleared only by onAdBreakComplete or a cancel path.
            loadingAdBreak = true;
			adBreakManagerListener.onAdCallRequested(adbreakType, timeUntilNextAdBreak);
        }
    }

    /**
     * Called when we want to play the current downloaded ad break
     * @param adbreakType The type of the ad break to play, should be known by the listener
     */
    private synchronized void triggerAdBreakPlay(SVSAdBreakType adbreakType) {
        SVSLog.getSharedInstance().logDebug(TAG, "triggerAdBreakPLAY : " + adbreakType);
        if (!wasDestroyed) {
            adBreakManagerListener.onAdBreakPlayRequested(adbreakType);
            // Set after the callback returns. Cleared only in onAdBreakComplete.
            playingAdBreak = true;
        }
    }

    /**
     * A custom TimerTask to monitor the content and trigger ad breaks if needed.
     */
    private class MonitoringTask extends TimerTask {
        @Override
        public void run() {
            monitorContentPlugin();
        }
    }

    /**
     * Starts the monitoring of the content player, and the regular check for ads.
     */
    void startMonitoringContent() {
        // Repeated calls do nothing while a timer exists. The cue point is reselected from the
        // current position, and the first tick runs at once on the timer's own thread.
        if (contentMonitoringTimer == null) {
            SVSLog.getSharedInstance().logDebug(TAG, "START monitoring content");
            contentMonitoringTimer = new Timer();
            MonitoringTask monitoringTask = new MonitoringTask();
            selectNextCuePoint(contentPlayerPlugin.getCurrentPosition(), false);
            contentMonitoringTimer.schedule(monitoringTask, 0, TIME_INTERVAL);
        }
    }

    /**
     * Stops the monitoring of the content player, and the regular check for ads.
     */
    void stopMonitoringContent() {
        if (contentMonitoringTimer != null) {
            SVSLog.getSharedInstance().logDebug(TAG, "STOP monitoring content");
            // Timer.cancel() stops future ticks but lets a tick already running finish.
            contentMonitoringTimer.cancel();
            contentMonitoringTimer = null;
        }
    }

    public CuePoint getNextCuePointToPlay() {
        return nextCuePointToPlay;
    }
}
