/*
 * Click callback that opens the recipe health info URL with the supplied browser launcher.
 */
package at.privirio.meltaria.ui.container.recipe

import at.privirio.meltaria.domain.model.MeltaRiaUrls

internal class RecipeHealthInfoClick(
    private val launchBrowser: (String) -> Unit,
    private val urls: MeltaRiaUrls,
) : () -> Unit {
    override fun invoke() = launchBrowser.invoke(urls.recipeHealthInfo)
}
