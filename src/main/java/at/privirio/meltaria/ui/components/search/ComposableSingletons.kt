package at.privirio.meltaria.ui.components.search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

/**
 * ComposableSingletons
 *
 * Vorschau-Inhalt fuer [SearchFormSearchBy] mit vier Beispieloptionen
 * und ohne anfaengliche Auswahl.
 */
internal object ComposableSingletons {
  val lambda1: @Composable () -> Unit =
    @Composable {
      // -1 means nothing is selected; remember keeps the choice across recompositions, and
      // onClickSortOption writes it back so taps show.
      var state by remember { mutableStateOf(-1) }
      // Yields the labels "Option 1" to "Option 4".
      val options = (1..4).map { "Option $it" }
      SearchFormSearchBy(
        totalCount = 1400,
        modifier = Modifier.fillMaxWidth(),
        sortOptions = options,
        selectedSortOption = state,
        onClickSortOption = { state = it },
      )
    }
}
