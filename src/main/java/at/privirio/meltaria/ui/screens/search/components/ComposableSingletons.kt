/*
 * Builds ready-made composable lambdas that show the search form components with sample data and
 * with local state that the user can change. The radio list, checkbox list, autocomplete chips and
 * quick filter each keep their selection in a remembered state. Each component receives the
 * current value and passes a new one back through its callback, and the lambda writes that value
 * into the state. Each lambda is built only once, when its holder object is first used. The
 * remembered state stays through recomposition but is reset when the lambda leaves composition.
 */
package at.privirio.meltaria.ui.screens.search.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import at.privirio.meltaria.ui.components.OverlineSize
import at.privirio.meltaria.ui.components.OverlineText
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

internal object ComposableSingletons {

    object SearchFormFilterPanelLambdas {
        /**
         * This calls the private factory once when the object is created, so the same lambda
         * instance is used on every read.
         */
        internal val lambda_1: @Composable () -> Unit = searchFormFilterPanelLambda1()

        internal val lambda_2: @Composable () -> Unit = searchFormFilterPanelLambda2()

        internal val lambda_3: @Composable () -> Unit = @Composable {
            val options = listOf("Option 1", "Option 2", "Option 3")
            // The state is nullable so that "no option" can be stored, but it starts at index 1,
            // so "Option 2" is shown as selected.
            var selectedOption by remember { mutableStateOf<Int?>(1) }

            SearchFormRadioList(
                items = options,
                selected = selectedOption,
                onChange = { selectedOption = it }
            )
        }

        internal val lambda_4: @Composable () -> Unit = @Composable {
            Text(
                text = "Kategorien",
                style = MeltaRiaTheme.typography.sm.regular
            )
        }

        internal val lambda_5: @Composable () -> Unit = @Composable {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp)
                    .background(Color.Blue)
            )
        }

        /**
         * The title and content slots read lambda_4 and lambda_5 only when this lambda runs, not
         * when the object is created.
         */
        internal val lambda_6: @Composable () -> Unit = @Composable {
            SearchFormFilterItem(
                title = lambda_4,
                   content = lambda_5
            )
        }

        /**
         * This takes the string argument but ignores it and draws nothing.
         */
        internal val lambda_7: @Composable (String) -> Unit = {

        }

        internal val lambda_8: @Composable (String) -> Unit = searchFormFilterPanelLambda8()

        /**
         * The AnimatedVisibilityScope receiver lets this lambda be passed directly as
         * AnimatedVisibility content.
         */
        internal val lambda_9: @Composable (AnimatedVisibilityScope.() -> Unit) = searchFormFilterPanelLambda9()
        internal val lambda_10: @Composable (String) -> Unit = searchFormFilterPanelLambda10()
        internal val lambda_11: @Composable (String) -> Unit = searchFormFilterPanelLambda11()
    }

    object SearchFormQuickFilterLambdas {
        internal val lambda_1: @Composable () -> Unit = @Composable {
            val items = listOf("Schnell", "Kalorienarm", "Vegetarisch", "Noch mehr")
            // The selection is a list of indices and starts with only "Kalorienarm" (index 1)
            // selected.
            var selected by remember { mutableStateOf(listOf(1)) }

            SearchFormQuickFilter(
                items = items,
                selected = selected,
                onClick = { i ->
                    if (selected.contains(i)) {
                        // Clicking a selected index removes it, so with selection [1], a click on
                        // 1 gives [].
                        selected = selected.filter { it != i }
                    } else {
                        // Clicking an unselected index appends it, so the order follows the
                        // clicks; with [1], a click on 3 gives [1, 3].
                        selected = selected + i
                    }
                }
            )
        }
    }
}

/**
 * Content of the autocomplete chips preview.
 */
private fun searchFormFilterPanelLambda1(): @Composable () -> Unit = @Composable {
    // This reads and writes the state through value, which behaves the same as the delegated
    // properties above.
    val selection = remember { mutableStateOf(listOf<String>()) }
    SearchFormAutoCompleteChips(
        options = listOf("Auberginen", "Avocados"),
        selection = selection.value,
        onChange = { selection.value = it }
    )
}

/**
 * Content of the checkbox list preview.
 */
private fun searchFormFilterPanelLambda2(): @Composable () -> Unit = @Composable {
    // No entry is checked at first, and onChange replaces the whole list of checked indices.
    val selection = remember { mutableStateOf(listOf<Int>()) }
    SearchFormCheckboxList(
        items = listOf("Pizza", "Pancakes", "Burger"),
        selection = selection.value,
        onChange = { selection.value = it })
}

/**
 * Default section content of the filter panel: draws nothing.
 */
private fun searchFormFilterPanelLambda8(): @Composable (String) -> Unit = @Composable { }

/**
 * Loading indicator shown above the filter panel footer.
 */
private fun searchFormFilterPanelLambda9(): @Composable (AnimatedVisibilityScope.() -> Unit) = @Composable {
    LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
}

/**
 * Section title of the filter panel preview.
 */
private fun searchFormFilterPanelLambda10(): @Composable (String) -> Unit = @Composable {
    // The string argument becomes the overline label at XXS size.
    OverlineText(text = it, size = OverlineSize.XXS)
}

/**
 * Section content of the filter panel preview.
 */
private fun searchFormFilterPanelLambda11(): @Composable (String) -> Unit = @Composable {
    // The string argument is shown as plain text with default styling.
    Text(text = it)
}
