/*
 * Connects CategoriesPage to its view model. A tap on an entry is handed to the view model's entry
 * selection. The caller's onClick runs only when that selection succeeds; otherwise a short toast
 * is shown.
 */
package at.privirio.meltaria.ui.container.search.categories

import android.widget.Toast

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel

import at.privirio.meltaria.ui.screens.search.components.CategoriesPage

@Composable
fun CategoriesPageContainer(
    viewModel: CategoriesPageViewModel = hiltViewModel(),
    onClick: () -> Unit = {}
) {
    val context = LocalContext.current

    // Reading .value during composition makes this function recompose whenever the view model's
    // derived state changes.
    val state = viewModel.state.value

    CategoriesPage(
        state = state,
        onClick = { sectionId, entryId ->
            if (viewModel.onSelectEntry(sectionId, entryId))
                onClick()
            else Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show()
        }
    )
}
