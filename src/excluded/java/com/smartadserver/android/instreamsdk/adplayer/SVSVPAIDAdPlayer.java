/*
 * Implements SVSAdPlayer as a plain View with no playback behaviour: each method is empty or
 * returns a fixed value, except the two size getters, which return the view's laid-out width and
 * height. Loading an ad, controlling playback, changing volume and registering listeners have no
 * effect and never fire events.
 */
package com.smartadserver.android.instreamsdk.adplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.smartadserver.android.instreamsdk.model.adobjects.SVSAdObject;

public class SVSVPAIDAdPlayer extends View implements SVSAdPlayer {

    public SVSVPAIDAdPlayer(Context context) {
        super(context);
    }

    public SVSVPAIDAdPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVSVPAIDAdPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public float getPlayerWidth() {
        // 0 until the view has been laid out.
        return getWidth();
    }

    @Override
    public float getPlayerHeight() {
        return getHeight();
    }

    @Override
    public void loadAd(SVSAdObject adObject, long expirationDate) {

    }

    @Override
    public void play() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void reset() {

    }

    @Override
    public void setMuted(boolean isMute) {

    }

    @Override
    public void setVolumeLevel(float level) {

    }

    @Override
    public boolean isPlaying() {
        // Fixed results: isPlaying is always false, and getCurrentPosition and getTotalTime are
        // always 0, whatever loadAd received.
        return false;
    }

    @Override
    public long getCurrentPosition() {
        return 0;
    }

    @Override
    public long getTotalTime() {
        return 0;
    }

    @Override
    public void addAdPlaybackEventListener(SVSAdPlaybackEvent.OnAdPlaybackEventListener listener) {

    }

    @Override
    public void removeAdPlaybackEventListener(SVSAdPlaybackEvent.OnAdPlaybackEventListener listener) {

    }

    @Override
    public void releasePlayer() {

    }
}
