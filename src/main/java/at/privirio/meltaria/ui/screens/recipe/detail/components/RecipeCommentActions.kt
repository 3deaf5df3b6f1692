/*
 * Renders a pair of text actions for a recipe comment: a 17dp top gap, then a row with a reply
 * button and a report button, each invoking its own caller-supplied callback.
 */
package at.privirio.meltaria.ui.screens.recipe.detail.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

/**
 * The modifier is applied only to the outer Column, not to the Row. Both callbacks default to
 * empty lambdas, so the buttons do nothing unless the caller passes handlers.
 */
@Composable
fun RecipeCommentActions(
    modifier: Modifier = Modifier,
    onReply: () -> Unit = {},
    onReport: () -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This spacer is the Column's first child, so the button row always starts 17dp below the
        // top of the composable.
        Spacer(Modifier.height(17.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            TextButton(onClick = onReply) { Text("Antworten") }
            // This 20dp gap comes on top of the inner padding each TextButton already has.
            Spacer(Modifier.width(20.dp))
            TextButton(onClick = onReport) { Text("Melden") }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    MeltaRiaTheme {
        Column(Modifier.padding(16.dp)) {
            // Called with all defaults, so tapping either button in the preview has no effect.
            RecipeCommentActions()
        }
    }
}
