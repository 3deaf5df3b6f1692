/*
 * Draws a checkbox and its text label side by side in one row, using the theme's checkbox colors
 * and small regular type. The control holds no state of its own. Taps on the box or on the label
 * send the requested new value through onChange, and nothing changes on screen until the caller
 * passes the new checked value back. The preview keeps that value in local state so it can be
 * toggled, and runs once for each pair from the parameter provider.
 */
package at.privirio.meltaria.ui.components.form

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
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

/**
 * Both tap targets call onChange with the opposite of the current checked value. The modifier
 * applies to the whole row, not to the label's tap area.
 */
@Composable
fun CheckboxControl(
    checked: Boolean,
    text: String,
    onChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // checkedColor fills the box when checked, and uncheckedColor draws its outline when
        // unchecked.
        Checkbox(
            checked = checked,
            onCheckedChange = onChange,
            colors = CheckboxDefaults.colors(
                checkedColor = MeltaRiaTheme.colors.checkbox.selectedFill,
                uncheckedColor = MeltaRiaTheme.colors.checkbox.defaultStroke,
            ),
        )
        // Tapping the label toggles the checkbox as well
        Box(
            modifier = Modifier.clickable { onChange(!checked) },
            contentAlignment = Alignment.TopStart,
        ) {
            // The third preview value shows how a long label lays out beside the box.
            Text(
                text = text,
                style = MeltaRiaTheme.typography.sm.regular,
            )
        }
    }
}

@Composable
@Preview
private fun Preview(
    @PreviewParameter(CheckboxControlUiStateProvider::class) state: Pair<Boolean, String>
) {
    MeltaRiaTheme(MeltaRiaColors.weightLoss) {
        Box(
            modifier = Modifier
                .background(white)
                .padding(10.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // remember keeps the toggled value across recompositions so the preview responds to
            // taps. It starts from the provider's Boolean, for example true for "Is checked".
            var checked by remember { mutableStateOf(state.first) }
            CheckboxControl(
                checked = checked,
                text = state.second,
                onChange = { checked = it },
            )
        }
    }
}
