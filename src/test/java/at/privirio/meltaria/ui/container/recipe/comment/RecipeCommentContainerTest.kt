/*
 * Tests writing a comment and a reply from the recipe detail against the stub host, checking both
 * the screen and the comments that the server stores for the recipe. A second test shows that,
 * signed out, both writing and replying lead to the sign-in prompt. shown matches text outside
 * editable fields, so a typed draft is not taken for a posted comment. Each step waits for the
 * text field to empty, which marks the post as stored.
 */
package at.privirio.meltaria.ui.container.recipe.comment

import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import at.privirio.meltaria.goBack
import at.privirio.meltaria.ui.container.recipe.get
import at.privirio.meltaria.ui.container.recipe.openRecipe
import at.privirio.meltaria.ui.container.recipe.scrollTo
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.Host

/** The comments of a recipe: writing a comment and a reply, opened from the recipe detail. */
@RunWith(RobolectricTestRunner::class)
class RecipeCommentContainerTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val soup = "Red Lentil Soup with Ginger"

    /**
     * A text field holding the draft also matches hasText, so editable nodes are excluded.
     */
    private fun shown(text: String) = hasText(text) and !hasSetTextAction()

    @Test
    fun writesACommentAndAReply(): Unit = Host.start().use { server ->
        compose.openRecipe(1, soup, "token-anna").use {
            compose.scrollTo("Write a comment").performClick()
            // The only editable node on the screen is the comment field.
            compose.onNode(hasSetTextAction()).performTextInput("Tried it with sweet potato.")
            compose.onNodeWithText("Send").performClick()
            // The field is emptied once the comment is stored; the list then holds it at its top
            Host.waitFor(compose, hasSetTextAction() and hasText(""))
            // Scrolling to the posted text fails if the comment is not in the list.
            compose.onNode(hasScrollToNodeAction()).performScrollToNode(shown("Tried it with sweet potato."))

            // Back on the recipe detail, the list of comments is shown there.
            compose.goBack(it)
            // The detail's comment count now reads "(3)", the new comment included.
            Host.waitFor(compose, hasText("(3)"))
            compose.scrollTo("Tried it with sweet potato.")

            // Replies of Sabine M.'s comment, the second after the new one
            compose.scrollTo("Antworten")
            // The new comment now sits first, so the second "Antworten" belongs to the next
            // comment.
            compose.onAllNodesWithText("Antworten")[1].performClick()
            Host.waitFor(compose, shown("Made it twice this week, the kids love it with a bit of bread."))
            // The reply screen shows that comment's thread without the other comments.
            compose.onNodeWithText("Very filling and cheap. Perfect for meal prep.").assertDoesNotExist()
            compose.onNode(hasSetTextAction()).performTextInput("Thanks, will try!")
            compose.onNodeWithText("Send").performClick()
            Host.waitFor(compose, hasSetTextAction() and hasText(""))
            compose.onNode(hasScrollToNodeAction()).performScrollToNode(shown("Thanks, will try!"))

            // The server returns the recipe with its comments as a JSON array.
            val comments = JsonParser.parseString(server.get("recipe/1")).asJsonObject["comments"].asJsonArray.map { it.asJsonObject }
            // The new comment is stored first.
            assertEquals("Tried it with sweet potato.", comments[0]["text"].asString)
            // The reply is appended last to the children of the second comment.
            assertEquals("Thanks, will try!", comments[1]["children"].asJsonArray.last().asJsonObject["text"].asString)
        }
    }

    @Test
    fun signedOutWritingAndReplyingAskToSignIn(): Unit = Host.start().use {
        compose.openRecipe(1, soup).use {
            // Signed out, tapping "Write a comment" brings the sign-in prompt.
            compose.scrollTo("Write a comment").performClick()
            Host.waitFor(compose, hasText("Please sign in to use this feature."))
            compose.goBack(it)
            compose.scrollTo("Antworten").performClick()
            Host.waitFor(compose, hasText("Please sign in to use this feature."))
            // With no "Send" button on screen, no reply field was opened.
            compose.onNodeWithText("Send").assertDoesNotExist()
        }
    }
}
