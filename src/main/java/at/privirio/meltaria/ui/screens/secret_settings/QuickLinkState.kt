/*
 * Pairs a StringResource label with an Android Uri as one value.
 */
package at.privirio.meltaria.ui.screens.secret_settings

import android.net.Uri
import at.privirio.meltaria.ui.utils.StringResource

data class QuickLinkState(
    val label: StringResource,
    val uri: Uri,
)
