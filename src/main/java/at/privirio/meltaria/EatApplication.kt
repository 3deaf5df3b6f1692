/*
 * Sets up app-wide state when the process starts. onCreate builds the Dagger component into a
 * companion field, updates the security provider on old Android releases and creates the Showroom
 * singleton. WorkManager gets its configuration from the getter below, which passes on the Hilt
 * worker factory injected into this class.
 */
package at.privirio.meltaria

import android.os.Build
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import at.privirio.meltaria.ads.Showroom
import at.privirio.meltaria.di.AppComponent
import at.privirio.meltaria.di.DaggerAppComponent
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import dagger.hilt.android.HiltAndroidApp
import dagger.hilt.android.internal.modules.ApplicationContextModule
import de.infonline.lib.iomb.measurements.Measurement
import javax.inject.Inject
import org.json.JSONObject

@HiltAndroidApp
class EatApplication : Hilt_EatApplication(), Configuration.Provider {

    /**
     * Companion fields are shared by the whole process; prediction and IOMB_SESSION start null,
     * and component throws if it is read before onCreate has assigned it.
     */
    companion object {
        var prediction: JSONObject? = null
        var IOMB_SESSION: Measurement? = null
        lateinit var component: AppComponent
    }

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    override fun onCreate() {
        super.onCreate()
        component = DaggerAppComponent.builder().applicationContextModule(ApplicationContextModule(this)).build()

        // Update security provider for devices from android 4.1 (16) to android 5 (21)
        if (Build.VERSION.SDK_INT in 16..21) {
            // Both failures are only printed, so startup goes on without an updated provider.
            try {
                ProviderInstaller.installIfNeeded(this)
            } catch (e: GooglePlayServicesRepairableException) {
                e.printStackTrace()
            } catch (e: GooglePlayServicesNotAvailableException) {
                e.printStackTrace()
            }
        }

        // Creating the singleton here makes Showroom.active() return true from this point on.
        Showroom.getInstance()
    }

    /**
     * workerFactory is filled in during super.onCreate(), so this getter must not be read before
     * that call.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()
}
