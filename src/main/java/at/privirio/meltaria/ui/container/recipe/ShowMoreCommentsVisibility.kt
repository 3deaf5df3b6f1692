/*
 * Returns true only when showing is allowed and the full list is not already shown.
 */
package at.privirio.meltaria.ui.container.recipe

internal class ShowMoreCommentsVisibility {
    operator fun invoke(
        canShow: Boolean,
        isShowingAll: Boolean
    ): Boolean = canShow && !isShowingAll
}
