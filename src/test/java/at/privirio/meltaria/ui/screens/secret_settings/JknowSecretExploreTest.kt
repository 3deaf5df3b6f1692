package at.privirio.meltaria.ui.screens.secret_settings

import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import at.privirio.meltaria.MainActivity
import at.privirio.meltaria.SecretSettingsActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import stubs.host.Host

@RunWith(RobolectricTestRunner::class)
class JknowSecretExploreTest {
    @get:Rule val compose = createEmptyComposeRule()
    fun dump(tag: String) = println("TREE-$tag\n" + compose.onRoot().printToString(Int.MAX_VALUE))

    @Test fun explore() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        Host.start().use { server ->
            ActivityScenario.launch(SecretSettingsActivity::class.java).use { sc ->
                Host.waitFor(compose, hasText("Secret settings"))
                dump("ss")
                compose.onNodeWithText("Playground").performClick()
                compose.onNodeWithText("USA").performScrollTo().performClick()
                compose.onNodeWithText("Abnehm-App").performScrollTo().performClick()
                compose.waitForIdle()
                compose.onNodeWithText("Close").performScrollTo().performClick()
            }
            val next = shadowOf(app).nextStartedActivity
            println("NEXT $next")
            ActivityScenario.launch<MainActivity>(next).use { sc ->
                Host.waitFor(compose, hasText("Jetzt starten"))
                val b = compose.onNodeWithText("Jetzt starten").fetchSemanticsNode().boundsInRoot
                sc.onActivity { a ->
                    val v = a.window.decorView
                    val bmp = android.graphics.Bitmap.createBitmap(v.width, v.height, android.graphics.Bitmap.Config.ARGB_8888)
                    v.draw(android.graphics.Canvas(bmp))
                    println("PIX $b " + Integer.toHexString(bmp.getPixel(b.left.toInt() + 3, b.center.y.toInt())) + " " + Integer.toHexString(bmp.getPixel(5, 5)))
                }
                compose.onNodeWithText("Jetzt starten").performClick()
                Host.waitFor(compose, hasText("Ich habe bereits einen Account"))
                compose.onNodeWithText("Ich habe bereits einen Account").performClick()
                compose.waitForIdle()
                val s = shadowOf(app).nextStartedActivity
                println("SIGNIN $s ${s?.data} ${s?.extras?.keySet()}")
                while (true) {
                    Host.waitFor(compose, hasText("Überspringen") or hasText("Home"))
                    if (compose.onAllNodes(hasText("Überspringen")).fetchSemanticsNodes().isEmpty()) break
                    compose.onNodeWithText("Überspringen").performClick()
                }
                val h = compose.onNodeWithText("Home").fetchSemanticsNode().boundsInRoot
                sc.onActivity { a ->
                    val v = a.window.decorView
                    val bmp = android.graphics.Bitmap.createBitmap(v.width, v.height, android.graphics.Bitmap.Config.ARGB_8888)
                    v.draw(android.graphics.Canvas(bmp))
                    println("PIX2 $h " + Integer.toHexString(bmp.getPixel(h.left.toInt() + 2, h.top.toInt() + 2)) + " " + Integer.toHexString(bmp.getPixel(h.left.toInt() + 2, h.bottom.toInt() - 2)))
                }
                println("LOGS " + ShadowLog.getLogsForTag("ApiProvider").map { it.msg } + ShadowLog.getLogsForTag("AppFlavorProvider").map { it.msg })
            }
        }
    }
}
