/*
 * Shows a profile section title as overline text at size XXS in colorGray700. Callers supply only
 * the text.
 */
package at.privirio.meltaria.ui.screens.profile.components

import androidx.compose.runtime.Composable

import at.privirio.meltaria.ui.components.OverlineSize
import at.privirio.meltaria.ui.components.OverlineText
import at.privirio.meltaria.ui.theme.colorGray700

@Composable
fun ProfileSectionHeadline(text: String) {
    OverlineText(
        text = text,
        color = colorGray700,
        size = OverlineSize.XXS,
    )
}
