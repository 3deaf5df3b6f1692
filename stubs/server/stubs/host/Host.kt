package stubs.host

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.printToLog
import androidx.test.core.app.ApplicationProvider
import at.privirio.meltaria.data.ApiProvider
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * Stand-in for the host's part in starting the app under Robolectric: starts the backend stand-in,
 * points the app's API setting at it, and creates the manifest's content providers, which Android
 * creates when the app's process starts and Robolectric does not.
 */
object Host {
    fun start(): StubServer {
        val server = StubServer.start()
        System.setProperty(ApiProvider.BASE_URL_PROPERTY, server.baseUrl())
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
            ?.sortedByDescending { it.initOrder }
            ?.forEach { info ->
                (Class.forName(info.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(app, info)
            }
        return server
    }

    /**
     * Waits until a node matches, letting the app's background work (network, database) finish and
     * the main looper run its results and delays, as the device would meanwhile.
     */
    fun waitFor(compose: ComposeTestRule, matcher: SemanticsMatcher, timeoutMillis: Long = 30_000) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (compose.onAllNodes(matcher).fetchSemanticsNodes().isEmpty()) {
            if (System.currentTimeMillis() > end) {
                compose.onAllNodes(androidx.compose.ui.test.isRoot()).printToLog("Host")
                error("Nothing matched ${matcher.description} in $timeoutMillis ms")
            }
            Thread.sleep(50)
            // the main thread's clock moves on meanwhile, so the app's delays on it run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            compose.waitForIdle()
        }
    }
}
