/*
 * Holds composable lambdas stored as object fields: a close icon, a search icon, and a column that
 * stacks two SearchTextField instances on a white background. Because each lambda is a val, every
 * use refers to the same instance instead of building a new lambda.
 */
package at.privirio.meltaria.ui.components.form

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import at.privirio.meltaria.R
import at.privirio.meltaria.ui.theme.colorWhite

// region Helper

object ComposableSingletonsSearchTextFieldKt {
    /**
     * Close icon with a null content description, so accessibility services treat it as
     * decorative.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = null
        )
    }

    /**
     * Search icon, also decorative because it has no content description.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_search),
            contentDescription = null
        )
    }

    // Preview content: one filled search field and one empty field with a long placeholder
    internal val lambda_3: @Composable () -> Unit = {
        Column (
            modifier = Modifier
                .padding(10.dp)
                .background(colorWhite),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // remember keeps the starting text "Pizz" across recompositions, so the field is not
            // reset each time it redraws.
            val query = remember { mutableStateOf("Pizz") }
            // The callback writes each edit back into query, which recomposes the field with the
            // new text; without it the field would keep showing "Pizz".
            SearchTextField(query.value, "Placeholder", Modifier.fillMaxWidth(), { query.value = it })
            Spacer(modifier = Modifier.height(20.dp))
            // No change callback is passed here, so this field shows its empty value and the long
            // placeholder, which checks how wide placeholder text is laid out.
            SearchTextField("", "Placeholder which is very very long and could break?", Modifier.fillMaxWidth())
        }
    }
}
// endregion Helper
