package com.smartadserver.android.instreamsdk.adplayer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.smartadserver.android.coresdk.util.SCSUtil;
import com.smartadserver.android.instreamsdk.model.adobjects.SVSAdObject;
import com.smartadserver.android.instreamsdk.model.adobjects.media.SVSVideoMediaAdObject;

/**
 * This class manages the playing of an Ad, playing by default video Ads thanks to SVSNativeVideoAdPlayer, or
 * VPAID Ads thanks to SVSVPAIDAdPlayer.
 * <br><br>
 * Methods of this class replicate the interface {@link SVSAdPlayer} to interact with the underlying specific player.
 */
public class SVSAdPlayerManager extends FrameLayout implements SVSAdPlayer {

    private static final String TAG = "SVSAdPlayerManager";

    SVSNativeVideoAdPlayer nativeVideoAdPlayer;

    SVSVPAIDAdPlayer vpaidAdPlayer;

    /**
     * Null until loadAd selects a player. While it is null, play, pause, stop, setMuted and
     * setVolumeLevel do nothing, isPlaying returns false, and the position and total time return
     * -1.
     */
    SVSAdPlayer currentAdPlayer = null;


    /**
     * Constructor
     */
    public SVSAdPlayerManager(Context context) {
        super(context);
        initialize(context);
    }

    /**
     * Constructor
     */
    public SVSAdPlayerManager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    /**
     * Constructor
     */
    public SVSAdPlayerManager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    /**
     * Initializes the component.
     */
    private void initialize(Context context) {
        setBackgroundColor(Color.BLACK);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Only the native player is created and added as a child view here.
        initNativeVideoPlayer();
    }

    /* event management */

    /**
     * Adds an Ad Playback event listener.
     *
     * @param adPlaybackEventListener the {@link com.smartadserver.android.instreamsdk.adplayer.SVSAdPlaybackEvent.OnAdPlaybackEventListener} to add.
     */
    @Override
    public void addAdPlaybackEventListener(SVSAdPlaybackEvent.OnAdPlaybackEventListener adPlaybackEventListener) {

        // The listener is registered on every existing player, not just the current one, so it
        // receives events whichever player a later loadAd selects.
        if (nativeVideoAdPlayer != null) {
            nativeVideoAdPlayer.addAdPlaybackEventListener(adPlaybackEventListener);
        }

        if (vpaidAdPlayer != null) {
            vpaidAdPlayer.addAdPlaybackEventListener(adPlaybackEventListener);
        }

    }

    /**
     * Removes an Ad Playback event listener.
     *
     * @param adPlaybackEventListener the {@link com.smartadserver.android.instreamsdk.adplayer.SVSAdPlaybackEvent.OnAdPlaybackEventListener} to remove.
     */
    @Override
    public void removeAdPlaybackEventListener(SVSAdPlaybackEvent.OnAdPlaybackEventListener adPlaybackEventListener) {
        // Removes the listener from both players, matching how addAdPlaybackEventListener
        // registers it.
        if (nativeVideoAdPlayer != null) {
            nativeVideoAdPlayer.removeAdPlaybackEventListener(adPlaybackEventListener);
        }

        if (vpaidAdPlayer != null) {
            vpaidAdPlayer.removeAdPlaybackEventListener(adPlaybackEventListener);
        }

    }


    /* ad player methods */

    /**
     * Loads an Ad to a the player, in preparation for playing.
     *
     * @param adObject the {@link SVSAdObject} to feed the player with.
     */
    @Override
    public void loadAd(SVSAdObject adObject, long timeout) {
        // adObject and its video media must be non-null. The player has to be chosen before loadAd
        // is delegated, because the delegate comes from currentAdPlayer.
        selectAppropriatePlayer(adObject.getVideoMedia().getType());
        getCurrentAdPlayer().loadAd(adObject, timeout);
    }

    private void selectAppropriatePlayer(SVSVideoMediaAdObject.MediaType mediaType) {
        // With the constant on the left, a null media type gives no exception and falls through to
        // the native player.
        if (SVSVideoMediaAdObject.MediaType.VPAID == mediaType) {
            this.currentAdPlayer = vpaidAdPlayer;
        } else {
            // Every type other than VPAID, including null, goes to the native player.
            this.currentAdPlayer=nativeVideoAdPlayer;
        }
    }

    private SVSAdPlayer getCurrentAdPlayer() {
        return currentAdPlayer;
    }

    private void initNativeVideoPlayer(){
        this.nativeVideoAdPlayer = new SVSNativeVideoAdPlayer(getContext());
        addView(nativeVideoAdPlayer,  new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }


    /**
     * Plays the currently loaded Ad on teh player.
     * The player must be loaded.
     */
    @Override
    public void play() {

        SVSAdPlayer selected = getCurrentAdPlayer();
        if (selected != null)
            selected.play();
    }

    /**
     * Pauses the current playing player.
     * The player must be loaded.
     */
    @Override
    public void pause() {
        SVSAdPlayer selected = getCurrentAdPlayer();
        if (selected != null)
            selected.pause();
    }

    /**
     * Stops the current playing player.
     */
    @Override
    public void stop() {
        SVSAdPlayer selected = getCurrentAdPlayer();
        if (selected != null)
            selected.stop();
    }

    /**
     * Resets the player, means that the player must be fed again using a new Ad before trying to use the {@link #play()}
     * method again.
     */
    @Override
    public void reset() {
        // Posted to the view's message queue, so the reset happens later on the UI thread, not
        // before this method returns. Both players are hidden and reset, whichever one is current.
        // currentAdPlayer is left unchanged.
        post(new Runnable() {
            @Override
            public void run() {
                if (vpaidAdPlayer != null) {
                    vpaidAdPlayer.setVisibility(GONE);
                    vpaidAdPlayer.reset();
                }
                if(nativeVideoAdPlayer!=null){
                    nativeVideoAdPlayer.setVisibility(GONE);
                    nativeVideoAdPlayer.reset();
                }
            }
        });
    }


    /**
     * Handles the mute mechanisms of the current player.
     *
     * @param muted A flag indicating muted status of the current player
     */
    @Override
    public void setMuted(boolean muted) {
        SVSAdPlayer selected = getCurrentAdPlayer();
        if (selected != null)
            selected.setMuted(muted);
    }

    /**
     * Handles the current media player volume level mechanisms.
     *
     * @param volumeLevel A  float level indicating the volume required to the current player
     */
    @Override
    public void setVolumeLevel(float volumeLevel) {
        SVSAdPlayer selected = getCurrentAdPlayer();
        if (selected != null)
            selected.setVolumeLevel(volumeLevel);
    }

    /**
     * Pings the underlying Ad player and returns a flag indicating whether the Ad is currently playing or not.
     *
     * @return <code>true</code> when the ad is play back is playing, false otherwise.
     */
    @Override
    public boolean isPlaying() {
        SVSAdPlayer selected = getCurrentAdPlayer();
        return (selected != null) ? selected.isPlaying() : false;
    }

    /**
     * Returns the current position of the current media, or -1 if there is no current player.
     *
     * @return the media current postion.
     */
    @Override
    public long getCurrentPosition() {
        SVSAdPlayer selected = getCurrentAdPlayer();
        return (selected != null) ? selected.getCurrentPosition() : -1;
    }


    /**
     * Returns the total time of the current loaded ad, or -1 if there is no current player.
     *
     * @return the media total media time.
     */
    @Override
    public long getTotalTime() {
        SVSAdPlayer selected = getCurrentAdPlayer();
        return (selected != null) ? selected.getTotalTime() : -1;
    }

    /**
     * @return the current playing Ad area width
     */
    @Override
    public float getPlayerWidth() {
        // Returns this container's size, not the underlying player's. It is 0 before layout.
        return getWidth();
    }

    /**
     * @return the current playing Ad area height
     */
    @Override
    public float getPlayerHeight() {
        return getHeight();
    }

    /**
     * This method releases the resources of the native video player.
     */
    @Override
    public void releasePlayer() {
        // Runs later on the main looper. Only the native player is released here.
        SCSUtil.getMainLooperHandler().post(new Runnable() {
            @Override
            public void run() {

                if (nativeVideoAdPlayer != null) {
                    nativeVideoAdPlayer.releasePlayer();
                }
            }
        });
    }

}
