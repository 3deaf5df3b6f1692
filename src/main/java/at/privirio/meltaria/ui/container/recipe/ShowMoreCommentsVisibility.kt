package at.privirio.meltaria.ui.container.recipe

private class ShowMoreCommentsVisibility {
    operator fun invoke(
        canShow: Boolean,
        isShowingAll: Boolean
    ): Boolean = canShow && !isShowingAll
}
