/*
 * Shows the consent management screen and decides where the user goes when it closes. start()
 * stores in the launching intent whether closing should lead home. next() reads that flag back;
 * only when it is set does it mark the screen as seen in the injected settings and open
 * HomeActivity.
 */
package at.privirio.meltaria.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import at.privirio.meltaria.R
import dagger.hilt.android.AndroidEntryPoint
import de.meltaria.repository.MeltariaSettings
import javax.inject.Inject

@AndroidEntryPoint
class ConsentManagementActivity : Hilt_ConsentManagementActivity() {

    @Inject
    lateinit var settings: MeltariaSettings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_constent_management)
    }

    fun next() {
        if (intent.getBooleanExtra(NAVIGATE_HOME, false)) {
            settings.contentManagementWasVisible = true
            val intent = Intent(this@ConsentManagementActivity, HomeActivity::class.java)
            startActivity(intent)
        }
        // Runs in both branches, so this screen always closes.
        finish()
    }

    companion object {
        private const val NAVIGATE_HOME = "onCloseNavigateHome"

        fun start(context: Context, onCloseNavigateHome: Boolean = false) {
            val intent = Intent(context, ConsentManagementActivity::class.java)
            intent.putExtra(NAVIGATE_HOME, onCloseNavigateHome)
            context.startActivity(intent)
        }
    }
}
