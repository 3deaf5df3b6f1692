/*
 * Shows a popup menu of recipe actions whose visibility is the caller's boolean state, so the
 * caller opens it by setting that state to true. Every item click sets the state to false and then
 * runs its callback. A tap outside the menu only closes it. DividerLine is called between items,
 * and the delete entry is tinted with the theme's error color.
 */
package at.privirio.meltaria.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Print
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import at.privirio.meltaria.R

/**
 * The caller owns isExpanded, and this function only ever writes false into it. Every callback
 * defaults to a no-op, so an item with no handler still closes the menu.
 */
@Composable
fun RecipeCardDropDown(
    modifier: Modifier = Modifier,
    isExpanded: MutableState<Boolean>,
    onClickMove: () -> Unit = {},
    onClickShare: () -> Unit = {},
    onClickMyCookbook: () -> Unit = {},
    onClickPrint: () -> Unit = {},
    onClickDelete: () -> Unit = {}
) {

    // The lambda is kept per MutableState instance. DropdownMenu therefore gets the same object on
    // each recomposition, not a new lambda each time.
    val onDissmiss = remember(isExpanded){ { isExpanded.value = false } }

    // The caller's modifier is extended with a fixed 200 dp width. The offset moves the popup 15
    // dp left and 5 dp down from where it would otherwise appear.
    DropdownMenu(
        expanded = isExpanded.value,
        onDismissRequest = onDissmiss,
        modifier = modifier.width(200.dp),
        offset = DpOffset(-15.dp, 5.dp),
    ) {

        // The key includes the callback, so a new onClickMove from the caller replaces the
        // remembered one. Because the state is cleared before the callback runs, a callback that
        // sets it back to true leaves the menu open.
        val onMove = remember(isExpanded, onClickMove) { { isExpanded.value = false; onClickMove() } }
        DropdownMenuItem(
            text = {
                Text(text = stringResource(R.string.move_to_folder), fontSize = 16.sp)
            },
            trailingIcon = {
                Icon(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(R.drawable.ic_folder_recipe_book),
                    tint = MaterialTheme.colorScheme.onSurface,
                    contentDescription = null,
                )
            },
            onClick = onMove,
        )

        // There are four separator calls, one between each pair of the five items, and none after
        // the last item.
        DividerLine()

        val onShare = remember(isExpanded, onClickShare) { { isExpanded.value = false; onClickShare() } }
        DropdownMenuItem(
            text = {
                Text(text = stringResource(R.string.share), fontSize = 16.sp)
            },
            trailingIcon = {
                Icon(
                    modifier = Modifier.size(24.dp),
                    imageVector = Icons.Filled.Share,
                    tint = MaterialTheme.colorScheme.onSurface,
                    contentDescription = null,
                )
            },
            onClick = onShare,
        )

        DividerLine()

        // This is the same close-then-call pattern, keyed on onClickMyCookbook.
        val onMyCookbook = remember(isExpanded, onClickMyCookbook) { { isExpanded.value = false; onClickMyCookbook() } }
        DropdownMenuItem(
            text = {
                Text(text = stringResource(R.string.my_cookbook), fontSize = 16.sp)
            },
            trailingIcon = {
                Icon(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(R.drawable.ic_cookbook),
                    tint = MaterialTheme.colorScheme.onSurface,
                    contentDescription = null,
                )
            },
            onClick = onMyCookbook,
        )

        DividerLine()

        val onPrint = remember(isExpanded, onClickPrint) { { isExpanded.value = false; onClickPrint() } }
        DropdownMenuItem(
            text = {
                Text(text = stringResource(R.string.print), fontSize = 16.sp)
            },
            trailingIcon = {
                Icon(
                    modifier = Modifier.size(24.dp),
                    imageVector = Icons.Filled.Print,
                    tint = MaterialTheme.colorScheme.onSurface,
                    contentDescription = null,
                )
            },
            onClick = onPrint,
        )

        DividerLine()

        // Delete also closes the menu first, so any confirmation shown by onClickDelete appears
        // with the menu already dismissed. Its icon takes the error color, while the other four
        // icons use onSurface.
        val onDelete = remember(isExpanded, onClickDelete) { { isExpanded.value = false; onClickDelete() } }
        DropdownMenuItem(
            text = {
                Text(text = stringResource(R.string.delete), fontSize = 16.sp)
            },
            trailingIcon = {
                Icon(
                    modifier = Modifier.size(24.dp),
                    imageVector = Icons.Filled.Delete,
                    tint = MaterialTheme.colorScheme.error,
                    contentDescription = null,
                )
            },
            onClick = onDelete,
        )

    }
}
