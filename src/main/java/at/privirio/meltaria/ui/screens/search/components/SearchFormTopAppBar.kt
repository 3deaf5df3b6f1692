/*
 * Builds a search screen's top app bar with a back arrow, a search text field and an optional
 * filter button that carries an active-filter badge. The bar holds no query state: the text shown
 * is the `query` argument, and edits, submit, focus changes, filter taps and back taps are all
 * passed to the caller's callbacks. Focus is also supplied from outside, through a focus manager
 * and a focus requester that the caller may share in order to move focus into the field. Two
 * light/dark previews render the bar with an empty query and with text.
 */
package at.privirio.meltaria.ui.screens.search.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.R
import at.privirio.meltaria.ui.components.form.SearchTextField
import at.privirio.meltaria.ui.previews.previewThemeColor
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

/**
 * Stateless: typing only calls `onQueryChange`, so the caller must feed the new text back as
 * `query` or the field will not change. The default `FocusRequester` is remembered for this call
 * site, so it survives recomposition; pass your own to call `requestFocus()` from outside.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchFormTopAppBar(
    query: String,
    onQueryChange: (String) -> Unit,
    onSubmit: () -> Unit = {},
    showFilterButton: Boolean = false,
    filterCount: Int = 0,
    onFilterClick: () -> Unit = {},
    onFocusChange: (Boolean) -> Unit = { },
    focusManager: FocusManager = LocalFocusManager.current,
    focusRequester: FocusRequester = remember { FocusRequester() },
    onNavigateUp: () -> Unit = { },
) {
    // Theme colours are read here because the lambdas below use them: the stroke colour tints the
    // back arrow through the icon button's content colour.
    val searchbarIconColor = MeltaRiaTheme.colors.search.searchbarStroke
    val searchbarTextColored = MeltaRiaTheme.colors.search.searchbarTextColored
    TopAppBar(
        title = {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth(),
            ) {
                // `weight(1f)` gives the field all the row width left after the spacer and the
                // filter button, so the field grows when the button is hidden.
                SearchTextField(
                    query = query,
                    placeholder = stringResource(R.string.search_recipes_text_field_placeholder),
                    modifier = Modifier
                        .weight(1f)
                        .focusRequester(focusRequester),
                    onQueryChange = onQueryChange,
                    onFocusChange = onFocusChange,
                    onSubmit = onSubmit,
                    focusManager = focusManager
                )
                // The spacer sits outside the animated block, so the 10dp gap remains even when
                // the filter button is hidden.
                Spacer(modifier = Modifier.width(10.dp))

                // Filter button with the active filter count, shown animated
                AnimatedVisibility(visible = showFilterButton) {
                    // `filterCount` is passed through unchanged; the decision to show a badge is
                    // made inside the button.
                    filterButtonContent(onFilterClick, filterCount)
                }
            }
        },
        navigationIcon = {
            IconButton(
                onClick = onNavigateUp,
                colors = IconButtonDefaults.iconButtonColors(
                    contentColor = searchbarIconColor,
                ),
            ) {
                navigateUpIcon()
            }
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            navigationIconContentColor = searchbarTextColored,
        )
    )
}

/**
 * Filter icon button; a count above zero is shown as a badge on the icon.
 */
@Composable
internal fun filterButtonContent(onFilterClick: () -> Unit, filterCount: Int) {
    IconButton(onClick = onFilterClick) {
        Box(contentAlignment = Alignment.Center) {
            Icon(
                painter = painterResource(R.drawable.ic_filter),
                contentDescription = stringResource(R.string.search_recipes_filter_button_description),
                tint = MeltaRiaTheme.colors.search.searchbarStroke
            )
            // Only a count of 1 or more draws a badge. For example, 3 shows "3", while 0 or a
            // negative value shows the bare icon.
            if (filterCount > 0) {
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .offset(x = 6.dp, y = (-6).dp)
                        .size(16.dp)
                        .clip(CircleShape)
                        .background(MeltaRiaTheme.colors.filter.badgeFill),
                    contentAlignment = Alignment.Center
                ) {
                    // Digits are drawn in the theme's main background colour on top of the badge
                    // fill.
                    Text(
                        text = filterCount.toString(),
                        color = MeltaRiaTheme.colors.background.main,
                        style = MeltaRiaTheme.typography.xs.medium
                    )
                }
            }
        }
    }
}

/**
 * Back arrow of the navigation icon button; the button's content colour tints it.
 */
@Composable
internal fun navigateUpIcon() {
    // No tint is set, so the arrow takes the content colour provided by the enclosing
    // `IconButton`.
    Icon(
        painter = painterResource(R.drawable.ic_arrow_left),
        contentDescription = stringResource(R.string.back)
    )
}

@PreviewLightDark
@Composable
private fun EmptyPreview() {
    MeltaRiaTheme(previewThemeColor) {
        // Empty query with the filter button shown; `filterCount` keeps its default 0, so no badge
        // appears.
        SearchFormTopAppBar(
            query = "",
            onQueryChange = {},
            onNavigateUp = {},
            showFilterButton = true,
        )
    }
}

@PreviewLightDark
@Composable
private fun WithQueryPreview() {
    MeltaRiaTheme(previewThemeColor) {
        // Shows a typed query; the back action keeps its default no-op.
        SearchFormTopAppBar(
            query = "Pasta con ...",
            onQueryChange = {},
            showFilterButton = true
        )
    }
}
