/*
 * Adds a recipe's comment section to a lazy list as three extension functions: a header with the
 * comment count and a write button, the comment rows with reply and report actions, and a centered
 * show-more button. Each function appends its own items, so the order the caller invokes them is
 * the order they appear. The row callbacks hand the caller a comment id, and all side effects stay
 * with the caller.
 */
package at.privirio.meltaria.ui.screens.recipe.detail.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.R
import at.privirio.meltaria.domain.model.recipe.Comment
import at.privirio.meltaria.ui.components.HeadlineSize
import at.privirio.meltaria.ui.components.HeadlineText
import at.privirio.meltaria.ui.components.PrimaryButton
import at.privirio.meltaria.ui.components.TextOnlyButton
import at.privirio.meltaria.ui.components.comments
import at.privirio.meltaria.ui.previews.PreviewFullScreen
import at.privirio.meltaria.ui.screens.recipe.detail.contentPadding
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.colorGray700

/**
 * Emits one list item. The count is shown as given, so 0 renders "(0)".
 */
fun LazyListScope.recipeCommentsHeader(
    count: Int,
    onWriteCommentClick: () -> Unit = {}
) {
    // Wraps the whole header in a single item, so it scrolls as one unit.
    item {
        Column(
            modifier = Modifier.padding(horizontal = contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Baseline alignment keeps the H5 title and the larger H4 count on the same text
                // line despite their different sizes.
                HeadlineText(
                    text = stringResource(R.string.recipe_comments_headline),
                    size = HeadlineSize.H5,
                    modifier = Modifier.alignByBaseline()
                )

                Spacer(modifier = Modifier.width(4.dp))

                // The count is wrapped in parentheses here, not in a string resource, so it is not
                // localized.
                HeadlineText(
                    text = "($count)",
                    size = HeadlineSize.H4,
                    modifier = Modifier.alignByBaseline(),
                    color = colorGray700
                )
            }

            // Fixed gaps of 20dp and 40dp separate the title, the button and the first comment
            // row.
            Spacer(modifier = Modifier.height(20.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                PrimaryButton(
                    text = stringResource(R.string.recipe_comments_write),
                    icon = R.drawable.ic_edit,
                    onClick = onWriteCommentClick
                )
            }

            Spacer(modifier = Modifier.height(40.dp))
        }
    }
}

/**
 * Delegates row layout to the shared comments helper and adds only the action bar.
 */
fun LazyListScope.recipeComments(
    items: List<Comment>,
    onReport: (commentId: Int) -> Unit = {},
    onReply: (commentId: Int) -> Unit = {},
) {
    comments(
        items = items,
        horizontalPadding = contentPadding
    ) {
        // it is the value the comments slot passes in, and its id is forwarded so each action
        // targets that row's comment.
        RecipeCommentActions(
            onReply = {
                onReply(it.id)
            },
            onReport = {
                onReport(it.id)
            }
        )
    }
}

fun LazyListScope.recipeCommentsShowMore(
    onClick: () -> Unit
) {
    item {
        // The full-width Box is what centers the button horizontally.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            TextOnlyButton(
                text = stringResource(R.string.recipe_comments_more),
                icon = R.drawable.ic_arrow_down,
                onClick = onClick
            )
        }
    }
}

@PreviewFullScreen
@Composable
private fun Preview() {
    MeltaRiaTheme {

    }
}
