/*
 * Holds a row text block that labels the order action in the theme's small medium style, and a
 * SubscriptionRequiredDialog shown with defaults.
 */
package at.privirio.meltaria.ui.components.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

/**
 * The RowScope receiver means it can only run inside a row's content.
 */
private val subscriptionRequiredDialogContent1: @Composable RowScope.() -> Unit = {
    Text(text = "COOKBOOK+ bestellen", style = MeltaRiaTheme.typography.sm.medium)
}

private val subscriptionRequiredDialogContent2 = @Composable {
    SubscriptionRequiredDialog()
}
