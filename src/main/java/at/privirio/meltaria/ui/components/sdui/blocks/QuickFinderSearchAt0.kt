/*
 * Click action that starts a search with the first quick finder element's search parameters,
 * passing false as the second argument.
 */
package at.privirio.meltaria.ui.components.sdui.blocks

import at.privirio.meltaria.ui.composition.EatNavigationController

import de.meltaria.network.responses.UserInterfaceResponse

private class QuickFinderSearchAt0(private val items: List<UserInterfaceResponse.BlockElement.QuickFinderElement>?, private val controller: EatNavigationController) : () -> Unit {
    /**
     * A null or empty list makes the call do nothing instead of throwing.
     */
    override fun invoke() { items?.getOrNull(0)?.let { controller.onSearchFor.invoke(it.searchParams, false) } }
}
