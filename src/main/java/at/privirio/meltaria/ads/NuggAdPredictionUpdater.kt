/*
 * Fetches an ad targeting prediction for cooking editorial content and stores the returned JSON
 * both through MeltariaSettings and in the static EatApplication.prediction. Creating an instance
 * starts a load right away. enabled() saves the flag, then either clears both copies or asks for a
 * fresh prediction. Loading is skipped while the flag is off.
 */
package at.privirio.meltaria.ads

import ad.nugg.android.NuggAdPrediction
import android.app.Activity
import android.content.SharedPreferences
import android.preference.PreferenceManager
import at.privirio.meltaria.EatApplication
import de.meltaria.repository.MeltariaSettings
import org.json.JSONObject

class NuggAdPredictionUpdater (private val activity: Activity) {

    private val sharedPrefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity)
    private val settings = MeltariaSettings(activity)

    init {
        loadPrediction()
    }

    private fun loadPrediction() {
        if (!isEnabled()) {
            return
        }
        // The prediction only reaches setPrediction through this listener's onResponse.
        val listener = object: NuggAdPrediction.Listener() {
            override fun onResponse(jsonObject: JSONObject) {
                setPrediction(jsonObject)
            }
        }
        val prediction = NuggAdPrediction(listener)
        prediction.retrievePrediction(activity, NuggAdPrediction.Content.NUGG_AD_TG_CONTENT_COOKING,
            NuggAdPrediction.Style.NUGG_AD_TG_STYLE_EDITORIAL_CONTENT)
    }

    /**
     * Writes the same object to both stores so they stay in step; disabling passes null to both.
     */
    private fun setPrediction(obj: JSONObject?) {
        settings.savePrediction(obj)
        EatApplication.prediction = obj
    }

    fun enabled(enabled: Boolean) {
        // apply() updates the in-memory preferences at once, so the isEnabled() check inside
        // loadPrediction already sees the new value.
        sharedPrefs.edit().putBoolean(ENABLED, enabled).apply()
        if (!enabled) {
            setPrediction(null)
        } else {
            loadPrediction()
        }
    }

    fun isEnabled(): Boolean {
        // Defaults to true, so predictions load until the user turns them off.
        return sharedPrefs.getBoolean(ENABLED, true)
    }

    companion object {
        private const val ENABLED = "nugg_ad_enabled"
        private const val TAG = "NuggAdPredictionOb"
    }
}
