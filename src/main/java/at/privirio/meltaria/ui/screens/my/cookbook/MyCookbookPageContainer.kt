package at.privirio.meltaria.ui.screens.my.cookbook

import androidx.compose.runtime.Composable
import at.privirio.meltaria.R
import at.privirio.meltaria.ui.screens.my.MySignIn
import at.privirio.meltaria.ui.utils.StringResource

/**
 * Shown instead of the cookbook page for signed-out users. It passes the cookbook-specific text id
 * so the shared sign-in view describes this page.
 */
internal val MyCookbookPageUnauthorizedContainer: @Composable () -> Unit = {
    MySignIn(
        descriptionId = StringResource.Id(
            R.string.sign_in_description_cookbook
        )
    )
}
