/*
 * Shows a sign-in card for the shopping list inside a full-width column that can scroll
 * vertically.
 */
package at.privirio.meltaria.ui.screens.my.shopping.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.R
import at.privirio.meltaria.ui.container.blocker.SignInCardContainer
import at.privirio.meltaria.ui.utils.StringResource

@Composable
fun ShoppingListSignInRequest(
    modifier: Modifier = Modifier
) {
    // The scroll lets the card stay reachable when it is taller than the available space; because
    // padding comes after verticalScroll, the 60 dp top and bottom margins scroll along with the
    // card.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 0.dp, vertical = 60.dp)
    ) {
        // The description is passed as a resource id wrapper rather than a resolved string, so the
        // text is not resolved here.
        SignInCardContainer(
            description =
                StringResource.Id(R.string.sign_in_description_shopping_list)
        )
    }
}
