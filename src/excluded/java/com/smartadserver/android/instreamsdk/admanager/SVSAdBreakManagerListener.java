package com.smartadserver.android.instreamsdk.admanager;

import com.smartadserver.android.instreamsdk.adrules.SVSAdRule;
import com.smartadserver.android.instreamsdk.model.adbreak.SVSAdBreakType;

import java.util.ArrayList;

/**
 * This interface represents the  SVSAdBreakManager class its listener.
 * It is used to get ad items and transfer ad break manager state to registered classes.
 */
interface SVSAdBreakManagerListener {

    /**
     * Returns the current ad rule.
     *
     * @return the current ad rule, or null if there is none
     */
    SVSAdRule getCurrentAdRule();

    /**
     * Returns the ad break request anticipation time.
     * The goal of this anticipation is to make sure that an ad that would be asked at the right moment would be ready
     *
     * @return the anticipation time (in ms)
     */
    long getAdBreakRequestAnticipationTime();

    /**
     * Called each time an ad call will be performed at the right time.
     * Which specific action will be taken by the listener may vary from an implementation to another, but most of the time,
     * the ad break manager (i.e. this class) listener should react immediately and perform the required ad call.
     * Some information is provided so that the call takes place in the best conditions, and the best ad is served: media type,
     * ad break type, etc.
     *
     * @param adBreakType
     * @param timeUntilAdBreak
     */
    void onAdCallRequested(SVSAdBreakType adBreakType, long timeUntilAdBreak);

    /**
     * Called each time an ad break must be displayed.
     * This call is unconditional regarding the actual state of the underlying ad managers. It is made on purpose,
     * and it's up to the ad break manager listener to keep track of the ads availability and react on this signal.
     *
     * @param adBreakType
     */
    void onAdBreakPlayRequested(SVSAdBreakType adBreakType);

    /**
     * Called when the content player must be started.
     * This callback should be called ONLY when there is no preroll to display. It's the ad break manager listener responsibility.
     *
     * @param adBreakType
     */
    void onStartContentPlayerRequested(SVSAdBreakType adBreakType);

    /**
     * Called each time an ad call must be cancelled.
     */
    void onAdCallCancelRequested();

    /**
     * Called each time a new set of cue points has been generated.
     * This is called after the generation of this set, but before handling/using it: so that any client class can handle
     * the cue points modifications as it should regarding its current state.
     *
     * @param cuePoints The new set of cue points.
     */
    void onCuePointsGenerated(ArrayList<SVSAdBreakManager.CuePoint> cuePoints);
}
