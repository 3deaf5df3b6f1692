/*
 * Shows a recipe's info tab as HTML in a JSWebView that fills the fragment. onCreateView builds
 * the layout and the web view, and onViewCreated starts observing the shared recipe LiveData. Each
 * non-null recipe is rendered by filling the info.html template from FileStorage with
 * String.format and loading the result with the app's assets as base URL. onResume sends a
 * screen-view event with the recipe id to Firebase Analytics.
 */
package at.privirio.meltaria.ui.recipe

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import at.privirio.meltaria.data.FileStorage
import at.privirio.meltaria.util.getTeaserImageSource
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import de.meltaria.model.RecipeModel

class FragmentRecipeInfo : FragmentRecipe() {

    /**
     * Set in onCreateView; onChange can rely on it because observation only starts in
     * onViewCreated, after the view exists.
     */
    private lateinit var webview: JSWebView

    private val file: FileStorage get() =  recipeViewModel.fileStorage

    companion object {
        var IDENTIFIER = "info"

        /**
         * Template read through FileStorage.getTemplate; its format specifiers take the ten
         * arguments built in onChange, in that order.
         */
        var TEMP_HTML_FILE = "info.html"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val activity = requireActivity()

        val layout = LinearLayout(activity)
        layout.layoutParams = LinearLayout.LayoutParams (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)

        webview = JSWebView(activity)
        webview.layoutParams = LinearLayout.LayoutParams (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        layout.addView(webview)

        return layout
    }

    override fun onResume() {
        super.onResume()

        Log.d("FragmentRecipe", "Resume info")
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "Recipe > Info")
            param(FirebaseAnalytics.Param.SCREEN_CLASS, this@FragmentRecipeInfo::class.java.simpleName)
            // Sends an empty string when no recipe has loaded yet.
            param(FirebaseAnalytics.Param.SEARCH_TERM, getRecipe()?.id.orEmpty())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle, so updates stop when the view is destroyed; null values are
        // skipped, leaving the last rendered page on screen.
        recipeViewModel.recipe.observe(viewLifecycleOwner) { value ->
            if (value != null) {
                onChange(value)
            }

        }
    }

    private fun onChange(recipe: RecipeModel?) {
        recipe?.let {
            val teaserImageSource = recipe.getTeaserImageSource()
            val imageURL = teaserImageSource.getImageURL(requireContext())

            val template = file.getTemplate(TEMP_HTML_FILE)

            // Title and subtitle are HTML-escaped, but infoHtml and extraInfoHtml go in as markup
            // unchanged. The score is written with a decimal comma, so 7.5 becomes "7,5". A score
            // of 0 or less sets the last argument to "hide".
            var score = String.format(template,
                            if (it.isAdvertisement) "<div class='ad-label'>Anzeige</div>" else "",
                            imageURL,
                            it.exclusive,
                            htmlText(it.title),
                            htmlText(it.subtitle),
                            it.infoHtml,
                            it.extraInfoHtml,
                            it.healthScore.toString().replace('.', ','),
                            when {
                                // Score bands are checked top-down: exactly 10.0 gets the first
                                // image, above 9 the second, above 7 the third. So 9.0 is not
                                // above 9 and gets the third image, while 1.5 gets the last one.
                                it.healthScore == 10.0  -> "apfel1_10.png"
                                it.healthScore > 9.0 ->  "apfel2_9.png"
                                it.healthScore > 7.0 ->  "apfel3_7-8.png"
                                it.healthScore > 4.0 ->  "apfel4_4-6.png"
                                it.healthScore > 2.0 ->  "apfel5_2-3.png"
                                else -> "apfel6_1.png"
                            },
                            if (it.healthScore > 0) "show" else "hide"
                        )

            // Using the asset base URL lets relative names in the template, such as the score
            // image files, load from the app's assets.
            webview.loadDataWithBaseURL("file:///android_asset/", score, "text/html", "UTF-8", null)
            webview.getSettings().setAllowFileAccess(true)
            // Drops earlier entries from the web view's back history.
            webview.clearHistory()
        }
    }

    /**
     * Converts any value through toString before escaping, so a null value becomes the text
     * "null".
     */
    private fun htmlText(value: Any?): String {
        return TextUtils.htmlEncode(value.toString())
    }
}
