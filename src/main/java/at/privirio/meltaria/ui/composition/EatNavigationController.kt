package at.privirio.meltaria.ui.composition

import android.util.Log
import android.webkit.URLUtil
import at.privirio.meltaria.ui.utils.Linkable
import de.meltaria.network.responses.parts.LinkResponse
import java.util.Date

/**
 * Default for the callbacks below: logs that no navigation was provided for the interaction.
 */
private fun infoLog() {
    Log.i("EatNavigationController", "No navigation implementation provided")
}

/**
 * Controller used to handle navigation interactions in the app.
 *
 * All properties of the class are callbacks that are invoked
 * upon a specific interaction the user does that wants to navigate somewhere else.
 * They are the interaction API of the server with the user interface.
 */
data class EatNavigationController(
    val onSearchClick: () -> Unit = { infoLog() },
    val onSearchFor: (List<Map<String, String>>, Boolean) -> Unit = { _, _ -> infoLog() },
    val onRecipeClick: (Int) -> Unit = { infoLog() },
    val onRecipeCategoryClick: (Int) -> Unit = { infoLog() },
    val onCookbookClick: (Int) -> Unit = { infoLog() },
    val onExternalUrlClick: (String) -> Unit = { infoLog() },
    val onInternalScreenClick: (String) -> Unit = { infoLog() },
    val onVideoClick: (String) -> Unit = { infoLog() },
    val onSmartbookClick: (Int) -> Unit = { infoLog() },
    val onInfographicClick: (Int) -> Unit = { infoLog() },
    val onPremiumLockClick: () -> Unit = { infoLog() },
    val onWeekPlannerClick: () -> Unit = { infoLog() },
    val onPreviewLockClick: (Date) -> Unit = {},
    val onExpertTipClick: (Int) -> Unit = {},
) {
    /**
     * Navigate by using a [LinkResponse] object.
     */
    fun navigate(link: LinkResponse) {
        // A null id makes every id-based branch a no-op, leaving only the log.
        val id = link.id

        // Check by type of link
        when (link.type) {
            "recipeCategory" -> id?.let { onRecipeCategoryClick(it) }
            "recipe" -> id?.let {
                onRecipeClick(it)
                // Only recipe, cookbook and valid external links return early, so every other
                // handled type still reaches the log below after its callback runs.
                return
            }
            "expertTip" -> id?.let { onExpertTipClick(it) }
            "cookbook" -> id?.let {
                onCookbookClick(it)
                return
            }
            "internal" -> link.screen?.let { onInternalScreenClick(it) }
            "external" -> link.url?.let {
                // Invalid URLs are not opened and fall through to the log.
                if (URLUtil.isValidUrl(it)) {
                    onExternalUrlClick(it)
                    return
                }
            }

            "search" -> link.searchParams?.let { onSearchFor(it, false) }
            "smartbook" -> id?.let { onSmartbookClick(it) }
            "infographic" -> id?.let { onInfographicClick(it) }
        }

        Log.i(
            "ServerUserInterfaceController",
            "Could not find navigate implementation for $link",
        )
    }

    /**
     * Navigate using a [Linkable] object.
     */
    fun navigate(linkable: Linkable) {
        // Paywall and Weekplanner are matched by equality; any unmatched Linkable does nothing and
        // logs nothing.
        if (linkable is Linkable.Infographic) {
            onInfographicClick(linkable.id)
        } else if (linkable is Linkable.Recipe) {
            onRecipeClick(linkable.id)
        } else if (linkable is Linkable.RecipeCollection) {
            onCookbookClick(linkable.id)
        } else if (linkable is Linkable.Smartbook) {
            onSmartbookClick(linkable.id)
        } else if (linkable is Linkable.Knowledge) {
            // Knowledge maps to an internal route string, e.g. index 2 gives "knowledge/2".
            onInternalScreenClick("knowledge/${linkable.index}")
        } else if (linkable is Linkable.Other) {
            // This URL is passed on without the URLUtil check used for LinkResponse links.
            onExternalUrlClick(linkable.url)
        } else if (linkable == Linkable.Paywall) {
            onPremiumLockClick()
        } else if (linkable == Linkable.Weekplanner) {
            onWeekPlannerClick()
        }
    }
}
