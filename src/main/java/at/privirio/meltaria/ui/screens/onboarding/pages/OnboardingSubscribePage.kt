/*
 * Builds a scrollable onboarding paywall on a Scaffold: a fixed bottom bar holds the subscribe
 * button and a price line, while the body scrolls a single elevated card of headings, images and a
 * numbered list of subscription benefits. The benefit entries come from a local list that is
 * rebuilt on every recomposition, because nothing here is wrapped in remember. The page keeps no
 * state of its own and leaves the screen only through its two callbacks. The skip callback is the
 * only input that changes the layout: it decides whether the link row is drawn at the top of the
 * card.
 */
package at.privirio.meltaria.ui.screens.onboarding.pages

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

import at.privirio.meltaria.R
import at.privirio.meltaria.ui.components.AccordionModel
import at.privirio.meltaria.ui.previews.PreviewFullScreen
import at.privirio.meltaria.ui.previews.previewThemeColor
import at.privirio.meltaria.ui.theme.MeltaRiaColors
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.colorBlack
import at.privirio.meltaria.ui.theme.colorDecorativeYellow400
import at.privirio.meltaria.ui.theme.colorLimeGreen500
import at.privirio.meltaria.ui.theme.colorRed700
import at.privirio.meltaria.ui.theme.white

import dev.jeziellago.compose.markdowntext.MarkdownText

/**
 * Onboarding paywall page. A null onSkip hides the "Überspringen" link. onSubscribe is wired only
 * to the bottom-bar button. The caller's modifier is applied to the Scaffold.
 */
@Composable
fun OnboardingSubscribePage(
    modifier: Modifier = Modifier,
    onSkip: (() -> Unit)? = null,
    onSubscribe: () -> Unit = {},
) {
    val subscribeReasons = listOf(
        SubscribeReasonsData(R.drawable.reason_01, "Neu", "Unsere genialen **SmartBooks**", "Nur Digital-Abonnenten können im Wissensteil unsere SmartBooks lesen, in denen unsere Experten zu den wichtigste Ernährungsthemen **Schritt-fu\u0308r-Schritt-Anleitungen** geben, wie Sie gesu\u0308nder leben können. Alle 2 Monate erscheint ein neues SmartBook."),
        SubscribeReasonsData(R.drawable.reason_02, "Interaktiv", "**300 Infografiken** zu Lebensmitteln", "Vielfach kopiert, aber nie erreicht: unsere Infografiken u\u0308ber den **gesundheitlichen Nutzen** zu u\u0308ber 200 Lebensmitteln! Zu jedem Punkt gibt es nu\u0308tzliche Erläuterungen."),
        SubscribeReasonsData(R.drawable.reason_03, "Neu", "Unser **Wochenplaner**", "Viele User wu\u0308nschen sich seit langem von uns einen Wochenplaner, in dem man Rezepte fu\u0308r **eine ganze Woche im Voraus** eintragen und so besser planen und shoppen kann. Der Wochenplaner ist Teil unseres neuen Digital-Abos."),
        SubscribeReasonsData(R.drawable.reason_04, "Mein Kochbuch", "**Unbegrenzte** Speichermo\u0308glichkeit", "Nur Premium-User haben die Möglichkeit, **beliebig viele Lieblingsrezepte** in „Mein Kochbuch“ zu speichern. Dieses Tool erspart Ihnen langes Suchen in unserer Rezeptdatenbank. Sie erreichen Ihre Lieblingsrezepte immer mit nur einem Klick."),
        SubscribeReasonsData(R.drawable.reason_05, "Learn from the best", "Exklusiv-Tipps von unseren Experten", "Im neuen Wissens-Teil erhalten die Abonnenten von EAT SMARTER+ jede Woche leicht verständliche Tipps zu den Themen gesunde Ernährung, kluges Abnehmen, langes Leben, mehr Fitness und guten Schlaf. Profitieren Sie von den Ratschlägen unserer Fachleute."),
        SubscribeReasonsData(R.drawable.reason_06, "Exklusiv", "Zugriff auf **alle** 50.000 Rezepte und **täglich neue Rezepte**", "PPremium-Abonnenten können ohne Einschränkungen auf alle unsere 50.000 Rezepten zugreifen und erhalten exklusiven Zugang zu **allen neuen Rezepten**, die wir täglich in unserer App veröffentlichen."),
        SubscribeReasonsData(R.drawable.reason_07, "Neu", "10.000 Rezepte **zum Abnehmen**", "Sie wollen endlich abnehmen? Da haben wir etwas fu\u0308r Sie. Über 10.000 **kalorienreduzierte Rezepte**, mit denen Sie spielend leicht Gewicht verlieren. Nur fu\u0308r Premium-User."),
        SubscribeReasonsData(R.drawable.reason_08, "Demnächst", "Über 5.000 Rezepte **gegen/bei Krankheiten**", "Sie haben eine Krankheit und Ihr Arzt rät Ihnen, sich speziell zu ernähren? Digital-Abonnenten finden bei uns Rezepte, die sich **bei oder auch zur Vorbeugung von bestimmten Krankheiten** eignen."),
        SubscribeReasonsData(R.drawable.reason_09, "Demnächst", "Digitales **Zeitschriften-Archiv**", "Die preisgekrönte Zeitschrift von EAT SMARTER ist u\u0308ber 10 Jahre alt. In der App können Sie die **50 letzten Ausgaben durchblättern** – und lesen, lesen und lesen."),
        SubscribeReasonsData(R.drawable.reason_10, "Angenehm", "**Keine Werbung** in der App", "Nur Digital-Abonnenten erhalten die App und die Website **ohne störende Werbung** (ausgenommen ist Eigenwerbung fu\u0308r EAT SMARER)."),
    )

    val faqAccordionItems = listOf(
        AccordionModel(
            header = "Ich bin bereits Abonnent der EAT SMARTER-Zeitschrift und würde gerne auch das Digital-Angebot nutzen. Wie mache ich das am besten?",
            content = "Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat, sed diam voluptua. At vero eos et accusam et justo duo dolores et ea rebum. Stet clita kasd gubergren, no sea takimata sanctus est Lorem ipsum dolor sit amet. Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam"
        ),
        AccordionModel(
            header = "Ich habe für eine werbefreie Website von EAT SMARTER bezahlt, kann ich diese Bestellung in ein Digital-Abo umwandeln?",
            content = "Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat, sed diam voluptua. At vero eos et accusam et justo duo dolores et ea rebum. Stet clita kasd gubergren, no sea takimata sanctus est Lorem ipsum dolor sit amet. Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam"
        ),
        AccordionModel(
            header = "Ich habe mich bereits in der Vergangenheit auf dem Portal registriert. Gelten meine Zugangsdaten auch für das Digital-Abo?",
            content = "Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat, sed diam voluptua. At vero eos et accusam et justo duo dolores et ea rebum. Stet clita kasd gubergren, no sea takimata sanctus est Lorem ipsum dolor sit amet. Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam"
        ),
        AccordionModel(
            header = "Ich muss mich immer wieder neu anmelden oder meine Anmeldung schlägt fehl. Was kann ich tun?",
            content = "Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat, sed diam voluptua. At vero eos et accusam et justo duo dolores et ea rebum. Stet clita kasd gubergren, no sea takimata sanctus est Lorem ipsum dolor sit amet. Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam"
        ),
        AccordionModel(
            header = "Was kann ich tun, wenn ich meine Zugangsdaten vergessen habe?",
            content = "Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat, sed diam voluptua. At vero eos et accusam et justo duo dolores et ea rebum. Stet clita kasd gubergren, no sea takimata sanctus est Lorem ipsum dolor sit amet. Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam"
        )
    )
    // The Scaffold keeps the bottom bar fixed outside the scrolling body. The content lambda
    // receives paddingValues, and only the bottom value is used, so the last content can scroll
    // clear of the bar instead of ending behind it.
    Scaffold (
        modifier = modifier,
        bottomBar = {
                            // Subscription bar pinned to the bottom
                            Box(
                                modifier = Modifier
                                    .background(colorLimeGreen500)
                                    .padding(0.dp, 15.dp, 0.dp, 0.dp)
                                    .padding(0.dp, 0.dp, 0.dp, 10.dp)
                                    .zIndex(1f),
                                contentAlignment = Alignment.TopStart,
                            ) {
                                // The background sits outermost in the enclosing Box, so the green
                                // fills the 15dp top and 10dp bottom padding as well. zIndex(1f)
                                // raises the bar's drawing order only above siblings in the same
                                // parent that keep the default 0.
                                Column(
                                    modifier = Modifier.fillMaxWidth(),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                ) {
                                    // Text inside the button has no color of its own, so it takes
                                    // the black contentColor given here, drawn on the yellow
                                    // container with a 1dp black border. The label's own padding
                                    // is added to the Button's default content padding, which
                                    // makes the button wider and taller than the default.
                                    Button(
                                        onClick = onSubscribe,
                                        colors = ButtonDefaults.buttonColors(
                                            containerColor = colorDecorativeYellow400,
                                            contentColor = colorBlack,
                                        ),
                                        border = BorderStroke(1.dp, colorBlack),
                                    ) {
                                        // The label's 25dp horizontal and 5dp vertical padding
                                        // adds to the Button's own inner padding; it does not
                                        // replace it.
                                        Text(
                                            "MONATLICH ODER MENGENABHÄNGIG KÜNDBAR",
                                            modifier = Modifier.padding(
                                                horizontal = 25.dp,
                                                vertical = 5.dp,
                                            ),
                                        )
                                    }
                                    // This 5dp gap separates the button from the price line; the
                                    // Column has no spacing of its own.
                                    Spacer(modifier = Modifier.height(5.dp))

                                    // The Row measures each Text at its own width, so textAlign
                                    // has no visible effect on a single line. The pair is centered
                                    // by the parent Column's CenterHorizontally alignment. The
                                    // trailing space in the first string is the only gap between
                                    // the two texts.
                                    Row (
                                        horizontalArrangement = Arrangement.Start,
                                        verticalAlignment = Alignment.Top,
                                    ){
                                        // The price and the cancellation note share the same color
                                        // and size step. Only the semiBold and regular weights
                                        // tell them apart.
                                        Text(
                                            "Schon ab 2,95 Euro im Monat ",
                                            color = MeltaRiaColors.default.button.primaryText,
                                            textAlign = TextAlign.Center,
                                            style = MeltaRiaTheme.typography.xs.semiBold,
                                        )
                                        // This text sits directly after the price. If the row
                                        // grows wider than the bar, the Row has no wrap or weight
                                        // to handle it.
                                        Text(
                                            "(mtl. kündbar)",
                                            color = MeltaRiaColors.default.button.primaryText,
                                            textAlign = TextAlign.Center,
                                            style = MeltaRiaTheme.typography.xs.regular,
                                        )
                                    }
                                }
                            }
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MeltaRiaTheme.colors.background.primarySubtle)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 15.dp)
                .statusBarsPadding()
                .navigationBarsPadding()
                .padding(bottom = paddingValues.calculateBottomPadding()),
            contentAlignment = Alignment.TopStart,
        ) {
            // In the enclosing Box, background comes before verticalScroll, so the fill stays put
            // while the content moves. The horizontal, inset and bottom paddings come after the
            // scroll, which places them inside the scrolled content. The top inset therefore
            // scrolls away with the card rather than staying reserved.
            Column(
                horizontalAlignment = Alignment.Start,
            ) {
                // Adds 15dp above the card, on top of the status-bar inset.
                Spacer(modifier = Modifier.height(15.dp))

                // The card fills the available width.
                Surface(
                    shadowElevation = 3.dp,
                    modifier = Modifier.fillMaxWidth(),
                    shape = MaterialTheme.shapes.medium,
                ) {
                    // This Column inside the card centers every child horizontally. Texts that set
                    // their own horizontal padding keep that padding as an inset from the card
                    // edges.
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Inside let, `it` is the non-null skip callback. Spacer returns Unit,
                        // which is non-null, so the elvis branch runs only when onSkip is null.
                        // When the link shows, the top spacing is 25dp of padding, then the link,
                        // then 15dp. When it is hidden, a plain 25dp spacer takes its place.
                        onSkip?.let {
                            // The full-width Column with End alignment pushes the link to the
                            // right edge of the card, inside 25dp padding on all sides.
                            Column(
                                modifier = Modifier.fillMaxWidth().padding(25.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.End,
                            ) {
                                // Passing indication = null with a remembered interaction source
                                // makes the link clickable without a ripple or press highlight.
                                // The remember call sits inside the conditional branch. If onSkip
                                // switches between null and non-null across recompositions, the
                                // interaction source is dropped and then created again.
                                Text(
                                    "Überspringen",
                                    modifier = Modifier.clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null,
                                        onClick = { it() },
                                    ),
                                    color = MeltaRiaColors.default.text.primary,
                                    textAlign = TextAlign.End,
                                    style = MeltaRiaTheme.typography.sm.medium,
                                )
                            }
                            // Sets the gap between the skip link row and the headline; it applies
                            // only when the link is shown.
                            Spacer(modifier = Modifier.height(15.dp))
                        } ?: run {
                            // This spacer replaces the missing link row so the headline does not
                            // touch the card's top edge.
                            Spacer(modifier = Modifier.height(25.dp))
                        }

                        // The \n forces the line break at a fixed point. The explicit fontWeight
                        // overrides the weight that comes from the typography style, so this text
                        // renders semi-bold while the size still comes from xxxl.
                        Text(
                            "Jetzt neu:\nPremium-Inhalte von",
                            modifier = Modifier.padding(horizontal = 15.dp),
                            color = colorRed700,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Center,
                            style = MeltaRiaTheme.typography.xxxl.medium,
                        )

                        // Applies 20dp of vertical spacing between the headline and the logo, and
                        // again between the logo and the notice text.
                        Spacer(modifier = Modifier.height(20.dp))

                        // A null contentDescription marks the logo as decorative, so accessibility
                        // services skip it.
                        Image(
                            painterResource(R.drawable.espluslogo),
                            contentDescription = null,
                        )

                        Spacer(modifier = Modifier.height(20.dp))

                        // This text uses the same red as the headline, set in md.semiBold, and
                        // wraps within the 15dp side padding.
                        Text(
                            "Wir bitten um Verständnis, dass wir unsere hochwertigen Premium-Inhalte nur Digital-Abonnenten zugänglich machen können.",
                            modifier = Modifier.padding(horizontal = 15.dp),
                            color = colorRed700,
                            textAlign = TextAlign.Center,
                            style = MeltaRiaTheme.typography.md.semiBold,
                        )

                        // Applies the larger 40dp gap before the benefits heading, which sets that
                        // section apart from the intro.
                        Spacer(modifier = Modifier.height(40.dp))

                        // Size and weight are set directly instead of through the theme
                        // typography. Any field not given here comes from the ambient text style,
                        // so changes to the typography scale do not reach this heading.
                        Text(
                            "Die 10 Vorteile eines Digital-Abos",
                            modifier = Modifier.padding(horizontal = 15.dp),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.W500,
                            textDecoration = TextDecoration.Underline,
                            textAlign = TextAlign.Center,
                        )

                        Spacer(modifier = Modifier.height(15.dp))

                        // The height is fixed at 44dp, and FillHeight scales the arrow to that
                        // height. Its width then follows the image's aspect ratio.
                        Image(
                            painterResource(R.drawable.premium_arrow_down),
                            "Arrow down",
                            contentScale = ContentScale.FillHeight,
                            modifier = Modifier.height(44.dp),
                        )

                        Spacer(modifier = Modifier.height(25.dp))

                        // FillWidth together with fillMaxWidth scales the image to the card's full
                        // width, and the height follows the aspect ratio. A taller drawable
                        // therefore makes the card longer.
                        Image(
                            painterResource(R.drawable.devices),
                            "Meltaria premium preview",
                            contentScale = ContentScale.FillWidth,
                            modifier = Modifier.fillMaxWidth(),
                        )

                        // Adds 25dp between the devices image and the closing paragraph that comes
                        // before the list.
                        Spacer(modifier = Modifier.height(25.dp))

                        Text(
                            "Es lohnt sich, bei EAT SMARTER Digital-Abonnent zu werden. Sie werden zum absoluten Ernährungsprofi und tun nicht nur etwas fu\u0308r Ihre eigene Gesundheit, sondern auch fu\u0308r die Gesundheit Ihrer ganzen Familie. Und Sie unterstu\u0308tzen EAT SMARTER.",
                            modifier = Modifier.padding(horizontal = 15.dp),
                            textAlign = TextAlign.Center,
                            style = MeltaRiaTheme.typography.md.semiBold,
                        )

                        Spacer(modifier = Modifier.height(40.dp))

                        // Each entry becomes a Column with 40dp of bottom padding, and that
                        // padding also sits after the last entry. The number comes from the
                        // zero-based index plus one, so index 2 displays "3".
                        subscribeReasons.forEachIndexed { index, data ->
                            Column(
                                modifier = Modifier.padding(bottom = 40.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                // Numbered circle
                                Box(
                                    modifier = Modifier
                                        .size(32.dp)
                                        .clip(CircleShape)
                                        .background(colorRed700),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    // The explicit Bold weight overrides the semiBold weight of
                                    // the xl style. The circle is fixed at 32dp, so the two-digit
                                    // "10" must fit inside the same space as a single digit.
                                    Text(
                                        (index+1).toString(),
                                        color = white,
                                        fontWeight = FontWeight.Bold,
                                        style = MeltaRiaTheme.typography.xl.semiBold,
                                    )
                                }

                                Spacer(modifier = Modifier.height(10.dp))

                                // Kotlin's uppercase() ignores the device locale. That keeps the
                                // kicker's casing the same on every device; it is drawn in red
                                // with 25dp side padding.
                                Text(
                                    data.kicker.uppercase(),
                                    modifier = Modifier.padding(horizontal = 25.dp),
                                    color = colorRed700,
                                    style = MeltaRiaTheme.typography.md.mediumUppercase,
                                )

                                // In the headline below, Markdown markers become bold text.
                                // Centering comes through a copy of the xl.medium style, because
                                // the call takes no separate alignment argument. The clickable is
                                // created with enabled = false, so it does not react to taps.
                                Spacer(modifier = Modifier.height(5.dp))

                                // linkifyMask = 0 turns off automatic linking of URLs,
                                // e-mail addresses and phone numbers in the text.
                                MarkdownText(
                                    markdown = data.headline,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 25.dp)
                                        .clickable(enabled = false, onClick = {}),
                                    style = MeltaRiaTheme.typography.xl.medium.copy(
                                        textAlign = TextAlign.Center,
                                    ),
                                    disableLinkMovementMethod = true,
                                    linkifyMask = 0,
                                )

                                // Adds 10dp between the Markdown headline and its description.
                                Spacer(modifier = Modifier.height(10.dp))

                                // The description uses the same setup as the headline, with the
                                // md.regular style. It also sets the theme's link color, which
                                // applies to any Markdown link written into a description.
                                MarkdownText(
                                    markdown = data.description,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 25.dp)
                                        .clickable(enabled = false) { },
                                    linkColor = MeltaRiaTheme.colors.link.text,
                                    style = MeltaRiaTheme.typography.md.regular.copy(
                                        textAlign = TextAlign.Center,
                                    ),
                                    disableLinkMovementMethod = true,
                                    linkifyMask = 0,
                                )

                                // Adds 20dp between the description text and the entry's image.
                                Spacer(modifier = Modifier.height(20.dp))

                                // Each entry's image spans the full card width at its own aspect
                                // ratio. Every entry uses the same content description, so
                                // accessibility services announce them all identically.
                                Image(
                                    painterResource(data.image),
                                    "Meltaria premium tip",
                                    contentScale = ContentScale.FillWidth,
                                    modifier = Modifier.fillMaxWidth(),
                                )
                            }
                        }
                    }
                }

                // This spacer sits below the card and inside the scroll, and the Scaffold's bottom
                // padding comes after it.
                Spacer(modifier = Modifier.height(15.dp))
            }
        }
    }
}

/**
 * The preview renders the page full screen with no-op callbacks.
 */
@PreviewFullScreen
@Composable
private fun Preview() {
    // The page reads colors and typography from MeltaRiaTheme, so the preview must wrap it in the
    // theme.
    MeltaRiaTheme(previewThemeColor) {
        // A non-null onSkip makes the preview show the skip link. Passing null here instead would
        // preview the 25dp spacer layout.
        OnboardingSubscribePage(
            onSubscribe = {},
            onSkip = {},
        )
    }
}
