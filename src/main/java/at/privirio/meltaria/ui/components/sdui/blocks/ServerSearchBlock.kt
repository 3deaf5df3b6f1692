/*
 * Renders a server-described block as a full-width search button, labelled from the block's
 * elements, whose click is handled by the navigation controller; a preview shows it with sample
 * data.
 */
package at.privirio.meltaria.ui.components.sdui.blocks

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import at.privirio.meltaria.ui.components.SearchTextButton
import at.privirio.meltaria.ui.composition.EatNavigationController
import at.privirio.meltaria.ui.composition.LocalEatNavigationController
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

import de.meltaria.network.responses.UserInterfaceResponse

@Composable
fun ServerSearchBlock(
    block: UserInterfaceResponse.Block,
    controller: EatNavigationController = LocalEatNavigationController.current,
) {
    // Only the first element typed "search" is used; if elements is null, none match, or its text
    // is null, the label becomes empty instead of failing.
    val searchHint = block.elements?.firstOrNull { it.type == "search" }?.text.orEmpty()

    // The block's own type is not checked here.
    SearchTextButton(
        text = searchHint,
        modifier = Modifier.fillMaxWidth(),
        onClick = controller.onSearchClick
    )
}

@Composable
@Preview(showBackground = true)
private fun ServerSearchBlockPreview() {
    MeltaRiaTheme {
        // A new controller is passed explicitly, so the preview does not read
        // LocalEatNavigationController.
        ServerSearchBlock(
            block = UserInterfaceResponse.Block(
                type = "search",
                elements = listOf(
                    UserInterfaceResponse.BlockElement(
                        text = "Search for recipes",
                        type = "search",
                    ),
                )

            ),
            controller = EatNavigationController()
        )
    }
}
