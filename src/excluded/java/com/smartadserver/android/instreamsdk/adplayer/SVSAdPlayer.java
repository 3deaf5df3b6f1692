package com.smartadserver.android.instreamsdk.adplayer;

import com.smartadserver.android.instreamsdk.model.adobjects.SVSAdObject;

/**
 * Common interface for Ad Players. An ad player is a player that can play Ads and handle Ads specific events
 * like completion, interaction...
 * <p>
 * All Ad players must share these methods to react to the containing plugin logic. Some specific methods might be
 * implemented by each specific player in addition to this interface.
 */
public interface SVSAdPlayer {

    /**
     * Loads an ad to the Ad Player.
     * Feed the player with the specified Ad object.
     *
     * @param adObject the Ad object containing the creative to feed the player with
     * @param timeout  the expiration date of this Ad object.
     */
    public void loadAd(SVSAdObject adObject, long timeout);


    /**
     * Plays the loaded ad.
     */
    public void play();

    /**
     * Pause the Ad.
     */
    public void pause();

    /**
     * Stops the player.
     */
    public void stop();

    /**
     * Resets the player. When calling this method, you must use the {@link #loadAd(SVSAdObject, long)}
     * method to feed the player before calling the {@link #play()} method.
     */
    public void reset();

    /**
     * Releases all the resources used by the player. <br>
     * You should call this method when you are now done with the player and you do not plan to use it anymore.
     */
    public void releasePlayer();

    /**
     * Sets the current player muted or not.
     *
     * @param muted A flag indicating muted status of the current player
     */
    public void setMuted(boolean muted);

    /**
     * Sets the volume of the current player.
     *
     * @param levelVolume the current volume required (from 0 to 1 (max volume))
     */
    public void setVolumeLevel(float levelVolume);

    /**
     * Ping player to tell the current playing status.
     *
     * @return true if the player is actually playing some media at this moment, false otherwise.
     */
    public boolean isPlaying();

    /**
     * Returns the current position of the currently playing media.
     *
     * @return the current position of the currently playing media.
     */
    public long getCurrentPosition();

    /**
     * Returns the total time of the currently playing media.
     *
     * @return the total time of the currently playing media.
     */
    public long getTotalTime();

    /**
     * @return the current playing area width
     */
    public float getPlayerWidth();

    /**
     * @return the current playing area height
     */
    public float getPlayerHeight();

    /**
     * Add an SVSAdPlaybackEventListener to the player.
     *
     * @param listener the listener to add
     */
    public void addAdPlaybackEventListener(SVSAdPlaybackEvent.OnAdPlaybackEventListener listener);


    /**
     * Removes a previously added SVSAdPlaybackEventListener.
     *
     * @param listener the listener to remove
     */
    public void removeAdPlaybackEventListener(SVSAdPlaybackEvent.OnAdPlaybackEventListener listener);
}
