/*
 * Lists recipes from the cookbook view model, with paging, sorting, search and removal, once the
 * user is logged in. LiveData observers push the list into the adapter and switch the loading
 * views. A scroll listener requests further pages; it is detached during each load, before login
 * and when a response comes back empty. Each resume either refetches or starts LoginActivity,
 * whose result then refetches or closes the screen.
 */
package at.privirio.meltaria.ui

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.SearchView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import at.privirio.meltaria.R
import at.privirio.meltaria.data.DataHelper
import at.privirio.meltaria.data.EatTracking
import at.privirio.meltaria.ui.hamburger.HamburgerClickListener
import at.privirio.meltaria.ui.hamburger.HamburgerMenu
import at.privirio.meltaria.ui.recipelists.RecipeListSortClickHelper
import at.privirio.meltaria.ui.recipelists.RecipesListScroller
import at.privirio.meltaria.ui.recipelists.RecipesRecyclerViewAdapter
import at.privirio.meltaria.viewmodel.CookbookViewModel
import com.facebook.login.LoginManager
import dagger.hilt.android.AndroidEntryPoint
import de.meltaria.api.responses.SearchResponse
import de.meltaria.model.RecipeModel
import de.meltaria.repository.MeltariaSettings
import javax.inject.Inject

@AndroidEntryPoint
class CookbookActivity : Hilt_CookbookActivity(), SearchView.OnQueryTextListener,
    RecipesRecyclerViewAdapter.RecipesRecyclerInteractionListener {
    private lateinit var hamburgerMenu: HamburgerMenu

    @Inject
    lateinit var settings: MeltariaSettings

    @Inject
    lateinit var dataHelper: DataHelper

    private val cookbookViewModel: CookbookViewModel by viewModels()

    private val recyclerView: RecyclerView by lazy { findViewById(R.id.recycler_view) }
    private val loading: View by lazy { findViewById(R.id.loading) }
    private val loadingAgain: View by lazy { findViewById(R.id.loadingagain) }
    /**
     * Built on first use from whatever layout manager the RecyclerView has at that moment, so it
     * must not be touched before onCreate sets the LinearLayoutManager. Its callback asks the view
     * model for the next page.
     */
    private val scrollListener: RecipesListScroller by lazy {
        RecipesListScroller(recyclerView.layoutManager) { cookbookViewModel.fetchNextPage() }
    }
    private val sortHelper: RecipeListSortClickHelper by lazy {
        RecipeListSortClickHelper(
            this
        ) { type -> cookbookViewModel.setSort(type) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recipe_recycler)
        actionBar?.setIcon(R.drawable.eat_logo)
        actionBar?.setDisplayHomeAsUpEnabled(true)

        // init view
        findViewById<View>(R.id.btn_sort_relevance).visibility = View.GONE
        findViewById<View>(R.id.btn_sort_title).visibility = View.VISIBLE

        // recyclerview
        val adapter = RecipesRecyclerViewAdapter(this)
        adapter.setDeleteIcon()
        adapter.setInteractionListener(this)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.setHasFixedSize(true)

        // hamburger menu
        hamburgerMenu =
            HamburgerMenu(this, R.id.hamburger_layout, R.id.hamburger_menu, HamburgerClickListener.ACTIVITY_COOCKBOOK)

        // view model and live data
        var sizeBefore = 0
        cookbookViewModel.recipes.observe(this) { list: List<RecipeModel> ->

            // update adapter
            if (list.size != sizeBefore) {
                sizeBefore = list.size
                adapter.update(list)
                // Paging is turned on only once there is something to scroll.
                if (list.isNotEmpty()) {
                    recyclerView.addOnScrollListener(scrollListener)
                }
            }
        }
        cookbookViewModel.isLoading.observe(
            this
        ) { loading ->
            this.loading.visibility = View.GONE
            loadingAgain.visibility = View.GONE
            if (loading) {
                // Detached during a load so scrolling cannot request another page while one is
                // pending; the recipes observer reattaches it once the list grows.
                recyclerView.removeOnScrollListener(scrollListener)
                if ((cookbookViewModel.recipes.value?.size ?: 0) > 0) {
                    loadingAgain.visibility = View.VISIBLE
                } else {
                    this.loading.visibility = View.VISIBLE
                }
            }
        }
        val colorDark = ContextCompat.getColor(this, R.color.orange)
        (findViewById<View>(R.id.btn_sort_relevance) as Button).setTextColor(colorDark)
    }

    override fun onResume() {
        super.onResume()

        // login
        if (settings.isLoggedIn()) init() else login()
    }

    private fun login() {
        // remove listener
        recyclerView.removeOnScrollListener(scrollListener)

        // start login
        startActivityForResult(Intent(this, LoginActivity::class.java), LoginActivity.LOGIN)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == LoginActivity.LOGIN) {
            // Closes only when the result is not RESULT_OK and there is also no token extra;
            // either one is enough to go on and refetch.
            if (resultCode != RESULT_OK && (data == null || !data.hasExtra(LoginActivity.EXTRA_TOKEN))) {
                finish()
            } else {
                init()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    // refetch
    private fun init() {
        cookbookViewModel.refetch()

        // send to ivw
        EatTracking(this).send(SCREENNAME, IVW)
    }

    /**
     * A null response clears the stored login and the Facebook login, then sends the user to
     * LoginActivity. A response with no items detaches the scroll listener, so scrolling requests
     * no further pages.
     */
    fun doUpdate(o: SearchResponse?) {
        if (o == null) {
            settings.logout()
            LoginManager.getInstance().logOut()
            login()
        } else if (o.items.isEmpty()) {
            recyclerView.removeOnScrollListener(scrollListener)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.cookbook, menu)
        val searchView = menu.findItem(R.id.action_search).actionView as SearchView
        searchView.setOnQueryTextListener(this)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        } else if (item.itemId == R.id.action_hamburger) {
            // Toggles the end-side drawer; the call still falls through to super.
            if (hamburgerMenu.layout.isDrawerVisible(GravityCompat.END)) hamburgerMenu.layout.closeDrawer(
                GravityCompat.END
            ) else hamburgerMenu.layout.openDrawer(GravityCompat.END)
        }
        return super.onOptionsItemSelected(item)
    }

    fun clickSort(v: View) {
        sortHelper.handleClick(v)
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        cookbookViewModel.setQuery(query)
        return false
    }

    override fun onQueryTextChange(newText: String): Boolean {
        // Clearing the search box resets the query to empty at once; any other typing waits for
        // submit.
        if (newText == "") {
            onQueryTextSubmit("")
        }
        return false
    }

    override fun onCookbookClick(recipe: RecipeModel) {
        cookbookViewModel.cookbookRemove(recipe.id)
    }

    override fun onRecipeClick(recipe: RecipeModel) {
        RecipeActivity.start(this, recipe)
    }

    companion object {
        private val TAG = CookbookActivity::class.java.simpleName
        val SCREENNAME = "Mein Kochbuch"
        val IVW = "mein_kochbuch"
    }
}
