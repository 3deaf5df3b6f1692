package stubs.host

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.captureToImage
import androidx.test.core.app.ActivityScenario
import at.privirio.meltaria.MainActivity
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's start under Robolectric, which stands in for the Android host: the host's part (Host.start),
 * then MainActivity, and what the screen shows, printed as the Compose semantics tree (and a PNG).
 * Run it with: mvn -B test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        Host.start().use {
            ActivityScenario.launch(MainActivity::class.java).use {
                compose.waitUntil(20_000) { compose.onAllNodes(isRoot()).fetchSemanticsNodes().isNotEmpty() }
                Thread.sleep(2_000)
                compose.waitForIdle()
                println(compose.onRoot().printToString(Int.MAX_VALUE))
                try {
                    val file = File("target/screen.png")
                    file.outputStream().use { out ->
                        compose.onRoot().captureToImage().asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, out)
                    }
                    println("Screenshot: ${file.absolutePath}")
                } catch (e: Throwable) {
                    println("No screenshot: $e")
                }
            }
        }
    }
}
