/*
 * Builds the Compose pieces of a search filter screen: a full-screen panel of collapsible
 * sections, each holding one of several input widgets drawn on a shared gray background. The
 * inputs are autocomplete chips, a checkbox list, a radio list and a stepped slider. Each input
 * takes its current value from the caller and reports a whole new value through onChange, so the
 * caller must store that value and pass it back before the display changes. SearchFormFilterPanel
 * renders one SearchFormFilterItem per distinct key and passes the key to the caller's title and
 * content lambdas. Around the sections it adds a header with a done button, an error banner, a
 * loading bar and a footer with reset and a result count.
 */
package at.privirio.meltaria.ui.screens.search.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import at.privirio.meltaria.R
import at.privirio.meltaria.domain.model.LoadingState
import at.privirio.meltaria.ui.components.AnimatedVerticalExpansion
import at.privirio.meltaria.ui.components.DividerLine
import at.privirio.meltaria.ui.components.HeadlineSize
import at.privirio.meltaria.ui.components.HeadlineText
import at.privirio.meltaria.ui.components.OverlineSize
import at.privirio.meltaria.ui.components.OverlineText
import at.privirio.meltaria.ui.components.TextOnlyButton
import at.privirio.meltaria.ui.previews.previewThemeColor
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.colorGray100
import at.privirio.meltaria.ui.theme.colorGray400
import at.privirio.meltaria.ui.theme.colorGray500
import at.privirio.meltaria.ui.theme.colorGray600
import at.privirio.meltaria.ui.theme.LocalSemanticColors
import at.privirio.meltaria.ui.theme.red
import at.privirio.meltaria.ui.theme.white

import com.google.accompanist.flowlayout.FlowRow

import kotlin.math.roundToInt

/**
 * Shared container for every filter input: full width, gray fill and 15dp inner padding. The
 * content runs in ColumnScope, so children can use Column-only modifiers.
 */
@Composable
fun SearchFormInputBackground(content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorGray100)
            .padding(15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = content
    )
}

/**
 * Free-text picker over options. Typing filters the unselected options, tapping a suggestion
 * appends it, and each chip's delete icon removes it. The chosen list is owned by the caller and
 * only changes through onChange.
 */
@Composable
fun SearchFormAutoCompleteChips(
    options: List<String>,
    selection: List<String>,
    onChange: (List<String>) -> Unit = {},
    placeholder: String = ""
) {
    SearchFormInputBackground {
        // The query is remembered locally and is not cleared after a pick. The suggestion list
        // therefore stays open, now without the value that was just picked.
        val query = remember { mutableStateOf("") }

        OutlinedTextField(
            value = query.value,
            onValueChange = { query.value = it },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { OverlineText(placeholder, OverlineSize.XXS) },
            singleLine = true,
            maxLines = 1,
            colors = OutlinedTextFieldDefaults.colors(
                unfocusedContainerColor = white,
                unfocusedBorderColor = Color.Transparent,
                focusedPlaceholderColor = colorGray400,
                unfocusedPlaceholderColor = colorGray600
            )
        )

        // A blank or whitespace-only query hides the list completely, so the full option list is
        // never shown without typing.
        if (query.value.isNotBlank()) {
            // The height is bounded so a long match list scrolls inside 220dp. The 50dp minimum
            // keeps space reserved even when nothing matches.
            LazyColumn(
                modifier = Modifier.heightIn(min = 50.dp, max = 220.dp),
            ) {
                // Suggestions are options not yet selected that contain the query, ignoring case.
                // With options Auberginen and Avocados and query "av", only Avocados is shown;
                // once Avocados is selected, the list is empty.
                items(options.filter { it !in selection && it.contains(query.value, ignoreCase = true) }) {
                    Text(
                        text = it,
                        style = MeltaRiaTheme.typography.sm.regular,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // The pick is appended to the end, so chips appear in the order
                                // they were picked.
                                onChange(
                                    selection + listOf(it)
                                )
                            }
                            .padding(15.dp))
                    Divider(color = colorGray400)
                }
            }
            DividerLine()
        }
        Spacer(modifier = Modifier.height(15.dp))
        // One value is used for both axes, so chips are 10dp apart horizontally and between
        // wrapped lines.
        val spacing = 10f
        FlowRow(mainAxisSpacing = spacing.dp, crossAxisSpacing = spacing.dp) {
            // Each delete filters out every entry equal to this chip's text, so duplicate entries
            // in selection disappear together.
            selection.forEach {
                SelectionChip(
                    text = it,
                    trailingIcon = {
                        Icon(
                            painter = painterResource(R.drawable.ic_delete),
                            contentDescription = null,
                            modifier = Modifier
                                .size(15.dp)
                                .clickable { onChange(selection.filter { s -> s != it }) })
                    })
            }
        }
    }
}

/**
 * Chip showing one selected value, followed by its trailing icon.
 */
@Composable
private fun SelectionChip(text: String, trailingIcon: @Composable () -> Unit) {
    // The shape is clipped before the background, so the white fill is drawn as a pill. The
    // padding comes after the background, so it lies inside the fill.
    Row(
        modifier = Modifier
            .clip(CircleShape)
            .background(white)
            .padding(start = 11.dp, top = 5.dp, end = 10.dp, bottom = 5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            color = colorGray600,
            style = MeltaRiaTheme.typography.sm.medium
        )
        Spacer(Modifier.width(4.dp))
        // The icon is supplied by the caller; the autocomplete uses it as the clickable delete
        // control.
        trailingIcon()
    }
}

@Preview
@Composable
private fun AutoCompletePreview() {
    MeltaRiaTheme(previewThemeColor) {
        // The preview holds the list itself and feeds onChange back into it, showing the required
        // caller-owned round trip.
        val selection = remember { mutableStateOf(listOf<String>()) }
        SearchFormAutoCompleteChips(
            options = listOf("Auberginen", "Avocados"),
            selection = selection.value,
            onChange = { selection.value = it }
        )
    }
}

/**
 * Multi-select list where selection holds item indices, not texts. Tapping anywhere on a row
 * toggles that index through onChange.
 */
@Composable
fun SearchFormCheckboxList(
    items: List<String>,
    selection: List<Int>,
    onChange: (List<Int>) -> Unit
) {
    SearchFormInputBackground {
        items.forEachIndexed { idx, content ->
            val selected = selection.contains(idx)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // Toggling off removes every occurrence of idx; toggling on appends it.
                        // The result is in tap order, not item order: with selection [2], tapping
                        // row 0 gives [2, 0].
                        onChange(
                            if (selected) selection.filter { it != idx }
                            else selection + listOf(idx)
                        )
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = content,
                    modifier = Modifier.weight(1f),
                    style = MeltaRiaTheme.typography.sm.regular
                )
                // A null onCheckedChange leaves the checkbox for display only. The row's clickable
                // is then the single tap handler, so one tap is not handled twice.
                Checkbox(
                    checked = selected,
                    onCheckedChange = null,
                    colors = CheckboxDefaults.colors(
                        checkedColor = MeltaRiaTheme.colors.checkbox.selectedFill,
                        uncheckedColor = MeltaRiaTheme.colors.checkbox.defaultStroke
                    )
                )
            }
            // Spacers go only between rows. With three items, only rows 0 and 1 are followed by
            // one.
            if (idx < items.lastIndex) {
                Spacer(modifier = Modifier.height(15.dp))
            }
        }
    }
}

@Preview
@Composable
private fun CheckboxListPreview() {
    MeltaRiaTheme(previewThemeColor) {
        val selection = remember { mutableStateOf(listOf<Int>()) }
        SearchFormCheckboxList(
            items = listOf("Pizza", "Pancakes", "Burger"),
            selection = selection.value,
            onChange = { selection.value = it })
    }
}

/**
 * Single-choice list. When selected is null or matches no index, no button is checked. Tapping a
 * row always reports its index, even if it is already selected, so there is no way to clear the
 * choice here.
 */
@Composable
fun SearchFormRadioList(
    items: List<String>,
    selected: Int? = null,
    onChange: (Int) -> Unit
) {
    SearchFormInputBackground {
        items.forEachIndexed { idx, it ->
            val isSelected = selected == idx
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onChange(idx) }
                    .padding(vertical = 7.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(contentAlignment = Alignment.TopStart, modifier = Modifier.weight(1f)) {
                    Text(text = it, style = MeltaRiaTheme.typography.sm.regular)
                }
                // A null onClick lets the row alone handle taps, as in the checkbox list.
                RadioButton(
                    selected = isSelected,
                    onClick = null,
                    colors = RadioButtonDefaults.colors(
                        selectedColor = MeltaRiaTheme.colors.radio.selectedFill,
                        unselectedColor = MeltaRiaTheme.colors.radio.defaultStroke
                    )
                )
            }
        }
    }
}

@Preview
@Composable
private fun RadioListPreview() {
    MeltaRiaTheme(previewThemeColor) {
        val selection = remember { mutableStateOf(0) }
        SearchFormRadioList(
            listOf("Veggie", "Fisch", "Vegetarisch"),
            selected = selection.value
        ) { selection.value = it }
    }
}

/**
 * Maps the indices of values onto a continuous slider that snaps to one position per value. The
 * label shows the current value, and onChange fires only when the drag ends.
 */
@Composable
fun SearchFormSlider(values: List<String>, selected: Int, onChange: (Int) -> Unit) {
    SearchFormInputBackground {
        // remember has no key, so the position is taken from selected once. After that it follows
        // only the user's drags, not later changes to selected.
        val position = remember { mutableStateOf(selected.toFloat()) }

        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            // The label rounds the live drag position to the nearest index, e.g. 1.6 shows
            // values[2]. It updates during the drag, before onChange is called.
            Text(
                text = values[position.value.roundToInt()],
                color = MeltaRiaTheme.colors.text.main,
                style = MeltaRiaTheme.typography.sm.medium
            )
        }
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Together with the indexing above, this requires values to be non-empty; first()
            // throws on an empty list.
            Text(
                text = values.first(),
                style = MeltaRiaTheme.typography.xs.regular
            )
            Spacer(modifier = Modifier.width(3.dp))
            // The range 0..lastIndex with lastIndex - 1 inner steps gives exactly one stop per
            // value. For five values the range is 0..4 with three steps, so the stops are 0, 1, 2,
            // 3 and 4.
            Slider(
                value = position.value,
                onValueChange = { value ->
                    position.value = value
                },
                modifier = Modifier.weight(1f),
                valueRange = 0f..values.lastIndex.toFloat(),
                steps = values.lastIndex - 1,
                onValueChangeFinished = { onChange(position.value.roundToInt()) },
                colors = SliderDefaults.colors(
                    thumbColor = MeltaRiaTheme.colors.slider.fill,
                    activeTrackColor = MeltaRiaTheme.colors.slider.background,
                    activeTickColor = colorGray500,
                    inactiveTrackColor = MeltaRiaTheme.colors.slider.background,
                    inactiveTickColor = colorGray500
                )
            )
            Spacer(modifier = Modifier.width(3.dp))
            Text(
                text = values.last(),
                style = MeltaRiaTheme.typography.xs.regular
            )
        }
    }
}

@Preview
@Composable
private fun SliderPreview(@PreviewParameter(SliderPreviewStateProvider::class) values: List<String>) {
    MeltaRiaTheme(previewThemeColor) {
        val selected = remember { mutableStateOf(0) }
        SearchFormSlider(values = values, selected = selected.value) {
            selected.value = it
        }
    }
}

/**
 * Collapsible section. The header row toggles a locally remembered open flag, which drives both
 * the arrow rotation and the visibility of content.
 */
@Composable
fun SearchFormFilterItem(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    expandedByDefault: Boolean = false,
    content: @Composable () -> Unit
) {
    // expandedByDefault is only the initial value. Changing it later does not reopen or close a
    // section that is already shown.
    var sectionVisibility by remember { mutableStateOf(expandedByDefault) }
    // The arrow animates between 0 and 180 degrees, so it points the other way while the section
    // is open.
    val rotation = animateFloatAsState(targetValue = if (sectionVisibility) 180f else 0f)

    Box(modifier = modifier) {
        Column(modifier = Modifier.padding(horizontal = 15.dp)) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { sectionVisibility = !sectionVisibility }
                    .padding(vertical = 15.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                title()
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_down),
                    contentDescription = null,
                    modifier = Modifier.rotate(rotation.value),
                    tint = MeltaRiaTheme.colors.filter.itemIcon
                )
            }

            // The content is always passed in, and its visibility is controlled by the flag given
            // to AnimatedVerticalExpansion.
            AnimatedVerticalExpansion(sectionVisibility) { content() }

            // Every section ends with a divider, including the last one.
            DividerLine(modifier = Modifier.fillMaxWidth())
        }
    }
}

@Preview
@Composable
private fun SearchFormFilterItemPreview() {
    MeltaRiaTheme(previewThemeColor) {
        // Option texts per filter key. The selection below stores indices into these lists.
        val items = remember { mapOf("Schnellkochportal" to listOf("Schnell", "Klassiker")) }
        // Selections are keyed by filter key. The radio filter is stored as a one-element index
        // list so that all entries share one type.
        val selected = remember {
            mutableStateOf(
                mapOf(
                    "Schnellkochportal" to listOf(1),
                    "Tageszeit" to listOf(0),
                    "Empfehlung von" to listOf()
                )
            )
        }
        // For a non-empty checkbox selection, the title resolves indices to names. For example,
        // [1] shows "Klassiker" next to the key, shortened with an ellipsis after two lines.
        SearchFormFilterPanel(
            filterKeys = listOf("Schnellkochportal", "Tageszeit", "Empfehlung von"),
            count = 5,
            title = {
                if (it == "Schnellkochportal" && selected.value[it]!!.isNotEmpty()) {
                    Row(horizontalArrangement = Arrangement.SpaceBetween) {
                        OverlineText(text = it, size = OverlineSize.XXS, modifier = Modifier.width(80.dp))
                        Text(
                            text = selected.value[it]!!.joinToString(", ") { idx ->
                                items[it]!![idx]
                            },
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                            modifier = Modifier.weight(1f)
                        )
                    }
                } else {
                    OverlineText(text = it, size = OverlineSize.XXS)
                }
            }
        ) {
            // Each change replaces only its own key's entry in the map. Keys without a branch,
            // here "Empfehlung von", open to an empty section.
            when (it) {
                "Schnellkochportal" -> SearchFormCheckboxList(
                    items = items[it]!!,
                    selection = selected.value[it]!!
                ) { changed -> selected.value += mapOf(it to changed) }
                "Tageszeit" -> SearchFormRadioList(
                    items = listOf("Frühstück", "Mittag", "Abend"),
                    selected = selected.value[it]!!.first()
                ) { changed -> selected.value += mapOf(it to listOf(changed)) }
            }
        }
    }
}

/**
 * Full-screen filter layout. It has a fixed header, a scrolling list of sections (one per distinct
 * key) and a footer with reset and result count. Between the list and the footer sit an error
 * banner and a loading bar that depend on loadingState.
 */
@Composable
fun SearchFormFilterPanel(
    filterKeys: List<String>,
    count: Int,
    onClose: () -> Unit = {},
    onReset: () -> Unit = {},
    loadingState: LoadingState = LoadingState.Idle,
    expandedByDefault: List<String> = emptyList(),
    title: @Composable (String) -> Unit = {},
    content: @Composable (String) -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(white)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp)
        ) {
            HeadlineText(
                stringResource(R.string.search_recipes_filter_title),
                HeadlineSize.H5,
                Modifier.align(Alignment.Center)
            )
            TextOnlyButton(
                stringResource(R.string.search_recipes_filter_done),
                Modifier.align(Alignment.CenterEnd),
                onClick = onClose
            )
        }
        DividerLine(modifier = Modifier.padding(horizontal = 15.dp))

        // weight(1f) gives the section list all height left over by the header and footer, so only
        // the list scrolls and the footer stays at the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            // distinct keeps the first occurrence of each key, so a repeated key yields one
            // section, not two with separate open state.
            filterKeys.distinct().forEach {
                SearchFormFilterItem(
                    title = { title(it) },
                    expandedByDefault = expandedByDefault.contains(it),
                    content = { content(it) }
                )
            }
        }

        // The banner appears only for an Error state. The lambda gets no smart cast from the
        // visibility argument, so the type is checked again before reading message, with an empty
        // string otherwise.
        AnimatedVerticalExpansion(loadingState is LoadingState.Error) {
            // The white fill under the 5% red makes the tint the same pale shade whatever lies
            // behind the panel.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(white)
                    .background(red.copy(alpha = 0.05f))
                    .border(1.dp, red)
                    .padding(15.dp)
            ) {
                OverlineText(
                    if (loadingState is LoadingState.Error) loadingState.message.display() else "",
                    OverlineSize.XXS
                )
            }
        }

        // Divider and loading indicator are layered above the footer row
        Box(modifier = Modifier.fillMaxWidth()) {
            // In a Box, later children are drawn on top. zIndex lifts the divider and the progress
            // bar above the footer row's filled background.
            Divider(
                modifier = Modifier.zIndex(1f),
                color = LocalSemanticColors.current.filter.footerDivider
            )
            Box(modifier = Modifier.zIndex(1f)) {
                // The bar shows only for Loading; Idle and Error both hide it.
                AnimatedVerticalExpansion(loadingState == LoadingState.Loading) {
                    LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LocalSemanticColors.current.filter.footerFill)
                    .padding(horizontal = 15.dp)
                    .padding(bottom = 15.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both footer texts align by baseline, so the underlined reset text and the
                // smaller count sit on one text line despite their different styles.
                TextOnlyButton(
                    stringResource(R.string.search_recipes_filter_reset),
                    Modifier.alignByBaseline(),
                    MeltaRiaTheme.typography.sm.medium.copy(textDecoration = TextDecoration.Underline),
                    onReset
                )
                // count both selects the plural form and fills the format argument, so 1 and 400
                // can read differently.
                OverlineText(
                    pluralStringResource(R.plurals.search_recipes_filter_results_count, count, count),
                    OverlineSize.XXS,
                    Modifier.alignByBaseline()
                )
            }
        }
    }
}

@Preview
@Composable
private fun SearchFormFilterPanelPreview(@PreviewParameter(SearchFormStateProvider::class) loadingState: LoadingState) {
    MeltaRiaTheme(previewThemeColor) {
        // Six plain keys exercise scrolling and the footer in each preview-provided loading state.
        SearchFormFilterPanel(
            filterKeys = (1..6).map { it.toString() },
            count = 400,
            loadingState = loadingState,
            title = { OverlineText(text = it, size = OverlineSize.XXS) },
            content = { Text(text = it) }
        )
    }
}
