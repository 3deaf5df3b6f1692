package at.privirio.meltaria.ui.container.ads

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import at.privirio.meltaria.MainActivity
import at.privirio.meltaria.eventually
import at.privirio.meltaria.launchPastOnboarding
import at.privirio.meltaria.viewWithText
import at.privirio.meltaria.waitUntilShown
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.Host

@RunWith(RobolectricTestRunner::class)
class AdvertisementContainerTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** Opens the recipe of the day and lets its health score count up, after which the sticky banner may show. */
    private fun ActivityScenario<MainActivity>.openRecipeFromHome() {
        compose.onNodeWithText("Chickpea Curry with Spinach").performClick()
        compose.waitUntilShown(hasText("Aromatic, vegan and full of plant protein"))
        // Advancing the test clock by 3 seconds lets the count-up animation finish without waiting
        // in real time.
        compose.mainClock.advanceTimeBy(3_000)
        compose.waitForIdle()
    }

    @Test
    fun recipeShowsTheAdsStandInOnlyWithConsentAndWithoutSubscription() {
        Host.start().use { server ->
            compose.launchPastOnboarding().use { app ->
                app.openRecipeFromHome()
                // Before consent the recipe shows no banner.
                assertNull(app.viewWithText("Ad 320x50"))

                app.viewWithText("Accept")!!.performClick()
                // The banner appears asynchronously after consent, so its presence is polled.
                compose.eventually { app.viewWithText("Ad 320x50") != null }
            }

            // Set between the two launches, so the second launch signs in as a user who is already
            // premium.
            server.setSubscription("token-anna", "premium")
            // The same deep link the browser sign-in page sends, carrying the user token as a
            // query parameter.
            val signIn = Intent(Intent.ACTION_VIEW, Uri.parse("meltaria://userLogin?userToken=token-anna"), ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            ActivityScenario.launch<MainActivity>(signIn).use { app ->
                // The profile shows the subscription once the app knows it.
                app.onActivity { it.navController!!.navigate("profile") }
                // The ad check below runs only after the app shows the subscription on the
                // profile.
                compose.waitUntilShown(hasText("Premium"))
                // Back from the profile to the home screen, where openRecipeFromHome finds the
                // recipe of the day.
                app.onActivity { it.onBackPressedDispatcher.onBackPressed() }
                app.openRecipeFromHome()
                assertNull(app.viewWithText("Ad 320x50"))
            }
        }
    }
}
