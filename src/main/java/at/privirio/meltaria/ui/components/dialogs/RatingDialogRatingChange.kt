package at.privirio.meltaria.ui.components.dialogs

import androidx.compose.runtime.MutableState
import at.privirio.meltaria.domain.model.LoadingState

// Only accepts a new rating while idle and before a rating has been given.
internal class RatingDialogRatingChange(
	private val loadingState: LoadingState,
	private val rated: Int?,
	private val ratingState: MutableState<Int>,
) : (Int) -> Unit {
	override fun invoke(it: Int) {
		// Selection is frozen while loading or in error, and a given rating also locks it.
		if (loadingState !is LoadingState.Idle) return
		if (rated != null) return
		ratingState.value = it
	}
}
