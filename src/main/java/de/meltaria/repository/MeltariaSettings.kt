/*
 * Stores app settings in one private SharedPreferences file behind typed properties: each getter
 * reads its key with a fallback default, and most setters write through saveString, saveInt or
 * saveLong, which commit synchronously and log failures. The save* methods for strings and the
 * expiration date compare with the stored value first and write only on change. Login state is
 * derived from two entries, the token and expirationDate, which logout resets together.
 * Predictions are kept as JSON text and parsed again on every read.
 */
package de.meltaria.repository

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import java.sql.Timestamp
import java.util.Date

import org.json.JSONException
import org.json.JSONObject

class MeltariaSettings(val context: Context) {
    /**
     * Every property reads and writes through this single instance, so all values live in the same
     * preferences file.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE)

    var predictions: JSONObject?
        get() {
            try {
                // Any stored text that does not parse as a JSON object, including the empty
                // default, throws JSONException and makes the getter return null.
                return JSONObject(prefs.getString(PREF_NUGGAD_PREDICTIONS, "") ?: "")
            } catch (e: JSONException) {
                return null
            }
        }
        set(value) {
            if (value != null) {
                // Unlike the helper methods, this setter uses apply(), which queues the write
                // asynchronously and reports no failure.
                prefs.edit().putString(PREF_NUGGAD_PREDICTIONS, value.toString()).apply()
            } else {
                // Clearing stores the empty string, which the getter then turns back into null.
                prefs.edit().putString(PREF_NUGGAD_PREDICTIONS, "").apply()
            }
        }

    /**
     * Delegates to the predictions setter, so passing null clears the stored value.
     */
    fun savePrediction(prediction: JSONObject?) {
        this.predictions = prediction
    }

    var recipeOfTheDay: String
        get() = prefs.getString(PREF_RECIPE_OF_THE_DAY, "") ?: ""
        set(recipe) {
            saveString(PREF_RECIPE_OF_THE_DAY, recipe)
        }

    /**
     * The getters below fall back to a fixed default when the key was never written: "-" here,
     * then "search", "search_autocomplete" and "auth".
     */
    var separator: String
        get() = prefs.getString(PREF_SEPARATOR, "-") ?: "-"
        set(separator) {
            saveString(PREF_SEPARATOR, separator)
        }

    var searchURL: String
        get() = prefs.getString(PREF_SEARCH_URL, "search") ?: "search"
        set(url) {
            saveString(PREF_SEARCH_URL, url)
        }

    var autocompleteURL: String
        get() = prefs.getString(PREF_AUTOCOMPLETE_URL, "search_autocomplete") ?: "search_autocomplete"
        set(url) {
            saveString(PREF_AUTOCOMPLETE_URL, url)
        }

    var loginURL: String
        get() = prefs.getString(PREF_LOGIN_URL, "auth") ?: "auth"
        set(url) {
            saveString(PREF_LOGIN_URL, url)
        }

    var token: String
        get() = prefs.getString(PREF_TOKEN, "") ?: ""
        set(token) {
            saveString(PREF_TOKEN, token)
        }

    /**
     * Stored as an Int, so any millisecond value written here must already fit in 32 bits.
     */
    var expirationDate: Int
        get() = prefs.getInt(PREF_TIMESTAMP, 0)
        set(ts) {
            saveInt(PREF_TIMESTAMP, ts)
        }

    var username: String
        get() = prefs.getString(PREF_USERNAME, "") ?: ""
        set(username) {
            saveString(PREF_USERNAME, username)
        }

    var password: String
        get() = prefs.getString(PREF_PASSWORD, "") ?: ""
        set(username) {
            saveString(PREF_PASSWORD, username)
        }

    /**
     * The result needs a non-empty token and a current time in milliseconds greater than the
     * stored expirationDate. For example, with token "abc", expirationDate 500 and a current time
     * of 1000, 1000 - 500 = 500 > 0 gives true.
     */
    fun isLoggedIn(): Boolean {
        if (this.token == "") {
            return false
        }
        // expirationDate is widened from Int to Long before the subtraction with the Long from
        // Date().time.
        return (Date().time - this.expirationDate) > 0

    }

    // Interstitial
    var interstitialOpend: Int
        get() = prefs.getInt(PREF_INTERSTITIAL_OPEND, 0)
        set(int) {
            saveInt(PREF_INTERSTITIAL_OPEND, int)
        }

    var interstitialTimestamp: Long
        get() = prefs.getLong(PREF_INTERSTITIAL_TIMESTAMP, 0)
        set(int) {
            saveLong(PREF_INTERSTITIAL_TIMESTAMP, int)
        }

    /**
     * Unlike the other interstitial values, this one defaults to 1 rather than 0.
     */
    var interstitialOpendMax: Int
        get() = prefs.getInt(PREF_INTERSTITIAL_OPEND_MAX, 1)
        set(int) {
            saveInt(PREF_INTERSTITIAL_OPEND_MAX, int)
        }

    /**
     * Private; it is read only through getInterstitialInterval and written only through
     * saveInterstitialInterval.
     */
    private var interstitial_timestamp_max: Int
        get() = prefs.getInt(PREF_INTERSTITIAL_TIMESTAMP_MAX, 0)
        set(int) {
            saveInt(PREF_INTERSTITIAL_TIMESTAMP_MAX, int)
        }

    var searchParameters: String
        get() = prefs.getString(PREF_SEARCH_PARAMS, "") ?: ""
        set(value) {
            saveString(PREF_SEARCH_PARAMS, value)
        }

    var navigationPages: String
        get() = prefs.getString(PREF_NAVIGATION_PAGES, "") ?: ""
        set(value) {
            saveString(PREF_NAVIGATION_PAGES, value)
        }

    var hamburger: String
        get() = prefs.getString(PREF_HAMBURGER, "") ?: ""
        set(value) {
            saveString(PREF_HAMBURGER, value)
        }

    var advertisements: String
        get() = prefs.getString(PREF_ADVERTISEMENTS, "") ?: ""
        set(value) {
            saveString(PREF_ADVERTISEMENTS, value)
        }

    var displayAds: String
        get() = prefs.getString(PREF_DISPLAY_ADS, "") ?: ""
        set(value) {
            saveString(PREF_DISPLAY_ADS, value)
        }

    /**
     * Widens the stored Int to Long; the value is 0 until saveInterstitialInterval has been
     * called.
     */
    fun getInterstitialInterval(): Long{
        return interstitial_timestamp_max.toLong()
    }

    var nuggAd: String
        get() = prefs.getString(PREF_NUGG_AD, "") ?: ""
        set(value) {
            saveString(PREF_NUGG_AD, value)
        }
    
    /**
     * The setter applies the write asynchronously through run, so a failed write is not logged
     * here.
     */
    var contentManagementWasVisible: Boolean
        get() = prefs.getBoolean(PREF_CONTENT_MANAGEMENT_WAS_VISIBLE, false)
        set(value) {
            prefs.edit().run {
                putBoolean(PREF_CONTENT_MANAGEMENT_WAS_VISIBLE, value)
                apply()
            }
        }

    /**
     * Skipping equal values avoids a synchronous commit when nothing changed. The same pattern
     * repeats in the save methods up to savePassword.
     */
    fun saveSearchURL(url: String) {
        if (this.searchURL != url) {
            this.searchURL = url
        }
    }

    fun saveAutocompleteURL(url: String) {
        if (this.autocompleteURL != url) {
            this.autocompleteURL = url
        }
    }

    fun saveSeparator(separator: String) {
        if (this.separator != separator) {
            this.separator = separator
        }
    }

    fun saveLoginURL(loginURL: String) {
        if (this.loginURL != loginURL) {
            this.loginURL = loginURL
        }
    }

    fun saveToken(token: String) {
        if (this.token != token) {
            this.token = token
        }
    }

    fun saveExpirationDate(timestamp: Int) {
        if (this.expirationDate != timestamp) {
            this.expirationDate = timestamp
        }
    }

    fun saveUsername(username: String) {
        if (this.username != username) {
            this.username = username
        }
    }

    fun savePassword(password: String) {
        if (this.password != password) {
            this.password = password
        }
    }

    /**
     * These interstitial savers write without comparing first and return true whatever the commit
     * result was; a failed write shows up only in the helper's log.
     */
    fun saveInterstitialTimestamp(time: Long): Boolean {
        this.interstitialTimestamp = time
        return true
    }

    fun saveInterstitialInterval(time: Int): Boolean {
        this.interstitial_timestamp_max = time
        return true
    }

    fun saveInterstitialOpend(opend: Int): Boolean {
        this.interstitialOpend = opend
        return true
    }

    fun saveInterstitialOpendMax(opend: Int): Boolean {
        this.interstitialOpendMax = opend
        return true
    }

    fun getFacebookLoginURL(): String {
        return "fb_auth"
    }

    /**
     * commit() blocks until the write finishes and returns whether it succeeded; on false the key
     * is logged under the tag "Settings".
     */
    private fun saveString(key: String, value: String): Boolean {
        val saved: Boolean = prefs.edit().putString(key, value).commit()

        if (!saved) { // TODO check return usage
            Log.e("Settings", "Could not save " + key)
        }

        return saved
    }

    /**
     * Same as saveString for Int values; the log message also contains the value.
     */
    private fun saveInt(key: String, value: Int): Boolean {
        val saved: Boolean = prefs.edit().putInt(key, value).commit()

        if (!saved) { // TODO check return usage
            Log.e("Settings", "Could not save " + key + " with value " + value)
        }

        return saved
    }

    /**
     * Same as saveInt but for Long values, used only by interstitialTimestamp.
     */
    private fun saveLong(key: String, value: Long): Boolean {
        val saved: Boolean = prefs.edit().putLong(key, value).commit()

        if (!saved) { // TODO check return usage
            Log.e("Settings", "Could not save " + key + " with value " + value)
        }

        return saved
    }

    /**
     * Emptying the token makes isLoggedIn return false through its first check. The expiration is
     * set to the current millisecond time cut to Int by toInt(), which keeps only the low 32 bits
     * of the Long.
     */
    fun logout() {
        this.saveToken("")
        this.expirationDate = Timestamp(System.currentTimeMillis()).time.toInt()
    }

    override fun toString(): String {
        // Builds a debug string from the separator, URLs, username and expiration; the token and
        // password are not included.
        return this.separator + " " + this.searchURL + "Loginurl:" + this.loginURL + " User: " + this.username + " Ex: " + this.expirationDate
    }

    /**
     * These strings are the keys written to disk, so renaming one makes values already stored
     * under the old key read as the getter's default.
     */
    companion object {
        val SHARED_PREFS = "de.meltaria.preferences"

        val PREF_CONTENT_MANAGEMENT_WAS_VISIBLE = "content_management_was_visible"
        val PREF_SEPARATOR = "separator"
        val PREF_SEARCH_URL = "search_url"
        val PREF_AUTOCOMPLETE_URL = "autocomplete_url"
        val PREF_LOGIN_URL = "login_url"
        val PREF_TOKEN = "login_token"
        val PREF_TIMESTAMP = "login_timestamp"
        val PREF_USERNAME = "username"
        val PREF_PASSWORD = "password"
        val PREF_FACETS = "facets"
        val PREF_SEARCH_PARAMS = "search_params"
        val PREF_NAVIGATION_PAGES = "navigation_pages"
        val PREF_ADVERTISEMENTS = "advertisements"
        val PREF_DISPLAY_ADS = "display_ads"
        val PREF_NUGG_AD = "nugg_ad"
        val PREF_HAMBURGER = "hamburger"

        //Interstitial
        val PREF_INTERSTITIAL_OPEND = "interstitial_opend"
        val PREF_INTERSTITIAL_TIMESTAMP = "interstitial_timestamp"
        val PREF_INTERSTITIAL_OPEND_MAX = "interstitial_opend_max"
        val PREF_INTERSTITIAL_TIMESTAMP_MAX = "interstitial_timestamp_max"

        // NuggAd
        val PREF_NUGGAD_PREDICTIONS = "nuggad_predictions"

        // Recipe of the day
        val PREF_RECIPE_OF_THE_DAY = "recipe_of_the_day"

    }
}
