package com.smartadserver.android.instreamsdk.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.smartadserver.android.coresdk.util.SCSUtil;
import com.smartadserver.android.instreamsdk.R;
import com.smartadserver.android.instreamsdk.adplayer.SVSAdPlayerManager;
import com.smartadserver.android.instreamsdk.model.adplayerconfig.SVSAdPlayerConfiguration;

import java.util.Timer;
import java.util.TimerTask;

/**
 * <p>
 * This is the main UI element that plays the video ads. It contains the ad player, its controls and a progress bar.
 * </p>
 */
public class SVSAdPlayerMainUI extends FrameLayout {

    /** private properties */

    private SVSAdPlayerManager adPlayerManager;
    private SVSAdPlayerControls adPlayerControls;
    private SVSProgressBar adPlayerProgressBar;

    // The ProgressBar timer is there to delay the display of the ProgressBar when buffering,
    // hence preventing the progress bar to being quickly displayed/hidden on a fast connection
    private Timer showProgressBarTimer;
    /**
     * In milliseconds, as Timer.schedule expects. Buffering that ends within 1000 ms never shows
     * the bar.
     */
    private static final int PROGRESS_BAR_DISPLAY_DELAY = 1000;

    /**
     * Constructor.
     *
     * @param context
     */
    public SVSAdPlayerMainUI(Context context) {
        super(context);

        initialize(context);
    }


    /**
     * Initializes the SVSAdPlayerMainUI.
     *
     * @param context
     */
    private void initialize(Context context) {
        inflate(context, R.layout.svs_ad_player_main_ui, this);

        adPlayerManager = findViewById(R.id.svs_adplayerview);
        adPlayerControls = findViewById(R.id.svs_ui_ad_player_controls);
        adPlayerProgressBar = findViewById(R.id.svs_ui_ad_player_progress_bar);
    }

    /**
     * @return the internal SVSAdPlayerManager.
     */
    public SVSAdPlayerManager getAdPlayer() {
        return adPlayerManager;
    }

    /**
     * @return the SVSAdPlayerControls that contains all the controls as skip button, countdown and full screen button.
     */
    public SVSAdPlayerControls getAdPlayerControls() {
        return adPlayerControls;
    }

    /**
     * Shows or hides the ProgressBar linked to the player.
     * @param visible The wanted visibility.
     */
    public void setProgressBarVisibility(final boolean visible) {
        // Showing is delayed, while hiding is posted at once.
        if (visible) {
            startProgressBarVisibleTimer();
        }
        else {

            // Cancelling stops a pending show and ends the timer's background thread.
            if (showProgressBarTimer != null) {
                showProgressBarTimer.cancel();
                showProgressBarTimer = null;
            }

            SCSUtil.getMainLooperHandler().post(new Runnable() {
                @Override
                public void run() {
                    adPlayerProgressBar.setVisibility(INVISIBLE);
                }
            });
        }
    }

    /**
     * Sets the timer that will be activated after the given delay and update the visibility of the progressbar.
     * Fires on the main UI thread for convenience.
     */
    private void startProgressBarVisibleTimer() {
        // While a show is pending, further calls do nothing, so the delay counts from the first
        // call and is not restarted.
        if (showProgressBarTimer == null) {
            showProgressBarTimer = new Timer();
            showProgressBarTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The TimerTask runs on the Timer's own thread, so the view change is posted
                    // to the main looper.
                    SCSUtil.getMainLooperHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            adPlayerProgressBar.setVisibility(VISIBLE);
                            // Cancelled and cleared once shown so that its thread ends and the
                            // next buffering starts a new timer.
                            if (showProgressBarTimer != null) {
                                showProgressBarTimer.cancel();
                                showProgressBarTimer = null;
                            }
                        }
                    });
                }
            }, PROGRESS_BAR_DISPLAY_DELAY);
        }
    }


    /**
     * Updates the ad player controls with the given adPlayerConfiguration.
     * @param adPlayerConfiguration the configuration to apply to the ad player controls; may be null
     */
    public void setAdPlayerConfiguration(SVSAdPlayerConfiguration adPlayerConfiguration) {
        // Only the controls depend on the configuration. A null value is passed through.
        adPlayerControls.setAdPlayerConfiguration(adPlayerConfiguration);
    }

}
