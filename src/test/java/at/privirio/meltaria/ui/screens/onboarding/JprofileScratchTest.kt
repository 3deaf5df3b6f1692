package at.privirio.meltaria.ui.screens.onboarding

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import at.privirio.meltaria.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.host.Host

@RunWith(RobolectricTestRunner::class)
class JprofileScratchTest {
    @get:Rule val compose = createEmptyComposeRule()

    fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    @Test fun scratch() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        Host.start().use { server ->
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("meltaria://userLogin?userToken=token-anna"), app, MainActivity::class.java)
            ActivityScenario.launch<MainActivity>(intent).use { sc ->
                Host.waitFor(compose, hasText("Jetzt starten"))
                sc.onActivity { println("VIEWS " + texts(it.window.decorView)) }
                compose.onNodeWithText("Jetzt starten").performClick()
                Host.waitFor(compose, hasText("Bleiben Sie immer auf dem Laufenden"))
                compose.onNodeWithText("Überspringen").performClick()
                Host.waitFor(compose, hasText("MONATLICH", substring = true))
                compose.onNodeWithText("Überspringen").performClick()
                Host.waitFor(compose, hasContentDescription("Account"))
                compose.onNodeWithContentDescription("Account").performClick()
                Host.waitFor(compose, hasText("anna_k"))
                println("TREE1\n" + compose.onRoot().printToString(Int.MAX_VALUE))
                compose.onNodeWithText("Privacy settings").performScrollTo().performClick()
                compose.waitForIdle()
                sc.onActivity { println("VIEWS2 " + texts(it.window.decorView)) }
                for (l in listOf("Rate the app", "Imprint", "Terms and conditions", "Email support")) {
                    compose.onNodeWithText(l).performScrollTo().performClick()
                    Thread.sleep(300); compose.waitForIdle()
                    val s = shadowOf(app).nextStartedActivity
                    println("LINK $l -> $s ${s?.data} ${s?.extras?.keySet()} ${s?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)}")
                }
                compose.onNodeWithText("Recipe of the day").performScrollTo().performClick()
                compose.waitForIdle()
                sc.onActivity { val s = shadowOf(it).nextStartedActivityForResult; println("PERM " + s?.intent) }
                println("TREE2\n" + compose.onRoot().printToString(Int.MAX_VALUE))
                compose.onNodeWithText("anna_k").performScrollTo().performClick()
                Host.waitFor(compose, hasText("Delete account"))
                println("TREE3\n" + compose.onRoot().printToString(Int.MAX_VALUE))
            }
        }
    }
}
