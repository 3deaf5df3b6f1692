/*
 * Renders the privacy text in a WebView and lets the user switch tracking on or off with a
 * checkbox backed by EatTracking. It also opens consent management, reports the screen, and
 * provides the same hamburger drawer and up button as the other settings screens. The checkbox
 * reads the stored permission in onCreate and writes changes back through onCheckedChanged, so
 * EatTracking holds the shared state. Unlike the other settings screens, a missing action bar or
 * menu is tolerated through ?. calls instead of throwing.
 */
package at.privirio.meltaria.ui

import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.activity.viewModels
import at.privirio.meltaria.R
import at.privirio.meltaria.data.EatTracking
import at.privirio.meltaria.data.FileStorage
import at.privirio.meltaria.ui.hamburger.HamburgerClickListener
import at.privirio.meltaria.ui.hamburger.HamburgerMenu
import at.privirio.meltaria.viewmodel.MainViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingPrivacyActivity : Hilt_SettingPrivacyActivity(), CompoundButton.OnCheckedChangeListener {
    // ViewModels
    private val mainViewModel by viewModels<MainViewModel>()

    private var tracking: EatTracking? = null
    /**
     * This screen reports under the general settings name.
     */
    val SCREENNAME: String = "Settings"
    val IVW: String = "einstellungen"

    // Hamburger menu
    private var hamburgerMenu: HamburgerMenu? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_privacy)

        // Back
        actionBar?.setDisplayHomeAsUpEnabled(true)
        // If the theme has no framework action bar, the back arrow and icon are skipped.
        actionBar?.setIcon(R.drawable.eat_logo)

        // Display Privacy Text
        val storage = FileStorage(this)
        val html: String = storage.getTemplate(getString(R.string.path_privacy))
        (findViewById<View>(R.id.webview)  as WebView).loadDataWithBaseURL(null, html, "text/html", "UTF-8", "")

        // This must be created before the checkbox is initialised, because the checkbox reads the
        // stored value from it.
        this.tracking = EatTracking(this)

        // Checkbox
        val box = findViewById<View>(R.id.checkbox) as CheckBox
        // The comparison with true maps a null tracker to unchecked. The listener is attached only
        // after this, so the initial value does not call setTrackingAllowed.
        box.isChecked = this.tracking?.isTrackingAllowed() == true

        // Set a listener on the check box.
        box.setOnCheckedChangeListener(this)

        // Statistic
        this.tracking?.send(SCREENNAME, IVW)

        // Consent Management
        findViewById<View>(R.id.btn_consent_management).setOnClickListener {
            // Each click starts consent management through its companion start helper, passing
            // this activity and false.
            ConsentManagementActivity.start(this, false)
        }

        // Hamburger Menu
        this.hamburgerMenu = HamburgerMenu(this, R.id.hamburger_layout, R.id.hamburger_menu, HamburgerClickListener.ACTIVITY_PREFERENCES)
    }

    override fun onResume() {
        super.onResume()
        hamburgerMenu?.updateMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menuInflater.inflate(R.menu.settings, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_hamburger) {
            // The comparison with true treats a missing menu as closed, so the else branch runs
            // and its ?. calls do nothing.
            if (hamburgerMenu?.layout?.isDrawerVisible(Gravity.END) == true) {
                hamburgerMenu?.layout?.closeDrawer(Gravity.END)
            } else {
                hamburgerMenu?.layout?.openDrawer(Gravity.END)
            }
        } else if (item.itemId == android.R.id.home) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Called on each change of the checkbox after the listener is attached, passing the new
        // state straight to EatTracking.
        this.tracking?.setTrackingAllowed(isChecked)
    }
}
