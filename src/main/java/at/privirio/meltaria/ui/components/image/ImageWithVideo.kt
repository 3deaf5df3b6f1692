/*
 * Shows a caller-supplied image with a white circular play badge centred over it, and makes the
 * whole area clickable so that a tap passes the context and video URL to VideoActivity.start. The
 * image composable receives the modifier that sizes it.
 */
package at.privirio.meltaria.ui.components.image

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import at.privirio.meltaria.VideoActivity
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

@Composable
fun ImageWithVideo(
    image: @Composable (modifier: Modifier) -> Unit,
    videoUrl: String,
    context: Context
) {
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .clickable {
                VideoActivity.start(context, videoUrl)
            },
        contentAlignment = Alignment.Center
    ) {
        // The image takes full width but 70% of the height, and the box's centre alignment keeps
        // it vertically centred; the caller must apply this modifier or the sizing is lost.
        image(
            Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.7f)
        )

        // Drawn after the image, so it sits on top. Clipping before background cuts the white fill
        // to the shape, and a 50 dp corner radius on a 50 dp square gives a circle.
        Box(
            modifier = Modifier
                .height(50.dp)
                .width(50.dp)
                .clip(RoundedCornerShape(50.dp))
                .background(Color.White),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.Default.PlayArrow,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth(0.7f)
                    .fillMaxHeight(0.7f),
                tint = MeltaRiaTheme.colors.button.videoPlayFill
            )
        }
    }
}
