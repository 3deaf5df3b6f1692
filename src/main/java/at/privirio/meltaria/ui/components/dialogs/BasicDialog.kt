package at.privirio.meltaria.ui.components.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * Shared frame of the app's dialogs: the content is stacked in a centred column inside [padding].
 * Unless [undecorated], the column sits on a rounded surface; otherwise the content draws its own
 * background. Back press always calls [onDismissRequest], a tap outside only while
 * [dismissOnTapOutside].
 */
@Composable
fun BasicDialog(
    onDismissRequest: () -> Unit,
    undecorated: Boolean = false,
    dismissOnTapOutside: Boolean = true,
    padding: PaddingValues = PaddingValues(top = 15.dp),
    content: @Composable ColumnScope.() -> Unit,
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(dismissOnClickOutside = dismissOnTapOutside),
    ) {
        val column = @Composable {
            Column(
                modifier = Modifier.fillMaxWidth().padding(padding),
                horizontalAlignment = Alignment.CenterHorizontally,
                content = content,
            )
        }
        if (undecorated) {
            column()
        } else {
            Surface(shape = MaterialTheme.shapes.medium, content = column)
        }
    }
}
