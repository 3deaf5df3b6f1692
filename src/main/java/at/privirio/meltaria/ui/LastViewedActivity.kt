/*
 * Shows the recently viewed recipes in a recycler list, filled from the recipes LiveData of
 * LastViewedViewModel, with a hamburger drawer and a sticky ad. Each recipe row can toggle
 * cookbook membership through CookbookViewModel. Cookbook changes need a login: if the user is
 * logged out, the recipe id is stored and the login screen is started, and a successful login
 * result sends the stored add and reloads the cookbook ids. The loading overlay is shown while a
 * cookbook change runs and is hidden by the getIds callback in loadCookBookList.
 */
package at.privirio.meltaria.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import at.privirio.meltaria.R
import at.privirio.meltaria.ads.Advertisement
import at.privirio.meltaria.ads.AdvertisementConfig
import at.privirio.meltaria.ui.hamburger.HamburgerClickListener
import at.privirio.meltaria.ui.hamburger.HamburgerMenu
import at.privirio.meltaria.ui.recipelists.RecipesRecyclerViewAdapter
import at.privirio.meltaria.viewmodel.CookbookViewModel
import at.privirio.meltaria.viewmodel.LastViewedViewModel
import at.privirio.meltaria.viewmodel.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import de.meltaria.model.RecipeModel
import de.meltaria.repository.MeltariaSettings
import javax.inject.Inject

@AndroidEntryPoint
class LastViewedActivity : Hilt_LastViewedActivity(), RecipesRecyclerViewAdapter.RecipesRecyclerInteractionListener {
    companion object {
        private val TAG = "LastViewedActivity"

        val SCREENNAME = "Zuletzt gesehen"
    }

    @Inject lateinit var settings: MeltariaSettings
    private lateinit var recyclerview: RecyclerView
    private lateinit var adapter: RecipesRecyclerViewAdapter
    private lateinit var hamburgerMenu : HamburgerMenu
    private lateinit var loading: View

    internal val IVW = "last_viewed"

    private val mainViewModel: MainViewModel by viewModels()
    private val viewModel: LastViewedViewModel by viewModels()
    private val cookbookViewModel: CookbookViewModel by viewModels()

    /**
     * Recipe id waiting to be added once login succeeds. Empty means nothing is pending, and it is
     * emptied again after the add is sent.
     */
    private var attemp_add_cookbook = ""


    private fun isLoading() = loading.visibility == View.VISIBLE
    /**
     * Shown, the overlay's background alpha is 180 of 255, about 71% opaque, so the list stays
     * faintly visible. Hidden, the alpha goes back to 255.
     */
    private fun setLoading(value: Boolean)
    {
        if (value) {
            loading.visibility = View.VISIBLE
            loading.background.alpha = 180
        } else {
            loading.visibility = View.GONE
            loading.background.alpha = 255
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recipe_recycler)

        actionBar?.setIcon(R.drawable.eat_logo)
        actionBar?.setDisplayHomeAsUpEnabled(true)
        // The layout has a sort control that this screen hides.
        findViewById<View>(R.id.sort_control).visibility = View.GONE


        // spinner for loading / searching
        loading = findViewById(R.id.loading)
        // The overlay starts hidden. After this, only the getIds callback in loadCookBookList
        // hides it again.
        setLoading(false)

        //  Recycler and adapter for recipes
        this.recyclerview = findViewById(R.id.recycler_view)
        this.adapter = RecipesRecyclerViewAdapter(this)
        this.adapter.setInteractionListener(this)

        // Update recycler when view model updates
        this.viewModel.recipes.observe(this, Observer {
            // Each emission replaces the adapter's rows with the new list.
            this.adapter.update(it)
        })

        this.recyclerview.setLayoutManager(LinearLayoutManager(this))
        this.recyclerview.setAdapter(this.adapter)
        this.recyclerview.setHasFixedSize(true)

        this.hamburgerMenu = HamburgerMenu(this, R.id.hamburger_layout, R.id.hamburger_menu, HamburgerClickListener.ACTIVITY_LAST_VIEWED)

        // load cookbook list
        loadCookBookList()
    }

    /**
     * The drawer menu is refreshed on every resume, so login changes made on other screens show up
     * here. A new sticky ad is built and injected into the frame on each resume.
     */
    override fun onResume() {
        super.onResume()
        hamburgerMenu.updateMenu()
        val advertisement = Advertisement(this, AdvertisementConfig.ROSSticky())
        var ad = findViewById<FrameLayout>(R.id.advertisement)
        advertisement.inject(ad)
    }

    private fun login(){
        startActivityForResult(Intent(this, LoginActivity::class.java), LoginActivity.LOGIN)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a login result with RESULT_OK acts here. Any other result goes straight to super.
        if(requestCode == LoginActivity.LOGIN) {
            if (resultCode == Activity.RESULT_OK) {
                if(!attemp_add_cookbook.isBlank()) {
                    cookbookViewModel.cookbookAdd(attemp_add_cookbook)
                    attemp_add_cookbook = ""
                }
                loadCookBookList()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Does nothing when the user is logged out, so the overlay's visibility stays as it is. When
     * logged in, it fetches the cookbook ids and hides the overlay in the callback.
     */
    private fun loadCookBookList() {
        if(settings.isLoggedIn()) {
            cookbookViewModel.getIds {
                setLoading(false)
            }
        }
    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.last_viewed, menu)

        return true
    }

    /**
     * Home closes the screen. The hamburger item opens or closes the END-side drawer, then still
     * returns super's result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when{
            item.itemId == android.R.id.home -> {
                finish()
                true
            }

            item.itemId == R.id.action_hamburger
                    -> {
                if(hamburgerMenu.layout.isDrawerVisible(GravityCompat.END))
                {
                    hamburgerMenu.layout.closeDrawer(GravityCompat.END)
                }
                else
                {
                    hamburgerMenu.layout.openDrawer(GravityCompat.END)
                }
                super.onOptionsItemSelected(item)
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Works with onActivityResult: the id stored here is added there after a successful login.
     */
    fun startLoginForCookBookAdd(node_id: String) {
        attemp_add_cookbook = node_id
        startActivityForResult(Intent(this, LoginActivity::class.java), LoginActivity.LOGIN)
    }

    /**
     * Uses the row's inCookbook flag to choose between remove and add. The toast appears as soon
     * as the request is issued, not after it is confirmed.
     */
    override fun onCookbookClick(recipe: RecipeModel) {
        if(!settings.isLoggedIn()) {
            startLoginForCookBookAdd(recipe.id)
            return
        }

        setLoading(true)
        if(recipe.inCookbook) {
            cookbookViewModel.cookbookRemove(recipe.id)
            Toast.makeText(this, resources.getString(R.string.cookbook_info_removed), Toast.LENGTH_SHORT).show()
        } else {
            cookbookViewModel.cookbookAdd(recipe.id)
            Toast.makeText(this, resources.getString(R.string.cookbook_info_added), Toast.LENGTH_SHORT).show()
        }
        // Reloading the ids ends the loading state that was started above.
        loadCookBookList()
    }

    /**
     * Opens the detail screen for the tapped recipe.
     */
    override fun onRecipeClick(recipe: RecipeModel) {
        RecipeActivity.start(this, recipe)
    }
}
