/*
 * Shows a modal dialog telling a user, per its German text, that saving more recipes needs a paid
 * subscription, with an upgrade button and a price line under it. The content is stacked top-down
 * in a centred column inside BasicDialog. The caller supplies two callbacks: dismissal goes to
 * BasicDialog, and confirmation goes to the button. Both callbacks default to no-ops, so the
 * dialog can be shown with no wiring, as the preview does.
 */
package at.privirio.meltaria.ui.components.dialogs

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.ui.components.HeadlineText
import at.privirio.meltaria.ui.components.HeadlineSize
import at.privirio.meltaria.ui.theme.MeltaRiaColors
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.colorBlack
import at.privirio.meltaria.ui.theme.colorDecorativeYellow400
import at.privirio.meltaria.ui.theme.colorGray900

/**
 * Holds no visibility state of its own, so the caller decides when to stop composing it, including
 * after a confirm click.
 */
@Composable
fun SubscriptionRequiredDialog(
    onDismissRequest: () -> Unit = {},
    onConfirmRequest: () -> Unit = {}
) {
    BasicDialog(
        onDismissRequest = onDismissRequest,
        padding = PaddingValues(20.dp),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Fixed spacers set the vertical spacing: 20dp above and between the three text
            // blocks, 25dp before the button and 5dp between the button and the price line.
            Spacer(modifier = Modifier.height(20.dp))
            // fillMaxWidth makes each headline span the column, so its alignment comes from
            // HeadlineText; CenterHorizontally only centres the narrower Button and price Text.
            HeadlineText(
                text = "Lieber EAT SMARTER-USER,",
                modifier = Modifier
                    .fillMaxWidth(),
                size = HeadlineSize.H5,
                color = colorGray900
            )
            Spacer(modifier = Modifier.height(20.dp))
            HeadlineText(
                text = "„Mein Kochbuch“ ist ab sofort ein Teil von EAT SMARTER+. Nicht-Abonnenten können bis zu 10 Rezepte kostenlos speichern, Abonnenten von EAT SMARTER+ können ab sofort beliebig viele Rezepte in „Mein Kochbuch“ sammeln. Da Sie schon mehr als 10 Rezepte gespeichert haben, würden wir uns freuen, wenn Sie auf EAT SMARTER+ wechseln würden.",
                modifier = Modifier
                    .fillMaxWidth(),
                size = HeadlineSize.H5,
                color = colorGray900
            )
            Spacer(modifier = Modifier.height(20.dp))
            HeadlineText(
                text = "Wir versprechen Ihnen, wir werden keine Ihrer Rezepte löschen…",
                modifier = Modifier
                    .fillMaxWidth(),
                size = HeadlineSize.H5,
                color = colorGray900
            )
            Spacer(modifier = Modifier.height(25.dp))
            // The button uses a yellow fill, black content and a 1dp black border, all taken from
            // fixed theme colours rather than the active palette.
            Button(
                onClick = onConfirmRequest,
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorDecorativeYellow400,
                    contentColor = colorBlack,
                ),
                border = BorderStroke(1.dp, colorBlack),
                content = {
                    Text(
                        text = "Jetzt zu EAT SMARTER+ wechseln",
                    )
                }
            )
            Spacer(modifier = Modifier.height(5.dp))
            // The price line uses the theme's xs regular style, so it renders smaller than the H5
            // headline blocks above it.
            Text(
                text = "2,95 Euro im Monat (mtl. kündbar)",
                color = colorGray900,
                textAlign = TextAlign.Center,
                style = MeltaRiaTheme.typography.xs.regular
            )
        }
    }

}

/**
 * PreviewLightDark renders the dialog in both light and dark mode under the weightLoss palette,
 * using the default no-op callbacks.
 */
@PreviewLightDark
@Composable
private fun SubscriptionRequiredDialogPreview(){
    MeltaRiaTheme(colors = MeltaRiaColors.weightLoss) {
        SubscriptionRequiredDialog()
    }
}
