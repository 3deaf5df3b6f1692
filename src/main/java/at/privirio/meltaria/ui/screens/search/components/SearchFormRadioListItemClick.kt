/*
 * Click handler that toggles the selection of one radio item through onChange.
 */
package at.privirio.meltaria.ui.screens.search.components

internal class SearchFormRadioListItemClick(
    private val onChange: (Int?) -> Unit,
    private val isSelected: Boolean,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        // Clicking an already selected item sends null to clear the selection; otherwise it sends
        // this item's index.
        onChange(if(isSelected) null else index)
    }
}
