/*
 * Renders a comment thread for a lazy list. UserComment lays out one entry: a circular avatar,
 * then a column with the user name, formatted date, body text and an optional actions block
 * supplied by the caller. The comments extension on LazyListScope walks a Comment tree depth
 * first. It emits one keyed item per comment and recurses into children with a deeper indent,
 * adding unkeyed spacer and divider items between entries. Whether actions are given also changes
 * the vertical spacing, and the previews feed it the sample comments defined at the top.
 */
package at.privirio.meltaria.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import at.privirio.meltaria.R
import at.privirio.meltaria.domain.model.recipe.Comment
import at.privirio.meltaria.domain.model.recipe.User
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.colorGray100
import at.privirio.meltaria.ui.theme.colorGray400
import at.privirio.meltaria.ui.theme.colorGray600
import at.privirio.meltaria.ui.utils.commentFormat
import coil.compose.AsyncImage
import java.util.Date

/**
 * Avatar diameter; together with gap it sets the per-level reply indent in comments.
 */
private val imageWidth = 30.dp

/**
 * Space between avatar and text column, also part of the reply indent.
 */
private val gap = 15.dp

/**
 * Built once when the file's top-level values are initialised, so its timestamp is that moment,
 * not each preview's render time.
 */
val dummyComment = Comment(
    0,
    "Lorem ipsum dolor sit amet, consetetur sadipscing elitr, " +
            "sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat, sed diam voluptua.",
    user = User("Benutzername"),
    children = emptyList(),
    timestamp = java.util.Date().time,
)

/**
 * Ids are distinct across all nesting levels, children included, because comments uses the id as
 * the lazy item key and a lazy list rejects duplicate keys. The first entry has one reply, the
 * second has two, and the last two have none.
 */
val dummyComments = listOf(
    dummyComment.copy(id = 1, children = listOf(dummyComment.copy(id = 2, user = User(name = "Answering User")))),
    dummyComment.copy(id = 3, children = listOf(dummyComment.copy(id = 4), dummyComment.copy(id = 5))),
    dummyComment.copy(id = 6),
    dummyComment.copy(id = 7),
)

/**
 * Shows one comment, with date formatting delegated to commentFormat. When actions is non-null it
 * runs inside the text column, so its content stacks below the body text.
 */
@Composable
fun UserComment(
    username: String,
    image: String,
    date: Date,
    text: String,
    modifier: Modifier = Modifier,
    actions: (@Composable ColumnScope.() -> Unit)? = null
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Fixed-size circular avatar; clip comes before background, so the grey fill and any
            // image are cut to the circle.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .size(imageWidth)
                    .clip(CircleShape)
                    .background(colorGray100)
            ) {
                // Drawn first so it stays as the face placeholder when no image URL is given.
                Icon(
                    painter = painterResource(id = R.drawable.ic_face),
                    tint = colorGray400,
                    contentDescription = null
                )
                // Otherwise the loaded image is layered over the icon and cropped to fill the
                // whole circle.
                if (image.isNotBlank()) {
                    AsyncImage(
                        model = image,
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }
            Spacer(modifier = Modifier.width(gap))
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
            ) {
                // The user name is shown unchanged
                OverlineText(
                    text = username,
                    size = OverlineSize.XS,
                    textModification = { it }
                )
                Spacer(modifier = Modifier.height(3.dp))
                OverlineText(
                    text = date.commentFormat(),
                    size = OverlineSize.XXS,
                    color = colorGray600,
                )
                Spacer(modifier = Modifier.height(17.dp))
                BodyText(
                    text = text,
                    size = BodyTextSize.Body1
                )
                // Passes the column's own scope so action content lines up with the text above it.
                if (actions != null) {
                    actions(this)
                }
            }
        }
    }
}

@Composable
@Preview(
    showBackground = true,
    device = Devices.NEXUS_5,
    showSystemUi = true
)
/**
 * Single comment with a blank image, so only the placeholder icon shows.
 */
private fun Preview() {
    MeltaRiaTheme {
        UserComment(
            username = "Benutzername",
            image = "",
            date = Date(),
            text = "Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat, sed diam voluptua."
        )
    }
}

@Composable
@Preview(
    showBackground = true,
    device = Devices.NEXUS_5,
    showSystemUi = true
)
/**
 * Same comment with an actions block, spaced from the body text by its own top padding.
 */
private fun PreviewWithActions() {
    MeltaRiaTheme {
        UserComment(
            username = "Benutzername",
            image = "",
            date = Date(),
            text = "Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat, sed diam voluptua.",
            actions = {
                BodyText(
                    modifier = Modifier.padding(top = 15.dp),
                    text = "ANTWORTEN",
                    size = BodyTextSize.Body1
                )
            }
        )
    }
}

/**
 * Flattens a comment tree into items of the receiving LazyListScope. level counts nesting depth
 * from 0, and horizontalPadding is applied to both sides of every emitted item. Comment ids must
 * be unique across the whole tree, since every level adds its items to the same list with the id
 * as key.
 */
fun LazyListScope.comments(
    items: List<Comment>,
    level: Int = 0,
    horizontalPadding: Dp = 0.dp,
    actions: (@Composable ColumnScope.(Comment) -> Unit)? = null
) {
    // Each level shifts right by avatar plus gap, so a reply's avatar starts where its parent's
    // text does. Example: level 2 with horizontalPadding 16.dp gives (15 + 30) × 2 + 16 = 106.dp.
    val indent = ((gap + imageWidth) * level) + horizontalPadding
    items
        .forEachIndexed { index, comment ->
            item(
                key = comment.id
            ) {
                // A missing user image becomes an empty string, which UserComment treats as having
                // no image.
                UserComment(
                    username = comment.user.name,
                    image = comment.user.image?.url ?: "",
                    date = comment.timestamp.let { Date(it) },
                    text = comment.text,
                    modifier = Modifier
                        .padding(start = indent, end = horizontalPadding),
                    actions = when (actions) {
                        // Null stays null so UserComment adds nothing; otherwise a new lambda
                        // binds this comment, so the slot matches UserComment's parameterless
                        // ColumnScope type.
                        null -> null
                        else -> {
                            { actions(comment) }
                        }
                    }
                )
            }
            // Replies sit between a comment and the divider that separates it from its next
            // sibling.
            if (comment.children.isNotEmpty()) {
                item {
                    // Gap between a parent and its first reply is 20.dp with actions and 40.dp
                    // without.
                    Spacer(modifier = Modifier.height(if (actions != null) 20.dp else 40.dp))
                }
                // Children are emitted right after, one level deeper, with the same padding and
                // actions, so recursion depth follows tree depth.
                comments(comment.children, level + 1, horizontalPadding = horizontalPadding, actions = actions)
                // The divider comes after the whole reply block and uses the parent's indent; no
                // divider follows the last sibling.
                if (index < items.size - 1) {
                    item {
                        Column(
                            modifier = Modifier
                                .padding(start = indent, end = horizontalPadding),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Spacer(modifier = Modifier.height(if (actions != null) 20.dp else 32.dp))
                            Divider()
                            Spacer(modifier = Modifier.height(28.dp))
                        }
                    }
                }
            } else if (index < items.lastIndex) {
                // Comments without replies get the same divider block except after the last
                // sibling, so a nested thread ends without one and the parent's divider follows
                // it.
                item {
                    Column(
                        modifier = Modifier
                            .padding(start = indent, end = horizontalPadding),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Spacer(modifier = Modifier.height(if (actions != null) 20.dp else 32.dp))
                        Divider()
                        Spacer(modifier = Modifier.height(28.dp))
                    }
                }
            }
        }
}

@Composable
@Preview(
    showBackground = true,
    device = Devices.NEXUS_5,
    showSystemUi = true
)
/**
 * Sample tree without actions, which uses the wider 40.dp and 32.dp spacing.
 */
private fun ListPreview() {
    MeltaRiaTheme {
        LazyColumn {
            comments(
                items = dummyComments
            )
        }
    }
}

@Composable
@Preview(
    showBackground = true,
    device = Devices.NEXUS_5,
    showSystemUi = true
)
/**
 * Same tree with a row of two text actions under every comment, which switches the spacing to the
 * 20.dp variants.
 */
private fun ListWithActionsPreview() {
    MeltaRiaTheme {
        LazyColumn {
            comments(
                items = dummyComments,
                actions = {
                    Row(modifier = Modifier.padding(top = 12.dp)) {
                        BodyText(
                            text = "ANTWORTEN",
                            size = BodyTextSize.Body1
                        )
                        Spacer(modifier = Modifier.width(24.dp))
                        BodyText(
                            text = "LÖSCHEN",
                            size = BodyTextSize.Body1
                        )
                    }
                }
            )
        }
    }
}
