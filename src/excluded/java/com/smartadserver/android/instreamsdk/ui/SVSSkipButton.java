package com.smartadserver.android.instreamsdk.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.smartadserver.android.coresdk.util.SCSUtil;
import com.smartadserver.android.instreamsdk.R;
import com.smartadserver.android.instreamsdk.model.skipstatus.SVSSkipStatus;

/**
 * UI component implementing the Skip button logic during ad playback.
 */
public class SVSSkipButton extends Button {
    private static final String DEFAULT_SKIP_VALUE = "Skip";

    // IV for parsed SVSSkipStatus values
    private long delay;

    // IV for countdown feature
    private boolean enableSkipCountdown;

    // IV to store the context
    private Context context;

    /**
     * constructor mandatory for XML inflating
     *
     * @param context The android {@link Context}
     * @see View the base View constructor documentation
     */
    public SVSSkipButton(Context context) {
        super(context);
        delay = -1;
        initialize(context);
    }

    /**
     * constructor mandatory for XML inflating
     *
     * @param context The android {@link Context}
     * @param attrs   see {@link View} constructor documentations.
     * @see View the base View constructor documentation
     */
    public SVSSkipButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        delay = -1;
        initialize(context);
    }

    /**
     * constructor mandatory for XML inflating
     *
     * @param context      The android {@link Context}
     * @param attrs        see {@link View} constructor documentations.
     * @param defStyleAttr see {@link View} constructor documentations.
     * @see View the base View constructor documentation
     */
    public SVSSkipButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        delay = -1;
        initialize(context);
    }

    /**
     * initialization of the countdown status and base values after class instantiation
     *
     * @param context The android {@link Context}
     */
    private void initialize(Context context) {
        this.context = context;
        enableSkipCountdown = true;
        reset();
    }

    /**
     * Show the button with settings specified by a {@link SVSSkipStatus}
     *
     * @param skipStatus The {@link SVSSkipStatus} specifying skip display settings
     */
    public void show(final SVSSkipStatus skipStatus) {
        // A new ad starts unskippable until update() sees its delay pass.
        setEnabled(false);
        boolean show = false;
        if (skipStatus != null) {
            show = skipStatus.isSkippable();
            delay = skipStatus.getDelay();
        } else {
            delay = 0;
        }
        final boolean finalShowSkip = show;

        // View changes are posted to the main looper, so callers may be off the UI thread; text
        // and visibility change only after this method returns.
        SCSUtil.getMainLooperHandler().post(new Runnable() {
            @Override
            public void run() {
                setText("");
                // A null status or a non-skippable one keeps the button GONE.
                setVisibility(finalShowSkip ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Hide and disable the button
     */
    public void reset() {
        SCSUtil.getMainLooperHandler().post(new Runnable() {
            @Override
            public void run() {
                setText("");
                setVisibility(GONE);
                setEnabled(false);
            }
        });
    }

    /**
     * Update skip button according to current time
     *
     * @param currentTime Current ad playback time, in milliseconds.
     * @param totalTime   Current ad duration, in milliseconds.
     */
    public void update(long currentTime, long totalTime) {
        // The -1 set before any show() and the 0 set by show(null) both make any non-negative time
        // enable skip at once.
        if ((delay - currentTime) <= 0) {
            // delay passed
            enableSkip();
            // The id switches between the skip button and countdown label ids, so a lookup by id
            // finds the view only in its current role.
            setId(R.id.svs_adplayerview_skip_button);
        } else {
            // Waits until we can skip the ad
            if (enableSkipCountdown) {
                // update the countdown label
                updateCountdownText(delay - currentTime);
                setId(R.id.svs_adplayerview_skip_countdown_label);
            } else {
                // remove text.
                SCSUtil.getMainLooperHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // With the countdown off the label stays empty until skip is enabled, and
                        // the id is left unchanged.
                        setText("");
                    }
                });
            }
        }
    }

    // skip enabling management
    private void enableSkip() {
        // update views
        SCSUtil.getMainLooperHandler().post(new Runnable() {
            @Override
            public void run() {
                // Once the delay has passed, update() posts this on every tick; returning when
                // already enabled stops the text being rewritten each time.
                if (isEnabled()) {
                    return;
                }

                final String skipMessage;
                final String localizedSkipMessage = context.getString(R.string.svs_ui_skip_button);
                // An empty localized string falls back to DEFAULT_SKIP_VALUE so the enabled button
                // never shows blank.
                if (!localizedSkipMessage.isEmpty()) {
                    skipMessage = localizedSkipMessage;
                } else {
                    skipMessage = DEFAULT_SKIP_VALUE;
                }
                setText(skipMessage);
                setEnabled(true);
            }
        });
    }

    // countdown update management

    /**
     * updates the countdown label
     *
     * @param millisUntilSkip time left for skip button, in millisecond.
     */
    private void updateCountdownText(final long millisUntilSkip) {
        SCSUtil.getMainLooperHandler().post(new Runnable() {
            @Override
            public void run() {
                // Rounds the remaining time up to whole seconds, so the label never reads 0 while
                // waiting: 1 ms left shows 1, 4500 ms shows 5, exactly 5000 ms shows 6.
                String displayTime = Long.valueOf((millisUntilSkip / 1000) + 1).toString();
                SVSSkipButton.this.setText(context.getString(R.string.svs_ui_skip_countdown_message, displayTime));
            }
        });
    }

    /**
     * Check if skip countdown is enabled.
     *
     * @return Skip countdown state.
     */
    public boolean isEnableSkipCountdown() {
        return enableSkipCountdown;
    }

    /**
     * Enable or disable skip button countdown
     *
     * @param enableSkipCountdown state of required skip button countdown
     */
    public void setEnableSkipCountdown(boolean enableSkipCountdown) {
        this.enableSkipCountdown = enableSkipCountdown;
    }
}
