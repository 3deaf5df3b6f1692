package at.privirio.meltaria.ads

import android.os.CountDownTimer

/**
 * Limits how many interstitial ads may be opened within an interval.
 *
 */
class InterstitialRestriction(private val inter: Long, private val max: Int) {

    /**
     * Null while no window runs; onFinish clears it so the next timer() starts a new window.
     */
    private var timer: CountDownTimer? = null
    /**
     * Ads opened in the current window, reset to 0 only when the timer finishes.
     */
    private var opened = 0

    /**
     * Starts a new timer if needed
     */
    fun timer() {
        if (timer == null) {
            if (inter < 1) return else {
                // An inter of 600000 gives a ten-minute window; the one-second ticks do nothing.
                timer = object : CountDownTimer(inter, 1000) {
                    override fun onTick(millisUntilFinished: Long) {}
                    override fun onFinish() {
                        timer = null
                        opened = 0
                    }
                }.apply {
                    start()
                }
            }
        }
    }

    /**
     * Check if ad max reached
     */
    fun adAllowed(): Boolean = opened < max

    /**
     * Increment opened ads.
     */
    fun increment() {
        opened++
    }

    companion object {
        private var instance: InterstitialRestriction? = null

        /**
         * Later calls return the first instance and ignore their arguments.
         */
        fun instance(interval: Long, max_opens: Int): InterstitialRestriction {
            if (instance == null) {
                instance = InterstitialRestriction(interval, max_opens)
            }
            return instance!!
        }
    }
}
