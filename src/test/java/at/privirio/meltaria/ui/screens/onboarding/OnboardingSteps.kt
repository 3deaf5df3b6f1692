package at.privirio.meltaria.ui.screens.onboarding

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import at.privirio.meltaria.MainActivity
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import stubs.host.Host

/**
 * Goes through the onboarding of a fresh app by skipping every page (a signed-in user gets no login
 * page), up to the home screen.
 */
fun ComposeTestRule.skipOnboarding() {
    Host.waitFor(this, hasText("Jetzt starten"))
    onNodeWithText("Jetzt starten").performClick()
    while (true) {
        Host.waitFor(this, hasText("Überspringen") or hasText("Home"))
        if (onAllNodesWithText("Überspringen").fetchSemanticsNodes().isEmpty()) return
        onNodeWithText("Überspringen").performClick()
    }
}

/**
 * The user allows, in the system dialog, the permission the app has just asked for.
 */
fun ActivityScenario<MainActivity>.allowRequestedPermission(permission: String) = onActivity { activity ->
    val request = generateSequence { shadowOf(activity).nextStartedActivityForResult }
        .first { it.intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS }
    assertEquals(permission, request.intent.getStringArrayExtra(NAMES)?.single())
    shadowOf(activity.application).grantPermissions(permission)
    val answer = Intent().putExtra(NAMES, arrayOf(permission)).putExtra(RESULTS, intArrayOf(PackageManager.PERMISSION_GRANTED))
    shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, answer)
}

private const val NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
private const val RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS"
