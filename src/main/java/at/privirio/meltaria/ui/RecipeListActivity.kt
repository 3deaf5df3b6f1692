/*
 * Shows a paged list of recipe search results built from the shared SearchParams query. The
 * activity observes RecipesQueryViewModel's recipes, isLoading and noMoreResults LiveData to
 * update the adapter, the two loading indicators, the empty-state views and the paging scroll
 * listener. Typed search text, quick filter changes, sort clicks and the search close button all
 * lead to query calls on that view model. Cookbook add and remove go through CookbookViewModel;
 * without a login the recipe id is kept in attemp_add_cookbook and used after LoginActivity
 * returns RESULT_OK. onResume reloads only when SearchParams.changed is set, and reloadList clears
 * that flag again.
 */
package at.privirio.meltaria.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SearchView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.MenuItemCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import at.privirio.meltaria.R
import at.privirio.meltaria.ads.Advertisement
import at.privirio.meltaria.ads.AdvertisementConfig
import at.privirio.meltaria.ads.InterstitialAdvertisement
import at.privirio.meltaria.data.EatTracking
import at.privirio.meltaria.data.SearchParams
import at.privirio.meltaria.interfaces.LoginForCookBookAddInterface
import at.privirio.meltaria.ui.filter.FilterQuickListWidget
import at.privirio.meltaria.ui.hamburger.HamburgerMenu
import at.privirio.meltaria.ui.recipelists.RecipeListSortClickHelper
import at.privirio.meltaria.ui.recipelists.RecipesListScroller
import at.privirio.meltaria.ui.recipelists.RecipesRecyclerViewAdapter
import at.privirio.meltaria.ui.recipelists.ResetFiltersClickListener
import at.privirio.meltaria.ui.view.ViewHelper
import at.privirio.meltaria.viewmodel.CookbookViewModel
import at.privirio.meltaria.viewmodel.MainViewModel
import at.privirio.meltaria.viewmodel.RecipesQueryViewModel

import dagger.hilt.android.AndroidEntryPoint

import de.meltaria.model.RecipeModel
import de.meltaria.repository.MeltariaSettings

import javax.inject.Inject

@AndroidEntryPoint
class RecipeListActivity : Hilt_RecipeListActivity(), SearchView.OnQueryTextListener,
    LoginForCookBookAddInterface, View.OnClickListener,
    RecipesRecyclerViewAdapter.RecipesRecyclerInteractionListener {
    /**
     * SCREENNAME and IVW are sent with the current query to EatTracking on every onResume.
     */
    private val SCREENNAME = "Suche"
    private val IVW = "suche_ergebnis"

    lateinit var adapter: RecipesRecyclerViewAdapter
    private lateinit var scrollListener: RecipesListScroller
    private lateinit var recyclerView: RecyclerView
    lateinit var emptyListImg: View
    lateinit var emptyListText: View
    lateinit var loading: View
    lateinit var loadingAgain: View
    private lateinit var sortHelper: RecipeListSortClickHelper

    private val mainViewModel: MainViewModel by viewModels()
    private val queryResultViewModel: RecipesQueryViewModel by viewModels()
    private val cookbookViewModel: CookbookViewModel by viewModels()

    @Inject
    lateinit var settings: MeltariaSettings

    var searchView: SearchView? = null
    lateinit var hamburgerMenu: HamburgerMenu
    private val title = ""
    var interstitial: InterstitialAdvertisement? = null
    var menuItemSearch: MenuItem? = null
    private lateinit var filterquickwidget: FilterQuickListWidget

    /**
     * Counts as loading while either indicator is visible, so the scroll listener can skip a page
     * request while one is still pending.
     */
    private fun isLoading(): Boolean {
        return loading.visibility == View.VISIBLE || loadingAgain.visibility == View.VISIBLE
    }

    /**
     * Both views are hidden first so that at most one is visible. With results already listed,
     * e.g. 20 recipes, the smaller loadingagain view is shown; with 0 or null results the full
     * loading view is shown.
     */
    private fun setLoading(value: Boolean) {
        loading.visibility = View.GONE
        loadingAgain.visibility = View.GONE
        if (value) {
            if ((queryResultViewModel.recipes.value?.size ?: 0) > 0) {
                loadingAgain.visibility = View.VISIBLE
            } else {
                loading.visibility = View.VISIBLE
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recipe_recycler)

        actionBar?.setIcon(R.drawable.eat_logo)

        recyclerView = findViewById<View>(R.id.recycler_view) as RecyclerView
        loading = findViewById(R.id.loading)
        loadingAgain = findViewById(R.id.loadingagain)
        emptyListImg = findViewById(R.id.empty_list_img)
        emptyListText = findViewById(R.id.empty_list)
        actionBar?.setTitle(R.string.app_name)
        actionBar?.subtitle = null

        // Setup the adapter for the recycler view.
        adapter = RecipesRecyclerViewAdapter(this)
        adapter.setInteractionListener(this)
        recyclerView!!.layoutManager = LinearLayoutManager(this@RecipeListActivity)
        recyclerView.adapter = adapter
        recyclerView.setHasFixedSize(true)
        // Fetches the cookbook ids only for a logged-in user, then redraws the rows so their
        // cookbook markers match.
        loadCookBookList()

        hamburgerMenu =
            HamburgerMenu(this, R.id.hamburger_layout, R.id.hamburger_menu, -1)

        val btndelfilters =
            findViewById<View>(R.id.btn_delete_filters) as ImageButton
        // Any change reported by the quick filter widget reloads the list from the first page
        // through reloadList.
        filterquickwidget =
            FilterQuickListWidget(
                findViewById<View>(R.id.filter_list) as LinearLayout,
                getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                btndelfilters
            ) {
                _, _ ->
                reloadList()
            }
        btndelfilters.setOnClickListener(ResetFiltersClickListener(this, filterquickwidget))

        // by default the relevance sort button is selected
        (findViewById<View>(R.id.btn_sort_relevance) as Button).setTextColor(
            ContextCompat.getColor(this, R.color.orange)
        )
        // The helper hands the chosen sort value to this block, which passes it to the view model
        // as sortBy.
        sortHelper = RecipeListSortClickHelper(this) {
            queryResultViewModel.query(
                sortBy = it,
            )
        }

        // setLoading(true) runs before the next page is requested, so further scroll events that
        // come before the page arrives see isLoading() and do nothing.
        scrollListener = RecipesListScroller(recyclerView.layoutManager) {
            if (!isLoading()) {
                setLoading(true)
                queryResultViewModel.queryNextPage()
            }
        }
        // The view model's own loading state overrides the local flag, so the indicator is hidden
        // once a page has arrived.
        queryResultViewModel.isLoading.observe(this) { value ->
            setLoading(value)
        }
        // Each new result list replaces the adapter's data; an empty list shows the empty-state
        // image and text instead.
        queryResultViewModel.recipes.observe(this) {
            adapter.update(it)
            if (it.isNotEmpty()) {
                emptyListImg.visibility = View.GONE
                emptyListText.visibility = View.GONE
            } else {
                emptyListImg.visibility = View.VISIBLE
                emptyListText.visibility = View.VISIBLE
            }
        }
        // Once the view model reports no more results, the scroll listener is detached so paging
        // stops; otherwise it is attached again.
        queryResultViewModel.noMoreResults.observe(this) {
            if (it) {
                recyclerView.removeOnScrollListener(scrollListener)
            } else {
                recyclerView.addOnScrollListener(scrollListener)
            }
        }

        // show a advertisement
        AdvertisementConfig.ROSInterstitial().let {
            // The interstitial is only loaded here; nothing in this class shows it.
            interstitial = InterstitialAdvertisement(this, it)
            interstitial!!.load()
        }
    }

    private fun loadCookBookList() {
        if (settings.isLoggedIn()) {
            cookbookViewModel.getIds {
                adapter.notifyDataSetChanged()
            }
        }
    }

    public override fun onResume() {
        super.onResume()
        hamburgerMenu.updateMenu()

        // load advertisement
        Advertisement(
            this, AdvertisementConfig.ROSSticky()
        ).inject(
            findViewById<View>(R.id.advertisement) as FrameLayout
        )
        // Runs only when another screen, such as the filter screen, changed SearchParams. The
        // search box gets the fulltext value, or an empty string if there is none, without
        // submitting, and the list is then reloaded.
        if (SearchParams.changed) {
            if (searchView != null) {
                searchView?.setQuery(
                    SearchParams.get("fulltext")?.getValue() ?: "",
                    false
                )
            }
            reloadList()
        }
        // The filter chips are rebuilt on every resume so they match SearchParams after a return
        // from the filter screen.
        this.filterquickwidget.rebuild()
        EatTracking(this).send(SCREENNAME, SearchParams.query, IVW)
    }

    /**
     * Old results are cleared before querying so new pages don't join a stale list. Clearing
     * changed stops the next onResume from reloading again.
     */
    public fun reloadList() {
        queryResultViewModel.resetResults()
        queryResultViewModel.query(SearchParams.query)
        SearchParams.changed = false
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.recipe_list, menu)

        // set up search widget
        ViewHelper.instance()
            .customizeSearchWidget(
                title,
                getString(R.string.action_search_widget_hint2),
                false,
                menu,
                this
            )
        menuItemSearch = menu.findItem(R.id.action_search)
        // The search view starts with the current fulltext parameter and with no focus, so the
        // keyboard does not open when the menu is built.
        searchView = menuItemSearch?.actionView as SearchView
        searchView?.setOnQueryTextListener(this)
        if (searchView != null) {
            searchView?.setQuery(SearchParams.get("fulltext")?.getValue(), false)
        }
        searchView?.clearFocus()

        // clearing the query through the search view's close button
        searchView?.context?.resources?.getIdentifier(
            "android:id/search_close_btn", null, null
        )?.let { id ->
            val searchIconView = searchView?.findViewById<View>(
                id
            ) as ImageView
            searchIconView.setOnClickListener(this)
        }

        // Collapsing the search item finishes this activity. Both callbacks return false, which
        // tells the menu not to go ahead with the expand or collapse.
        MenuItemCompat.setOnActionExpandListener(menu.findItem(R.id.action_search),
            object : MenuItemCompat.OnActionExpandListener {
                override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                    return false
                }

                override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                    finish()
                    return false
                }
            })
        return true
    }

    override fun onMenuItemSelected(featureId: Int, item: MenuItem): Boolean {
        // Handle presses on the action bar items
        if (item.itemId == android.R.id.home) {
            Log.d("RLA", "home button")
        }
        if (item.itemId == R.id.action_filter) {
            // open the filter activity
            Log.d("RLA", "Goto filter")
            val newActivityLauncher = Intent(this, FilterListActivity::class.java)
            newActivityLauncher.putExtra(ACTIONBAR_TITLE, title)
            // The filter screen receives the activity title and a subtitle that
            // getRecipeRowsSubtitle builds from 0.
            newActivityLauncher.putExtra(ACTIONBAR_SUBTITLE, getRecipeRowsSubtitle(0))
            startActivity(newActivityLauncher)
        }
        return super.onMenuItemSelected(featureId, item)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            // Toggles the drawer on the end side: it closes when visible and opens otherwise.
            R.id.action_hamburger -> if (hamburgerMenu.layout.isDrawerVisible(GravityCompat.END)) {
                hamburgerMenu.layout.closeDrawer(GravityCompat.END)
            } else {
                hamburgerMenu.layout.openDrawer(GravityCompat.END)
            }

            android.R.id.home -> Log.d("RLA", "home button")
        }
        Log.d("RLA", "optionsmenu")
        return super.onOptionsItemSelected(item)
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    /**
     * Id of the recipe waiting to be added once the login succeeds; blank means nothing is
     * waiting.
     */
    var attemp_add_cookbook = ""
    /**
     * After a successful login the waiting recipe is added once and the id is cleared, so a later
     * login does not add it again. The cookbook ids are then reloaded. If the login is cancelled
     * the id stays, and a later successful login adds it.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // User login completed continue to needed action
        if (requestCode == LoginActivity.LOGIN) {
            if (resultCode == RESULT_OK) {
                if (!attemp_add_cookbook.isBlank()) {
                    cookbookViewModel.cookbookAdd(attemp_add_cookbook)
                    attemp_add_cookbook = ""
                }
                loadCookBookList()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Writes the text into the fulltext parameter; any exception from get or setValue is
     * swallowed, so the query still runs with SearchParams as it stands. Returning false lets the
     * SearchView do its default handling as well.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        try {
            SearchParams.get("fulltext")?.navigation_value = false
            SearchParams.get("fulltext")?.setValue(query)
        } catch (e: Exception) {
        }
        queryResultViewModel.resetResults()
        queryResultViewModel.query(SearchParams.query)
        return false
    }

    override fun onQueryTextChange(newText: String): Boolean {
        // Only an emptied field, e.g. after deleting the last character, runs a search at once,
        // with empty fulltext; other edits wait for submit.
        if (newText == "") {
            onQueryTextSubmit("")
        }
        return false
    }

    // receives click on sort function to sort list
    fun clickSort(v: View) {
        // When the helper returns a value above 1, the quick filter chips are rebuilt as well.
        if (sortHelper.handleClick(v) > 1) {
            filterquickwidget.rebuild()
        }
    }

    /**
     * Registered here only on the search close button: it empties the search box, sets fulltext to
     * an empty string and reloads the list from SearchParams.query.
     */
    override fun onClick(v: View) {
        searchView?.setQuery("", true)
        onQueryTextSubmit("")
        reloadList()
    }

    // login for cookbook add interface
    override fun startLoginForCookBookAdd(node_id: String) {
        val newActivityLauncher = Intent(this, LoginActivity::class.java)
        // The id is stored before the login screen starts so that onActivityResult can finish the
        // add.
        attemp_add_cookbook = node_id
        startActivityForResult(newActivityLauncher, LoginActivity.LOGIN)
    }

    /**
     * Without a login the tap goes to the login flow. A null inCookbook counts as not in the
     * cookbook, so the recipe is added.
     */
    override fun onCookbookClick(recipe: RecipeModel) {
        if (!settings.isLoggedIn()) {
            // login required
            startLoginForCookBookAdd(recipe.id)
            return
        }
        if (recipe.inCookbook == true) {
            cookbookViewModel.cookbookRemove(recipe.id)

            // toast feedback removed from cookbook
            Toast.makeText(
                this,
                resources.getString(R.string.cookbook_info_removed),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            cookbookViewModel.cookbookAdd(recipe.id)

            // toast feedback added to cookbook
            Toast.makeText(
                this,
                resources.getString(R.string.cookbook_info_added),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onRecipeClick(recipe: RecipeModel) {
        RecipeActivity.start(this, recipe)
    }

    /**
     * ACTIONBAR_TITLE and ACTIONBAR_SUBTITLE are the intent extra keys used when opening
     * FilterListActivity.
     */
    companion object {
        private val LIST_INSTANCE_STATE = "recipeListState"
        var SEARCH_QUERY = "query"
        var ACTIONBAR_TITLE = "title"
        var ACTIONBAR_SUBTITLE = "subtitle"
        var REQUEST_FILTER = 1
    }
}
