/*
 * Renders the imprint text from FileStorage in a WebView, reports the screen to EatTracking, and
 * wires up a right-side hamburger drawer and an up button, following the same flow as the terms
 * screen. The HamburgerMenu built in onCreate is later refreshed in onResume and toggled by the
 * hamburger item.
 */
package at.privirio.meltaria.ui

import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import androidx.activity.viewModels
import at.privirio.meltaria.R
import at.privirio.meltaria.data.EatTracking
import at.privirio.meltaria.data.FileStorage
import at.privirio.meltaria.ui.hamburger.HamburgerClickListener
import at.privirio.meltaria.ui.hamburger.HamburgerMenu
import at.privirio.meltaria.viewmodel.MainViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingImprintActivity : Hilt_SettingImprintActivity() {

    // ViewModels
    private val mainViewModel by viewModels<MainViewModel>()

    /**
     * This is assigned in onCreate and stays nullable only because it cannot be set at
     * construction.
     */
    private var tracking: EatTracking? = null
    val SCREENNAME: String = "Imprint"
    val IVW: String = "imprint"

    // Hamburger menu
    private var hamburgerMenu: HamburgerMenu? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // This reuses the terms-and-conditions layout, so that layout must keep the webview,
        // hamburger_layout and hamburger_menu ids.
        setContentView(R.layout.activity_setting_agb)

        // Back
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        // This uses the framework actionBar, and the !! throws if the theme provides none.
        actionBar!!.setIcon(R.drawable.eat_logo)

        // Display Imprint Text
        val storage = FileStorage(this)
        // The HTML is loaded as a string with a null base URL, so the page is not fetched from any
        // address.
        val html: String = storage.getTemplate(getString(R.string.path_imprint))
        (findViewById<View>(R.id.webview)  as WebView).loadDataWithBaseURL(null, html, "text/html", "UTF-8", "")

        // Statistic
        this.tracking = EatTracking(this)
        // Reported only on creation, not on every resume.
        this.tracking!!.send(SCREENNAME, IVW)

        this.hamburgerMenu = HamburgerMenu(this, R.id.hamburger_layout, R.id.hamburger_menu, HamburgerClickListener.ACTIVITY_PREFERENCES)

    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the drawer state whenever the screen returns to the foreground.
        hamburgerMenu?.updateMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menuInflater.inflate(R.menu.settings, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_hamburger) {
            // The drawer is anchored at Gravity.END and toggled open or closed. The result then
            // comes from super.
            if (this.hamburgerMenu!!.layout.isDrawerVisible(Gravity.END)) {
                this.hamburgerMenu!!.layout.closeDrawer(Gravity.END)
            } else {
                this.hamburgerMenu!!.layout.openDrawer(Gravity.END)
            }
        } else if (item.itemId == android.R.id.home) {
            // Up finishes the activity instead of starting a parent screen.
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }
}
