/*
 * Holds composable lambdas as top-level values: one calls navigateUpIcon, and two host
 * SearchFormTopAppBar with a remembered query that onQueryChange writes back, the second with a
 * preset query, filter button and count of 4.
 */
package at.privirio.meltaria.ui.screens.search.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

@Suppress("ktlint")
internal val formTopAppBarLambda1: @Composable () -> Unit = formTopAppBarLambda1Content()

/**
 * Content of the navigation icon button.
 */
private fun formTopAppBarLambda1Content(): @Composable () -> Unit = @Composable { navigateUpIcon() }

internal val formTopAppBarLambda2: @Composable () -> Unit = @Composable {
    // remember keeps the typed query across recompositions; without it, each recomposition would
    // reset the field to empty.
    var query by remember { mutableStateOf("") }
    SearchFormTopAppBar(
        query = query,
        onQueryChange = { query = it },
    )
}

internal val formTopAppBarLambda3: @Composable () -> Unit = @Composable {
    var query by remember { mutableStateOf("Pizz") }
    SearchFormTopAppBar(
        query = query,
        onQueryChange = { query = it },
        showFilterButton = true,
        filterCount = 4,
    )
}
