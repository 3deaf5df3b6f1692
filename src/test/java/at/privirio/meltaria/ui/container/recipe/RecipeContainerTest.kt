/*
 * Drives the recipe detail screen of MainActivity against the stub host. Each test starts a fresh
 * server and opens a recipe through its deep link with openRecipe, signed in when a token is
 * given. The tests act through the UI, then check either the intent that was started, read from
 * Robolectric's shadow application, or what the server stored, fetched with get and parsed with
 * Gson. inDialog narrows matches to nodes inside a dialog, which tells dialog buttons apart from
 * screen buttons with the same text. cookbookIds reads the ids of the recipes a user has saved.
 */
package at.privirio.meltaria.ui.container.recipe

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.assertTextEquals
import androidx.test.core.app.ApplicationProvider
import at.privirio.meltaria.VideoActivity
import at.privirio.meltaria.eventually
import at.privirio.meltaria.viewWithText
import at.privirio.meltaria.waitUntilGone
import com.google.gson.JsonParser
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.host.Host

/** The recipe detail and its actions, opened in the app against the stub server. */
@RunWith(RobolectricTestRunner::class)
class RecipeContainerTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val soup = "Red Lentil Soup with Ginger"
    /**
     * Any node with a dialog among its ancestors matches.
     */
    private val inDialog = hasAnyAncestor(isDialog())

    /**
     * Parses the JSON array of ints returned for the token's user; the default is the same user
     * the tests sign in as.
     */
    private fun cookbookIds(server: stubs.server.StubServer, token: String = "token-anna") =
        JsonParser.parseString(server.get("myCookbook/getIDs", token)).asJsonArray.map { it.asInt }

    @Test
    fun detailShowsTheRecipeAndPortionsRescaleTheAmounts(): Unit = Host.start().use {
        compose.openRecipe(1, soup).use {
            compose.scrollTo("Peel and dice the onion and carrots. Peel and finely grate the ginger.")
            compose.scrollTo("4 SERVINGS")
            // Recipe 1 has 4 servings, and its red lentils are listed as 250 g.
            compose.onNodeWithText("250 g").assertExists()
            compose.onNodeWithText("red lentils").assertExists()

            compose.onNodeWithContentDescription("More").performClick()
            compose.onNodeWithText("5 SERVINGS").assertExists()
            // One step up to 5 servings scales by 5/4: 250 g × 1.25 = 312.5 g.
            compose.onNodeWithText("312.5 g").assertExists()
            compose.onNodeWithText("onions").assertExists()
            // Two steps down from 5 leave 3 servings: 250 g × 3/4 = 187.5 g.
            repeat(2) { compose.onNodeWithContentDescription("Less").performClick() }
            compose.onNodeWithText("3 SERVINGS").assertExists()
            compose.onNodeWithText("187.5 g").assertExists()

            // A related recipe opens its own detail
            compose.scrollTo("Pumpkin Soup with Roasted Seeds").performClick()
            // The related recipe's detail is recognised by its own subtitle.
            Host.waitFor(compose, hasText("The autumn classic, vegan and velvety"))
        }
    }

    @Test
    fun tipVideoOpensTheVideoActivity(): Unit = Host.start().use { server ->
        compose.openRecipe(1, soup).use {
            compose.scrollTo("How to grate fresh ginger").performClick()
            // nextStartedActivity takes the most recent intent that the app started.
            val started = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
            assertEquals(VideoActivity::class.java.name, started.component?.className)
            // The video URL passed in the extra is resolved against the stub server's base URL.
            assertEquals(server.baseUrl() + "videos/grating-fresh-ginger.mp4", started.getStringExtra("video_url"))
        }
    }

    @Test
    fun shareAndPrintHandOnTheRecipeLink(): Unit = Host.start().use {
        compose.openRecipe(1, soup).use {
            val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
            compose.scrollTo("Share").performClick()
            // The started intent is a chooser, which carries the actual share intent in
            // EXTRA_INTENT.
            val share = app.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://cookbook-de.example/recipes/red-lentil-soup-with-ginger"))

            compose.onNodeWithText("Print").performClick()
            // Print opens the recipe link with "/druckansicht" appended, as the intent's data.
            assertEquals("https://cookbook-de.example/recipes/red-lentil-soup-with-ginger/druckansicht", app.nextStartedActivity.dataString)
        }
    }

    @Test
    fun addsTheChosenIngredientsToTheShoppingList(): Unit = Host.start().use { server ->
        // The shopping list screen is for premium subscribers; adding from a recipe is not
        server.setSubscription("token-anna", "premium")
        compose.openRecipe(1, soup, "token-anna").use {
            // Amounts go to the list as shown, for the chosen portions
            compose.scrollTo("4 SERVINGS")
            // One step up, to 5 servings, so the dialog lists amounts scaled by 5/4.
            compose.onNodeWithContentDescription("More").performClick()
            compose.scrollTo("Add to shopping list").performClick()
            // The dialog labels join amount, unit and name, so carrots, which have no unit, show
            // two spaces in "2.5  carrots".
            compose.onNodeWithText("312.5 g red lentils").performClick()
            compose.onNodeWithText("2.5  carrots").performClick()
            // Both the screen button and the dialog's confirm button read "Add to shopping list";
            // inDialog selects the confirm button.
            compose.onNode(hasText("Add to shopping list") and hasClickAction() and inDialog).performClick()
            Host.waitFor(compose, hasText("The ingredients have been added to your shopping list."))

            compose.onNodeWithText("Cookbook").performClick()
            compose.onNodeWithText("Shopping list").performClick()
            Host.waitFor(compose, hasText("312.5 g red lentils"))
            // On the shopping list the same item reads "2.5 carrots" with a single space.
            compose.onNodeWithText("2.5 carrots").assertExists()
            // No line containing "onion" reaches the list.
            compose.onNode(hasText("onion", substring = true)).assertDoesNotExist()
        }
    }

    @Test
    fun removesFromAndAddsToTheCookbook(): Unit = Host.start().use { server ->
        compose.openRecipe(1, soup, "token-anna").use { scenario ->
            compose.scrollTo("Saved").performClick()
            Host.waitFor(compose, hasText("Save"))
            // The server is updated after the button changes, so the saved ids are polled.
            compose.eventually { 1 !in cookbookIds(server) }

            // The new deep link goes to the running activity and opens recipe 5 on top.
            scenario.deliver(Intent(Intent.ACTION_VIEW, Uri.parse("app://recipes.example/node/5")))
            Host.waitFor(compose, hasText("Beetroot Salad with Goat Cheese and Walnuts"))
            compose.scrollTo("Save").performClick()
            Host.waitFor(compose, hasText("Saved"))
            compose.eventually { 5 in cookbookIds(server) }
        }
    }

    @Test
    fun ratingIsStoredAndShownBack(): Unit = Host.start().use { server ->
        compose.openRecipe(1, soup, "token-anna").use {
            compose.scrollTo("Rate recipe").performClick()
            // Close, then the five stars
            compose.onAllNodes(hasClickAction() and inDialog)[4].performClick()
            compose.onNodeWithText("Rate").performClick()
            Host.waitFor(compose, hasText("Thank you for your rating!"))
            assertEquals(4, JsonParser.parseString(server.get("recipe/1/userRating")).asJsonObject["rating"].asInt)

            // The dialog closes itself a few seconds after the rating is stored
            compose.waitUntilGone("Thank you for your rating!")
            compose.onNodeWithText("Rate recipe").performClick()
            Host.waitFor(compose, hasText("Thank you for your rating!"))
            // Reopened, the dialog shows the stored rating of 4 as "Very good".
            compose.onNodeWithText("Very good").assertExists()
        }
    }

    @Test
    fun notesAreLoadedSavedAndShownBack(): Unit = Host.start().use { server ->
        compose.openRecipe(3, "Chickpea Curry with Spinach", "token-anna").use {
            compose.scrollTo("Notes").performClick()
            // The user's existing note is loaded into the field first.
            Host.waitFor(compose, hasText("Use half the curry paste for the kids."))
            // Replacement clears the loaded note, so only the new text is saved.
            compose.onNode(hasSetTextAction()).performTextReplacement("No chilli for the kids.")
            compose.onNodeWithText("Save and close").performClick()
            Host.waitFor(compose, hasText("Your note has been saved."))
            assertTrue(server.get("recipe/notes/3").contains("No chilli for the kids."))

            compose.waitUntilGone("Your note has been saved.")
            compose.onNodeWithText("Notes").performClick()
            compose.onNode(hasSetTextAction()).assertTextEquals("No chilli for the kids.")
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // the planner's button lies below the default screen
    fun plansTheRecipeIntoTheWeekPlanner(): Unit = Host.start().use { server ->
        compose.openRecipe(1, soup, "token-anna").use {
            compose.scrollTo("Plan").performClick()
            Host.waitFor(compose, hasText("Rezept einplanen"))
            // Today's cell is found by its day of month, written without padding.
            compose.onNodeWithText(LocalDate.now().dayOfMonth.toString()).performClick()
            compose.onNodeWithText("Rezept einplanen").performClick()
            compose.waitUntilGone("Rezept einplanen")
            val today = JsonParser.parseString(server.get("weekplanner")).asJsonArray
                .map { it.asJsonObject }.single { it["date"].asString == LocalDate.now().toString() }
            assertTrue(today["recipes"].asJsonArray.any { it.asJsonObject["id"].asInt == 1 })
        }
    }

    @Test
    fun reportsAComment(): Unit = Host.start().use { server ->
        compose.openRecipe(1, soup, "token-anna").use {
            compose.scrollTo("Melden").performClick()
            compose.onNodeWithText("Report").performClick()
            Host.waitFor(compose, hasText("Thank you, the comment has been reported."))
            // Exactly one comment, id 5002, is reported.
            assertEquals(listOf(5002), server.reportedCommentIds())
        }
    }

    @Test
    fun signedOutTheSaveAsksToSignInAndIsDoneAfterSignIn(): Unit = Host.start().use { server ->
        compose.openRecipe(1, soup).use { scenario ->
            compose.scrollTo("Save").performClick()
            Host.waitFor(compose, hasText("Please sign in to use this feature."))
            // Signed out, nothing is saved to this user's cookbook.
            assertFalse(1 in cookbookIds(server, "token-ben"))

            // The sign-in arrives as a new intent to the running activity; the pending save then
            // completes with no second tap.
            scenario.deliver(signInIntent("token-ben"))
            Host.waitFor(compose, hasText("Saved"))
            compose.onNodeWithText("Please sign in to use this feature.").assertDoesNotExist()
            compose.eventually { 1 in cookbookIds(server, "token-ben") }
        }
    }

    @Test
    fun partnerRecipeShowsThePartnerItsAdRecipesAndProducts(): Unit = Host.start().use {
        compose.openRecipe(15, "Trout with Herb Crust and New Potatoes").use { app ->
            compose.onNodeWithContentDescription("Nordhof Fischerei").assertExists()
            // Tapping "Accept" gives consent, which the partner's ad needs in order to show.
            app.viewWithText("Accept")!!.performClick() // the partner's ad, too, needs consent
            compose.scrollTo("Fresh trout from the Nordhof ponds")
            compose.scrollTo("More recipes with Nordhof")
            compose.scrollTo("Buckwheat Galettes with Mushrooms").assertExists()
            // A product opens what its link names
            compose.scrollTo("Smoked trout fillets").performClick()
            // The product's link target is recognised by its text.
            Host.waitFor(compose, hasText("Cool and light"))
        }
    }

    @Test
    fun aFullCookbookWithoutSubscriptionAsksToSubscribeInsteadOfSaving(): Unit = Host.start().use { server ->
        // Carla has 20 recipes saved, the limit without premium
        compose.openRecipe(21, "Quark Cheesecake Cups", "token-carla").use {
            compose.scrollTo("Save").performClick()
            // Instead of saving, the app shows the subscription offer.
            Host.waitFor(compose, hasText("2,95 Euro im Monat (mtl. kündbar)"))
            assertFalse(21 in cookbookIds(server, "token-carla"))
            // onNode fails when several nodes match, so the dialog must have exactly one clickable
            // node, which leads to the "Digital-Abo" screen.
            compose.onNode(hasClickAction() and inDialog).performClick()
            Host.waitFor(compose, hasText("Digital-Abo"))
        }
    }
}
