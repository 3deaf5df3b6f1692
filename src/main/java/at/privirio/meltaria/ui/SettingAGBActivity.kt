/*
 * Shows the terms and conditions as HTML in a WebView, reports the screen once through
 * EatTracking, and offers a right-side hamburger drawer plus an up button that closes the screen.
 * onCreate must run first, because it builds the HamburgerMenu that onResume refreshes and
 * onOptionsItemSelected toggles.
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
class SettingAGBActivity : Hilt_SettingAGBActivity() {

    // ViewModels
    val mainViewModel by viewModels<MainViewModel>()

    // Statistic
    private var tracking: EatTracking? = null
    val SCREENNAME: String = "AGB"
    val IVW: String = "agb"

    // Hamburger menu
    private var hamburgerMenu: HamburgerMenu? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // The layout must supply the webview, hamburger_layout and hamburger_menu ids used below,
        // and the framework actionBar must exist, since the !! calls throw otherwise.
        setContentView(R.layout.activity_setting_agb)

        // Back
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        actionBar!!.setIcon(R.drawable.eat_logo)

        // Display AGB Text
        val storage = FileStorage(this)
        // The template path comes from a string resource. The HTML is loaded as a string with a
        // null base URL, so nothing is fetched by address.
        val html: String = storage.getTemplate(getString(R.string.path_terms_and_conditions))
        (findViewById<View>(R.id.webview)  as WebView).loadDataWithBaseURL(null, html, "text/html", "UTF-8", "")

        // Statistic
        tracking = EatTracking(this)
        // This is sent only from onCreate, so it repeats when the activity is recreated, for
        // example on rotation, but not when the user returns from another screen.
        tracking!!.send(SCREENNAME, IVW)

        hamburgerMenu = HamburgerMenu(this, R.id.hamburger_layout, R.id.hamburger_menu, HamburgerClickListener.ACTIVITY_PREFERENCES)
    }

    override fun onResume() {
        super.onResume()
        // The drawer contents are refreshed each time the screen comes back to the foreground.
        hamburgerMenu?.updateMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menuInflater.inflate(R.menu.settings, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_hamburger) {
            // Gravity.END is the right edge in left-to-right layouts. After toggling, control
            // falls through to super, whose result is returned.
            if (hamburgerMenu!!.layout.isDrawerVisible(Gravity.END)) {
                hamburgerMenu!!.layout.closeDrawer(Gravity.END)
            } else {
                hamburgerMenu!!.layout.openDrawer(Gravity.END)
            }
        } else if (item.itemId == android.R.id.home) {
            // Up simply finishes this activity, showing whatever lies beneath it in the back
            // stack.
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }
}
