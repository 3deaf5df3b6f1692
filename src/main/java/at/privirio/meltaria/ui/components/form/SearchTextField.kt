/*
 * A stateless search input: the caller owns the query text and gets each edit through
 * onQueryChange, while the field shows a search icon, a one-line ellipsized placeholder and a
 * clear button only while the query has non-whitespace text. Pressing the keyboard's Done action
 * calls onSubmit and then clears focus, and every focus change is reported through onFocusChange.
 */
package at.privirio.meltaria.ui.components.form

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import at.privirio.meltaria.ui.theme.MeltaRiaColors
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.colorGray700

/**
 * focusManager defaults to the composition's focus manager; passing another one lets a caller
 * choose which manager is cleared after submit.
 */
@Composable
fun SearchTextField(
    query: String,
    placeholder: String,
    modifier: Modifier = Modifier,
    onQueryChange: (String) -> Unit = {},
    onSubmit: () -> Unit = {},
    onFocusChange: (Boolean) -> Unit = {},
    focusManager: FocusManager = LocalFocusManager.current,
) {


    Box(
        modifier = modifier,
    ) {
        // singleLine together with ImeAction.Done gives the keyboard a Done key instead of
        // inserting newlines, and its handler runs onSubmit before clearFocus, so
        // onFocusChange(false) arrives after the submit.
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged {
                    // hasFocus is also true when a focusable child holds focus, not only the field
                    // itself.
                    onFocusChange(it.hasFocus)
                },
            value = query,
            onValueChange = onQueryChange,
            placeholder = {
                Text(
                    text = placeholder,
                    color = MeltaRiaTheme.colors.search.searchbarTextColored,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            },
            leadingIcon = {
                Icon(
                    imageVector = Icons.Default.Search,
                    contentDescription = null,
                )
            },
            trailingIcon = if (query.isNotBlank()) {
                {
                    // Clearing only sends "" to the caller; the text and this button disappear
                    // once the caller feeds the empty query back in.
                    IconButton(
                        onClick = { onQueryChange("") },
                    ) {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = null,
                        )
                    }
                }
            } else {
                // A whitespace-only query such as "  " is blank, so no clear button is shown even
                // though the text is not empty.
                null
            },
            colors = OutlinedTextFieldDefaults.colors(
                unfocusedBorderColor = MeltaRiaTheme.colors.search.searchbarStroke,
                focusedBorderColor = MeltaRiaTheme.colors.search.searchbarStroke,
                focusedLeadingIconColor = MeltaRiaTheme.colors.search.searchbarStroke,
                unfocusedLeadingIconColor = MeltaRiaTheme.colors.search.searchbarStroke,
                focusedPlaceholderColor = colorGray700,
                unfocusedPlaceholderColor = colorGray700,
            ),
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(onDone = {
                onSubmit()
                focusManager.clearFocus()
            }),
            singleLine = true,
            maxLines = 1,
        )
    }
}

@Preview
@Composable
private fun SearchTextFieldPreview() {
    MeltaRiaTheme(MeltaRiaColors.default) {
        // With an empty query and the default no-op callbacks, the preview shows only the
        // placeholder and no clear button.
        SearchTextField(
            query = "",
            placeholder = "Search for food, recipes, ...",
        )
    }

}
