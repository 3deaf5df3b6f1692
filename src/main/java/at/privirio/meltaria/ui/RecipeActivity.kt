/*
 * Shows one recipe, identified by a node id taken from an intent extra or from a "/node/"
 * deep-link path, in three tabbed fragments, with a sticky ad banner, a drawer menu and a cookbook
 * button. onCreate gives the id to RecipeViewModel and then reacts to its LiveData: the loading
 * flag shows or hides a spinner, and the first non-null recipe loads the banner and registers the
 * recipe with Firebase App Indexing and a user view action. The cookbook flag switches the button
 * icon. Cookbook edits need a login: when logged out, the wish is stored in a flag, LoginActivity
 * is started for a result, and onActivityResult finishes the add. Screen tracking is sent on every
 * resume and every tab change.
 */
package at.privirio.meltaria.ui

import android.app.ActionBar
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager
import at.privirio.meltaria.R
import at.privirio.meltaria.ads.Advertisement
import at.privirio.meltaria.ads.AdvertisementConfig
import at.privirio.meltaria.data.EatTracking
import at.privirio.meltaria.services.AppIndexingReceiver
import at.privirio.meltaria.ui.hamburger.HamburgerMenu
import at.privirio.meltaria.ui.recipe.FragmentRecipeInfo
import at.privirio.meltaria.ui.recipe.FragmentRecipeIngredients
import at.privirio.meltaria.ui.recipe.FragmentRecipeSteps
import at.privirio.meltaria.ui.recipe.PagerTab
import at.privirio.meltaria.ui.recipe.RecipePagerAdapter
import at.privirio.meltaria.viewmodel.CookbookViewModel
import at.privirio.meltaria.viewmodel.MainViewModel
import at.privirio.meltaria.viewmodel.RecipeViewModel
import com.astuetz.PagerSlidingTabStrip
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.appindexing.Action
import com.google.firebase.appindexing.FirebaseAppIndex
import com.google.firebase.appindexing.FirebaseUserActions
import com.google.firebase.appindexing.builders.Actions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import de.meltaria.model.RecipeModel

/**
 * Hilt generates the base class, and the viewModels delegates below give view models scoped to
 * this activity, so they survive configuration changes.
 */
@AndroidEntryPoint
class RecipeActivity : Hilt_RecipeActivity() {
    /**
     * Stays empty when onCreate finds no id, which is what onResume checks before it sends
     * tracking.
     */
    private var nodeId: String = ""
    private var add_to_cookbook: ImageView? = null
    /**
     * Created on the first reloadBanner call and reused afterwards, so its configuration keeps
     * whatever recipe URL was known at that moment.
     */
    private var stickyAd: Advertisement? = null
    private var hamburgerMenu: HamburgerMenu? = null
    private var pagerAdapter: RecipePagerAdapter? = null
    /**
     * Set when a logged-out user taps the cookbook button; onActivityResult reads it and clears it
     * after a successful login.
     */
    private var attemp_add_to_cookbook: Boolean = false
    private val mainViewModel: MainViewModel by viewModels()
    private val recipeViewModel: RecipeViewModel by viewModels()
    private val cookbookViewModel: CookbookViewModel by viewModels()
    /**
     * Makes the indexing block in the recipe observer run once per activity instance, even if the
     * recipe emits again; it is not saved in the bundle, so a recreated activity indexes again.
     */
    private var indexed: Boolean = false
    /**
     * Passed with IVW to every EatTracking.send call in this activity.
     */
    private val SCREENNAME = "Rezeptansicht"
    private val IVW = "rezept_story"

    /**
     * Started when the recipe is first indexed and ended in onStop.
     */
    private var indexingAction: Action? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recipe)

        // Set up the action bar.
        val actionBar: ActionBar? = actionBar
        actionBar?.setIcon(R.drawable.eat_logo)
        actionBar?.setDisplayHomeAsUpEnabled(true)

        // Get the requested recipe ID.
        var nid = intent.getStringExtra(NID)
        // Deep-link fallback: only a URI whose path starts with "/node/" is accepted, and its last
        // segment becomes the id, so "/node/123" gives "123".
        if (nid == null) {
            if (intent?.data?.path?.indexOf("/node/") == 0) {
                val id = intent?.data?.lastPathSegment
                nid = id
            }
        }

        // With no id the method stops after the toast, so no observers, pager, menu or cookbook
        // button are set up.
        if (nid == null) {
            Toast.makeText(this, "Rezept nicht gefunden.", Toast.LENGTH_LONG).show()
            return
        }

        nodeId = nid

        // The observers below read this view model's loading, recipe and cookbook state once it
        // has the id.
        recipeViewModel.setNodeId(nid)

        recipeViewModel.isLoading.observe(this, { loading ->
            findViewById<View>(R.id.loading).visibility = if (loading) { View.VISIBLE } else { View.GONE }
        })

        // Null recipes are skipped by the safe call; each non-null one reloads the banner, but
        // only the first is indexed.
        recipeViewModel.recipe.observe(this, { recipe ->
            recipe?.apply {
                reloadBanner()

                if (!indexed) {
                    val task = FirebaseAppIndex.getInstance(this@RecipeActivity).update(
                        AppIndexingReceiver.asIndexable(this@RecipeActivity, recipe))
                    // An indexing failure is only logged to Crashlytics; success logs a
                    // "recipe_indexed" analytics event with the recipe id as search term.
                    task.addOnFailureListener {
                        FirebaseCrashlytics.getInstance().log("Failed to index: ${it.message}")
                    }
                    task.addOnSuccessListener {
                        Firebase.analytics.logEvent("recipe_indexed") {
                            param("screen_name", "Recipe")
                            param("screen_class", this@RecipeActivity.javaClass.simpleName)
                            param("search_term", recipe.id)
                        }
                    }

                    // A view action for the recipe title and URL is started here and ended in
                    // onStop.
                    val recipeUrl = AppIndexingReceiver.getRecipeUrl(recipe.id)
                    indexingAction = Actions.newView(recipe.title, recipeUrl)
                    indexingAction?.let {
                        FirebaseUserActions.getInstance(this@RecipeActivity).start(it)
                    }
                    indexed = true
                }
            }
        })

        // Runs on each emission, so the icon follows adds and removes made through
        // cookbookViewModel.
        recipeViewModel.inCookbook.observe(this, { isInCookbook ->
            updateCookbookButton(isInCookbook)
        })

        // Find and setup the pager.
        val pager = findViewById<View>(R.id.pager) as ViewPager
        // The order of adding sets the tab positions: info 0, ingredients 1, steps 2.
        val tabs = ArrayList<PagerTab>()
        tabs.add(PagerTab(getString(R.string.tab_infos), FragmentRecipeInfo.IDENTIFIER))
        tabs.add(PagerTab(getString(R.string.tab_ingredients), FragmentRecipeIngredients.IDENTIFIER))
        tabs.add(PagerTab(getString(R.string.tab_steps), FragmentRecipeSteps.IDENTIFIER))
        pagerAdapter = RecipePagerAdapter(supportFragmentManager, tabs)
        pager.adapter = pagerAdapter

        // With three tabs and a limit of 3, no tab's fragment is destroyed when the user switches
        // tabs.
        pager.offscreenPageLimit = 3

        // Find and setup the tab strip.
        val pagerTabStrip: PagerSlidingTabStrip = findViewById<View>(R.id.tabs) as PagerSlidingTabStrip
        pagerTabStrip.setIndicatorColorResource(R.color.orange)
        pagerTabStrip.setBackgroundResource(R.color.white)
        pagerTabStrip.setUnderlineColorResource(R.color.divider)
        pagerTabStrip.setDividerColorResource(R.color.divider)
        pagerTabStrip.setUnderlineHeight(resources.getDimension(R.dimen.tab_underline_height).toInt())
        pagerTabStrip.setIndicatorHeight(resources.getDimension(R.dimen.tab_indicator_height).toInt())
        pagerTabStrip.setViewPager(pager)

        // Setup hamburger menu
        this.hamburgerMenu = HamburgerMenu(this, R.id.hamburger_layout, R.id.hamburger_menu, -1)

        // Button to add this recipe to the cookbook
        add_to_cookbook = findViewById(R.id.btn_to_cookbook)

        // Holds the activity, because inside the anonymous listener below "this" refers to the
        // listener.
        val scope = this
        pagerTabStrip.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Each tab change injects the banner again and sends tracking with the id captured in
            // onCreate.
            override fun onPageSelected(position: Int) {
                reloadBanner()

                val tracking = EatTracking(scope)
                tracking.send(SCREENNAME, nid, IVW)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * Called from the recipe observer and on each tab change; the ad object is built once, and
     * injecting it into the wrapper is repeated on every call.
     */
    fun reloadBanner() {
        if (stickyAd == null) {
            // Advertising
            val url = recipeViewModel.recipe.value?.url?.let {
                "https://recipe-site.example$it"
            }
            // If the recipe has not loaded yet, url is null and the ad is configured without it
            // for the rest of this activity's life.
            stickyAd = Advertisement(this, AdvertisementConfig.ROSSticky(url))
        }
        stickyAd?.let {
            it.inject(findViewById<FrameLayout>(R.id.content_ad_wrapper))
        }
    }

    /**
     * Ends the view action before the activity stops; if indexing never ran, indexingAction is
     * null and nothing happens.
     */
    override fun onStop() {
        indexingAction?.apply {
            FirebaseUserActions.getInstance(this@RecipeActivity).end(this)
        }
        super.onStop()
    }

    /**
     * Refreshes the drawer menu and sends a tracking hit each time the activity returns to the
     * foreground, but only when onCreate found an id.
     */
    override fun onResume() {
        hamburgerMenu?.updateMenu()
        if (nodeId.isNotBlank()) {
            val tracking = EatTracking(this)
            tracking.send(SCREENNAME, nodeId, IVW)
        }
        super.onResume()
    }

    /**
     * Receive results from activities we started.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The only Intent we start that provides a result is the LoginActivity.
        //   We only start this Intent when not logged in and UI requesting addition/removal from cookbook
        if (requestCode == LoginActivity.LOGIN && resultCode == Activity.RESULT_OK && attemp_add_to_cookbook) {
            // The user indicated the wish in the past to add this recipe to the cookbook
            // Since the user just logged in, add it to the cookbook.
            attemp_add_to_cookbook = false
            // The flag is cleared first, so a later login result does not add again; addToCookbook
            // is called directly, so it does not depend on the inCookbook value.
            addToCookbook()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the options menu from XML.
        menuInflater.inflate(R.menu.recipe, menu)
        return true
    }

    /**
     * Only Up returns early; the drawer and share branches fall through to super, whose result is
     * returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // Up
        if (id == android.R.id.home) {
            finish()
            return true
        }

        // Hamburger
        if (id == R.id.action_hamburger) {
            // Close the hamburger drawer if it's open.
            val drawer: DrawerLayout? = hamburgerMenu?.layout
            // If the menu or its layout is null, the safe calls make both branches do nothing.
            if (drawer?.isDrawerVisible(GravityCompat.END) == true) {
                drawer.closeDrawer(GravityCompat.END)
            }
            // Otherwise, open the hamburger drawer.
            else {
                drawer?.openDrawer(GravityCompat.END)
            }
        }

        // Share
        else if (id == R.id.action_share) {
            // Open the share activity for the loaded recipe
            recipeViewModel.recipe.value?.apply {
                // Runs only once a recipe is loaded; the text is the share_prefix string followed
                // by the site address and the recipe's url path.
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, this.title)
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "${resources.getString(R.string.share_prefix)}http://recipe-site.example${this.url}")
                startActivity(sharingIntent)
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Click handler taking the tapped view; a logged-in user toggles right away, while a
     * logged-out user is sent to log in first.
     */
    fun onCookBook(v:View) {
        // If the user is not logged in, prompt them to login before the cookbook can be edited
        //   But keep track of the desire to add this recipe.
        if (!mainViewModel.isLoggedIn) {
            attemp_add_to_cookbook = true
            val loginIntent = Intent(this, LoginActivity::class.java)
            startActivityForResult(loginIntent, LoginActivity.LOGIN)
            return
        }
        toggleCookBook()
    }

    private fun toggleCookBook() {
        // Checks login again because this is also reachable without the check in onCookBook.
        if(!mainViewModel.isLoggedIn) return
        // While the cookbook state is still unknown (null), a tap does nothing.
        recipeViewModel.inCookbook.value?.apply {
            if (this) removeFromCookbook() else addToCookbook()
        }
    }

    private fun removeFromCookbook() {
        cookbookViewModel.cookbookRemove(nodeId)
        // The toast appears right after the request is passed to the view model, whatever that
        // request's outcome.
        Toast.makeText(this, resources.getString(R.string.cookbook_info_removed), Toast.LENGTH_SHORT).show()
    }

    private fun addToCookbook() {
        cookbookViewModel.cookbookAdd(nodeId)
        Toast.makeText(this, resources.getString(R.string.cookbook_info_added), Toast.LENGTH_SHORT).show()
    }

    private fun updateCookbookButton(isInCookbook: Boolean) {
        // Set the button icon to the removed or added state
        if (isInCookbook) add_to_cookbook?.setImageResource(R.drawable.cookbook_remove) else add_to_cookbook?.setImageResource(R.drawable.cookbook_add)
    }

    override fun onBackPressed() {
        // The safe cast yields null if the adapter has no steps fragment, in which case normal
        // back handling runs.
        val stepsFragment = pagerAdapter?.getItemById(FragmentRecipeSteps.IDENTIFIER) as? FragmentRecipeSteps

        // If the steps fragment can go back, it should. Let it do its thing.
        if(stepsFragment != null && stepsFragment.canGoBack()) {
            // Back first moves through the steps fragment's own history; the activity closes only
            // once it can no longer go back.
            stepsFragment.goBack()
            return
        }

        // Otherwise, kill this activity.
        super.onBackPressed()
    }

    companion object {
        const val NID = "nid"

        /**
         * Convenience overload that takes title, subtitle and id from the model.
         */
        fun start(context: Context, recipe: RecipeModel) {
            start(context, recipe.title, recipe.subtitle, recipe.id)
        }

        /**
         * The id goes under NID, which onCreate reads; title and subtitle use RecipeListActivity's
         * action bar keys.
         */
        fun start(context: Context, title: String?, subtitle: String?, nid: String) {
            val intent = Intent(context, RecipeActivity::class.java)
            intent.putExtra(NID, nid)
            intent.putExtra(RecipeListActivity.ACTIONBAR_TITLE, title)
            intent.putExtra(RecipeListActivity.ACTIONBAR_SUBTITLE, subtitle)
            context.startActivity(intent)
        }
    }
}
