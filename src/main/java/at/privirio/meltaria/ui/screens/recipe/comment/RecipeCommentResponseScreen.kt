/*
 * Shows a recipe's comments above a multi-line input and a submit button, and posts nothing
 * itself: the typed draft goes to onSubmit, and the caller reports progress back through state.
 * While state is Loading, a progress bar appears, the input becomes read-only and the button is
 * disabled. When state changes to Success, the draft is cleared. A performance trace is started
 * and stopped around the function body.
 */
package at.privirio.meltaria.ui.screens.recipe.comment

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.R
import at.privirio.meltaria.domain.model.LoadingState
import at.privirio.meltaria.domain.model.recipe.Comment
import at.privirio.meltaria.ui.components.BackNavigationIconButton
import at.privirio.meltaria.ui.components.DividerLine
import at.privirio.meltaria.ui.components.TextOnlyButton
import at.privirio.meltaria.ui.components.comments
import at.privirio.meltaria.ui.previews.PreviewFullScreen
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.LocalSemanticColors
import at.privirio.meltaria.ui.theme.colorGray700

import com.google.firebase.perf.FirebasePerformance

/**
 * Every parameter has a default, so the preview can call this with none. The default
 * focusRequester is remembered so the same requester survives recomposition, and it is attached to
 * the text field so a caller can move focus into it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RecipeCommentResponseScreen(
    state: LoadingState = LoadingState.Idle,
    comments: List<Comment> = emptyList(),
    onNavigateUp: () -> Unit = {},
    onSubmit: (String) -> Unit = {},
    focusManager: FocusManager = LocalFocusManager.current,
    focusRequester: FocusRequester = remember { FocusRequester() },
) {
    // A new trace starts each time this body runs, so every recomposition records its own trace,
    // which is stopped at the end of the function.
    val trace = FirebasePerformance.startTrace("RecipeCommentResponseScreen")
    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = {
            CenterAlignedTopAppBar(
                title = {},
                modifier = Modifier.statusBarsPadding(),
                navigationIcon = {
                    BackNavigationIconButton(
                        onClick = onNavigateUp
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = LocalSemanticColors.current.headerBar.defaultFill,
                    navigationIconContentColor = LocalSemanticColors.current.headerBar.defaultText,
                    titleContentColor = LocalSemanticColors.current.headerBar.defaultText,
                ),
            )
        },
    ) { paddingValues ->
        val isLoading = state is LoadingState.Loading
        // The draft is held with remember, so it survives recomposition but is lost if the
        // composition is recreated, for example on a configuration change.
        var commentText by remember { mutableStateOf("") }

        // Clear the input once the comment has been posted
        LaunchedEffect(state) {
            // The effect is keyed on state, so it relaunches only when a different state value
            // arrives. Going from Loading to Success clears the draft, but a Success equal to the
            // previous one does not relaunch the effect.
            if (state is LoadingState.Success) {
                commentText = ""
            }
        }

        // commentText is snapshot state, so the derived value updates as the user types. A draft
        // of only spaces counts as blank and keeps the button disabled.
        val canSubmit by remember { derivedStateOf { commentText.isNotBlank() } }

        Column(
            modifier = Modifier.padding(paddingValues),
        ) {
            // weight(1f) gives the list all height left after the progress bar, divider and input
            // row, which keeps the input pinned to the bottom.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(
                        horizontal = 10.dp, vertical = 30.dp,
                    ),
            ) {
                comments(comments)
            }


            // The progress bar is shown only while state is Loading and animates in and out as
            // that changes.
            AnimatedVisibility(visible = isLoading) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }

            DividerLine()

            Row(
                modifier = Modifier
                    .padding(
                        start = 20.dp, top = 20.dp,
                    ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Making the field read-only during Loading stops the draft from being edited
                // while a submission is in flight.
                OutlinedTextField(
                    value = commentText,
                    onValueChange = { commentText = it },
                    modifier = Modifier
                        .weight(1f)
                        .focusRequester(focusRequester),
                    readOnly = isLoading,
                    placeholder = {},
                    singleLine = false,
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedPlaceholderColor = colorGray700,
                        unfocusedPlaceholderColor = colorGray700,
                    ),
                )


                // The button needs both a non-blank draft and no Loading state. For example, "hi"
                // while Loading stays disabled. The click sends the draft as it is at that moment.
                TextOnlyButton(
                    text = stringResource(R.string.recipe_comment_response_submit),
                    modifier = Modifier.width(90.dp),
                    onClick = { onSubmit(commentText) },
                    enabled = canSubmit && !isLoading,
                )
            }
        }
    }
    trace.stop()
}

@PreviewFullScreen
@Composable
private fun RecipeCommentResponseScreenPreview() {
    // The preview uses the defaults, so it shows the Idle state with no comments.
    MeltaRiaTheme {
        RecipeCommentResponseScreen()
    }
}
