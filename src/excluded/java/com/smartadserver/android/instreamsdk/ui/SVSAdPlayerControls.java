package com.smartadserver.android.instreamsdk.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.smartadserver.android.coresdk.util.SCSUtil;
import com.smartadserver.android.instreamsdk.R;
import com.smartadserver.android.instreamsdk.model.adbreak.SVSAdBreakType;
import com.smartadserver.android.instreamsdk.model.adobjects.SVSAdObject;
import com.smartadserver.android.instreamsdk.model.adplayerconfig.SVSAdPlayerConfiguration;
import com.smartadserver.android.instreamsdk.model.skipstatus.SVSSkipStatus;

/**
 * <p>
 * The UI that contains the controls linked to the ad player: the Skip Button, the Ad countdown and the Full Screen button.
 * </p>
 */
public class SVSAdPlayerControls extends LinearLayout {

    // The maximum swipe distance during a click event
    private static final double MAX_SWIPE_DISTANCE_DURING_CLICK = 80;


    // Listener interface for click events on the SVSAdPlayerControls
    public interface AdPlayerControlsListener {
        /**
         * Called when the ad is clicked
         */
        void onAdClick();

        /**
         * Called when the skip button is clicked
         */
        void onSkipButtonClick();

        /**
         * Called when the user click the fullscreen button
         * @param fullscreen the demanded fullscreen status
         */
        void onFullscreenButtonClick(boolean fullscreen);
    }


    private enum FullscreenButtonStatus
    {
        DISABLED,
        ENTER_FULLSCREEN,
        EXIT_FULLSCREEN
    }


    // private properties

    private View fullscreenButtonContainer;

    // listener for events
    private AdPlayerControlsListener adPlayerControlsListener;

    private SVSSkipButton skipButton;
    private SVSAdLabel adLabel;
    private ImageButton enterFullscreenButton;
    private ImageButton exitFullscreenButton;

    private SVSAdPlayerConfiguration adPlayerConfiguration;



    /**
     * Constructor. Automatically called during inflation.
     *
     * @param context
     */
    public SVSAdPlayerControls(Context context) {
        super(context);

        initAdPlayerControls(context);
    }


    /**
     * Constructor. Automatically called during inflation.
     * @param context
     * @param attrs
     */
    public SVSAdPlayerControls(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAdPlayerControls(context);
    }


    /**
     * Constructor. Automatically called during inflation.
     * @param context
     * @param attrs
     * @param defStyle
     */
    public SVSAdPlayerControls(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initAdPlayerControls(context);
    }


    /**
     * Initializes the SVSAdPlayerControls.
     *
     * @param context
     */
    private void initAdPlayerControls(Context context) {
        // Inflates into this view itself. bindViews must run after this, and bindListeners after
        // bindViews, because the listeners use the bound fields.
        inflate(context, R.layout.svs_ad_player_controls, this);

        bindViews();
        bindListeners();
    }


    /**
     * Fetch the views from the layout.
     */
    private void bindViews()
    {
        skipButton = findViewById(R.id.svs_ui_skip);
        adLabel = findViewById(R.id.svs_adplayerview_adBreak_countdown_label);
        enterFullscreenButton = findViewById(R.id.svs_adplayerview_fullscreen_button);
        exitFullscreenButton = findViewById(R.id.svs_adplayerview_exitFullscreen_button);
        fullscreenButtonContainer = findViewById(R.id.svs_ui_fullscreen_buttons_container);

        // Add a shadow to the skip button and the ad label to always be visible on transparent pictures
        int shadowColor = Color.argb(178, 0, 0, 0);
        skipButton.setShadowLayer(5, 0, 0, shadowColor);
        adLabel.setShadowLayer(5, 0, 0, shadowColor);
    }


    /**
     * Bind listeners to the UI elements.
     */
    private void bindListeners() {
        // Skip button
        skipButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onSkipButtonClick();
            }
        });

        // Fullscreen buttons
        enterFullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onFullscreenButtonClick(true);
            }
        });
        exitFullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onFullscreenButtonClick(false);
            }
        });

        // Ad click listener
        if (!SCSUtil.isTelevision()) {
            // Not set on TV, so ad clicks are not reported there.
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (adPlayerControlsListener != null) {
                        adPlayerControlsListener.onAdClick();
                    }
                }
            });

            // Handle the "onTouch" events coming from any UI element in the controls
            setOnTouchListener(new OnTouchListener() {

                // Kept between events so ACTION_UP can be compared with the last ACTION_DOWN.
                float oldTouchX;
                float oldTouchY;

                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Masking strips the pointer index bits, so multi-touch variants map to the
                    // plain actions. Move and cancel events are consumed without effect.
                    switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                        // Touch down event: get the starting position
                        case MotionEvent.ACTION_DOWN:
                            oldTouchX = motionEvent.getX();
                            oldTouchY = motionEvent.getY();
                            break;

                        // Touch up event: check the delta between the up and down position. If it is greater than
                        // a threshold, this means the motion was a swipe and it should not register a click.
                        case MotionEvent.ACTION_UP:
                            float newTouchX = motionEvent.getX();
                            float newTouchY = motionEvent.getY();

                            // Compute the distance between the up and the down positions knowing that
                            // distance = sqrt( pow (newTouchX - oldTouchX, 2) + pow( newTouchY - oldTouchY, 2))
                            double distance = Math.sqrt(Math.pow( newTouchX - oldTouchX,2) + Math.pow(newTouchY - oldTouchY, 2));

                            // The threshold is in the view's pixel units as reported by
                            // MotionEvent.
                            if (distance < MAX_SWIPE_DISTANCE_DURING_CLICK) {
                                performClick();
                            }
                            break;
                    }

                    return true;
                }

            });
        }
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////
    // Two-sided communication
    ///////////////////////////////////////////////////////////////////////////////////////////////


    /**
     * Called when the on screen fullscreen button is clicked.
     *
     * @param enter True to enter fullscreen mode, false to exit fullscreen mode
     */
    private void onFullscreenButtonClick(boolean enter) {
        if (adPlayerControlsListener != null) {
            adPlayerControlsListener.onFullscreenButtonClick(enter);
        }
    }


    /**
     * Called when the on-screen skip button is clicked.
     */
    private void onSkipButtonClick() {
        if (adPlayerControlsListener != null) {
            adPlayerControlsListener.onSkipButtonClick();
        }
    }




    ///////////////////////////////////////////////////////////////////////////////////////////////
    // Control / Status
    ///////////////////////////////////////////////////////////////////////////////////////////////


    /**
     * Show or hide the "Enter fullscreen" button in the SVSAdPlayerControls.
     *
     * @param visible True to show the button, false to hide it
     */
    public void setEnterFullscreenButtonVisible(boolean visible) {

        // A configuration that disables fullscreen wins over the argument. With no configuration,
        // visible=false shows the exit button rather than hiding both.
        if (adPlayerConfiguration != null && !adPlayerConfiguration.getDisplayOptions().isEnableFullscreen()) {
            setFullscreenButtonStatus(FullscreenButtonStatus.DISABLED);
        }
        else {
            setFullscreenButtonStatus(visible? FullscreenButtonStatus.ENTER_FULLSCREEN : FullscreenButtonStatus.EXIT_FULLSCREEN);
        }
    }

    /**
     * Sets the listener notified of the controls events.
     * @param adPlayerControlsListener
     */
    public void setAdPlayerControlsListener(AdPlayerControlsListener adPlayerControlsListener) {
        this.adPlayerControlsListener = adPlayerControlsListener;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // SDK Controls
    ///////////////////////////////////////////////////////////////////////////////////////////////


    /**
     * Updates the AdPlayerConfiguration linked to this UI plugin.
     * @param adPlayerConfiguration The new AdPlayerConfiguration; may be null
     */
    public void setAdPlayerConfiguration(SVSAdPlayerConfiguration adPlayerConfiguration) {
        // A null configuration is stored, but the displayed state is left unchanged.
        this.adPlayerConfiguration = adPlayerConfiguration;

        // Update the UI according the display data.
        if (this.adPlayerConfiguration != null) {
            setAdLabelVisible(this.adPlayerConfiguration.getDisplayOptions().isEnableCountdownVideo());   // Countdown
            setFullscreenButtonStatus(this.adPlayerConfiguration.getDisplayOptions().isEnableFullscreen()? FullscreenButtonStatus.ENTER_FULLSCREEN : FullscreenButtonStatus.DISABLED);    // Fullscreen button
            skipButton.setEnableSkipCountdown(this.adPlayerConfiguration.getDisplayOptions().isEnableCountdownSkip());   // Skip countdown

            // is in page display, so we restrict the ui elements to the ad player bounds.
            if (this.adPlayerConfiguration.getDisplayOptions().isRestrictControlsToAdPlayerBounds()) {
                // ALIGN_TOP and ALIGN_BOTTOM on the sibling svs_adplayerview override
                // WRAP_CONTENT, stretching the controls to the player's height. These rules only
                // take effect when the parent is a RelativeLayout.
                RelativeLayout.LayoutParams layoutParameters = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParameters.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.svs_adplayerview);
                layoutParameters.addRule(RelativeLayout.ALIGN_TOP, R.id.svs_adplayerview);
                this.setLayoutParams(layoutParameters);
            }
            else {
                RelativeLayout.LayoutParams layoutParameters = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                this.setLayoutParams(layoutParameters);
            }
        }
    }


    /**
     * Updates the countdown label with the given values.
     * It is called when the MediaPlayer participates to an ad break. Otherwise, the countdown label is reset
     * @param adBreakType what ad break type is being played
     * @param skipButtonTimeToEnd the time to wait before displaying the skip button
     * @param skipButtonTotalTime the total time to wait before displaying the skip button
     * @param adLabelTimeToEnd the time remaining of the current ad (not the adBreak) (the context of the current ad is passed to ensure coherency)
     * @param adLabelTotalTime the total time of the current ad (the context of the current ad is passed to ensure coherency)
     */
    public void onAdBreakProgressToTime(SVSAdBreakType adBreakType, long skipButtonTimeToEnd, long skipButtonTotalTime, long adLabelTimeToEnd, long adLabelTotalTime) {

        // Both labels are updated on every progress tick.
        adLabel.update(adBreakType, adLabelTimeToEnd, adLabelTotalTime);
        skipButton.update(skipButtonTimeToEnd, skipButtonTotalTime);

        // The fullscreen button using the same condition to display/hide as the ad label, deal with its display together
        final int fullscreenVisibility = adBreakType == SVSAdBreakType.UNKNOWN? INVISIBLE : VISIBLE;
        // A change is posted to the main looper only when the visibility differs, so ticks with no
        // change post nothing.
        if (fullscreenButtonContainer.getVisibility() != fullscreenVisibility) {
            // Posted because this method may be called off the main thread, and view changes must
            // run on it.
            SCSUtil.getMainLooperHandler().post(new Runnable() {
                @Override
                public void run() {
                    fullscreenButtonContainer.setVisibility(fullscreenVisibility);
                }
            });
        }

    }


    /**
     * Resets the counting labels.
     */
    public void resetLabels() {
        adLabel.reset();
        skipButton.reset();

        // Posted on every call, without the visibility check used in onAdBreakProgressToTime.
        SCSUtil.getMainLooperHandler().post(new Runnable() {
            @Override
            public void run() {
                fullscreenButtonContainer.setVisibility(INVISIBLE);
            }
        });
    }

    /**
     * Updates the skip button status according the given context.
     */
    public void updateSkipStatus(SVSAdObject adObject) {
        if (adObject != null) {
            // Built from the configuration currently held, so setAdPlayerConfiguration must come
            // first for publisher skip settings to apply.
            SVSSkipStatus skip = new SVSSkipStatus(adObject, adPlayerConfiguration);
            skipButton.show(skip);
        }
        else {
            // A null ad object is passed through as a null status.
            skipButton.show(null);
        }
    }

    /**
     * Set the label visibility.
     * @param visible
     */
    private void setAdLabelVisible(boolean visible) {
        adLabel.setVisibility(visible? VISIBLE : INVISIBLE);
    }


    /**
     * Sets the status of the fullscreen button.
     * @param fullscreenButtonStatus The wanted status
     */
    private void setFullscreenButtonStatus(FullscreenButtonStatus fullscreenButtonStatus) {
        // Afterwards at most one of the two buttons is visible. GONE also frees their layout
        // space.
        if (FullscreenButtonStatus.DISABLED == fullscreenButtonStatus) {
            enterFullscreenButton.setVisibility(GONE);
            exitFullscreenButton.setVisibility(GONE);
            return;
        }

        enterFullscreenButton.setVisibility(FullscreenButtonStatus.ENTER_FULLSCREEN == fullscreenButtonStatus ? VISIBLE : GONE);
        exitFullscreenButton.setVisibility(FullscreenButtonStatus.ENTER_FULLSCREEN == fullscreenButtonStatus ? GONE : VISIBLE);
    }

}
