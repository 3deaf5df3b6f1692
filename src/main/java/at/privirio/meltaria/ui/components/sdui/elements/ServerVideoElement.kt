/*
 * Renders a server-driven block as a video, drawing nothing unless the type is "video" and a video
 * payload exists. In IDE previews a red 16:9 box labelled VIDEO stands in for the player. At
 * runtime the box takes its aspect ratio from the thumbnail when one exists, and becomes clickable
 * when the element carries a link. The two previews cover the plain and linked variants.
 */
package at.privirio.meltaria.ui.components.sdui.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode

import at.privirio.meltaria.ui.components.VideoPlayer
import at.privirio.meltaria.ui.components.sdui.previewServerVideoElement
import at.privirio.meltaria.ui.components.sdui.previewServerVideoSliderElement
import at.privirio.meltaria.ui.composition.EatNavigationController
import at.privirio.meltaria.ui.composition.LocalEatNavigationController
import at.privirio.meltaria.ui.hooks.aspectRatioIfExists
import at.privirio.meltaria.ui.previews.PreviewFullScreen
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

@Composable
fun ServerVideoElement(
    element: de.meltaria.network.responses.UserInterfaceResponse.BlockElement,
    controller: EatNavigationController = LocalEatNavigationController.current
) {
    if (element.type != "video") return
    val videoResponse = element.video ?: return
    val inspecting = LocalInspectionMode.current

    // LocalInspectionMode is true only while rendering in the IDE preview, so the real VideoPlayer
    // is never created there.
    if (inspecting) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f/9f)
                .background(Color.Red),
            contentAlignment = Alignment.Center,
        ) {
            Text("VIDEO")
        }
    } else {
        // Without a thumbnail no aspect ratio is applied, so the box height comes only from the
        // player's content.
        val ratioMod = element.video?.thumbnail?.let { Modifier.aspectRatioIfExists(it) } ?: Modifier
        // A click navigates to the element's link through the given controller, which defaults to
        // the composition-local one.
        val clickableMod = element.link?.let { Modifier.clickable { controller.navigate(it) } } ?: Modifier
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .then(ratioMod)
                .then(clickableMod),
            contentAlignment = Alignment.Center,
        ) {
            VideoPlayer(
                url = videoResponse.url,
                gifMode = true,
            )
        }
    }
}

@PreviewFullScreen
@Composable
private fun ServerVideoPreview() {
    MeltaRiaTheme {
        val elem = previewServerVideoElement
        ServerVideoElement(element = elem)
    }
}

@PreviewFullScreen
@Composable
private fun ServerVideoWithLinkPreview() {
    MeltaRiaTheme {
        val elem = previewServerVideoElement.copy(link = previewServerVideoSliderElement.link)
        // An explicit controller is passed here instead of relying on the composition-local
        // default.
        ServerVideoElement(element = elem, controller = EatNavigationController())
    }
}
