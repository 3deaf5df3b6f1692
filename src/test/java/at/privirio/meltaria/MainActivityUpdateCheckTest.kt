/*
 * Checks which Play update states make MainActivity.updateCheck start a flexible update. Each
 * startsUpdate call builds a fresh FakeAppUpdateManager, configures it, runs the check and reports
 * whether the confirmation dialog is visible. Only the last case starts one. No update, an update
 * that allows only the immediate type even with three stale days, and a flexible update with no
 * staleness reported all give false; a staleness of 0 days is enough.
 */
package at.privirio.meltaria

import android.os.Looper
import androidx.test.core.app.ActivityScenario
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.host.Host

@RunWith(RobolectricTestRunner::class)
class MainActivityUpdateCheckTest {
    @Test
    fun flexibleUpdateStartsOnlyWhenAllowedAvailableAndStalenessReported() {
        Host.start().use {
            ActivityScenario.launch(MainActivity::class.java).use { scenario ->
                scenario.onActivity { activity ->
                    fun startsUpdate(play: FakeAppUpdateManager.() -> Unit): Boolean {
                        val manager = FakeAppUpdateManager(activity).apply(play)
                        activity.updateCheck(manager)
                        // Runs the tasks posted to the main looper, so the fake manager's results
                        // reach updateCheck before the dialog state is read.
                        shadowOf(Looper.getMainLooper()).idle()
                        return manager.isConfirmationDialogVisible
                    }
                    assertEquals(
                        listOf(false, false, false, true),
                        listOf(
                            startsUpdate { setUpdateNotAvailable() },
                            startsUpdate { setUpdateAvailable(2, AppUpdateType.IMMEDIATE); setClientVersionStalenessDays(3) },
                            startsUpdate { setUpdateAvailable(2, AppUpdateType.FLEXIBLE) },
                            startsUpdate { setUpdateAvailable(2, AppUpdateType.FLEXIBLE); setClientVersionStalenessDays(0) },
                        )
                    )
                }
            }
        }
    }
}
