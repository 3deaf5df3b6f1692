/*
 * Renders a card that gates a paid feature: an illustration overlapping the top of a grey rounded
 * panel, followed by the feature text, an optional sign-in prompt, the subscription text, a buy
 * button, a note and a link for more. Callers supply the texts as StringResource values, resolved
 * through display(), and the actions through a PremiumCardController. The card reads onSignIn,
 * onClickBuy and onClickMore from that controller. The previews render the card for different
 * features inside MeltaRiaTheme.
 */
package at.privirio.meltaria.ui.components.blocker

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import at.privirio.meltaria.R
import at.privirio.meltaria.ui.components.BodyText
import at.privirio.meltaria.ui.components.BodyTextSize
import at.privirio.meltaria.ui.components.buttons.LinkButton
import at.privirio.meltaria.ui.previews.previewThemeColor
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.colorBlack
import at.privirio.meltaria.ui.theme.colorDecorativeYellow400
import at.privirio.meltaria.ui.theme.colorGray100
import at.privirio.meltaria.ui.utils.StringResource
import at.privirio.meltaria.ui.utils.bottomBorder

/**
 * The card holds no state of its own, so every user action is handed straight to the matching
 * controller callback. The illustration defaults to a drawable resource, and the controller
 * defaults to a new PremiumCardController.
 */
@Composable
fun PremiumBlockerCard(
    featureDescription: StringResource,
    aboDescription: StringResource,
    illustration: Painter = painterResource(id = R.drawable.appleman_login_required),
    controller: PremiumCardController = PremiumCardController(),
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 20.dp),
    ) {
        // The image is drawn at zIndex 1 so it stays above the panel, which is declared after it
        // and would otherwise paint over it. Its null contentDescription makes accessibility
        // services skip it.
        Image(
            painter = illustration,
            contentDescription = null,
            modifier = Modifier
                .width(140.dp)
                .height(120.dp)
                .align(Alignment.TopCenter)
                .zIndex(1f),
        )
        // The padding before clip and background acts as outer margin, and the padding after it is
        // inner spacing. The panel starts 60dp below the top, so the 120dp image hangs 60dp into
        // it. The 80dp inner top padding then puts the text at 140dp, leaving a 20dp gap under the
        // image. Sideways, content sits 25 + 15 = 40dp from the card edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 25.dp)
                .padding(top = 60.dp)
                .clip(MaterialTheme.shapes.medium)
                .background(colorGray100)
                .padding(horizontal = 15.dp)
                .padding(top = 80.dp, bottom = 30.dp),

            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = featureDescription.display(),
                textAlign = TextAlign.Center,
                style = MeltaRiaTheme.typography.md.semiBold,
            )
            // The sign-in sentence appears only when the controller supplies onSignIn. Without it,
            // the card goes straight from the feature text to the subscription text.
            if (controller.onSignIn != null) {
                Row(
                    modifier = Modifier.padding(top = 4.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = "Hier für müssen Sie sich ",
                        style = MeltaRiaTheme.typography.md.semiBold,
                    )
                    // Only this word is tappable, and a tap calls onSignIn. It is underlined with
                    // bottomBorder in the primary text colour, which matches its own colour so it
                    // reads as a link.
                    Text(
                        text = "anmelden",
                        modifier = Modifier
                            .bottomBorder(
                                strokeWidth = 1.dp,
                                color = MeltaRiaTheme.colors.text.primary,
                            )
                            .clickable(onClick = controller.onSignIn),
                        color = MeltaRiaTheme.colors.text.primary,
                        style = MeltaRiaTheme.typography.md.medium,
                    )
                }
            }
            Spacer(Modifier.height(25.dp))
            Text(
                text = aboDescription.display(),
                modifier = Modifier
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MeltaRiaTheme.typography.sm.medium,
            )
            Spacer(Modifier.height(25.dp))
            // A tap calls onClickBuy. The label fills the button's width, so its centred text is
            // centred across the whole button.
            Button(
                onClick = controller.onClickBuy,
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorDecorativeYellow400,
                    contentColor = colorBlack,
                ),
                border = BorderStroke(1.dp, colorBlack),
            ) {
                Text(
                    text = stringResource(R.string.blocker_premium_buy_button),
                    modifier = Modifier.fillMaxWidth(),
                    style = MeltaRiaTheme.typography.sm.medium,
                    textAlign = TextAlign.Center,
                )
            }
            // This 5dp gap is smaller than the 25dp gaps between the other groups, which keeps the
            // note visually tied to the buy button.
            Spacer(Modifier.height(5.dp))
            BodyText(
                stringResource(R.string.blocker_premium_below_button),
                size = BodyTextSize.XXS,
            )

            Spacer(Modifier.height(25.dp))
            // This link passes the click to onClickMore.
            LinkButton(
                text = StringResource.Id(R.string.blocker_premium_more_button),
                onClick = controller.onClickMore,
            )
        }
    }
}

/**
 * Uses the cookbook texts with the default illustration and controller.
 */
@Preview
@Composable
private fun CookbookPreview() {
    MeltaRiaTheme(
        colors = previewThemeColor,
    ) {
        PremiumBlockerCard(
            featureDescription = StringResource.Id(R.string.blocker_premium_screen_cookbook),
            aboDescription = StringResource.Id(R.string.blocker_premium_screen_cookbook_info),
        )
    }
}

/**
 * The same card with the shopping-list texts, again using the default controller.
 */
@Preview
@Composable
private fun ShoppingListPreview() {
    MeltaRiaTheme(
        colors = previewThemeColor,
    ) {
        PremiumBlockerCard(
            featureDescription = StringResource.Id(R.string.blocker_premium_screen_shopping_list),
            aboDescription = StringResource.Id(R.string.blocker_premium_screen_shopping_list_info),
        )
    }
}

/**
 * Only this preview passes a controller with an onSignIn, a no-op, so the sign-in row is rendered
 * here.
 */
@Preview
@Composable
private fun PlannerPreview() {
    MeltaRiaTheme(
        colors = previewThemeColor,
    ) {
        PremiumBlockerCard(
            featureDescription = StringResource.Id(R.string.blocker_premium_screen_planner),
            aboDescription = StringResource.Id(R.string.blocker_premium_screen_planner_info),
            controller = PremiumCardController(onSignIn = {}),
        )
    }
}
