/*
 * Hosts the shopping list screen: onCreate sets up the drawer menu, starts observing the view
 * model's list and adds the list fragment only on first creation. The delete-all menu item is
 * shown only while the list has entries. Its visibility is set both by the observer and when the
 * options menu is built, because either can happen first. Each onResume refreshes the drawer and
 * sends a tracking event, and the fragment's button callbacks open the cookbook or recipe search
 * screens.
 */
package at.privirio.meltaria.ui

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.drawerlayout.widget.DrawerLayout
import at.privirio.meltaria.R
import at.privirio.meltaria.data.EatTracking
import at.privirio.meltaria.ui.hamburger.HamburgerClickListener
import at.privirio.meltaria.ui.hamburger.HamburgerMenu
import at.privirio.meltaria.ui.shoppinglist.ShoppingListFragment
import at.privirio.meltaria.viewmodel.MainViewModel
import at.privirio.meltaria.viewmodel.ShoppingListViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ShoppingListActivity : Hilt_ShoppingListActivity(),
    ShoppingListFragment.OnShoppingListButtonClick {
    
    private val mainViewModel: MainViewModel by viewModels()
    
    private val viewModel: ShoppingListViewModel by viewModels()
    
    /**
     * Null until onCreateOptionsMenu runs, so every write to it goes through a safe call.
     */
    private var deleteAllButton: MenuItem? = null
    
    /**
     * Set in onCreate; the resume refresh and the drawer toggle both tolerate null, and do nothing
     * then.
     */
    private var hamburgerMenu: HamburgerMenu? = null
    
    /**
     * Sent together with IVW to EatTracking on every resume.
     */
    val SCREENNAME = "Einkaufzettel"
    
    val IVW = "rezept_einkaufszettel"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shopping_list)
        if (actionBar != null) {
            actionBar!!
                    .setDisplayHomeAsUpEnabled(true)
        }
        if (actionBar != null) {
            actionBar!!
                    .setIcon(R.drawable.eat_logo)
        }
        // Binds the drawer to its layout and menu views; the listener constant tells the menu
        // which screen it is shown on.
        hamburgerMenu = HamburgerMenu(
            this,
            R.id.hamburger_layout,
            R.id.hamburger_menu,
            HamburgerClickListener.ACTIVITY_SHOPPING_LIST
        )
        // Only show the delete-all action while the list has entries
        viewModel.list.observe(this) { list ->
            deleteAllButton?.isVisible = list.isNotEmpty()
        }
        // After recreation the fragment manager restores the existing fragment, so adding another
        // here would put a second ShoppingListFragment in the container.
        if (savedInstanceState == null) {
            val ft = supportFragmentManager.beginTransaction()
            val fragment: ShoppingListFragment =
                ShoppingListFragment()
            ft.add(R.id.container, fragment)
            ft.commit()
        }
    }

    override fun onResume() {
        super.onResume()
        hamburgerMenu?.updateMenu()
        // A tracking event goes out each time the screen returns to the foreground, for example
        // when coming back from the cookbook, not only on first start.
        val tracking = EatTracking(this@ShoppingListActivity)
        tracking.send(SCREENNAME, IVW)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.grocery_list, menu)
        // If the list emitted before this menu existed, the null-safe call in the observer skipped
        // it, so the item takes its visibility from the current list value here.
        deleteAllButton = menu.findItem(R.id.action_delete_all) as MenuItem
        viewModel.list.value?.let { deleteAllButton?.isVisible = it.isNotEmpty() }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            R.id.action_hamburger -> {
                // Toggles the drawer on the end edge: a visible drawer is closed, a hidden one is
                // opened. Without a drawer layout nothing happens.
                val drawerLayout: DrawerLayout? = hamburgerMenu?.layout
                if (drawerLayout != null && drawerLayout.isDrawerVisible(Gravity.END)) {
                    drawerLayout.closeDrawer(Gravity.END)
                } else {
                    drawerLayout?.openDrawer(Gravity.END)
                }
            }
            // Delete-all is handled here: AppCompatActivity's onMenuItemSelected, which handled it
            // before, is final now and passes every item on to this method.
            R.id.action_delete_all -> viewModel.deleteAll()
        }
        // Apart from the home case, handled items still reach this call, and its result is what
        // the method returns.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Neither callback finishes this activity, so pressing back from the opened screen returns to
     * the shopping list.
     */
    override fun onCookBookClick() {
        val intent = Intent(this, CookbookActivity::class.java)
        startActivity(intent)
    }

    override fun onSearchClick() {
        val intent = Intent(this, RecipeListActivity::class.java)
        startActivity(intent)
    }
}
