package com.smartadserver.android.instreamsdk;

import android.view.ViewGroup;

/**
 * <p>This interface represents the SVS View class its adapter to a third party content player </p>
 *
 * If the SVS View component is to be used with a third party video player, a specific plugin must be implemented.
 *
 * This interface provides an unified set of API allowing the SVS View to play ads in the third party video player.<br>
 * The methods of this interface must be implemented with the following considerations:
 * <ul>
 *     <li>The {@link #getCurrentPosition()} MUST return the "live" content playback time.</li>
 *     <li>The {@link #adBreakStarted()} MUST pause the content player (and unregister for its notifications).<br/>
 *     While in "ad mode", the third party player could be replaced or reused, as long as the {@link #getContentPlayerContainer()}
 *     call  provides the proper ViewGroup where the SDK can render the ads.</li>
 *     <li>The {@link #adBreakEnded()} MUST restore the third party player's state (and re-register for its notifications).</li>
 * </ul>
 */
public interface SVSContentPlayerPlugin {

    /**
     * Called when the SDK wants to know the current playback time (in ms) of the third party player.
     * @return live playback time (in ms)
     */
    public long getCurrentPosition();

    /**
     * The SDK calls this when it wants to know whether the third party player is playing or not.
     * @return true if the third party player is playing
     */
    public boolean isPlaying();

    /**
     * SVS needs to know the duration of the content for several things, the most important being the correct
     * playback of postrolls.
     * @return the duration (in ms) of the media being played, -1 for 'unknown'
     */
    public long getContentDuration();

    /**
     * Called by the SDK ad breaks manager when an ad break is starting.
     * It allows any specific content player handling to start.
     */
    public void adBreakStarted();

    /**
     * Called by the SDK ad breaks manager when an ad break has ended.
     */
    public void adBreakEnded();

    /**
     * Returns the container of the third party player, in front of which the ads are rendered.
     * @return a ViewGroup that will be used to set up the layout of SVS views in front of it
     */
    public ViewGroup getContentPlayerContainer();
}
