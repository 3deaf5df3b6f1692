/*
 * Handles taps on drawer entries. Static entries are dispatched by key to a screen, a login or
 * logout flow, a registration link or the recipe of the day; dynamic entries open their URL. After
 * each tap the entry is marked checked and the drawer is closed. Analytics and settings come from
 * a Hilt entry point at construction.
 */
package at.privirio.meltaria.ui.hamburger

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import androidx.core.os.bundleOf
import androidx.drawerlayout.widget.DrawerLayout
import at.privirio.meltaria.di.AdapterEntryPoint
import at.privirio.meltaria.ui.CookbookActivity
import at.privirio.meltaria.ui.FilterListActivity
import at.privirio.meltaria.ui.HomeActivity
import at.privirio.meltaria.ui.LastViewedActivity
import at.privirio.meltaria.ui.LoginActivity
import at.privirio.meltaria.ui.RecipeActivity
import at.privirio.meltaria.ui.SettingsActivity
import at.privirio.meltaria.ui.ShoppingListActivity
import com.facebook.login.LoginManager
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.EntryPointAccessors
import de.meltaria.model.HamburgerItemModel
import de.meltaria.repository.MeltariaSettings

class HamburgerClickListener(private val c: Context, private val dl: DrawerLayout, private val currentScreen: Int) :
    AdapterView.OnItemClickListener {

    /**
     * These are the keys matched against a static item's key; currentScreen is compared on the
     * same scale.
     */
    companion object {
        const val ACTIVITY_HOME = 1
        const val ACTIVITY_COOCKBOOK = 2
        const val ACTIVITY_SHOPPING_LIST = 3
        const val ACTIVITY_COMBI_SEARCH = 4
        const val ACTIVITY_PREFERENCES = 5
        const val ACTIVITY_LOGIN = 6
        const val ACTIVITY_LOGOUT = 7
        const val ACTIVITY_REGISTER = 8
        const val ACTIVITY_LAST_VIEWED = 9
        const val ACTIVITY_RECIPE_OF_THE_DAY = 10
    }

    lateinit var settings: MeltariaSettings
    lateinit var analytics: FirebaseAnalytics

    /**
     * Both are fetched through the application-level entry point, so they are ready before the
     * first click.
     */
    init {
        val ctx = c.applicationContext
        val point = EntryPointAccessors.fromApplication(ctx, AdapterEntryPoint::class.java)

        analytics = point.analytics()
        settings = point.settings()
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // The parent must be a ListView backed by a HamburgerAdapter; otherwise these casts throw.
        val lv = parent as ListView
        val adapter = lv.adapter as HamburgerAdapter
        val item = adapter.getItem(position)

        if (item is HamburgerItemModel.Static) {
            startActivity(item)
        } else if (item is HamburgerItemModel.Dynamic) {
            openURL(item.url)
        }

        // This runs even when startActivity returned early for the current screen, so that entry
        // is still checked and the drawer still closes.
        lv.setItemChecked(position, true)
        dl.closeDrawer(lv)
    }

    private fun startActivity(item: HamburgerItemModel.Static) {
        // Do nothing if current screen is the same
        if (currentScreen == item.key) {
            return
        }

        var intent: Intent? = null

        when (item.key) {
            ACTIVITY_HOME -> {
                intent = Intent(c, HomeActivity::class.java)
                // CLEAR_TOP brings an existing home screen forward and finishes the activities
                // above it, instead of stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            ACTIVITY_COOCKBOOK -> {
                intent = Intent(c, CookbookActivity::class.java)
            }
            ACTIVITY_SHOPPING_LIST -> {
                intent = Intent(c, ShoppingListActivity::class.java)
            }
            ACTIVITY_COMBI_SEARCH -> {
                intent = Intent(c, FilterListActivity::class.java)
                intent.putExtra(FilterListActivity.PARAM_COMBI_SEARCH, true)
            }
            ACTIVITY_LAST_VIEWED -> {
                intent = Intent(c, LastViewedActivity::class.java)
            }
            ACTIVITY_PREFERENCES -> {
                intent = Intent(c, SettingsActivity::class.java)
            }
            // The context must be an Activity. The result returns to it under LoginActivity.LOGIN,
            // and the return skips the shared start below.
            ACTIVITY_LOGIN -> {
                (c as Activity).startActivityForResult(
                    Intent(c, LoginActivity::class.java),
                    LoginActivity.LOGIN
                )

                return
            }
            ACTIVITY_LOGOUT -> {
                // Clears the local and Facebook sessions, then finishes the current activity and
                // relaunches it with its own intent so it rebuilds logged out.
                settings.logout()

                LoginManager.getInstance().logOut()
                (c as Activity).finish()
                c.startActivity(c.intent)

                return
            }
            ACTIVITY_REGISTER -> {
                // When url is missing, this entry has no effect.
                item.url?.let {
                    openURL(it)
                }

                return
            }
            ACTIVITY_RECIPE_OF_THE_DAY -> {
                // Logs the recipe id first, then opens that recipe with empty strings for the
                // other two arguments.
                analytics.logEvent("recipe_of_the_day_in_menu_found", bundleOf("nid" to settings.recipeOfTheDay))
                RecipeActivity.start(c, "", "", settings.recipeOfTheDay)

                return
            }
        }

        // Any key not listed above leaves intent null, so nothing starts.
        if (intent == null) {
            return
        }

        c.startActivity(intent)
    }

    private fun openURL(url: String) {
        // Lets the system choose a viewer for the URI; with no handler, startActivity throws
        // ActivityNotFoundException.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        c.startActivity(intent)
    }
}
