/*
 * Renders a single-line text input with an optional small caption above it. The field is
 * controlled: it shows the caller's value and passes every edit to onValueChange. The caller must
 * store the new text and pass it back in, or typing appears to do nothing.
 */
package at.privirio.meltaria.ui.components.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.ui.components.OverlineSize
import at.privirio.meltaria.ui.components.OverlineText
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.colorGray500
import at.privirio.meltaria.ui.theme.colorGray700

@Composable
fun TextControl(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String = "",
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // A blank label, such as "" or "  ", skips both the caption and its 8 dp gap, so the field
        // starts at the top of the column.
        if (label.isNotBlank()) {
            OverlineText(text = label, size = OverlineSize.XXS, color = colorGray700)
            Spacer(Modifier.height(8.dp))
        }
        // The caller's modifier sizes the Column, not the field; the field only fills the column's
        // width, and its text never wraps to a second line.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            maxLines = 1,
            colors = OutlinedTextFieldDefaults.colors(
                unfocusedBorderColor = colorGray500,
            ),
        )
    }
}

@Preview(heightDp = 400, widthDp = 600, showSystemUi = true, showBackground = true)
@Composable
private fun TextControlPreview() {
    MeltaRiaTheme {
        // The preview's no-op onValueChange never updates the value, so the text stays "fsdf".
        TextControl(value = "fsdf", onValueChange = {}, Modifier.padding(12.dp), label = "Lorem ipsum")
    }
}
