/*
 * Lays out the recipe search screen as a top bar above a slot that fills the remaining height. One
 * enum state decides what that slot shows, whether a banner appears and whether a full-screen
 * filters dialog opens. Callers supply each region as a composable lambda. A preview renders the
 * layout once for each state the provider gives.
 */
package at.privirio.meltaria.ui.screens.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import at.privirio.meltaria.ui.previews.PreviewFullScreen
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

@Composable
fun SearchRecipesScreenScaffold(
    state: SearchRecipesScreenScaffoldUiState,
    topBar: @Composable () -> Unit = {},
    suggestions: @Composable () -> Unit = {},
    results: @Composable () -> Unit = {},
    filters: @Composable () -> Unit = {},
    banner: @Composable () -> Unit = {},
    onDismissFiltersRequest: () -> Unit = {},
) {
    Column(
        modifier = Modifier.imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        topBar()
        // The weight makes this box take all height left after the top bar and banner, which
        // pushes the banner to the bottom; imePadding on the column keeps both above the keyboard.
        Box(modifier = Modifier
            .fillMaxWidth()
            .weight(1f)) {
            // Every state but SUGGESTIONS shows results, so in FILTERS the results stay behind the
            // dialog.
            when (state) {
                SearchRecipesScreenScaffoldUiState.SUGGESTIONS -> suggestions()
                else -> results()
            }
        }

        // The banner appears only in RECIPES, so it is hidden while suggestions or the filters
        // dialog show.
        if (state == SearchRecipesScreenScaffoldUiState.RECIPES) {
            banner()
        }

        if (state == SearchRecipesScreenScaffoldUiState.FILTERS) {
            // Dismissing only calls the callback; the dialog stays open until the caller changes
            // the state away from FILTERS.
            Dialog(
                onDismissRequest = onDismissFiltersRequest,
                properties = DialogProperties(
                    usePlatformDefaultWidth = false,
                )
            ) {
                // The 20dp top padding leaves a gap above the sheet.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 20.dp)
                        .clip(RoundedCornerShape(
                            topStart = 10.dp,
                            topEnd = 10.dp,
                        ))
                ) {
                    filters()
                }
            }
        }
    }
}

@PreviewFullScreen
@Composable
private fun SuggestionsPreview(
    @PreviewParameter(SearchRecipesScreenScaffoldPreviewStateProvider::class) state: SearchRecipesScreenScaffoldUiState
) {
    MeltaRiaTheme {
        // onDismissFiltersRequest keeps its empty default here, so dismissing the filters preview
        // does nothing.
        SearchRecipesScreenScaffold(
            state = state,
            topBar = {
                Text("TopBar: Hello?!")
            },
            suggestions = {
                Text("Suggestions: Hello?!")
            },
            results = {
                Text("Results: Hello?!")
            },
            filters = {
                Text("Filters: Hello?!")
            },
            banner = {
                Text("Banner: Hello?!")
            }
        )
    }
}
