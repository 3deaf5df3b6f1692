/*
 * Plays one video ad at a time in an ExoPlayer view and reports its lifecycle to registered
 * listeners as SVSAdPlaybackEvent objects. Each event carries a numeric code, the ad, its
 * expiration date and a position. loadAd resets state, prepares an extractor media source on the
 * main looper and schedules a timer task that fails the ad if it has not started by its expiration
 * date. The player listener's first READY state records the duration, marks the ad started,
 * reveals the view and starts playback. Later state changes switch a fixed-rate
 * ProgressMonitorTask on or off; it runs on the same Timer and reports progress, stalls and
 * failure. The player callbacks, the timer thread and the public methods share fields such as
 * adHasStarted and currentAdObject, and releasePlayer must be the last call because it releases
 * the player and leaves its reference null.
 */
package com.smartadserver.android.instreamsdk.adplayer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.smartadserver.android.coresdk.util.SCSUtil;
import com.smartadserver.android.instreamsdk.R;
import com.smartadserver.android.instreamsdk.model.adobjects.SVSAdObject;
import com.smartadserver.android.instreamsdk.util.logging.SVSLog;

import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * ExoPlayer based SVSAdPlayer.
 **/
public class SVSNativeVideoAdPlayer extends FrameLayout implements SVSAdPlayer {

    private static final String TAG = "SVSNativeVideoAdPlayer";

    // SVSAdPlayer
    /**
     * Link to the exoplayer view added to this component.
     */
    SimpleExoPlayerView simpleExoPlayerView;

    /**
     * Link to the ExoPLayer instance in it.
     */
    SimpleExoPlayer simpleExoPlayer;

    /**
     * Bandwidth meter shared by the track selection and the data sources.
     */
    DefaultBandwidthMeter defaultBandwidthMeter;

    /**
     * Current ad duration.
     */
    private long currentAdDuration = -1;

    /**
     * Current ad object.
     */
    SVSAdObject currentAdObject = null;

    /**
     * Current ad expiration date.
     */
    long currentAdExpirationDate = -1;

    /**
     * Flag for ad progress / started state.
     */
    private boolean adHasStarted = false;

    /**
     * Listeners list.
     */
    private Set<SVSAdPlaybackEvent.OnAdPlaybackEventListener> eventListeners = new HashSet<>();

    // Ad player model

    /**
     * Task sending progress events at a fixed rate to check if the progress is stalled, etc.
     */
    private ProgressMonitorTask progressMonitorTask;

    /**
     * Timer for ad progress events.
     */
    private Timer progressMonitorTimer;

    /**
     * Delay to consider an ad as KO if no progression is detected.
     */
    private static int KO_DELAY = 30000;

    /**
     * Period between two progress events.
     */
    private static int PROGRESS_MONITOR_TASK_PERIOD = 250;

    /**
     * Time considered as maximum time without any progression of the video.
     */
    private static int STALL_DELAY = 3000;

    /**
     * Stored ExoPlayer video source.
     */
    private MediaSource videoSource;

    /**
     * Store the new state (paused/unpaused) has changed.
     */
    private boolean wasPaused = false;

    /**
     * Store the volume in case player is muted.
     */
    float storedVolume = -1;

    /**
     * Constructor with context.
     *
     * @param context the context
     */
    public SVSNativeVideoAdPlayer(Context context) {
        super(context);
        // Every constructor ends here, so the view, the player and the timer exist before any
        // public method can run.
        initialize(context);
    }

    /**
     * Constructor with context and attributes.
     *
     * @param context the context
     * @param attrs   the attribute set
     */
    public SVSNativeVideoAdPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    /**
     * Constructor with context, attributes and style.
     *
     * @param context  the context
     * @param attrs    the attribute set
     * @param defStyle the style
     */
    public SVSNativeVideoAdPlayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    // --- Initialization ---

    /**
     * Initialize internal exoplayer and internal states.
     *
     * @param context the context
     */
    private void initialize(Context context) {
        // Inflated without a parent, so the layout params given to addView below are the ones that
        // apply.
        simpleExoPlayerView = (SimpleExoPlayerView) LayoutInflater.from(context).inflate(R.layout.svs_simple_exo_player_view, null);
        simpleExoPlayerView.setUseController(false);
        // A height of 0 keeps the video collapsed until the first READY state of a loaded ad, when
        // a posted runnable switches it to WRAP_CONTENT and makes this view visible.
        addView(simpleExoPlayerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

        //1. Create a default TrackSelector
        defaultBandwidthMeter = new DefaultBandwidthMeter();
        // The same bandwidth meter is passed to DefaultDataSourceFactory in loadAd, so download
        // measurements feed the adaptive track selection.
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(defaultBandwidthMeter);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);

        //2. Create the player
        simpleExoPlayer = ExoPlayerFactory.newSimpleInstance(context, trackSelector);
        simpleExoPlayerView.setPlayer(simpleExoPlayer);
        // Only onPlayerStateChanged, onPlayerError and onSeekProcessed do anything; the other
        // callbacks are left empty.
        simpleExoPlayer.addListener(new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                SVSLog.getSharedInstance().logDebug(TAG, "Exoplayer onPlayerStateChanged: playWhenReady:" +playWhenReady + " playbackState:" +playbackState);
                // Copied to a local so the events below keep using the same ad even if reset, an
                // error or the timer thread clears the field during this callback.
                final SVSAdObject _currentAdObject = currentAdObject;
                // With no ad loaded (before loadAd, after reset or after an error) every state
                // change is ignored.
                if (_currentAdObject == null) {return;}

                // Before the ad starts, only a READY state matters; after it starts, the branches
                // below turn IDLE, ENDED and READY into monitor toggling and events.
                if (!adHasStarted){
                    if (playbackState == Player.STATE_READY && !adHasStarted){
                        // This is the same instance lock held by reset, releasePlayer and the
                        // expiration task in loadAd, so the start decision and the expiration
                        // check cannot interleave.
                        synchronized (SVSNativeVideoAdPlayer.this){
                            //4. Start the playback.
                            if (simpleExoPlayer.getPlaybackState() != Player.STATE_IDLE) {
                                // The player's real duration replaces the declared duration set in
                                // loadAd, and getTotalTime returns it from now on.
                                currentAdDuration = simpleExoPlayer.getDuration();
                                adHasStarted = true;

                                // Example: expiration at 10,000 ms and a clock of 9,500 ms gives
                                // 500 > 0, so playback starts; at 10,000 ms or later the ad gets
                                // code 1 with position 0 and is not played.
                                if (currentAdExpirationDate - System.currentTimeMillis() > 0){
                                    // The video can be played
                                    SCSUtil.getMainLooperHandler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            ViewGroup.LayoutParams params = simpleExoPlayerView.getLayoutParams();
                                            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                            simpleExoPlayerView.setLayoutParams(params);
                                            setVisibility(VISIBLE);
                                        }
                                    });

                                    simpleExoPlayer.setPlayWhenReady(true);
                                    // Code 0 is fired with the current position right after
                                    // playback is requested.
                                    fireAdPlayerEvent(new SVSAdPlaybackEvent(0, _currentAdObject, currentAdExpirationDate, simpleExoPlayer.getCurrentPosition()));

                                } else {
                                    // The video will not be played because publisher player can't play video cause it is expired
                                    fireAdPlayerEvent(new SVSAdPlaybackEvent(1, _currentAdObject, currentAdExpirationDate, 0));
                                }
                            }
                        }
                    }

                } else {
                    // After the start, IDLE (for example after stop or reset) only stops progress
                    // monitoring.
                    if (playbackState == Player.STATE_IDLE) {
                        setMonitorProgressEnabled(false);

                    } else if (playbackState == Player.STATE_ENDED){
                        // Code 3 fires only while playWhenReady is true, so reaching the end while
                        // paused fires nothing.
                        if (simpleExoPlayer.getPlayWhenReady()) {
                            setMonitorProgressEnabled(false);
                            fireAdPlayerEvent(new SVSAdPlaybackEvent(3, _currentAdObject, currentAdExpirationDate, simpleExoPlayer.getCurrentPosition()));
                        }
                    } else if (playbackState == Player.STATE_READY){
                        if (playWhenReady){
                            // setMonitorProgressEnabled ignores this call when a task is already
                            // running, so repeated READY callbacks do not stack tasks.
                            setMonitorProgressEnabled(true);

                            // wasPaused is set by pause(); the first playing READY after it fires
                            // code 6 once and clears the flag.
                            if (wasPaused) {
                                fireAdPlayerEvent(new SVSAdPlaybackEvent(6, _currentAdObject, currentAdExpirationDate, simpleExoPlayer.getCurrentPosition()));
                                wasPaused = false;
                            }

                        } else {
                            // In a paused READY, monitoring stops, and code 4 fires only if the
                            // pause came through pause(); wasPaused stays true until playback
                            // resumes.
                            setMonitorProgressEnabled(false);
                            if (wasPaused){
                                fireAdPlayerEvent(new SVSAdPlaybackEvent(4, _currentAdObject, currentAdExpirationDate, simpleExoPlayer.getCurrentPosition()));
                            }
                        }
                    }
                }
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                final SVSAdObject _currentAdObject = currentAdObject;
                if (_currentAdObject != null){
                    long errorPosition = simpleExoPlayer.getCurrentPosition();
                    // The position picks the code: an error at position 0 fires code 1, and an
                    // error at any later position fires code 2.
                    if (errorPosition == 0) {
                        fireAdPlayerEvent(new SVSAdPlaybackEvent(1, _currentAdObject, currentAdExpirationDate, errorPosition));

                    } else {
                        fireAdPlayerEvent(new SVSAdPlaybackEvent(2, _currentAdObject, currentAdExpirationDate, errorPosition));
                    }
                }
                // Runs whether or not an ad was loaded, so state changes are ignored from here
                // until the next loadAd.
                setMonitorProgressEnabled(false);
                currentAdObject = null;
            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onSeekProcessed() {
                // Clearing the last position makes the next monitor tick count as movement, which
                // restarts the stall clock instead of reading the seek jump as progress or a
                // stall.
                if (progressMonitorTask != null) {progressMonitorTask.resetTimeFlags();}
            }
        });

        // One Timer thread runs both the expiration tasks and the progress monitor; only
        // releasePlayer cancels it.
        progressMonitorTimer = new Timer("SVSNativeVideoAdPlayer progress timer");
    }

    // --- Public API ---

    /**
     * @see SVSAdPlayer#loadAd(SVSAdObject, long)
     */
    @Override
    public void loadAd(SVSAdObject adObject, long expirationDate) {

        // Runs first, under the instance lock, to drop the previous ad, its monitor and its flags
        // before the new ad is stored.
        reset();
        currentAdObject = adObject;
        currentAdExpirationDate = expirationDate;

        // A negative declared duration is clamped to 0; getTotalTime returns this value until the
        // first READY overwrites it.
        currentAdDuration = Math.max(adObject.getVideoMedia().getDeclaredDuration(), 0);
        Uri videoUri = Uri.parse(adObject.getVideoMedia().getUrl());

        // Milliseconds until expiration, narrowed to int; an expiration 5,000 ms ahead gives 5000,
        // which is used both for the check below and as the timer delay.
        int delay = (int) (currentAdExpirationDate - System.currentTimeMillis());

        if (delay < 0) {
            // An ad that has already expired gets code 1 with position 0, and nothing is prepared
            // or scheduled.
            fireAdPlayerEvent(new SVSAdPlaybackEvent(1, currentAdObject, currentAdExpirationDate, 0));

        } else {
            // Produces DataSource instances through which media data is loaded.
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(simpleExoPlayerView.getContext(), System.getProperty("http.agent"), defaultBandwidthMeter);
            // Produces Extractor instances for parsing the media data.
            ExtractorMediaSource.Factory sourceFactory = new ExtractorMediaSource.Factory(dataSourceFactory);
            // Passes 0 as the minimum loadable retry count to the default error policy.
            sourceFactory.setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy(0));

            //3. Prepare the player with the video.
            videoSource = sourceFactory.createMediaSource(videoUri);
            SVSLog.getSharedInstance().logDebug(TAG, "Exoplayer prepare :"+videoUri);
            // Posted to the main looper, so preparation happens on the UI thread after loadAd
            // returns.
            SCSUtil.getMainLooperHandler().post(new Runnable() {
                @Override
                public void run() {
                    simpleExoPlayer.prepare(videoSource);
                }
            });

            // Fails the ad if it has not started before its expiration date
            progressMonitorTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the timer thread after delay ms; it fails the ad only if it never
                    // started and the same ad is still current, so an ad replaced by a later
                    // loadAd or cleared by reset or an error is left alone.
                    synchronized (SVSNativeVideoAdPlayer.this){
                        if (!adHasStarted && currentAdObject != null && currentAdObject == adObject) {
                            // Stops the player before the event fires; this runs inside the lock,
                            // so a pending READY callback waits and then sees the player no longer
                            // ready.
                            SVSNativeVideoAdPlayer.this.stop();
                            fireAdPlayerEvent(new SVSAdPlaybackEvent(1, currentAdObject, currentAdExpirationDate, -1));
                        }
                    }
                }
            }, delay);

        }
    }

    /**
     * @see SVSAdPlayer#play()
     */
    @Override
    public void play() {
        // Has no effect before the ad starts; it prepares videoSource again while keeping position
        // and state, so playback can resume even after the player was stopped.
        if (adHasStarted) {
            simpleExoPlayer.prepare(videoSource, false, false);
            simpleExoPlayer.setPlayWhenReady(true);
        }
    }

    /**
     * @see SVSAdPlayer#pause()
     */
    @Override
    public void pause() {
        // Set even before the ad starts, when the player itself is left untouched.
        wasPaused = true;
        if (adHasStarted){
            simpleExoPlayer.setPlayWhenReady(false);
        }
    }

    /**
     * @see SVSAdPlayer#stop()
     */
    @Override
    public void stop() {
        // Leaves the current ad and adHasStarted in place; the resulting IDLE state stops
        // monitoring through the listener.
        simpleExoPlayer.stop();
    }

    /**
     * @see SVSAdPlayer#reset()
     */
    @Override
    public synchronized void reset() {
        // Holding the instance lock, it stops monitoring and playback and clears the ad and its
        // flags, so the listener ignores callbacks and the next READY after loadAd counts as a new
        // start.
        SVSLog.getSharedInstance().logDebug(TAG, "Exoplayer reset");
        setMonitorProgressEnabled(false);
        simpleExoPlayer.setPlayWhenReady(false);
        simpleExoPlayer.stop();
        currentAdObject = null;
        adHasStarted = false;
        wasPaused = false;
    }

    /**
     * @see SVSAdPlayer#setMuted(boolean) 
     */
    @Override
    public void setMuted(boolean mute) {
        // A storedVolume of -1 means not muted. Muting at 0.8 stores 0.8 and sets 0, a second mute
        // is ignored, and unmuting restores 0.8 and sets -1 again.
        if(storedVolume == -1 && mute) {
            storedVolume = simpleExoPlayer.getVolume();
            simpleExoPlayer.setVolume(0);

        } else if (storedVolume >= 0 && !mute) {
            simpleExoPlayer.setVolume(storedVolume);
            storedVolume = -1;
        }
    }

    /**
     * @see SVSAdPlayer#setVolumeLevel(float)
     */
    @Override
    public void setVolumeLevel(float volume) {
        // While muted, the new level only replaces the stored volume, so it takes effect on
        // unmute.
        if (storedVolume >= 0) {
            storedVolume = volume;

        } else {
            simpleExoPlayer.setVolume(volume);
        }
    }

    /**
     * @see SVSAdPlayer#isPlaying()
     */
    @Override
    public boolean isPlaying() {
        // Reports playWhenReady, so it is also true while buffering or before the media is ready.
        return simpleExoPlayer.getPlayWhenReady();
    }

    /**
     * @see SVSAdPlayer#getCurrentPosition()
     */
    @Override
    public long getCurrentPosition() {
        return simpleExoPlayer.getCurrentPosition();
    }

    /**
     * @see SVSAdPlayer#getTotalTime()
     */
    @Override
    public long getTotalTime() {
        return currentAdDuration;
    }

    /**
     * @see SVSAdPlayer#addAdPlaybackEventListener(SVSAdPlaybackEvent.OnAdPlaybackEventListener)
     */
    @Override
    public void addAdPlaybackEventListener(SVSAdPlaybackEvent.OnAdPlaybackEventListener listener) {
        eventListeners.add(listener);
    }

    /**
     * @see SVSAdPlayer#removeAdPlaybackEventListener(SVSAdPlaybackEvent.OnAdPlaybackEventListener)
     */
    @Override
    public void removeAdPlaybackEventListener(SVSAdPlaybackEvent.OnAdPlaybackEventListener listener) {
        eventListeners.remove(listener);
    }

    /**
     * Sends the event to all registered listerners.
     *
     * @param event the event to fire
     */
    private void fireAdPlayerEvent(SVSAdPlaybackEvent event) {
        // Listeners run synchronously on the thread that fires the event: a player callback or the
        // timer thread for expiration and monitor events.
        for (SVSAdPlaybackEvent.OnAdPlaybackEventListener listener : eventListeners) {
            listener.onAdPlaybackEvent(event);
        }
    }

    // --- Ad progress monitoring ---

    /**
     * Enables or disable the monitoring progress events task.
     *
     * @param isEnabled true to enable the task, false to disable it
     */
    private void setMonitorProgressEnabled(boolean isEnabled) {
        // The field is read once into a local, so the checks below work on one value.
        final ProgressMonitorTask progressMonitorTask = this.progressMonitorTask;

        // Disabling cancels and drops the task; enabling builds and schedules a new one only when
        // none exists, because a cancelled TimerTask cannot be scheduled again.
        if (progressMonitorTask != null && !isEnabled) {
            progressMonitorTask.cancel();
            this.progressMonitorTask = null;
        } else if (progressMonitorTask == null && isEnabled) {
            SVSNativeVideoAdPlayer.this.progressMonitorTask = new ProgressMonitorTask();
            // First run after 250 ms, then every 250 ms.
            progressMonitorTimer.scheduleAtFixedRate(SVSNativeVideoAdPlayer.this.progressMonitorTask, PROGRESS_MONITOR_TASK_PERIOD, PROGRESS_MONITOR_TASK_PERIOD);
        }
    }

    /**
     * Task sending generic progression events (progress, buffering, etc.).
     */
    private class ProgressMonitorTask extends TimerTask {

        /**
         * Last position the video progressed.
         */
        long lastPosition = -1;

        /**
         * Last time the video progressed.
         */
        long lastMovingTime = -1;

        /**
         * Flag for stalled state.
         */
        boolean wasStalled = false;

        /**
         * Flag for KO state.
         */
        boolean isKO = false;

        /**
         * Flag for cancel state.
         */
        boolean isCancelled = false;

        /** @see java.util.TimerTask#cancel() */

        @Override
        public boolean cancel() {
            // The flag makes a run that has already been dispatched return without firing events.
            isCancelled = true;
            return super.cancel();
        }


        /**
         * Resets the time flags. Used after performing a seek on the video.
         */
        private void resetTimeFlags() {
            lastMovingTime = -1;
            lastPosition = -1;
        }

        @Override
        public void run() {
            if (isCancelled) {
                return;
            }

            // Each tick compares the position with the one seen on the previous tick.
            long currentPosition = simpleExoPlayer.getCurrentPosition();

            if (currentPosition == lastPosition) {
                // Measured from the last tick that saw movement.
                long stallTime = System.currentTimeMillis() - lastMovingTime;

                // Example: a position frozen since 10,000 ms fires code 5 once on the first tick
                // past 13,000 ms and code 2 once past 40,000 ms; the flags hold for the life of
                // this task.
                if (stallTime > STALL_DELAY) {
                    if (!wasStalled) {
                        fireAdPlayerEvent(new SVSAdPlaybackEvent(5, currentAdObject, currentAdExpirationDate, currentPosition));
                        wasStalled = true;
                    }

                    if (stallTime > KO_DELAY && !isKO) {
                        isKO = true;
                        fireAdPlayerEvent(new SVSAdPlaybackEvent(2, currentAdObject, currentAdExpirationDate, currentPosition));
                    }
                }


            } else {
                // Movement restarts the stall clock, fires code 6 if the task had reported a
                // stall, and fires code 7 on every moving tick, up to four times a second.
                lastMovingTime = System.currentTimeMillis();

                if (wasStalled) {
                    wasStalled = false;
                    fireAdPlayerEvent(new SVSAdPlaybackEvent(6, currentAdObject, currentAdExpirationDate, currentPosition));
                }

                fireAdPlayerEvent(new SVSAdPlaybackEvent(7, currentAdObject, currentAdExpirationDate, currentPosition));
            }

            lastPosition = currentPosition;
        }
    }

    /**
     * @see SVSAdPlayer#releasePlayer()
     */
    @Override
    public synchronized void releasePlayer() {
        // reset runs first under the same lock to stop monitoring; cancelling the timer last
        // discards any pending expiration or monitor task.
        reset();
        simpleExoPlayer.release();
        simpleExoPlayer = null;
        progressMonitorTimer.cancel();
    }

    /**
     * @see SVSAdPlayer#getPlayerWidth()
     */
    @Override
    public float getPlayerWidth() {
        // The view's laid-out width in pixels, 0 before layout.
        return getWidth();
    }

    /**
     * @see SVSAdPlayer#getPlayerHeight()
     */
    @Override
    public float getPlayerHeight() {
        return  getHeight();
    }
}
