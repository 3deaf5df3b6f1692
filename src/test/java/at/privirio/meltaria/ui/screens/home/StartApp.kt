package at.privirio.meltaria.ui.screens.home

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ActivityScenario
import at.privirio.meltaria.MainActivity
import at.privirio.meltaria.ui.screens.onboarding.skipOnboarding
import stubs.host.Host

/**
 * Starts MainActivity against the stub server (Host.start), skips the first start's onboarding
 * and waits for the home feed.
 */
internal fun ComposeTestRule.startApp(): ActivityScenario<MainActivity> =
    ActivityScenario.launch(MainActivity::class.java).also {
        skipOnboarding()
        Host.waitFor(this, hasText("Recipe of the day"))
    }
