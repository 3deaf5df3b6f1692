/*
 * Shows a recipe's preparation steps in a WebView. Once the shared view model's recipe has
 * nonblank step HTML, it fills a stored HTML template with the steps and ad fields, swaps step
 * image placeholders for image URLs, and loads the result with the bundled assets folder as base.
 * A JavaScript bridge named Android lets the page toggle whether the screen stays on, and onPause
 * lets the screen turn off again. The WebView client hands links off the video host to other apps,
 * and canGoBack and goBack expose the WebView history to the host.
 */
package at.privirio.meltaria.ui.recipe

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView

import androidx.webkit.WebViewClientCompat

import at.privirio.meltaria.R
import at.privirio.meltaria.data.FileStorage
import at.privirio.meltaria.data.ImageSource
import at.privirio.meltaria.util.getImageSource

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

import de.meltaria.model.RecipeModel

class FragmentRecipeSteps : FragmentRecipe() {

    companion object {
        var IDENTIFIER = "steps"
        /**
         * Name of the format template read from FileStorage in onChange.
         */
        var TEMP_HTML_FILE = "steps.html"
    }

    private var webView: WebView? = null
    private var webApp: WebAppInterface? = null

    private fun getFile(): FileStorage {
        return recipeViewModel.fileStorage
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_recipe_steps, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        webView = view.findViewById(R.id.webViewNativeVideo)
        // Installed before any page loads, so every link tap in the page goes through
        // WebAppClient.
        webView?.webViewClient = WebAppClient(view.context)

        // Constructing the bridge already sets the keep-screen-on flag in its init block.
        val wai = WebAppInterface(view.context)
        webView?.addJavascriptInterface(wai, "Android")
        webView?.settings?.javaScriptEnabled = true
        webApp = wai
        // Local to this view, so the page is built from the first recipe with step HTML and later
        // emissions do not reload it.
        var loaded = false
        recipeViewModel.recipe.observe(viewLifecycleOwner) {
            if (it != null && it.preparationStepsHtml.isNotBlank() && !loaded) {
                loaded = true
                onChange(it)
            }
        }
    }


    override fun onResume() {
        super.onResume()
        Log.d("FragmentRecipe", "Resume steps")
        // The recipe id is sent as the search term, or an empty string when there is no recipe.
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "Recipe > Steps")
            param(FirebaseAnalytics.Param.SCREEN_CLASS, this@FragmentRecipeSteps.javaClass.simpleName)
            param(FirebaseAnalytics.Param.SEARCH_TERM, this@FragmentRecipeSteps.getRecipe()?.id ?: "")
        }
    }


    private fun onChange(recipe: RecipeModel) {
        // The template takes five format arguments in order: step HTML, site id, page id, footer
        // and an empty string. Missing ad fields become empty strings, and a template with more
        // specifiers than that makes String.format throw.
        val template = getFile().getTemplate(TEMP_HTML_FILE)
        val html = replaceStepImages(
            recipe, String.format(
                template, recipe.preparationStepsHtml,
                this.ad?.site_id ?: "", this.ad?.page_id ?: "", this.ad?.footer ?: "", ""
            )
        )
        // Relative references in the template resolve against the app's bundled assets.
        webView?.loadDataWithBaseURL(
            "file:///android_asset/",
            html,
            "text/html",
            "UTF-8",
            null
        )
        webView?.settings?.allowFileAccess = true
        // Drops history from earlier loads, so canGoBack stays false until the user navigates
        // inside the page.
        webView?.clearHistory()
    }

    /**
     * Replaces every occurrence of "step<number>.jpg" with the step's image URL. For example, step
     * 3 with a source turns "step3.jpg" into that URL, and steps without a source keep their
     * placeholder. requireContext throws if the fragment is detached.
     */
    private fun replaceStepImages(recipe: RecipeModel, html: String): String {
        var html = html
        for (step in recipe.preparationSteps) {
            val source: ImageSource? = step.getImageSource()

            if (source != null) {
                html = html.replace("step" + step.number.toString() + ".jpg", source.getImageURL(requireContext()))
            }
        }
        return html
    }


    override fun onPause() {
        super.onPause()
        // Lets the screen turn off while the fragment is not visible, whatever the bridge's
        // playing state.
        webApp?.keepAlive(false)
    }


    private fun calculateProgression(content: WebView): Float {
        val positionTopView = content.top.toFloat()
        val contentHeight = content.contentHeight.toFloat()
        val currentScrollPosition = content.scrollY.toFloat()
        return (currentScrollPosition - positionTopView) / contentHeight
    }


    fun canGoBack() : Boolean {
        return this.webView?.canGoBack() ?: false
    }

    fun goBack() {
        this.webView?.goBack()
    }

    class WebAppInterface(val context: Context?) {
        private val activity: Activity? = context as? Activity

        private var playing = false
        /**
         * Value the page stores with setTop and reads back with getTop. It starts at 0 for each
         * new bridge.
         */
        private var top = 0

        init {
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            top = 0
            Log.d("FragmentRecipeSteps", "construct")
        }

        @JavascriptInterface
        fun getTop(): Int {
            Log.d("FragmentRecipesSteps", "get TOP")
            return top
        }

        @JavascriptInterface
        fun setTop(value: Int) {
            top = value
            Log.d("FragmentRecipeSteps", "set Top $top")
        }

        @JavascriptInterface
        fun clicked(): String {
            // Each call flips the state and reports it to the page. The first call turns false
            // into true, returns "on" and keeps the screen on. Window changes are posted to the UI
            // thread.
            playing = !playing
            activity?.runOnUiThread {
                keepAlive(playing)
                Log.d("FragmentRecipeSteps", "javascript:clicked $playing")
            }
            return if (playing) "on" else "off"
        }

        /**
         * Adds or clears FLAG_KEEP_SCREEN_ON on the activity window, from clicked and onPause.
         */
        fun keepAlive(keep: Boolean) {
            synchronized("playing") {
                if (keep) {
                    activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                } else {
                    activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
            }
        }
    }

    class WebAppClient(val context: Context): WebViewClientCompat() {

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            // Non-video links go to an outside app, and returning true stops the WebView loading
            // them. If no app can handle one, it is only logged. Video-host links return false and
            // load in place.
            return if (!isVideoUrl(request.url)) {
                val intent = Intent(Intent.ACTION_VIEW, request.url)
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Log.w("FragmentRecipeSteps", "No app to open ${request.url}")
                }
                true
            } else {
                false
            }
        }

        /**
         * The String overload applies the same routing after parsing the URL.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            val url = Uri.parse(url)
            return if (!isVideoUrl(url)) {
                val intent = Intent(Intent.ACTION_VIEW, url)
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Log.w("FragmentRecipeSteps", "No app to open $url")
                }
                true
            } else {
                false
            }
        }

        private fun isVideoUrl(url: Uri): Boolean {
            // A substring match, so any host containing the text counts. A URL with no host counts
            // as non-video and opens externally.
            return url.host?.contains("video.recipesite.example") ?: false
        }

    }
}
