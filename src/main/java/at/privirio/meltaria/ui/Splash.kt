/*
 * Shows the splash screen while startup work runs, then leaves it through the view model's
 * initialize callback or a 30 second timer, whichever comes first. On the way it resets search
 * parameters and stores display ad values taken from a matching deep link. It also restores
 * predictions from settings. goHome and onDestroy share the homeGone flag, so navigation happens
 * at most once and never after destruction.
 */
package at.privirio.meltaria.ui

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import androidx.activity.viewModels
import at.privirio.meltaria.EatApplication
import at.privirio.meltaria.R
import at.privirio.meltaria.ads.Showroom
import at.privirio.meltaria.data.SearchParams
import at.privirio.meltaria.ui.recipe.RecipeOfTheDayHandler
import at.privirio.meltaria.viewmodel.SplashViewModel
import dagger.hilt.android.AndroidEntryPoint
import de.meltaria.repository.MeltariaSettings
import javax.inject.Inject

@AndroidEntryPoint
class Splash : Hilt_Splash() {
    
    @Inject
    lateinit var settings: MeltariaSettings
    
    private val viewModel: SplashViewModel by viewModels()

    // Fallback: leave the splash screen after 30 seconds at the latest
    private var timer: CountDownTimer = object : CountDownTimer(30000, 1000) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            goHome()
        }
    }
    
    /**
     * Set by the first goHome or by onDestroy; any later goHome returns at once.
     */
    private var homeGone = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        SearchParams.reset(true)
        val data = intent?.data
        // Only this exact path is read, and each query parameter is stored in its own Showroom
        // slot only when it is present.
        if (data != null && data.path != null) {
            if (data.path == "/global_js/AppConfig/MeltaRia/android.json") {
                val site = data.getQueryParameter("displayad_site")
                val zone = data.getQueryParameter("displayad_zone")
                val keyValue = data.getQueryParameter("displayad_key_value")
                if (site != null) {
                    Showroom.getInstance()?.put(0, site)
                }
                if (zone != null) {
                    Showroom.getInstance()?.put(1, zone)
                }
                if (keyValue != null) {
                    Showroom.getInstance()?.put(2, keyValue)
                }
            }
        }
        // The settings value is copied only when no in-memory prediction exists, so an existing
        // one is kept.
        if (EatApplication.Companion.prediction == null &&
            settings.predictions != null
        ) {
            EatApplication.Companion.prediction = settings.predictions
        }
        // Started before initialize so the screen is still left if the callback never arrives.
        timer.start()
        RecipeOfTheDayHandler(this).scheduleIf()
        // A failed initialization logs the user out but still navigates onward.
        viewModel.initialize() { success ->
            if (!success) settings.logout()
            goHome()
        }
    }
    
    private fun goHome() {
        if (homeGone) return
        homeGone = true
        timer.cancel()
        // True leads to HomeActivity; false opens the consent screen first. The splash finishes in
        // both cases.
        if (settings.contentManagementWasVisible) {
            startActivity(Intent(this, HomeActivity::class.java))
        } else {
            ConsentManagementActivity.start(this, true)
        }
        finish()
    }

    override fun onDestroy() {
        // A destroyed instance must not navigate, whether by the timer or a late initialize callback.
        homeGone = true
        timer.cancel()
        super.onDestroy()
    }
}
