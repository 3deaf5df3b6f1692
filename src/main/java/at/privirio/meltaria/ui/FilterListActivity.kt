/*
 * Shows the filter facets of a recipe search, opens a facet's editor when one is tapped, and
 * labels a button with the current number of matching recipes. Filter state lives in the shared
 * SearchParams object. Removing a quick-list value, submitting or clearing fulltext, and returning
 * to the screen each call filterViewModel.searchRows, whose callback doUpdate writes the count
 * onto the button and hides the progress view. In combi-search mode the action bar gets a fulltext
 * SearchView, and the recipe button opens RecipeListActivity instead of closing this screen.
 */
package at.privirio.meltaria.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.SearchView
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.core.view.MenuItemCompat
import at.privirio.meltaria.R
import at.privirio.meltaria.data.EatTracking
import at.privirio.meltaria.data.SearchParam
import at.privirio.meltaria.data.SearchParams
import at.privirio.meltaria.ui.filter.FilterListAdapter
import at.privirio.meltaria.ui.filter.FilterQuickListWidget
import at.privirio.meltaria.ui.hamburger.HamburgerClickListener
import at.privirio.meltaria.ui.hamburger.HamburgerMenu
import at.privirio.meltaria.ui.recipelists.SearchWidgetCloseButtonListener
import at.privirio.meltaria.ui.view.ViewHelper
import at.privirio.meltaria.viewmodel.FilterViewModel
import at.privirio.meltaria.viewmodel.MainViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FilterListActivity : Hilt_FilterListActivity(), AdapterView.OnItemClickListener, View.OnClickListener, SearchView.OnQueryTextListener {
    /** tracking screen name for IVW stats */
    internal val SCREENNAME = "Kombisuche"
    internal val IVW = "suche_filter"
    // enable the combinatorics search
    private var combi_search: Boolean = false
    private var hamburgerMenu: HamburgerMenu? = null
    private var title: String? = null
    /**
     * Replaced by the subtitle FilterActivity returns; the subtitle handed on to FilterActivity is
     * taken from the button text, not from this field.
     */
    private var subtitle: String? = null
    private val mainViewModel: MainViewModel by viewModels()
    private val filterViewModel: FilterViewModel by viewModels()
    /**
     * Created in onCreate, which Android calls before onResume, where the list is refilled.
     */
    private lateinit var adapter: FilterListAdapter
    private var recipe_button: Button? = null
    private var progress: View? = null
    private var searchView: SearchView? = null
    private var menuItemSearch: MenuItem? = null
    private var filter_list: LinearLayout? = null
    private var filterquickwidget: FilterQuickListWidget? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter_list)
        actionBar?.setIcon(R.drawable.eat_logo)
        progress = findViewById(R.id.progress)
        // Must come after progress is assigned, because setLoading dereferences it with !!.
        setLoading(false)
        title = intent.getStringExtra(RecipeListActivity.ACTIONBAR_TITLE)
        subtitle = intent.getStringExtra(RecipeListActivity.ACTIONBAR_SUBTITLE)
        combi_search = intent.getBooleanExtra(PARAM_COMBI_SEARCH, false)
        if (combi_search)
        {
            Log.d("FilterListActivity", "is combi search!!!!");
        }
        // Must be bound before any searchRows callback arrives, since doUpdate writes to it with
        // !!.
        recipe_button = findViewById(R.id.button_recipes)
        recipe_button!!.setOnClickListener(this)
        filter_list = findViewById(R.id.filter_list)
        val filter_values = SearchParams.weightSortedList
        // Starts with every parameter; onResume replaces the list with only the facets marked for
        // display.
        adapter = FilterListAdapter(
            this,
            R.layout.filter_list_row,
            filter_values
        )
        val list_view = findViewById<ListView>(R.id.listView)

        list_view.adapter = adapter
        list_view.onItemClickListener = this

        // small filter list
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // list remove action
        val list_remove_action = { id: String, key: String ->
            val sp = SearchParams.get(key)
            sp?.removeValue(id)
            filterViewModel.searchRows({ n: Int ->
                doUpdate(n)
            })
            Unit
        }
        // The remove action clears one value id from the parameter named by key and then recounts;
        // for an unknown key nothing is removed, but the count is still refreshed.
        filterquickwidget = FilterQuickListWidget(filter_list!!, inflater, list_remove_action)
        // -1 marks no active hamburger entry when this is not the combi search.
        var activeScreen = if (combi_search) {HamburgerClickListener.ACTIVITY_COMBI_SEARCH} else {-1}
        hamburgerMenu =
            HamburgerMenu(this, R.id.hamburger_layout, R.id.hamburger_menu, activeScreen)
    }

    override fun onResume() {
        super.onResume()
        hamburgerMenu?.updateMenu()

        setLoading(true)
        // Recounting on every resume picks up changes made in FilterActivity while this screen was
        // hidden.
        filterViewModel.searchRows({ n: Int ->
            doUpdate(n)
        })

        // only show filters whose 'show_facet' is set
        val filter_show : MutableList<SearchParam> = ArrayList()
        // Null entries are skipped, and a parameter whose sp or show_facet is null counts as
        // hidden; for show_facet values true, false and null, only the first one is listed.
        for(sp : SearchParam? in SearchParams.weightSortedList) {
            if(sp != null) {
                val show_facet = sp.sp?.show_facet ?: false
                if (show_facet)
                    filter_show.add(sp)
            }
        }

        // Clearing before addAll replaces the rows rather than appending duplicates on each
        // resume.
        adapter.clear()
        adapter.addAll(filter_show)
        updateFilterList()
        adapter.notifyDataSetChanged()

        val ivw = EatTracking(this);
        ivw.send(SCREENNAME, IVW)
    }

    private fun updateFilterList() {
        filterquickwidget!!.rebuild()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.filter, menu);
        menuItemSearch = menu.findItem(R.id.action_search);
        if (combi_search) {
            // Prefills the widget with the stored fulltext, or with an empty string when the
            // parameter or its value is missing.
            val search_string = if (SearchParams.get("fulltext") != null) {
                SearchParams.get("fulltext")?.getValue() ?: ""
            } else {
                ""
            }
            ViewHelper.instance().customizeSearchWidget(search_string,getString(R.string.action_search_widget_hint2),false,menu,this);
            //-- fulltext search --
            val actionView = menuItemSearch!!.actionView as SearchView
            searchView = actionView
            searchView!!.clearFocus()

            //addListener:
            searchView!!.setOnQueryTextListener(this)

            //customize close symbol
            val identifier = searchView!!.context.resources.getIdentifier("android:id/search_close_btn", null, null)
            val image = searchView?.findViewById<ImageView>(identifier)
            if (image != null) {
                image.setOnClickListener(SearchWidgetCloseButtonListener(searchView))
                MenuItemCompat.setOnActionExpandListener(menu.findItem(R.id.action_search), object : MenuItemCompat.OnActionExpandListener {
                    // Collapsing the search action view closes the whole screen.
                    override fun onMenuItemActionCollapse(arg0: MenuItem): Boolean {
                        finish()
                        return false
                    }

                    override fun onMenuItemActionExpand(arg0: MenuItem): Boolean {
                        return false
                    }
                })
            }
        } else {
            // Outside combi mode the fulltext search item is hidden.
            menuItemSearch!!.setVisible(false);
        }
        return true;
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_hamburger -> {
                var menu = hamburgerMenu!!
                // Toggles the drawer on the end edge; the item still falls through to super
                // afterwards.
                if (menu.layout.isDrawerVisible(GravityCompat.END)) {
                    menu.layout.closeDrawer(GravityCompat.END)
                } else {
                    menu.layout.openDrawer(GravityCompat.END)
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onItemClick(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        // The adapter holds SearchParam items, so the cast matches what onCreate and onResume put
        // in.
        val sp = parent.getItemAtPosition(position) as SearchParam
        val facet_title = sp.sp?.facet_title ?: ""
        Log.d("Filterclicklistener", facet_title)
        val intent = Intent(this, FilterActivity::class.java)
        // A parameter without sp sends an empty key.
        intent.putExtra(FilterActivity.KEY, sp.sp?.key ?: "")
        intent.putExtra(RecipeListActivity.ACTIONBAR_TITLE, title)
        // Passes the current count label from the button on as the subtitle.
        intent.putExtra(RecipeListActivity.ACTIONBAR_SUBTITLE, recipe_button!!.text)
        startActivityForResult(intent, REQUEST_FILTER)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful return from the facet editor is handled: its subtitle becomes the
        // button text, and a true GOTO_RECIPES extra leaves this screen at once through
        // gotoRecipe.
        if (requestCode == REQUEST_FILTER) {
            if (resultCode == RESULT_OK) {
                // input happened, propagate to recipe/query
                subtitle = data?.getStringExtra(RecipeListActivity.ACTIONBAR_SUBTITLE)
                recipe_button!!.text = subtitle
                if (data?.getBooleanExtra(GOTO_RECIPES, false) ?: false) {
                    gotoRecipe()
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Callback target of every searchRows call; it formats num through getRecipeRowsSubtitle and
     * ends the loading state that the caller started.
     */
    fun doUpdate(num: Int) {
        recipe_button!!.text = getRecipeRowsSubtitle(num)
        setLoading(false)
    }

    companion object {
        val PARAM_COMBI_SEARCH = "combi_search_bool"
        var REQUEST_FILTER = 1
        val GOTO_RECIPES = "goto_recipes"
    }

    override fun onClick(v: View) {
        gotoRecipe()
    }

    /**
     * In combi mode this opens the recipe list on top of this screen; otherwise finish returns to
     * whichever activity started this one.
     */
    private fun gotoRecipe() {
        if (combi_search) {
            val intent = Intent(this, RecipeListActivity::class.java)
            startActivity(intent)
        } else {
            finish()
        }
    }

    private fun setLoading(loading: Boolean) {
        progress!!.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        // Submitting stores the query as the fulltext value with navigation_value cleared,
        // recounts, and hides the keyboard; returning true marks the submit as handled.
        val sp_fulltext = SearchParams.get("fulltext")
        sp_fulltext?.navigation_value = false
        sp_fulltext?.setValue(query)
        setLoading(true)
        filterViewModel.searchRows({ n: Int ->
            doUpdate(n)
        })
        // close keyboard
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        return true
    }

    override fun onQueryTextChange(newText: String): Boolean {
        val sp_fulltext = SearchParams.get("fulltext")
        sp_fulltext?.navigation_value = false
        sp_fulltext?.setValue(newText)

        // Non-empty edits are only stored, and the count follows on submit; an empty text resets
        // the fulltext parameter and recounts at once. Returning false leaves the SearchView's
        // default handling in place.
        if (newText == "") {
            // do this only for empty strings in order not to overload the database
            sp_fulltext?.reset()
            setLoading(true)
            filterViewModel.searchRows({ n: Int ->
                doUpdate(n)
            })
        }
        return false
    }

}
