/*
 * Hosts the settings screen: it puts SettingsFragment into the layout, wires up the hamburger
 * drawer and the toolbar items, and sends one tracking event each time the screen is created.
 * During onCreate it also starts two background checks. Their results land in the public fields
 * isApiAvailable and isConnectedToInternet, which SettingsFragment reads when it builds a support
 * mail. Until those checks finish, both fields keep their initial values.
 */
package at.privirio.meltaria.ui

import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import at.privirio.meltaria.R
import at.privirio.meltaria.data.EatTracking
import at.privirio.meltaria.data.isConnectedToInternet
import at.privirio.meltaria.ui.hamburger.HamburgerClickListener
import at.privirio.meltaria.ui.hamburger.HamburgerMenu
import at.privirio.meltaria.viewmodel.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import de.meltaria.api.MeltariaApi
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity() {
    @Inject
    lateinit var api: MeltariaApi

    private lateinit var hamburgerMenu : HamburgerMenu

    /**
     * Written by the connectivity callback started in onCreate, and read by SettingsFragment for
     * the support mail.
     */
    var isConnectedToInternet = false

    val mainViewModel: MainViewModel by viewModels()


    internal val SCREENNAME = "Einstellungen"
    internal val IVW = "Einstellungen"
    /**
     * Stays "?" until the settings call in onCreate returns, so a support mail sent before then
     * reports an unknown API state.
     */
    var isApiAvailable: String = "?"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        actionBar?.setIcon(at.privirio.meltaria.R.drawable.eat_logo)

        // Runs in the lifecycle scope so the request is cancelled with the activity; a null
        // settings result selects the second marker instead of the check mark.
        lifecycleScope.launch {
            val settings = api.settings()
            isApiAvailable = if (settings != null) "✅" else "\uD83D\uDEA8"
        }
        isConnectedToInternet {
            this.isConnectedToInternet = it
        }

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment, SettingsFragment())
            .commit()

        // Built after the fragment transaction and before any onResume, which relies on this field
        // already being set.
        hamburgerMenu = HamburgerMenu(this, R.id.hamburger_layout, R.id.hamburger_menu, HamburgerClickListener.ACTIVITY_PREFERENCES)
        EatTracking(this).send(SCREENNAME, IVW)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the drawer each time the screen returns to the foreground.
        hamburgerMenu.updateMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.settings, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The hamburger item opens or closes the drawer anchored at the end edge; afterwards it
        // still falls through to the superclass result instead of returning true.
        if (item.itemId == R.id.action_hamburger) {
            if (hamburgerMenu.layout.isDrawerVisible(Gravity.END)) {
                hamburgerMenu.layout.closeDrawer(Gravity.END)
            }
            else {
                hamburgerMenu.layout.openDrawer(Gravity.END)
            }
        } else if (item.itemId == android.R.id.home) {
            // Up navigation only closes this screen, returning to whatever lies beneath it.
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
