/*
 * Draws one labelled radio option as a row: the text label fills the leftover width and the radio
 * button sits at the right end. The caller owns the selected flag. Both the label and the button
 * call the same onClick, so tapping either does the same thing, and nothing here changes the
 * selection by itself. The preview keeps the selection in local remembered state.
 */
package at.privirio.meltaria.ui.components.form

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.ui.theme.MeltaRiaColors
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.white

@Composable
fun RadioControl(
    selected: Boolean,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the label all the width the button does not take, which pushes the
        // button to the end and lets a long label wrap rather than squeeze the button.
        Box(
            modifier = Modifier
                .weight(1f)
                .clickable(onClick = onClick),
        ) {
            Text(
                text = text,
                style = MeltaRiaTheme.typography.sm.regular,
            )
        }

        // Colors come from the theme's radio palette: selectedFill when selected, defaultStroke
        // when not.
        RadioButton(
            selected = selected,
            onClick = onClick,
            colors = RadioButtonDefaults.colors(
                selectedColor = MeltaRiaTheme.colors.radio.selectedFill,
                unselectedColor = MeltaRiaTheme.colors.radio.defaultStroke,
            ),
        )
    }
}

@Preview
@Composable
private fun Preview(
    @PreviewParameter(CheckboxControlUiStateProvider::class) pair: Pair<Boolean, String>,
) {
    MeltaRiaTheme(MeltaRiaColors.weightLoss) {
        Box(
            modifier = Modifier
                .background(white)
                .padding(10.dp),
        ) {
            // The flag starts from pair.first, and each click flips it, so the preview can show
            // both states.
            var selected by remember { mutableStateOf(pair.first) }
            RadioControl(
                selected = selected,
                text = pair.second,
                onClick = { selected = !selected },
            )
        }
    }
}
