package at.privirio.meltaria.ui.components.planner

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowLeft
import androidx.compose.material.icons.filled.ArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp

/**
 * The Font Awesome glyphs the planner uses, named as in Font Awesome and drawn with the matching
 * Material icon.
 */
object FAIcon {
    @Suppress("EnumEntryName", "ClassName")
    enum class type(val imageVector: ImageVector) {
        `caret-left`(Icons.Filled.ArrowLeft),
        `caret-right`(Icons.Filled.ArrowRight),
    }
}

/**
 * Draws icon as a size × size dp square, tinted with the current content colour.
 */
@Composable
fun FAIcon(icon: FAIcon.type, size: Int, modifier: Modifier = Modifier) {
    Icon(
        imageVector = icon.imageVector,
        contentDescription = null,
        modifier = modifier.then(Modifier.size(size.dp))
    )
}
