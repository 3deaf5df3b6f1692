/*
 * Builds the navigation drawer for an activity. It looks up the DrawerLayout and its ListView,
 * attaches a HamburgerClickListener that is told which screen is active, and fills the list
 * through a HamburgerAdapter. Each updateMenu call rebuilds the entries from scratch: first a
 * fixed run of static screens, then entries that depend on settings.isLoggedIn(), then settings,
 * and last the dynamic blocks derived from MeltariaSettings. The properties are initialised in
 * declaration order before init runs, so the activity's content view must already contain both ids
 * when the menu is constructed.
 */
package at.privirio.meltaria.ui.hamburger

import android.app.Activity
import android.view.Gravity
import android.widget.ListView
import androidx.annotation.IdRes
import androidx.drawerlayout.widget.DrawerLayout
import at.privirio.meltaria.R
import at.privirio.meltaria.di.AdapterEntryPoint
import dagger.hilt.android.EntryPointAccessors
import de.meltaria.model.HamburgerItemModel
import de.meltaria.repository.MeltariaSettings
import de.meltaria.repository.mapper.toHamburgerDynamicBlocks

class HamburgerMenu(
    val activity: Activity,
    @IdRes layout_resource: Int,
    @IdRes menu_resource: Int,
    active_screen: Int
) {
    /**
     * findViewById runs during construction, and the result is stored in a non-null property, so a
     * missing id fails here and not at first use.
     */
    val layout: DrawerLayout = activity.findViewById(layout_resource)
    val menu: ListView = activity.findViewById(menu_resource)

    var settings: MeltariaSettings

    init {
        // This must be assigned before updateMenu below, which reads settings both for the login
        // check and for the dynamic blocks.
        settings = EntryPointAccessors.fromApplication(
            activity.applicationContext,
            AdapterEntryPoint::class.java
        ).settings()

        // set a custom shadow that overlays the main content when the drawer opens
        layout.setDrawerShadow(
            R.drawable.hamburger_shadow,
            Gravity.START
        )

        // set up the drawer's list view with items and click listener
        menu.onItemClickListener = HamburgerClickListener(activity, layout, active_screen)
        updateMenu()
    }

    /**
     * This is public so callers can rebuild the list after the login state or the dynamic blocks
     * in settings change. Each call installs a new adapter instead of changing the old one.
     */
    fun updateMenu() {
        update(settings.toHamburgerDynamicBlocks())
    }

    private fun update(dynamic: List<HamburgerItemModel.Dynamic>) {
        val hamburgerItems = mutableListOf<HamburgerItemModel>()

        hamburgerItems.add(
            HamburgerItemModel.Static(
                activity.getString(R.string.hamburger_home),
                R.drawable.hamburger_home,
                HamburgerClickListener.ACTIVITY_HOME
            )
        )

        hamburgerItems.add(
            HamburgerItemModel.Static(
                activity.getString(R.string.hamburger_search),
                R.drawable.hamburger_combi_search,
                HamburgerClickListener.ACTIVITY_COMBI_SEARCH
            )
        )

        hamburgerItems.add(
            HamburgerItemModel.Static(
                activity.getString(R.string.hamburger_recipe_of_the_day),
                R.drawable.hamburger_recipe,
                HamburgerClickListener.ACTIVITY_RECIPE_OF_THE_DAY
            )
        )

        hamburgerItems.add(
            HamburgerItemModel.Static(
                activity.getString(R.string.hamburger_my_cookbook),
                R.drawable.hamburger_cookbook,
                HamburgerClickListener.ACTIVITY_COOCKBOOK
            )
        )

        hamburgerItems.add(
            HamburgerItemModel.Static(
                activity.getString(R.string.hamburger_grocery_list),
                R.drawable.hamburger_grocery_list,
                HamburgerClickListener.ACTIVITY_SHOPPING_LIST
            )
        )

        hamburgerItems.add(
            HamburgerItemModel.Static(
                activity.getString(R.string.hamburger_last_viewed),
                R.drawable.hamburger_eye,
                HamburgerClickListener.ACTIVITY_LAST_VIEWED
            )
        )

        // A logged-in user sees only a logout entry. Otherwise both login and register are added,
        // so the list is one entry longer.
        if (settings.isLoggedIn()) {
            hamburgerItems.add(
                HamburgerItemModel.Static(
                    activity.getString(R.string.hamburger_logout),
                    0,
                    HamburgerClickListener.ACTIVITY_LOGOUT
                )
            )
        } else {
            hamburgerItems.add(
                HamburgerItemModel.Static(
                    activity.getString(R.string.hamburger_login),
                    0,
                    HamburgerClickListener.ACTIVITY_LOGIN
                )
            )

            hamburgerItems.add(
                HamburgerItemModel.Static(
                    activity.getString(R.string.hamburger_register),
                    0,
                    HamburgerClickListener.ACTIVITY_REGISTER,
                    "http://recipes.example/user/register"
                )
            )
        }

        hamburgerItems.add(
            HamburgerItemModel.Static(
                activity.getString(R.string.hamburger_settings),
                0,
                HamburgerClickListener.ACTIVITY_PREFERENCES
            )
        )

        // Dynamic blocks always come after the static entries. They start at position 8 when
        // logged in (6 screens + logout + settings) and at position 9 when logged out (6 + login +
        // register + settings).
        hamburgerItems.addAll(dynamic)

        menu.adapter = HamburgerAdapter(activity, hamburgerItems)
    }
}
