/*
 * Composable that connects the comment-writing screen to its view model: one focus requester is
 * shared by LaunchWithIME and the screen, a screen view keyed by the recipe id is logged, and
 * comments and loading state are collected as Compose state so the screen recomposes when either
 * changes.
 */
package at.privirio.meltaria.ui.container.recipe.comment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.hilt.navigation.compose.hiltViewModel

import at.privirio.meltaria.data.Analytics
import at.privirio.meltaria.ui.container.AnalyticsContainer
import at.privirio.meltaria.ui.hooks.LaunchWithIME
import at.privirio.meltaria.ui.screens.recipe.comment.RecipeCommentResponseScreen

@Composable
fun RecipeCommentContainer(
    onNavigateUp: () -> Unit = {},
    viewModel: RecipeCommentViewModel = hiltViewModel()
) {
    // remember keeps the same FocusRequester across recompositions, so both users share one
    // instance.
    val focusRequester = remember { FocusRequester() }
    LaunchWithIME(focusRequester = focusRequester)

    AnalyticsContainer(screen = Analytics.ScreenView.RecipeWriteComment(id = viewModel.recipeId))

    // Shows an empty list until the comments flow first emits.
    val comments by viewModel.comments.collectAsState(initial = emptyList())

    RecipeCommentResponseScreen(
        state = viewModel.loadingState.collectAsState().value,
        comments = comments,
        onNavigateUp = onNavigateUp,
        onSubmit = viewModel::submit,
        focusRequester = focusRequester
    )
}
