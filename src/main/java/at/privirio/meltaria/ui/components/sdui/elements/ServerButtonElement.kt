/*
 * Renders a server-driven "button" block element as one of three button styles inside a full-width
 * row, and draws nothing for other types. The alignment string picks the row's horizontal
 * arrangement and the variant string picks the button style. Every style shares one click handler,
 * which navigates to the element's link through the navigation controller.
 */
package at.privirio.meltaria.ui.components.sdui.elements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import at.privirio.meltaria.ui.components.OutlineButton
import at.privirio.meltaria.ui.components.SecondaryButton
import at.privirio.meltaria.ui.components.TextOnlyButton
import at.privirio.meltaria.ui.composition.EatNavigationController
import at.privirio.meltaria.ui.composition.LocalEatNavigationController
import at.privirio.meltaria.ui.hooks.rememberHexColor
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import de.meltaria.network.responses.UserInterfaceResponse

/**
 * The controller defaults to the one provided by LocalEatNavigationController in the current
 * composition; passing one replaces it.
 */
@Composable
fun ServerButtonElement(
    element: UserInterfaceResponse.BlockElement,
    controller: EatNavigationController = LocalEatNavigationController.current
) {
    if (element.type != "button") return

    // "center" centers the button and "right" moves it to the end; any other or null alignment,
    // such as "left", puts it at the start.
    val arrangement = when (element.alignment) {
        "center" -> Arrangement.Center
        "right" -> Arrangement.End
        else -> Arrangement.Start
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = arrangement,
        verticalAlignment = Alignment.Top
    ) {
        // When the link is null, a click does nothing; otherwise the link is passed unchanged to
        // controller.navigate.
        val switch: () -> Unit = {
            element.link?.let { controller.navigate(it) }
        }

        // Only "text" and "bordered" take their color from foregroundColor; any other or null
        // variant falls back to SecondaryButton, which gets no color from the element.
        when (element.variant) {
            "text" -> {
                TextOnlyButton(
                    text = element.title.orEmpty(),
                    onClick = switch,
                    color = rememberHexColor(element.foregroundColor)
                )
            }
            "bordered" -> {
                OutlineButton(
                    text = element.title.orEmpty(),
                    contentColor = rememberHexColor(element.foregroundColor),
                    onClick = switch
                )
            }
            else -> {
                SecondaryButton(
                    text = element.title.orEmpty(),
                    modifier = Modifier,
                    onClick = switch
                )
            }
        }
    }
}

@Composable
private fun ServerButtonElementPreview() {
    MeltaRiaTheme {
    }
}
