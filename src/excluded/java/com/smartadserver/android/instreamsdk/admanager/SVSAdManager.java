package com.smartadserver.android.instreamsdk.admanager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.browser.customtabs.CustomTabsIntent;

import com.smartadserver.android.coresdk.components.remotelogger.SCSRemoteLogUtils;
import com.smartadserver.android.coresdk.components.trackingeventmanager.SCSTrackingEvent;
import com.smartadserver.android.coresdk.components.trackingeventmanager.SCSTrackingEventDefaultFactory;
import com.smartadserver.android.coresdk.components.viewabilitymanager.SCSViewabilityManager;
import com.smartadserver.android.coresdk.components.viewabilitymanager.SCSViewabilityManagerListener;
import com.smartadserver.android.coresdk.components.viewabilitymanager.SCSViewabilityStatus;
import com.smartadserver.android.coresdk.network.SCSPixelManager;
import com.smartadserver.android.coresdk.util.SCSConstants;
import com.smartadserver.android.coresdk.util.SCSUtil;
import com.smartadserver.android.coresdk.vast.SCSVastAd;
import com.smartadserver.android.coresdk.vast.SCSVastAdInline;
import com.smartadserver.android.coresdk.vast.SCSVastConstants;
import com.smartadserver.android.coresdk.vast.SCSVastManager;
import com.smartadserver.android.coresdk.vast.SCSVastParsingException;
import com.smartadserver.android.coresdk.vast.SCSVastTimeoutException;
import com.smartadserver.android.coresdk.vast.SCSVastTrackingEventFactory;
import com.smartadserver.android.instreamsdk.SVSContentPlayerPlugin;
import com.smartadserver.android.instreamsdk.adplayer.SVSAdPlaybackEvent;
import com.smartadserver.android.instreamsdk.adplayer.SVSAdPlayer;
import com.smartadserver.android.instreamsdk.adplayer.exception.SVSAdPlaybackException;
import com.smartadserver.android.instreamsdk.adrules.SVSAdRule;
import com.smartadserver.android.instreamsdk.adrules.SVSAdRuleData;
import com.smartadserver.android.instreamsdk.adrules.SVSAdRulesUtils;
import com.smartadserver.android.instreamsdk.components.SVSVideoTrackingEventManager;
import com.smartadserver.android.instreamsdk.components.SVSVideoTrackingEventManagerDefault;
import com.smartadserver.android.instreamsdk.components.SVSViewabilityTrackingEvent;
import com.smartadserver.android.instreamsdk.components.SVSViewabilityTrackingEventManager;
import com.smartadserver.android.instreamsdk.components.SVSViewabilityTrackingEventManagerDefault;
import com.smartadserver.android.instreamsdk.components.remotelogger.SVSRemoteLogger;
import com.smartadserver.android.instreamsdk.components.remotelogger.SVSRemoteLoggerManager;
import com.smartadserver.android.instreamsdk.components.remotelogger.SVSRemoteLoggerManagerDataSource;
import com.smartadserver.android.instreamsdk.model.adbreak.SVSAdBreakType;
import com.smartadserver.android.instreamsdk.model.adbreak.event.SVSAdBreakEvent;
import com.smartadserver.android.instreamsdk.model.adobjects.SVSAdObject;
import com.smartadserver.android.instreamsdk.model.adplacement.SVSAdPlacement;
import com.smartadserver.android.instreamsdk.model.adplayerconfig.SVSAdPlayerConfiguration;
import com.smartadserver.android.instreamsdk.model.contentdata.SVSContentData;
import com.smartadserver.android.instreamsdk.network.SVSHttpPOSTHelper;
import com.smartadserver.android.instreamsdk.ui.SVSAdPlayerControls;
import com.smartadserver.android.instreamsdk.ui.SVSAdPlayerMainUI;
import com.smartadserver.android.instreamsdk.util.SVSConfiguration;
import com.smartadserver.android.instreamsdk.util.SVSLibraryInfo;
import com.smartadserver.android.instreamsdk.util.logging.SVSLog;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Central class of the SVSVideoKit.
 */
public class SVSAdManager implements SVSAdPlayerControls.AdPlayerControlsListener, SVSAdBreakManagerListener, SCSViewabilityManagerListener, SVSRemoteLoggerManagerDataSource {


    // Constants
    private static final String TAG = SVSAdManager.class.getSimpleName();

    private static String VIDEO_EVENT_NAME_PARAMETER = "eventName";

    private static Object POISON_PILL = new Object();

    // inner classes

    /**
     * Interface definition for a callback that will be called to notify of the SVSAdBreakEvents
     */
    public interface AdBreakEventListener {
        /**
         * Callback called when an SVSAdBreakEvent occurs for this SVSAdManager.
         *
         * @param adBreakEvent event that occurred for this SVSAdManager
         */
        void onAdBreakEvent(SVSAdBreakEvent adBreakEvent);
    }

    /**
     * Interface definition for a callback that will be called to notify of the UI interactions
     */
    public interface UIInteractionListener {
        /**
         * Callback called when a user interaction with a UI control of the ad player requires an action
         *
         * @param isFullscreenRequested true when the user request fullscreen
         */
        void onFullscreenStateChangeRequest(boolean isFullscreenRequested);
    }

    // Instance attributes
    private int totalTimeout = 8000;
    private int requestTimeout = 3000;
    private SVSAdPlacement adPlacement;
    private SVSAdPlayerConfiguration adPlayerConfiguration;

    private boolean adRequestInProgress = false;
    private Call currentAdCall = null;

    private Timer requestMonitoringTimer = new Timer(); //timer used to track the timeouts

    private SCSVastManager currentVastManager = null;

    private SVSHttpPOSTHelper httpPOSTHelper;

    private List<SVSAdRule> adRuleList;

    private SVSAdBreakManager currentAdBreakManager = null;

    private boolean wasStarted = false;

    private Set<AdBreakEventListener> adBreakEventListeners = new HashSet<>();
    private SVSContentPlayerPlugin contentPlayerPlugin;
    private int anticipationTime = 5000;
    private Set<UIInteractionListener> UIInteractionListeners = new HashSet<>();
    private boolean contentHasCompleted = false;
    private boolean adBreakHasStarted = false;
    private SVSAdObject currentAdObjectBeingPlayed = null; //the advert currently being played
    private SVSAdRule selectedAdRule = null;
    private SVSAdRuleData selectedAdRuleData = null;
    private SVSRemoteLogger.ChannelType currentChannelType = SVSRemoteLogger.ChannelType.UNKNOWN;
    private boolean isStalled = false;

    private int currentAdPodPosition = 0; //current position in ad break. First ad index is 1 (0 means ads are not yet playing or no ad).
    private SVSVideoTrackingEventManager videoTrackingEventManager;
    private SCSViewabilityManager viewabilityManager;
    private SVSViewabilityTrackingEventManager viewabilityTrackingEventManager;
    private OkHttpClient okHttpClient;
    private SCSPixelManager pixelManager;
    private SVSRemoteLoggerManager remoteLoggerManager;
    private SVSContentData contentData;

    // **** Ad queue playing management ***** //
    ExecutorService executorService = Executors.newFixedThreadPool(2);
    Future<Void> currentPlayFirstAdFuture = null;
    private LinkedBlockingQueue<Object> adsPlaylist = new LinkedBlockingQueue<>();
    ArrayList<SVSAdObject> playedAds = new ArrayList<>();
    Future<Void> fillPlaylistFuture = null;
    private boolean adBreakPlayRequested; //True if SVSAdManager must play the adbreak when data is loaded (was requested early on)
    private boolean adBreakReadyToBePlayed;

    // **** UI *****//
    SVSAdPlayerMainUI mainLayout;

    /**
     * Initialize an SVSAdManager which will manage the VASTAd loading and
     * the ad and player user interface.
     *
     * @param context     the {@link Context} instance that will be used for background loading and initialization operations. Cannot be null.
     * @param placement   the {@link SVSAdPlacement} instance which includes the adunit and page targeting values. Cannot be null.
     * @param rules       list of {@link SVSAdRule} instances containing the targeting values defining conditions of display of ads, including ad rules.
     * @param playerConfig player configuration data.
     * @param contentData an optional {@link SVSContentData} instance containing metadata related to the video content, used to target ads.
     * @throws IllegalArgumentException if the  placement parameter is null.
     */
    public SVSAdManager(Context context,
                        SVSAdPlacement placement,
                        SVSAdRule[] rules,
                        SVSAdPlayerConfiguration playerConfig,
                        SVSContentData contentData) throws IllegalArgumentException {

        // ensure the placement is not null
        if (placement == null) throw new IllegalArgumentException(

                "SVSAdPlacement parameter can not be null");


        httpPOSTHelper = SVSHttpPOSTHelper.getSharedInstance(context);
        pixelManager = SCSPixelManager.getSharedInstance(context);
        adPlacement = placement;
        adRuleList = SVSAdRulesUtils.normalizeAndOrderAdRules(rules != null ? rules : SVSConfiguration.getSharedInstance().getDefaultAdRules());

        // retain the player configuration if one has been passed, retain the default one obtained from SDK Configuration otherwise.
        adPlayerConfiguration = playerConfig != null ? playerConfig : SVSConfiguration.getSharedInstance().getDefaultAdPlayerConfiguration();

        this.contentData = contentData;

        // override default behavior with player configuration options that define ad call timeout.
        if(playerConfig != null){
            totalTimeout = playerConfig.getPublisherOptions().getTotalTimeout();
            requestTimeout = playerConfig.getPublisherOptions().getRequestTimeout();
        }

        initMainLayout(context);
        configureAdPlayer(context);
        configureAdPlayerControls();
        remoteLoggerManager = createRemoteLoggerManager();
    }


    protected SVSRemoteLoggerManager createRemoteLoggerManager(){
        SVSRemoteLoggerManager sVSRemoteLoggerManager = new SVSRemoteLoggerManager(this);
        return sVSRemoteLoggerManager;
    }

    SVSAdPlayer getAdPlayer() {
        //never null
        return mainLayout.getAdPlayer();
    }

    private SVSAdPlayerControls getAdPlayerControls() {
        //never null
        return mainLayout.getAdPlayerControls();
    }

    /**
     * Init the default layout and the default ad player for this SVSAdManager
     */
    private void initMainLayout(Context context) {
        mainLayout = new SVSAdPlayerMainUI(context);
        mainLayout.setAdPlayerConfiguration(this.adPlayerConfiguration);
    }

    /**
     * Try to build an SVSAdObject from a SCSVastAdinline object, and throw an exception if the inline ad is not valid.
     * @param adToInitialize the inline object to be converted into an SVSAdObject.
     * @return the initialized SVSAdObject matching the given ad inline
     * @throws SVSAdObject.InvalidVastAdException if the ad is not a valid ad
     */
    private SVSAdObject createAdObjectFromVastAd(SCSVastAdInline adToInitialize) throws SVSAdObject.InvalidVastAdException {
        return new SVSAdObject(adToInitialize);
    }

    /**
     * Look for the next passback in the VASTAdManager and start playing it. If there is none, start resuming content.
     * @param expirationDate time when this method MUST unblock the ad playing process.
     */
    private void tryToPlayPassback(final long expirationDate){
        Callable<Void> callable = new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                SCSVastTimeoutException exception = null;
                SVSAdObject adObject = null;

                //look for the next passback ad
                do{
                    long remainingTime = expirationDate - System.currentTimeMillis();
                    if (remainingTime <= 0) {
                        break; //kill the loop, time is up
                    }
                    SCSVastAdInline adInline = null;
                    try {
                        adInline = currentVastManager.getNextPassbackAd(remainingTime);
                       } catch (SCSVastTimeoutException e){
                        //record timeout and terminate the ad break
                        exception = e;
                        SCSRemoteLogUtils.logVastError(remoteLoggerManager, SCSVastConstants.VastError.SMART_VAST_ERROR_TOTAL_TIMEOUT, null, null);
                        terminateAdBreak("Could not play any ad of the ad break (including passbacks) before timeout");
                        return null;
                    }

                    if (adInline == null) {
                        break; //kill the loop, no more passbacks
                    }

                    try{
                        adObject = createAdObjectFromVastAd(adInline);
                    } catch (SVSAdObject.InvalidVastAdException e){
                        // this ad is not viable, fetch the next one
                        SCSUtil.callErrorPixels(e.getErrorPixels(), e.getVastError().getVastErrorCode(), pixelManager);
                        SCSRemoteLogUtils.logVastError(remoteLoggerManager, e.getVastError(), null, currentVastManager.getVastXML());
                        continue;
                    }
                } while (adObject == null);

                fillAdPodPlaylistIfNecessary();

                if (adObject != null) {
                    // do not hide progress bar: it will be EXPLICITLY hidden as soon as the ad player loads the ad and displays it.
                    mainLayout.setProgressBarVisibility(true);
                    playAd(adObject, expirationDate);
                } else {
                    playNextAdInPlaylistOrResumeContent();
                }
                return null;
            }
        };

        if (expirationDate > System.currentTimeMillis()) {
            executorService.submit(callable);
        } else {
            terminateAdBreak("Could not play any ad of the ad break (including passbacks) before timeout");
            SCSVastConstants.VastError vastError = (currentAdPodPosition == 0) ? SCSVastConstants.VastError.SMART_VAST_ERROR_TOTAL_TIMEOUT : SCSVastConstants.VastError.VAST_LINEAR_ERROR_MEDIA_FETCH_TIMEOUT;
            SCSRemoteLogUtils.logVastError(remoteLoggerManager, vastError, null, null);
        }
    }

    private synchronized void playAd(SVSAdObject adObject, long remainingTime){
        if (currentAdBreakManager != null) {
            remoteLoggerManager.mediaLoadingDidStart();
            getAdPlayer().loadAd(adObject, remainingTime);
        }
    }

    /**
     * Init the ad player for this SVSAdManager
     * @param context the {@link Context} instance to use for background operations. Cannot be null.
     */
    private void configureAdPlayer(Context context) {

        getAdPlayer().addAdPlaybackEventListener(new SVSAdPlaybackEvent.OnAdPlaybackEventListener() {
            @Override
            public void onAdPlaybackEvent(SVSAdPlaybackEvent adPlaybackEvent) {
                synchronized (SVSAdManager.this) {

                    //don't do anything if no going on
                    if (currentVastManager == null) {
                        return;
                    }

                    switch (adPlaybackEvent.getType()) {

                        case 0: { // playback started
                            isStalled = false;
                            final SVSAdObject startAdObject = adPlaybackEvent.getAdObject();
                            currentAdObjectBeingPlayed = startAdObject;
                            currentAdPodPosition++;

                            if (startAdObject.getExtension() !=  null && startAdObject.getExtension().getRtbAuctionId() != null){
                                currentChannelType = SVSRemoteLogger.ChannelType.RTB;
                            }else{
                                currentChannelType = SVSRemoteLogger.ChannelType.DIRECT;
                            }

                            SVSLog.getSharedInstance().logDebug(TAG, "AD_PLAYBACK_STARTED:" + adPlaybackEvent.getCurrentProgress());

                            // fire mediaplayback event
                            HashMap<String, String> details = new HashMap<>();
                            details.put(VIDEO_EVENT_NAME_PARAMETER, "mediaplayback");
                            details.put("details", "Succeeded to load video media at url " +  startAdObject.getVideoMedia().getUrl());
                            onVideoEventInternal(details, getCurrentAdBreakType(),0);
                            remoteLoggerManager.mediaLoadingDidEnd();

                            remoteLoggerManager.adBreakDidStart();
                            videoTrackingEventManager = instantiateVideoTrackingEventManager(startAdObject, currentAdPodPosition);

                            if (viewabilityManager != null) {
                                SCSViewabilityStatus viewabilityStatus = viewabilityManager.getViewabilityStatus();
                                videoTrackingEventManager.viewabilityUpdated(viewabilityManager.getViewabilityStatus());
                                updatePlayerStatusWithViewability(viewabilityStatus);
                            }

                            //start the viewability tracking event manager
                            initializeViewabilityTrackingEventManager(startAdObject, currentAdPodPosition);

                            showAdPlayer(true);
                            pauseContent(getCurrentAdBreakType());

                            //fire adbreak started event
                            if (!adBreakHasStarted) {
                                fireAdBreakEventForEventType(1, null); // ad break started
                                adBreakHasStarted = true;
                            }

                            fireImpressionPixel(startAdObject);

                            getAdPlayerControls().updateSkipStatus(adPlaybackEvent.getAdObject());

                            mainLayout.setProgressBarVisibility(false);

                            break;
                        }
                        case 1: { // playback failed to start
                            SVSLog.getSharedInstance().logDebug(TAG, "AD_PLAYBACK_FAILED_TO_START:" + adPlaybackEvent.getCurrentProgress());

                            // fire error video event
                            HashMap<String, String> details = new HashMap<>();
                            details.put(VIDEO_EVENT_NAME_PARAMETER, "error");
                            details.put("details", "AD_PLAYBACK_FAILED_TO_START");
                            onVideoEventInternal(details, getCurrentAdBreakType(),adPlaybackEvent.getAdObject().getErrorPixels().size());

                            // fire mediaplayback event
                            HashMap<String, String> details2 = new HashMap<>();
                            details2.put(VIDEO_EVENT_NAME_PARAMETER, "mediaplayback");
                            details2.put("details", "Failed to load video media at url " + adPlaybackEvent.getAdObject().getVideoMedia().getUrl());
                            onVideoEventInternal(details2, getCurrentAdBreakType(),0);

                            SCSVastConstants.VastError vastError = (adPlaybackEvent.getCurrentProgress() == -1) ? SCSVastConstants.VastError.VAST_LINEAR_ERROR_MEDIA_FETCH_TIMEOUT : SCSVastConstants.VastError.VAST_LINEAR_ERROR_GENERAL;
                            SCSUtil.callErrorPixels(adPlaybackEvent.getAdObject().getErrorPixels(), vastError.getVastErrorCode(), pixelManager);
                            SCSRemoteLogUtils.logVastError(remoteLoggerManager, vastError, null, currentVastManager.getVastXML());

                            tryToPlayPassback(adPlaybackEvent.getExpirationDate());

                            break;
                        }
                        case 3: { // playback completed
                            SVSLog.getSharedInstance().logDebug(TAG, "AD_PLAYBACK_COMPLETED:" + adPlaybackEvent.getCurrentProgress());
                            SVSLog.getSharedInstance().logDebug(TAG, "playing ad " + adPlaybackEvent.getAdObject().toString() + " finished !");
                            playNextAdInPlaylistOrResumeContent();
                            if (videoTrackingEventManager!=null) {
                                videoTrackingEventManager.trackVideoEvent(SCSConstants.VideoEvent.COMPLETE);
                            }
                            break;
                        }
                        case 4: { // playback paused
                            SVSLog.getSharedInstance().logDebug(TAG, "AD_PLAYBACK_PAUSED:" + adPlaybackEvent.getCurrentProgress());
                            break;
                        }
                        case 6: { // playback resumed
                            isStalled = false;
                            mainLayout.setProgressBarVisibility(false);
                            remoteLoggerManager.stallDidFinish();
                            SVSLog.getSharedInstance().logDebug(TAG, "AD_PLAYBACK_RESUMED:" + adPlaybackEvent.getCurrentProgress());
                            break;
                        }
                        case 5: { // playback stalled
                            isStalled = true;
                            mainLayout.setProgressBarVisibility(true);
                            remoteLoggerManager.stallDidStart();
                            SVSLog.getSharedInstance().logDebug(TAG, "AD_PLAYBACK_STALLED:" + adPlaybackEvent.getCurrentProgress());
                            break;
                        }
                        case 7: { // playback progress update

                            final long currentProgress = adPlaybackEvent.getCurrentProgress();

                            //sanity checks
                            final SVSAdObject currentAdObject = currentAdObjectBeingPlayed;

                            if (currentAdObject != null) {
                                updateControlsWithProgressValues(currentProgress, Math.max(currentAdObject.getVideoMedia().getDeclaredDuration(), 0));
                            }

                            // pass progresses to video tracking event manager
                            if (videoTrackingEventManager != null) {
                                videoTrackingEventManager.playbackProgressedToTime(currentProgress);
                            }

                            // pass progresses to viewability tracking event manager
                            if (viewabilityTrackingEventManager != null) {
                                viewabilityTrackingEventManager.playbackProgressedToTime(currentProgress);
                            }
                            break;
                        }
                        case 2: { // playback could not complete
                            SVSLog.getSharedInstance().logDebug(TAG, "PREMATURE END OF AD PLAYING:"+ adPlaybackEvent.getAdObject());
                            SVSLog.getSharedInstance().logDebug(TAG, " ");

                            // fire error video event
                            HashMap<String, String> details2 = new HashMap<>();
                            details2.put(VIDEO_EVENT_NAME_PARAMETER, "error");
                            details2.put("details", "AD_PLAYBACK_COULD_NOT_COMPLETE");
                            onVideoEventInternal(details2, getCurrentAdBreakType(), adPlaybackEvent.getAdObject().getErrorPixels().size());

                            // fire VAST standard error
                            SCSVastConstants.VastError vastError = (isStalled) ?  SCSVastConstants.VastError.VAST_LINEAR_ERROR_MEDIA_FETCH_TIMEOUT : SCSVastConstants.VastError.VAST_LINEAR_ERROR_GENERAL;
                            SCSUtil.callErrorPixels(adPlaybackEvent.getAdObject().getErrorPixels(), vastError.getVastErrorCode(), pixelManager);
                            SCSRemoteLogUtils.logVastError(remoteLoggerManager, vastError, null, currentVastManager.getVastXML());
                            playNextAdInPlaylistOrResumeContent();
                        }
                    }
                }
            }

        });
    }

    /**
     * Update controls UI according to the ad progression.
     * @param adProgress number of milliseconds played since the start of this particular ad.
     * @param adTotalTime total duration of the ad.
     */
    private void updateControlsWithProgressValues(long adProgress, long adTotalTime){

        long adBreakTotalTime = 0;

        if (currentAdObjectBeingPlayed != null) {
            adBreakTotalTime += Math.max(currentAdObjectBeingPlayed.getVideoMedia().getDeclaredDuration(), 0);
        }

        long playedTime = getPlayedAdsDuration();
        adBreakTotalTime += playedTime;
        adBreakTotalTime += getPlaylistDuration();

        // call ad break progression listener
        SVSAdPlayerControls playerControls = getAdPlayerControls();
        playerControls.onAdBreakProgressToTime(getCurrentAdBreakType(), adProgress, adTotalTime, playedTime + adProgress, adBreakTotalTime);
    }

    /**
     * Go to the next ad in the ad queue to be played.
     */
    private void playNextAdInPlaylistOrResumeContent() {
        SVSLog.getSharedInstance().logDebug(TAG, "playNextAdInPlaylistOrResumeContent ");

        destroyViewabilityTrackingEventManager();
        getAdPlayerControls().updateSkipStatus(null);

        //add ad to played ads
        synchronized (playedAds) {
            if (currentAdObjectBeingPlayed != null) {
                playedAds.add(currentAdObjectBeingPlayed);
            }
        }

        currentAdObjectBeingPlayed = null;

        executorService.submit(playNextAdInPlaylistCallable);
    }

    /**
     * Configure the main onscreen ad player controls for this SVSAdManager
     */
    private void configureAdPlayerControls(){

        // retrieve ad player controls
        SVSAdPlayerControls playerControls = getAdPlayerControls();

        // set the button listeners
       playerControls.setAdPlayerControlsListener(this);
    }

    /**
     * Adds a listener that will be notified when an SVSAdBreakEvent occurs for this SVSAdManager
     *
     * @param listener the listener that will receive callbacks for the occurring SVSAdBreakEvent
     */
    public void addAdBreakEventListener(AdBreakEventListener listener) {
        adBreakEventListeners.add(listener);
    }

    /**
     * Removes a listener for the occurring SVSAdBreakEvent for this SVSAdManager
     *
     * @param listener the listener that is currently receiving callbacks for the occurring SVSAdBreakEvent
     */
    public void removeAdBreakEventListener(AdBreakEventListener listener) {
        adBreakEventListeners.remove(listener);
    }

    /**
     * Send break event to broadcast receivers
     */
    private void fireAdBreakEvent(SVSAdBreakEvent adBreakEvent) {
        SVSLog.getSharedInstance().logDebug(TAG, "fireAdBreakEvent:"+adBreakEvent+" ("+adBreakEvent.getMessage()+")");
        for (AdBreakEventListener listener : adBreakEventListeners) {
            listener.onAdBreakEvent(adBreakEvent);
        }
    }

    /**
     * Adds a listener that will be notified when an UI interaction that requires some decisions or actions occurs in
     * the SVSAdManager ad player
     *
     * @param listener the listener that will receive callbacks
     */
    public void addUIInteractionListener(UIInteractionListener listener) {
        UIInteractionListeners.add(listener);
    }

    /**
     * Removes a listener for UI interactions in the ad player
     *
     * @param listener the listener that is currently receiving callbacks for UI interactions in ad player
     */
    public void removeUIInteractionListener(UIInteractionListener listener) {
        UIInteractionListeners.remove(listener);
    }


    /* Public capabilities , ad loading & player lifecycle */

    /**
     * Cancel any ongoing ad loading. No effect is there is no ad loading currently in progress.
     */
    public synchronized void cancelAdLoading() {

        if (adRequestInProgress) {
            SVSLog.getSharedInstance().logDebug(TAG, "cancelAdLoading");

            //properly cancel request with okhttp
            cancelPendingRequests();

            adRequestInProgress = false;
            currentAdCall = null;

        } else {
            currentVastManager = null;
        }
    }

    private void cancelPendingRequests(){
        for (Call call : getOkHttpClient().dispatcher().queuedCalls()) {
            if (call.request().tag() == this)
                call.cancel();
        }
        for (Call call : getOkHttpClient().dispatcher().runningCalls()) {
            if (call.request().tag() == this)
                call.cancel();
        }
    }

    /**
     * Performs an ad call using the given request URL.
     *
     * @param adCallURL             the ad call request URL to use in the ad call.
     * @param adRequestListener the listener that will be notified in case of success or failure.
     * @param requestTimeout        the time allowed for the ad call, in milliseconds.
     */
    private synchronized void loadAdBreak(HttpUrl adCallURL, final AdRequestListener adRequestListener, long requestTimeout) {
        if (requestTimeout <= 0) {
            SCSRemoteLogUtils.logVastError(remoteLoggerManager, SCSVastConstants.VastError.SMART_VAST_ERROR_TOTAL_TIMEOUT, null, null);
            processError(adRequestListener, "Timeout hit before making loadAdBreak call");
            return;
        }
        final long expirationDate = System.currentTimeMillis() + requestTimeout;

        if (!adRequestInProgress) {
            adRequestInProgress = true;
            resetAdsPlaybackProcess();

            JSONObject parameters = httpPOSTHelper.getCommonPOSTParameters();
            try {
                parameters.put("version", SVSLibraryInfo.getSharedInstance().getVersion());
                parameters.put("rev", SVSLibraryInfo.getSharedInstance().getRevision());
            } catch (JSONException ignored) {
            }
            String parameterBodyAsString = SVSHttpPOSTHelper.getBodyStringFromParameters(parameters);

            OkHttpClient clientForCall = getOkHttpClient().newBuilder().build();
            final Call adCall = clientForCall.newCall(createAdRequest(adCallURL, parameterBodyAsString));

            currentAdCall = adCall;
            remoteLoggerManager.adCallDidStart();
            final Callback adCallback = new Callback() {
                /*
                 * On failure of the ad call to SAS servers.
                 */
                @Override
                public synchronized void onFailure(Call call, IOException e) {

                    if (!call.isCanceled()){
                        fail(e.getMessage());
                        if (e instanceof SocketTimeoutException) {
                            SCSRemoteLogUtils.logVastError(remoteLoggerManager, SCSVastConstants.VastError.SMART_VAST_ERROR_ADCALL_FETCH_TIMEOUT, e.getMessage(), null);
                        }else{
                            SCSRemoteLogUtils.logVastError(remoteLoggerManager, SCSVastConstants.VastError.SMART_VAST_ERROR_ADCALL_FETCH, e.getMessage(), null);
                        }
                    }

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    synchronized (this){
                        synchronized (this) {

                            if (response.isSuccessful()){

                                String responseBody = response.body().string();
                                response.body().close();

                                //calculate the number of bytes
                                long numberOfBytes = responseBody.getBytes().length;
                                if (numberOfBytes == 0) {
                                    //no ad
                                    currentChannelType = SVSRemoteLogger.ChannelType.NOAD;
                                }

                                remoteLoggerManager.adCallDidFinish(numberOfBytes);

                                try {
                                    currentVastManager = new SCSVastManager(responseBody, false, remoteLoggerManager);
                                    currentVastManager.setRejectRootWrapperAdsWithoutImpressionPixels(true);
                                    if (adPlayerConfiguration != null){
                                        currentVastManager.setMaxResolutionDepth(adPlayerConfiguration.getPublisherOptions().getMaximumNumberOfRedirects());
                                    }

                                    currentVastManager.setWrapperResolutionListener(new SCSVastManager.WrapperResolutionListener() {
                                        @Override
                                        public void onWrapperResolutionStarted(String vastXml, int levelStarted, SCSVastAd vastAd) {
                                            if (levelStarted == 0){
                                                fireWrapperPixel(vastAd);
                                            }
                                        }

                                        @Override
                                        public void onWrapperResolutionFailed(String vastXml, int levelFailed, SCSVastAd vastAd) {

                                        }

                                        @Override
                                        public void onWrapperContainsNoAd(String vastXml, int levelStarted, SCSVastAd vastAd) {
                                            fireVNoadPixel(vastAd);
                                        }


                                    });
                                    synchronized (SVSAdManager.this) {
                                        adRequestInProgress = false;
                                        currentAdCall = null;

                                    }

                                    if (!adCall.isCanceled()) {
                                        adRequestListener.adRequestSuccess();
                                    }

                                } catch (SCSVastParsingException e) {
                                    fail("Could not create vast Manager object due to :" + e.getMessage());
                                }

                            } else {
                                response.close();
                                if (response.code() >= 400 && response.code() < 600) {
                                    SCSRemoteLogUtils.logVastError(remoteLoggerManager, SCSVastConstants.VastError.SMART_VAST_ERROR_ADCALL_FETCH, null, null);
                                }
                                fail("Ad server responded with code:" + response.code());
                            }

                        }
                    }
                }

                private void fail(String message){
                    processError(adRequestListener, message);

                    //send error video event
                    HashMap<String, String> details = new HashMap<>();
                    details.put(VIDEO_EVENT_NAME_PARAMETER, "error");
                    details.put("details", message);
                    onVideoEventInternal(details, getCurrentAdBreakType(),0);
                }
            };

            long remainingTime = expirationDate - System.currentTimeMillis();
            if (remainingTime > 0) {
                adCall.enqueue(adCallback);
                requestMonitoringTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        synchronized (adCallback){

                            if (adCall.isCanceled()
                                    || adCall != currentAdCall) {

                                SVSLog.getSharedInstance().logDebug(TAG, "cancel timer dropped");
                            } else {

                                SVSLog.getSharedInstance().logDebug(TAG, "cancelling ad call");

                                //record error
                                adCall.cancel();
                                SCSRemoteLogUtils.logVastError(remoteLoggerManager, SCSVastConstants.VastError.SMART_VAST_ERROR_ADCALL_FETCH_TIMEOUT, null, null);

                                //trigger failure event
                                processError(adRequestListener, "Ad request timeout");
                            }
                        }
                    }
                }, remainingTime);
            } else {
                SCSRemoteLogUtils.logVastError(remoteLoggerManager, SCSVastConstants.VastError.SMART_VAST_ERROR_TOTAL_TIMEOUT, null, null);
                processError(adRequestListener, "Timeout hit while performing loadAdBreak request");
            }
        } else {
            adRequestListener.adRequestFailure("ad loading already in progress...");
        }
    }

    private Request createAdRequest(HttpUrl postURL, String postBody){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), postBody);
        return new Request.Builder().url(postURL).post(requestBody).tag(this).build();
    }

    private void processError(final AdRequestListener messageListener, String errorMessage){

        //report error to the listener
        messageListener.adRequestFailure(errorMessage);

        synchronized (SVSAdManager.this) {
            adRequestInProgress = false;
            currentAdCall = null;
        }
    }

    /**
     * Must be called after all methods wishing to retrieve ad breaks were called.
     * This SVSAdManager will then retrieve ad breaks as the video plays.
     *
     * @param contentPlayer  A reference to the host player.
     * @throws IllegalStateException if the Smart VideoKit library was not configured.
     * @throws IllegalArgumentException if the supplied plugin is NULL.
     */
    public synchronized void start(SVSContentPlayerPlugin contentPlayer) throws IllegalStateException, IllegalArgumentException{
        // sanity check
        if (contentPlayer == null) throw new IllegalArgumentException("SVSContentPlayerPlugin parameter can not be null");

        contentPlayerPlugin = contentPlayer;

        long contentDuration = contentPlayer.getContentDuration();

        if (contentDuration == 0) {
            throw new IllegalStateException("Content duration returned by the SVSContentPlayerPlugin must not be 0. Make sure your content player is ready before calling start() on this SVSAdManager");
        }

        // ensure the library is correctly configured
        if (!SVSConfiguration.getSharedInstance().isConfigured()) {
            throw new IllegalStateException(
                    "SVSVideoKit is not configured for this application. Please make sure you call 'SVSConfiguration.getSharedInstance().configureWithSiteId(YOUR_SITE_ID)' before starting any ad manager.");
        }

        // start only once
        if (!wasStarted) {

            showAdPlayer(true);

            selectedAdRule = SVSAdRulesUtils.selectAdRule(contentDuration, adRuleList);

            currentAdBreakManager = new SVSAdBreakManager(this, contentPlayerPlugin);
            currentAdBreakManager.start();

            wasStarted = true;

            if (viewabilityManager != null) {
                destroyViewabilityManager();
            }
            initializeViewabilityManager(mainLayout.getAdPlayer());
        }
    }

    /**
     * Restart the SVSAdManager instance, providing the method is called after the content has completed and no ad break is in progress.
     * Calling this method allows to start receiving ad calls again and replay pre-, mid- and postroll breaks.
     * */
    public void replay(){
        if (contentPlayerPlugin == null || currentAdBreakManager == null){
            SVSLog.getSharedInstance().logError("SVSAdManager has not been started. You cannot call reset on this SVSAdManager instance.");
            return;
        }

        if (getCurrentAdBreakType() != null && getCurrentAdBreakType() != SVSAdBreakType.UNKNOWN){
            SVSLog.getSharedInstance().logError("SVSAdManager is already displaying or trying to display an ad. Wait for the ad break termination or failure before calling reset.");
            return;
        }

        if (!currentAdBreakManager.hasContentCompleted()){
            SVSLog.getSharedInstance().logError("SVSAdManager has not finished to play the content and can not yet reset.");
            return;
        }
        if (adPlayerConfiguration.getPublisherOptions().isReplayAds()) {
            //reset ad break manager
            currentAdBreakManager.start();
        } else {
            //tell the content player than the ad break has ended
            contentPlayerPlugin.adBreakEnded();
        }
    }

    // ******* UI controls *******
    private void showAdPlayer(final boolean show){
        SVSLog.getSharedInstance().logDebug(TAG, "show ad player : "+show);

        //show progress bar
        mainLayout.setProgressBarVisibility(true);

        if (contentPlayerPlugin != null) {
            final ViewGroup contentPlayerContainer = contentPlayerPlugin.getContentPlayerContainer();
            if (contentPlayerContainer != null){

                // sanity check, as this method can be called from any thread
                SCSUtil.getMainLooperHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (show && mainLayout.getParent() == null){
                            if (currentAdObjectBeingPlayed == null)
                                getAdPlayerControls().updateSkipStatus(null);

                            contentPlayerContainer.addView(mainLayout);
                        } else if (!show) {
                            contentPlayerContainer.removeView(mainLayout);
                        }
                    }
                });
            }
        }
    }

    // ******** ad break events steps
    private void fireAdBreakEventForEventType(int eventType, String message){
        SVSAdBreakType type = getCurrentAdBreakType();

        String payload = "";

        //avoid unnecesseray call to getnextcuetoplay in the following cases
        if (type == SVSAdBreakType.MIDROLL || type == SVSAdBreakType.OVERLAY){
            payload = (currentAdBreakManager.getNextCuePointToPlay() != null) ? currentAdBreakManager.getNextCuePointToPlay().toString() : "";
        }

        if (message != null){
            payload = message;
        }

        int numberOfPlayedAds = 0;
        int playedAdsDuration = 0;

        if (eventType == 2){ // ad break completed
            numberOfPlayedAds = playedAds.size();
            for (SVSAdObject adObject : playedAds) {
                long skipTime = adObject.getSkippedTime();
                if (skipTime < 0) skipTime = Math.max(adObject.getVideoMedia().getDeclaredDuration(), 0);
                playedAdsDuration += skipTime;
            }
        }

        fireAdBreakEvent(new SVSAdBreakEvent(type, eventType, payload,numberOfPlayedAds, playedAdsDuration));
    }

    /**
     *
     * Terminate the ad break current ad break that is open.
     * This includes cleaning up the VAST manager and ad playing process, and reporting noads to ad servers as well.
     *
     * @param message a message describing the reason why the ad break stoppped.
     */
    private void terminateAdBreak(String message){

        // ad break manager may be null if the ad manager was destroyed
        if (currentAdBreakManager == null) {
            return;
        }

        int numberOfPlayedAds = -1;

        //send no impression count
        if (selectedAdRuleData != null){
            numberOfPlayedAds = playedAds.size();
            int numberNoAds = selectedAdRuleData.getInstances() - numberOfPlayedAds;
            fireNoAdPixels(numberNoAds);

            if (numberOfPlayedAds > 0) {
                SVSLog.getSharedInstance().logDebug(TAG, "END OF AD BREAK. Played ads:"+ playedAds);
                SVSLog.getSharedInstance().logDebug(TAG, " ");

                // fire ad break complete
                fireAdBreakEventForEventType(2, message);

            } else {
                SVSLog.getSharedInstance().logDebug(TAG, "AD BREAK FAILED TO START.");
                SVSLog.getSharedInstance().logDebug(TAG, " ");
                // fire ad break failed
                fireAdBreakEventForEventType(0, message);
            }
        }

        //resume content in all cases
        resumeContentIfNecessary(getCurrentAdBreakType());

        // let the ad break manager know that it should handle next cue points
        if (numberOfPlayedAds >= 0) {
            currentAdBreakManager.onAdBreakComplete(getCurrentAdBreakType(), numberOfPlayedAds);
        }

        selectedAdRuleData = null;
    }

    /**
     * Fire the no-ad pixel the given number of times, and report a "noAdPixel" video event.
     * It is sent as many times as there are missing ads compared to the number of ads for the current ad rule.
     * @param numberOfPixels number of times to call this error pixel.
     */
    void fireNoAdPixels(int numberOfPixels){
        if (numberOfPixels > 0){
            String noAdPixelUrl = SVSPixaUrlBuilder.buildNoAdPixelUrl(adPlacement, contentData, selectedAdRuleData, contentPlayerPlugin);

            for (int i=0; i<numberOfPixels; i++) {
                pixelManager.callPixel(noAdPixelUrl, true);
            }

            HashMap<String, String> details = new HashMap<>();
            details.put(VIDEO_EVENT_NAME_PARAMETER, "noAdPixel");
            onVideoEventInternal(details, getCurrentAdBreakType(),numberOfPixels);
        }
    }

    /**
     * Fire call to the wrapper tag url.
     * @param vastAd the vastAd object on which tracking needs to be fired.
     */
    void fireWrapperPixel(SCSVastAd vastAd){
        String pixelUrl = SVSPixaUrlBuilder.buildWrapperPixelUrl(vastAd, adPlacement, contentData, selectedAdRuleData, contentPlayerPlugin);
        pixelManager.callPixel(pixelUrl, true);
        HashMap<String, String> details = new HashMap<>();
        details.put(VIDEO_EVENT_NAME_PARAMETER, "wrapperPixel");
        onVideoEventInternal(details, getCurrentAdBreakType(),1);
    }

    /**
     * Fire call to the vnoad tag url.
     * @param vastAd the vastAd object on which tracking needs to be fired.
     */
    void fireVNoadPixel(SCSVastAd vastAd){
        String pixelUrl = SVSPixaUrlBuilder.buildVNoadPixelUrl(vastAd, adPlacement, contentData, selectedAdRuleData, contentPlayerPlugin);
        pixelManager.callPixel(pixelUrl, true);
        HashMap<String, String> details = new HashMap<>();
        details.put(VIDEO_EVENT_NAME_PARAMETER, "vNoAdPixel");
        onVideoEventInternal(details, getCurrentAdBreakType(),1);
    }


    /**
     * Fire call to the impression tag urls in the inline ad
     * @param inlineAd the inlineAd object on which tracking needs to be fired.
     */
    private void fireImpressionPixel(SVSAdObject inlineAd){
        List<String> impressionPixels = inlineAd.getImpressionsPixels();

        //prepare macros
        HashMap<String, String> macrosMap = new HashMap<>();

        if (currentAdPodPosition > 0){
            macrosMap.put("ABPOS", String.valueOf(currentAdPodPosition));
        }

        for (String urlString: impressionPixels){
            //clean SAS Ads macros in the pixel URL chain
            urlString = SCSUtil.replaceMacroInUrl(urlString, macrosMap);
            pixelManager.callPixel(urlString, true);
        }

        //impression video event
        HashMap<String, String> details = new HashMap<>();
        details.put(VIDEO_EVENT_NAME_PARAMETER, "impression");
        onVideoEventInternal(details, getCurrentAdBreakType(),inlineAd.getImpressionsPixels().size());

        fillAdPodPlaylistIfNecessary();
    }

    private void fillAdPodPlaylistIfNecessary(){
        if (fillPlaylistFuture == null) {
            fillPlaylistFuture = executorService.submit(new FillPlaylistCallable(System.currentTimeMillis() + totalTimeout));
        }
    }

    /**
     * Start playing the first ad of the ad break, and prepare the callable that plays the next ads of the playlist.
     * @param adBreakExpirationDate time before which the first ad must start playing.
     */
    private void startAdsPlaybackProcess(long adBreakExpirationDate){
        SVSLog.getSharedInstance().logDebug(TAG, "starting ad playing on VAST manager " + currentVastManager);

        PlayFirstAdCallable firstAdCallable = new PlayFirstAdCallable(adBreakExpirationDate);

        playNextAdInPlaylistCallable = new Callable<Void>() {

            private long expirationDate = adBreakExpirationDate;

            @Override
            public Void call() throws Exception {

                Object queueElement = adsPlaylist.take(); //wait for an ad to be available in the queue

                if (queueElement instanceof  SVSAdObject) {
                    final SVSAdObject adToPlay = (SVSAdObject)queueElement;

                    long nextExpirationDate = (currentAdPodPosition == 0) ? expirationDate : System.currentTimeMillis() + requestTimeout;

                    // do not hide progress bar: it will be EXPLICITLY hidden as soon as the ad player loads the ad and displays it.
                    mainLayout.setProgressBarVisibility(true);
                    playAd(adToPlay, nextExpirationDate);
                    // Ad was playing, wait till next time this callabled is triggered to proceed
                } else if (queueElement == POISON_PILL) {
                    //no more ads, tell this ad break is terminated
                    terminateAdBreak(null);
                }
                return null;
            }
        };

        currentPlayFirstAdFuture = executorService.submit(firstAdCallable);
    }

    /**
     * Cancel the ad pod playing process: the playlist, played ads and running ad tasks are dropped.
     * */
    private void resetAdsPlaybackProcess(){
        SVSLog.getSharedInstance().logDebug(TAG, "resetAdsPlaybackProcess !");
        adsPlaylist.clear();
        playedAds.clear();
        adBreakHasStarted = false;
        currentAdObjectBeingPlayed = null;

        //cancel preceding process if it is still running
        if (currentPlayFirstAdFuture != null) {
            currentPlayFirstAdFuture.cancel(true);
            currentPlayFirstAdFuture = null;
        }

        if (fillPlaylistFuture != null){
            fillPlaylistFuture.cancel(true);
            fillPlaylistFuture = null;
        }

        currentAdPodPosition = 0;
    }

    /**
     * Pause the host content if necessary, depending on the adbreaktype.
     * @param adBreakType the ad break type that is starting.
     */
    private void pauseContent(SVSAdBreakType adBreakType) {
        if (contentPlayerPlugin != null && adBreakType != SVSAdBreakType.OVERLAY) {
            contentPlayerPlugin.adBreakStarted();
        }
    }

    private synchronized void resumeContentIfNecessary(SVSAdBreakType adBreakType) {
        SVSLog.getSharedInstance().logDebug(TAG, "resume content ");

        // resume content monitoring, except after a postroll
        if ((currentAdBreakManager != null) && (adBreakType != SVSAdBreakType.POSTROLL)) {
            currentAdBreakManager.startMonitoringContent();
        }

        //clean up the status info
        currentPlayFirstAdFuture = null;
        currentVastManager = null;

        // hide the player
        showAdPlayer(false);

        // tell the content player that the ad break has ended
        if (contentPlayerPlugin != null){
            contentPlayerPlugin.adBreakEnded();
        }
    }

    /**
     * Method that must be called by the host to notify the SVSVideoKit ad player that the content has completed.
     * If the host app does not use this method, the post roll ad break won't work as expected.
     */
    public void notifyContentHasCompleted(){
        if (currentAdBreakManager != null) {
            currentAdBreakManager.notifyContentHasCompleted();
        }
    }

    /**
     * Tells if an advert is currently being played
     * @return true if an advert is currently being played, false otherwise.
     */
    private boolean isAdPlaying() {
        return currentPlayFirstAdFuture != null;
    }

    /**
     * Call this method in order to free all resources used by the VASTManager and the ad player.
     */
    synchronized public void onDestroy(){

        SVSLog.getSharedInstance().logDebug(TAG, "SVSAdManager onDestroy()");
        cancelAdLoading();
        requestMonitoringTimer.cancel();

        if (currentAdBreakManager != null){
            currentAdBreakManager.onDestroy();
        }

        currentAdBreakManager = null;
        getAdPlayer().releasePlayer();

        resetAdsPlaybackProcess();
        executorService.shutdownNow();

        if (viewabilityManager != null){
            destroyViewabilityManager();
        }
    }

    /**
     * Must be called by the plugin when in full screen state changes.
     *
     * @param isFullscreen true if player is in full screen, false otherwise.
     */
    public void onFullscreenStateChange(boolean isFullscreen){
        getAdPlayerControls().setEnterFullscreenButtonVisible(!isFullscreen);

        if (isAdPlaying()) {
            SCSConstants.VideoEvent videoEvent = isFullscreen ? SCSConstants.VideoEvent.FULLSCREEN : SCSConstants.VideoEvent.EXIT_FULLSCREEN;

            if (videoTrackingEventManager != null) {
                videoTrackingEventManager.trackVideoEvent(videoEvent);
            }
        }
    }


    // ******************* SMART UI Actions management ****************** //
    @Override
    public void onAdClick() {
        SVSLog.getSharedInstance().logDebug(TAG, "onAdClick() called");
        if (currentAdObjectBeingPlayed == null) return;

        String adClickURLString = currentAdObjectBeingPlayed.getVideoMedia().getClickUrl();

        if (adClickURLString != null){
            // sanity check
            Uri clickUrlUri = Uri.parse(adClickURLString);
            if (clickUrlUri == null) {
                return;
            }

            //open click url
            Context context = contentPlayerPlugin.getContentPlayerContainer().getContext();
            // load external browser or Chrome Custom Tab
            try{
                Class.forName("androidx.browser.customtabs.CustomTabsIntent"); // check that custom tabs exists

                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                                        .build();
                customTabsIntent.launchUrl(context, clickUrlUri);

            }catch(ClassNotFoundException e){
                // custom tabs not found, start a common ACTION_VIEW
                final Intent intent = new Intent(Intent.ACTION_VIEW, clickUrlUri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            }

            // fire click pixels
            HashMap<String, String> macrosMap = new HashMap<>();

            if (currentAdPodPosition > 0){
                macrosMap.put("ABPOS", String.valueOf(currentAdPodPosition));
            }

            ArrayList<String> clickPixels = currentAdObjectBeingPlayed.getVideoMedia().getClickPixels();
            for (String clickPixelUrl : clickPixels){
                clickPixelUrl = SCSUtil.replaceMacroInUrl(clickPixelUrl, macrosMap);
                pixelManager.callPixel(clickPixelUrl, true);
            }

            //click video event
            HashMap<String, String> details = new HashMap<>();
            details.put(VIDEO_EVENT_NAME_PARAMETER, "click");
            onVideoEventInternal(details, getCurrentAdBreakType(),clickPixels.size());

            if (videoTrackingEventManager != null) {
                videoTrackingEventManager.trackVideoEvent(SCSConstants.VideoEvent.CLICK);
            }
        }
    }

    @Override
    public void onSkipButtonClick() {
        SVSLog.getSharedInstance().logDebug(TAG, "onSkipButtonClick() called");

        if (currentAdObjectBeingPlayed != null){
            currentAdObjectBeingPlayed.setSkippedTime(getAdPlayer().getCurrentPosition());
        }

        getAdPlayer().stop();
        playNextAdInPlaylistOrResumeContent();

        if (videoTrackingEventManager != null) {
            videoTrackingEventManager.trackVideoEvent(SCSConstants.VideoEvent.SKIP);
        }
    }

    @Override
    public void onFullscreenButtonClick(boolean isFullScreenRequested) {
        for (UIInteractionListener listener : UIInteractionListeners) {
            listener.onFullscreenStateChangeRequest(isFullScreenRequested);
        }
    }


    // ******* sub callables ********//
    private long getPlaylistDuration(){
        long duration = 0;
        for (Object ad : adsPlaylist)
        {
            if (ad instanceof SVSAdObject){
                duration += Math.max(((SVSAdObject)ad).getVideoMedia().getDeclaredDuration(), 0);
            }
        }
        return duration;
    }

    private long getPlayedAdsDuration(){
        long duration = 0;

        synchronized (playedAds) {
            for (SVSAdObject ad : playedAds) {
                duration += Math.max(ad.getVideoMedia().getDeclaredDuration(), 0);
            }
        }
        return duration;
    }

    private class PlayFirstAdCallable implements Callable<Void> {


        private long expirationDate;

        public PlayFirstAdCallable(long expirationDate){
           this.expirationDate = expirationDate;
        }

        @Override
        public Void call(){
            try {
                long remainingTime = expirationDate - System.currentTimeMillis();
                if (remainingTime <= 0) {
                    throw new SCSVastTimeoutException("Could not start fetching first ad before global timeout");
                }
                SCSVastAdInline adInline = currentVastManager.getNextAdInAdPod(remainingTime);

                if (adInline == null) {
                    SVSLog.getSharedInstance().logDebug(TAG, "No ad available ");
                    // no more ad to play in this ad pod
                    throw new SVSAdPlaybackException("There was no inline ad to play in the VAST response");
                }
                long newRemainingTime = expirationDate - System.currentTimeMillis();
                if (newRemainingTime <= 0) {
                    SVSLog.getSharedInstance().logDebug(TAG, "No time left to start playing ad : "+adInline);
                    throw new SCSVastTimeoutException("Could not start playing first ad before global timeout");
                }

                SVSAdObject adObject = null;
                try{
                    adObject = createAdObjectFromVastAd(adInline);
                } catch (SVSAdObject.InvalidVastAdException e){
                    SCSUtil.callErrorPixels(e.getErrorPixels(), e.getVastError().getVastErrorCode(), pixelManager);
                    SCSRemoteLogUtils.logVastError(remoteLoggerManager, e.getVastError(), null, currentVastManager.getVastXML());
                }

                if (adObject != null) {
                    playAd(adObject, expirationDate);
                } else {
                    tryToPlayPassback(expirationDate);
                }
            } catch(SCSVastTimeoutException | SCSVastParsingException | SVSAdPlaybackException e) {
                String message = "Could not play the first ad of adpod because of exception: " + e.getMessage();
                SVSLog.getSharedInstance().logDebug(TAG, message);

                // fire error video event
                HashMap<String, String> details = new HashMap<>();
                details.put(VIDEO_EVENT_NAME_PARAMETER, "error");
                details.put("details", message);
                onVideoEventInternal(details, getCurrentAdBreakType(),0);
                if (e instanceof SCSVastTimeoutException) {
                    SCSRemoteLogUtils.logVastError(remoteLoggerManager, SCSVastConstants.VastError.SMART_VAST_ERROR_TOTAL_TIMEOUT, null, null);
                }
                terminateAdBreak("Could not start the ad break because of exception : " + e.getMessage());
            }
            return null;
        }
    }

    private class FillPlaylistCallable implements Callable<Void>{
        private long expirationDate;

        public FillPlaylistCallable(long expirationDate){
            this.expirationDate = expirationDate;
        }

        @Override
        public Void call() throws InterruptedException{
            while (true) {
                try {
                    long remainingTime = expirationDate - System.currentTimeMillis();
                    if (remainingTime <= 0) {
                        throw new SCSVastTimeoutException("Could not fill playlist before given timeout");
                    }
                    SCSVastAdInline adInline = currentVastManager.getNextAdInAdPod(remainingTime);

                    if (adInline == null) {
                        // no more ad to play in this ad pod
                        break;
                    }

                    SVSAdObject adObject = null;
                    try{
                        adObject = createAdObjectFromVastAd(adInline);
                    } catch (SVSAdObject.InvalidVastAdException e){
                        SCSUtil.callErrorPixels(e.getErrorPixels(), e.getVastError().getVastErrorCode(), pixelManager);
                        SCSRemoteLogUtils.logVastError(remoteLoggerManager, e.getVastError(), null, currentVastManager.getVastXML());
                        do{
                            long passbackRemainingTime = expirationDate - System.currentTimeMillis();
                            if (passbackRemainingTime <= 0) {
                                break; //kill the loop, time is up
                            }
                            SCSVastAdInline adInlinePassback = currentVastManager.getNextPassbackAd(passbackRemainingTime);

                            if (adInlinePassback == null) {
                                break; //kill the loop, no more passbacks
                            }

                            try{
                                adObject = createAdObjectFromVastAd(adInlinePassback);
                            } catch (SVSAdObject.InvalidVastAdException ee){
                                // this ad is not viable, fetch the next one
                                SCSUtil.callErrorPixels(ee.getErrorPixels(), ee.getVastError().getVastErrorCode(), pixelManager);
                                SCSRemoteLogUtils.logVastError(remoteLoggerManager, ee.getVastError(), null, currentVastManager.getVastXML());
                            }
                        } while (adObject == null);
                    }

                    if (adObject != null) {
                        SVSLog.getSharedInstance().logDebug(TAG, "enqueuing ad " + adObject.toString() + " (time remaining:" + (expirationDate - System.currentTimeMillis()) + ")");
                        synchronized (adsPlaylist) {
                            adsPlaylist.put(adObject);
                        }
                    }
                } catch (SCSVastTimeoutException | SCSVastParsingException e) {
                    SVSLog.getSharedInstance().logDebug(TAG, "Missed one ad in playlist due to " + e);
                    if (e instanceof SCSVastTimeoutException) break; // stop this batch here
                }
            }

            // sentinel marking the end of the playlist
            adsPlaylist.put(POISON_PILL);

            return null;
        }
    }

    // **** end sub callables ****//


    // ****************** individual ad playing management ************//

    private Callable<Void> playNextAdInPlaylistCallable;

    void setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    private OkHttpClient getOkHttpClient(){
        OkHttpClient client = this.okHttpClient;
        if (client == null){
            client = SCSUtil.getSharedOkHttpClient();
        }

        return client;
    }

    //********* SVSAdBreakManagerListener implementation *********//
    @Override
    public void onStartContentPlayerRequested(SVSAdBreakType adBreakType) {
        //unlock monitoring content
        resumeContentIfNecessary(adBreakType);
    }

    @Override
    public void onAdCallRequested(final SVSAdBreakType adBreakType, long timeBeforeExecution) {

        setAdBreakPlayRequested(false);
        setAdBreakReadyToBePlayed(false);

        //don't proceed in case of no ad rule
        if (selectedAdRule == null) {
            return;
        }

        SVSAdRuleData adRuleData = selectedAdRule.getAdRuleData(adBreakType);
        selectedAdRuleData = adRuleData;
        if (adRuleData ==  null){

            SCSUtil.getMainLooperHandler().post(new Runnable() {
                @Override
                public void run() {
                    terminateAdBreak("Fail to load " + adBreakType + " ad break due to null ad rule data");
                }
            });

            return;
        }

        //build ad call url
        HttpUrl adcallUrl = SVSAdCallUrlBuilder.buildAdCallUrl(adPlacement, adPlayerConfiguration, contentData, adRuleData, contentPlayerPlugin);

        final long expirationDate = System.currentTimeMillis() + totalTimeout + Math.max(timeBeforeExecution, 0);

        AdRequestListener adRequestListener = new AdRequestListener() {
            @Override
            public void adRequestSuccess() {

                SVSLog.getSharedInstance().logDebug(TAG, "AdBreak Request SUCCESS for "+selectedAdRuleData.getType());

                synchronized (SVSAdManager.this) {
                    if (isAdBreakPlayRequested()) {
                        startAdsPlaybackProcess(expirationDate);
                    } else {
                        setAdBreakReadyToBePlayed(true);
                    }
                }
            }

            @Override
            public void adRequestFailure(String reason) {

                SVSAdBreakType type = selectedAdRuleData.getType();
                SVSLog.getSharedInstance().logDebug(TAG, "AdBreak Request ERROR for "+type+"-> "+reason);
                terminateAdBreak("Fail to load ad break due to :"+reason);
            }
        };


        loadAdBreak(adcallUrl, adRequestListener, totalTimeout + Math.max(timeBeforeExecution, 0));

        //asynchronously fetch the SMART Updated configuration
        SVSConfiguration.getSharedInstance().fetchRemoteConfiguration();
    }

    @Override
    public void onAdCallCancelRequested() {
        cancelAdLoading();
    }

    @Override
    public void onAdBreakPlayRequested(SVSAdBreakType type) {

        //reset the play/skip buttons
        getAdPlayerControls().resetLabels();

        // should the content be paused at that time ?
        if ((adPlayerConfiguration != null) && adPlayerConfiguration.getPublisherOptions().isPauseMainContentUntilVASTIsLoaded()) {
            // pause the underlying content
            pauseContent(type);

            showAdPlayer(true);
        }

        remoteLoggerManager.adBreakShouldStart();

        synchronized (this) {
            if (isAdBreakReadyToBePlayed()) {
                startAdsPlaybackProcess(System.currentTimeMillis() + totalTimeout);
            } else {
                setAdBreakPlayRequested(true);
            }
        }
    }

    @Override
    public long getAdBreakRequestAnticipationTime() {
        return anticipationTime;
    }

    @Override
    public SVSAdRule getCurrentAdRule() {
        return selectedAdRule;
    }

    private SVSAdBreakType getCurrentAdBreakType(){
        SVSAdBreakType type = SVSAdBreakType.UNKNOWN;
        if (selectedAdRuleData != null) {
            type = selectedAdRuleData.getType();
        }
        return type;
    }

    private synchronized boolean isAdBreakPlayRequested() {
        return adBreakPlayRequested;
    }

    private synchronized void setAdBreakPlayRequested(boolean adBreakPlayRequested) {
        this.adBreakPlayRequested = adBreakPlayRequested;
    }

    private synchronized boolean isAdBreakReadyToBePlayed() {
        return adBreakReadyToBePlayed;
    }

    private synchronized void setAdBreakReadyToBePlayed(boolean adBreakReadyToBePlayed) {
        this.adBreakReadyToBePlayed = adBreakReadyToBePlayed;
    }

    //------------------------------------- Life Cycle ------------------------------------------//

    /**
     * Must be called in the onPause() where this ad manager instance was started.
     */
    public void onPause(){
        SVSLog.getSharedInstance().logDebug(TAG, "SVSAdManager onPause()");
        getAdPlayer().pause();
    }

    /**
     * Must be called in the onResume() where this ad manager instance was started.
     */
    public void onResume(){
        SVSLog.getSharedInstance().logDebug(TAG, "SVSAdManager onResume()");
        getAdPlayer().play();

        //asynchronously fetch the remote config
        SVSConfiguration.getSharedInstance().fetchRemoteConfiguration();

    }

    // ******* video event tracking ***** //

    private SVSVideoTrackingEventManager instantiateVideoTrackingEventManager(SVSAdObject adObject, int adBreakPosition) {
        SCSVastTrackingEventFactory trackingEventFactory = new SCSVastTrackingEventFactory(adObject.getVideoMedia().getTrackingEvents(), getAdPlayer().getTotalTime());
        SVSVideoTrackingEventManagerDefault videoTrackingEventManager = new SVSVideoTrackingEventManagerDefault(trackingEventFactory) {

            SVSAdBreakType currentAdBreakType = null;

            @Override
            public boolean trackEvent(String eventTypeString, Map<String, String> pixelMacroReplacementMap, Map<String, String> urlMacroReplacementMap) {

                onVideoEvent(eventTypeString, 0);

                return super.trackEvent(eventTypeString, pixelMacroReplacementMap, urlMacroReplacementMap);
            }

            @Override
            protected void trackEvent(SCSTrackingEvent trackingEvent, Map<String, String> pixelMacroReplacementMap, Map<String, String> urlMacroReplacementMap){
                //record video event call
                onVideoEvent(trackingEvent.getEventName(), 1);
                super.trackEvent(trackingEvent, pixelMacroReplacementMap, urlMacroReplacementMap);
            }

            private void onVideoEvent(String eventTypeString, int numberOfFiredPixels){
                if (currentAdBreakType == null) {
                    currentAdBreakType = getCurrentAdBreakType();
                }

                HashMap<String, String> details = new HashMap<>();
                details.put(SVSAdManager.VIDEO_EVENT_NAME_PARAMETER, eventTypeString);

                onVideoEventInternal(details, currentAdBreakType, numberOfFiredPixels);
            }
        };

        videoTrackingEventManager.setCurrentAdPodPosition(adBreakPosition);

        return videoTrackingEventManager;
    }

    private int getNumberOfAdsInAdBreak(){
        int numberOfAdsInAdBreak = 0;
        numberOfAdsInAdBreak += playedAds.size();
        if (currentAdObjectBeingPlayed != null) {
            numberOfAdsInAdBreak ++;
        }


        // playlist may contain 1 POISON PILL element, which is not an ad
        numberOfAdsInAdBreak += adsPlaylist.size() - (adsPlaylist.contains(POISON_PILL) ? 1 : 0);

        return numberOfAdsInAdBreak;
    }

    private void onVideoEventInternal(HashMap<String, String> details, SVSAdBreakType currentAdBreakType, int numberOfFiredPixels){
        int currentAdPosition = playedAds.size();

        String eventTypeString = details.get("eventName");

        if (!SCSConstants.VideoEvent.COMPLETE.toString().equalsIgnoreCase(eventTypeString)){
            currentAdPosition += 1; // do not increase the ad position for complete event, since the stat is already updated by the complete task
        }

        int totalNumberOfAdsInAdBreak = getNumberOfAdsInAdBreak();

        //log the video event
        SVSLog.getSharedInstance().logDebug(TAG, "onVideoEvent:" + details + " adBreaktype:" + currentAdBreakType + " ad " + currentAdPosition + "/" + totalNumberOfAdsInAdBreak);
        onVideoEvent(details, currentAdBreakType, currentAdPosition, totalNumberOfAdsInAdBreak, numberOfFiredPixels);
    }

    /**
     * Method that can be overridden in order to access to sdk util events
     */
    protected void onVideoEvent(HashMap<String, String> details, SVSAdBreakType currentAdBreakType, int currentAdPosition, int totalNumberOfAdsInAdBreak, int numberOfFiredPixels){
        // intentionally left empty
    }

    /**
     * Interface method implementation. This method receives the cue points generated by the ad break manager.
     * @param cuePoints the cue points generated by the ad break manager.
     */
    @Override
    public void onCuePointsGenerated(ArrayList<SVSAdBreakManager.CuePoint> cuePoints){
        // empty method
    }

    //-------------------------------vieiwability------------------------------------------------//
    private void initializeViewabilityTrackingEventManager(SVSAdObject adObject, int adPosition){
        if (viewabilityTrackingEventManager == null){
            viewabilityTrackingEventManager = instantiateViewabilityTrackingEventManager(adObject, adPosition);
            viewabilityTrackingEventManager.startViewabilityTracking();
            if (viewabilityManager != null) {
                SCSViewabilityStatus viewabilityStatus = viewabilityManager.getViewabilityStatus();
                viewabilityTrackingEventManager.viewabilityUpdated(viewabilityStatus);
                updatePlayerStatusWithViewability(viewabilityStatus);
            }
        }else{
            SVSLog.getSharedInstance().logDebug(TAG, "Attempt to configure a viewability tracking event manager failed because there was already one running!");
        }
    }

    private void destroyViewabilityTrackingEventManager(){
        if (viewabilityTrackingEventManager != null){
            viewabilityTrackingEventManager.stopViewabilityTracking();
            viewabilityTrackingEventManager = null;
        }else{
            SVSLog.getSharedInstance().logDebug(TAG, "Attempt to destroy a viewability tracking event manager failed because there was no one to destroy!");
        }
    }

    private SVSViewabilityTrackingEventManager instantiateViewabilityTrackingEventManager(SVSAdObject adObject, int adPosition){
        ArrayList<SCSTrackingEvent> viewabilityTrackingEvents = new ArrayList<>();

        if (adObject.getExtension() != null){
            for(SCSTrackingEvent baseTrackingEvent : adObject.getExtension().getMetrics()){
                String eventName = baseTrackingEvent.getEventName();

                if (SCSConstants.VideoEvent.VIEWABILITY_METRICS.contains(SCSConstants.VideoEvent.enumValueFromEventName(eventName))
                        || SCSConstants.SmartMetric.VIEWABILITY_METRICS.contains(SCSConstants.SmartMetric.enumValueFromMetricName(eventName))) {

                    //keep only viewability metrics, wrapped as viewability tracking events
                    viewabilityTrackingEvents.add(new SVSViewabilityTrackingEvent(baseTrackingEvent, 2000, 0.5));

                }
            }
        }

        SCSTrackingEventDefaultFactory trackingEventFactory = new SCSTrackingEventDefaultFactory(viewabilityTrackingEvents);
        SVSViewabilityTrackingEventManagerDefault viewabilityTrackingEventManager = new SVSViewabilityTrackingEventManagerDefault(trackingEventFactory){

            SVSAdBreakType currentAdBreakType = null;

            @Override
            protected void trackEvent(SCSTrackingEvent event, Map<String, String> pixelMacromap, Map<String, String> urlMacroMap){

                //record video event call
                if (currentAdBreakType == null) {
                    currentAdBreakType = getCurrentAdBreakType();
                }

                HashMap<String, String> details = new HashMap<>();
                details.put(VIDEO_EVENT_NAME_PARAMETER, event.getEventName());

                onVideoEventInternal(details, currentAdBreakType, 1);

                super.trackEvent(event, pixelMacromap, urlMacroMap);
            }
        };
        viewabilityTrackingEventManager.setCurrentAdPodPosition(adPosition);

        return viewabilityTrackingEventManager;
    }

    //Receiver of external viewability status updates.
    @Override
    public void onViewabilityStatusChange(SCSViewabilityStatus status){
        if (videoTrackingEventManager != null){
            videoTrackingEventManager.viewabilityUpdated(status);
        }

        if (viewabilityTrackingEventManager != null){
            viewabilityTrackingEventManager.viewabilityUpdated(status);
        }

        updatePlayerStatusWithViewability(status);

    }

    private void initializeViewabilityManager(View adView){
        if (viewabilityManager == null) {

            viewabilityManager = SCSViewabilityManager.fromDefaultReferenceView(mainLayout.getContext().getApplicationContext(), adView, this);
        if (viewabilityManager != null){
            startViewabilityManager();
        }else{
                SVSLog.getSharedInstance().logDebug(TAG, "Unable to instantiate the viewability manager because the reference view can't be retrieved!");
        }
    }else{
            SVSLog.getSharedInstance().logDebug(TAG, "Attempt to configure a viewability manager failed because there was already one running!");
        }
    }

    private void destroyViewabilityManager(){
        if (viewabilityManager != null){
            stopViewabilityManager();
            viewabilityManager = null;
        }else{
            SVSLog.getSharedInstance().logDebug(TAG, "Attempt to destroy a viewability manager failed because there was no one to destroy!");
        }
    }

    private void startViewabilityManager(){
        if (viewabilityManager != null){
            viewabilityManager.startViewabilityTracking();
        }else{
            SVSLog.getSharedInstance().logDebug(TAG, "Unable to start the viewability manager because it is not initialized!");
        }
    }

    private void stopViewabilityManager(){
        if (viewabilityManager != null){
            viewabilityManager.stopViewabilityTracking();
        }else{
            SVSLog.getSharedInstance().logDebug(TAG, "Unable to stop the viewability manager because it is not initialized!");
        }
    }

    private void updatePlayerStatusWithViewability(SCSViewabilityStatus viewabilityStatus){
        if (adBreakHasStarted) {
            if (viewabilityStatus.isViewable() && viewabilityStatus.getPercentage() >= 0.5) {
                SVSLog.getSharedInstance().logDebug(TAG, "player resumed from viewability event");
                getAdPlayer().play();
            } else {
                SVSLog.getSharedInstance().logDebug(TAG, "player paused from viewability event");
                getAdPlayer().pause();
            }
        }
    }

    //---------------------------------SVSRemoteLoggerManagerDataSource impl----------------------//

    @Override
    public SVSAdPlacement getAdPlacement() {
        return adPlacement;
    }

    @Override
    public SVSRemoteLogger.ChannelType getChannelType() {
        return currentChannelType;
    }

    @Override
    public SVSAdBreakType getAdBreakType() {
        return getCurrentAdBreakType();
    }

    @Override
    public SVSAdPlayerConfiguration getAdPlayerConfiguration() {
        return adPlayerConfiguration;
    }

    @Override
    public SVSAdRule getAdRule() {
        return getCurrentAdRule();
    }

    @Override
    public SVSAdObject getAdObject() {
        return currentAdObjectBeingPlayed;
    }

    @Override
    public float getPlayerWidth() {
        return getAdPlayer().getPlayerWidth();
    }

    @Override
    public float getPlayerHeight() {
        return getAdPlayer().getPlayerHeight();
    }

    @Override
    public String getPlayerName() {
        String className = null;
        if (contentPlayerPlugin != null){
            className = contentPlayerPlugin.getClass().getName();
        }

        return className;
    }

    @Override
    public double getContentDuration() {
        double duration = 0d;
        if (contentPlayerPlugin != null){
            duration = contentPlayerPlugin.getContentDuration();
        }

        return duration;
    }

    // ****** inner classes ***** //

    /**
     * private interface used to perform ad calls
     */
    private interface AdRequestListener {
        /** Called when the requested successfully returned a VAST ad. Implement to handle such case */
        void adRequestSuccess();

        /** Called on VASTManager errors. Implement to handle such case */
        void adRequestFailure(String message);
    }
}
