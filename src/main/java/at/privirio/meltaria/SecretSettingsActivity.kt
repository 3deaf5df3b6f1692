/*
 * Shows the secret settings screen in the app theme and, when that screen asks to close, replaces
 * this activity with a fresh MainActivity.
 */
package at.privirio.meltaria

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import at.privirio.meltaria.ui.screens.secret_settings.SecretSettingsScreenContainer
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SecretSettingsActivity : Hilt_SecretSettingsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MeltaRiaTheme {
                // finish() only marks this activity to end, so the following startActivity still
                // runs from its context.
                SecretSettingsScreenContainer(onClose = {
                    finish()
                    startActivity(Intent(this@SecretSettingsActivity, MainActivity::class.java))
                })
            }
        }
    }
}
