/*
 * Builds the ad card body as a centered column: an image or a flat preview placeholder, then an
 * optional caption and an optional button. It only applies the width modifier and ratio that the
 * caller computed.
 */
package at.privirio.meltaria.ui.screens.recipe.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import at.privirio.meltaria.R
import at.privirio.meltaria.ui.components.OutlineButton
import at.privirio.meltaria.ui.components.OutlineButtonSize
import at.privirio.meltaria.ui.composition.LocalConsentsProvider
import at.privirio.meltaria.ui.composition.LocalEatNavigationController
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import coil.compose.AsyncImage

internal fun advertisementWrapperContent(
    isPreview: Boolean,
    imageModifier: Modifier,
    partner: RecipeDetailPartnerUiState,
    ratio: Float
): @Composable BoxScope.() -> Unit = {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only called for partners with an ad; without one the column stays empty.
        val ad = partner.ad ?: return@Column
        // Preview mode skips the network load and draws a square in the background colour, so the
        // 197dp width from advertisementSection gives a 197 by 197 box.
        if (isPreview) {
            Box(
                modifier = imageModifier
                    .background(MeltaRiaTheme.colors.background.primary)
                    .aspectRatio(1f)
            )
        } else {
            AsyncImage(
                model = ad.image.url,
                contentDescription = null,
                modifier = imageModifier.let {
                    // aspectRatio needs a positive value, so 0 is skipped; a ratio of 1.5 at 197dp
                    // wide gives a height of about 131dp.
                    if (ratio > 0) it.aspectRatio(ratio) else it
                }
            )
        }
        // A caption of only spaces also drops both the text and its 10dp gap.
        if (ad.text.isNotBlank()) {
            Spacer(Modifier.height(10.dp))
            Text(
                text = ad.text,
                style = MeltaRiaTheme.typography.xs.regular,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth()
            )
        }
        if (ad.link != null) {
            // These composition locals are read only when a link exists, and they go with the
            // partner to advertisementClick.
            val controller = LocalEatNavigationController.current
            val consents = LocalConsentsProvider.current
            OutlineButton(
                text = stringResource(R.string.advertisement_button),
                size = OutlineButtonSize.DENSE,
                onClick = advertisementClick(consents, controller, partner)
            )
        }
    }
}
