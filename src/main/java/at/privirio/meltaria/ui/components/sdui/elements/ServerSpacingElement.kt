package at.privirio.meltaria.ui.components.sdui.elements

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.meltaria.network.responses.UserInterfaceResponse

/**
 * Renders a spacing block element as a vertical gap.
 *
 * The spacing value is expected to be provided as dp.
 */
@Composable
fun ServerSpacingElement(element: UserInterfaceResponse.BlockElement) {
    if (element.type != "spacing") return
    // A missing value draws no gap at all.
    val dp = element.value ?: return
    // Zero or negative values add nothing; a value of 16 yields a full-width gap 16.dp tall.
    if (dp <= 0) return
    Spacer(modifier = Modifier.fillMaxWidth().height(dp.dp))
}
