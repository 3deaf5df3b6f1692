/*
 * Shows a smartbook as a horizontally paged series of tips. The view-model overload collects UI
 * state and, while no item exists, shows only a top bar with an error or loading headline; once an
 * item exists it passes it to the content overload and overlays a loading indicator while the
 * state is LOADING. The content overload swaps the semantic colours for the GOLD variant and
 * provides them to everything below. A single pager state drives both the position indicator and
 * the pager. Each page shows either the first author's portrait, name and description, or the tip
 * image, credits, kicker and title, and then the tip's server-driven blocks.
 */
package at.privirio.meltaria.ui.screens.smartbook

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import at.privirio.meltaria.R
import at.privirio.meltaria.domain.model.knowledge.Smartbook
import at.privirio.meltaria.domain.model.recipe.Author
import at.privirio.meltaria.domain.model.recipe.Image
import at.privirio.meltaria.domain.model.sdui.UserInterface
import at.privirio.meltaria.ui.components.HeadlineSize
import at.privirio.meltaria.ui.components.HeadlineText
import at.privirio.meltaria.ui.components.LoadingIndicator
import at.privirio.meltaria.ui.components.PositionIndicator
import at.privirio.meltaria.ui.components.CenteredTextTopAppBar
import at.privirio.meltaria.ui.components.sdui.ServerUserInterface
import at.privirio.meltaria.ui.previews.PreviewFullScreen
import at.privirio.meltaria.ui.theme.colorDecorativeGold300
import at.privirio.meltaria.ui.theme.colorDecorativeGold400
import at.privirio.meltaria.ui.theme.colorGoldenLink
import at.privirio.meltaria.ui.theme.colorGray200
import at.privirio.meltaria.ui.theme.colorWhite
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.LocalSemanticColors
import at.privirio.meltaria.ui.theme.SemanticColors
import coil.compose.AsyncImage
import de.meltaria.network.responses.UserInterfaceResponse

/**
 * Stateful entry point: `state.item` decides between a placeholder layout and the real content,
 * and `state.state` decides which text or overlay appears on top.
 */
@Composable
fun SmartbookScreen(
    viewModel: SmartbookViewModel = hiltViewModel(),
    onNavigateUp: () -> Unit,
) {
    // collectAsStateWithLifecycle only gathers values while the lifecycle is at least STARTED, so
    // updates that arrive in the background show up when the screen returns.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Without an item, only ERROR shows the error headline. LOADING and any other state value fall
    // through to the loading headline, so a state that is neither loading nor failed still reads
    // as "loading" here.
    if (state.item == null) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title is empty because no smartbook title is known yet; the bar still gives the
            // user a way back.
            CenteredTextTopAppBar(onNavigateUp, "")
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                // Only ERROR produces the error text; every other state value takes the else
                // branch.
                if (state.state == SmartbookUiState.State.ERROR) {
                    HeadlineText(stringResource(R.string.error), HeadlineSize.H1)
                } else {
                    HeadlineText(stringResource(R.string.loading), HeadlineSize.H1)
                }
            }
        }
    } else {
        // The Box stacks the indicator on top of the content, so an item that is already shown
        // stays visible while a reload is in progress instead of being replaced by the
        // placeholder.
        Box {
            // The null check on `state.item` above is what makes the `!!` hold here.
            SmartbookScreen(
                smartbook = state.item!!,
                onNavigateUp = onNavigateUp,
            )
            if (state.state == SmartbookUiState.State.LOADING) {
                LoadingIndicator()
            }
        }
    }
}

/**
 * Stateless content renderer. `onNavigateUp` defaults to a no-op, so the preview can call it with
 * only a smartbook.
 */
@Composable
fun SmartbookScreen(
    smartbook: Smartbook,
    onNavigateUp: () -> Unit = {},
) {
    // Only the GOLD variant changes the colours. A null variant or any other variant keeps the
    // inherited ones. The copy replaces only the background, headerBar and link groups; every
    // other group stays as inherited.
    val semanticColors = if (smartbook.variant != null && smartbook.variant == Smartbook.Variant.GOLD) {
        LocalSemanticColors.current.copy(
            background = SemanticColors.Background(
                main = colorDecorativeGold300,
            ),
            headerBar = SemanticColors.HeaderBar(
                colorDecorativeGold400,
                colorWhite,
            ),
            link = SemanticColors.Link(
                colorGoldenLink,
                colorGoldenLink,
            ),
        )
    } else {
        // Non-GOLD smartbooks provide the same value they inherit, so the provider below changes
        // nothing for them.
        LocalSemanticColors.current
    }

    // Everything below reads the provided colours through LocalSemanticColors. For example, the
    // kicker takes its fill and text colour from `headerBar`, so a GOLD smartbook draws it with
    // colorDecorativeGold400 and colorWhite.
    CompositionLocalProvider(LocalSemanticColors provides semanticColors) {
        Column(Modifier.fillMaxSize()) {
            CenteredTextTopAppBar(
                onNavigateUp = onNavigateUp,
                text = smartbook.title,
            )
            // The page count is given as a lambda, so the pager reads `tips.size` on demand. With
            // an empty list there are zero pages and the pager draws nothing.
            val pagerState = rememberPagerState { smartbook.tips.size }
            Box(
                Modifier
                    .fillMaxWidth()
                    .background(MeltaRiaTheme.colors.background.primarySubtle)
                    .padding(12.dp),
                contentAlignment = Alignment.Center,
            ) {
                // Reading `currentPage` here makes the indicator recompose whenever the pager
                // settles on another page. `maxVisibleIndicators` caps how many markers are asked
                // for when there are more tips than that.
                PositionIndicator(
                    count = smartbook.tips.size,
                    currentIndex = pagerState.currentPage,
                    maxVisibleIndicators = 8,
                )
            }

            // The pager takes the remaining height under the indicator. `page` always runs from 0
            // to `tips.size - 1`, so the index below stays in range.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
            ) { page ->
                val tip = smartbook.tips[page]
                // Each page remembers its own scroll state, so a long tip scrolls on its own,
                // apart from its neighbours.
                Column(
                    Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Spacer(Modifier.height(15.dp))
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 15.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Only the first author is used, and any further authors are ignored. An
                        // empty author list selects the tip-image layout below.
                        val author = tip.authors.firstOrNull()
                        if (author != null) {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 15.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                // image
                                val modifier = Modifier
                                    .size(160.dp)
                                    .clip(CircleShape)
                                    .background(MeltaRiaTheme.colors.background.primarySubtle)
                                    .border(1.dp, colorGray200, CircleShape)
                                // In previews, or when the author has no image URL, an empty
                                // bordered circle of the same size takes the place of the photo,
                                // so the layout does not shift.
                                val isInPreviewMode = LocalInspectionMode.current
                                val imageUrl = author.image?.url
                                if (isInPreviewMode || imageUrl == null) {
                                    // The shared modifier keeps the placeholder identical in size,
                                    // clip, fill and border to the loaded image.
                                    Box(modifier = modifier)
                                } else {
                                    AsyncImage(
                                        model = imageUrl,
                                        contentDescription = null,
                                        modifier = modifier,
                                        contentScale = ContentScale.Crop,
                                    )
                                }
                                // Name and short description are centred under the portrait, with
                                // 10 dp between each element.
                                Spacer(Modifier.height(10.dp))
                                Text(
                                    text = author.name,
                                    modifier = Modifier.fillMaxWidth(),
                                    textAlign = TextAlign.Center,
                                    style = MeltaRiaTheme.typography.sm.medium,
                                )
                                Spacer(Modifier.height(10.dp))
                                Text(
                                    text = author.shortDescription,
                                    modifier = Modifier.fillMaxWidth(),
                                    textAlign = TextAlign.Center,
                                    style = MeltaRiaTheme.typography.xs.regular,
                                )
                            }
                        } else {
                            // The aspect ratio sets the height from the width: a 330 dp wide
                            // column gives a 220 dp tall image, cropped to fill that frame.
                            val modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(1.5f)
                                .clip(MeltaRiaTheme.shape.roundedMd)
                                .background(MeltaRiaTheme.colors.background.primarySubtle)
                            // Previews draw only the rounded background. On a device, `tip.image`
                            // is handed to AsyncImage as given, even when it is an empty string.
                            val isInPreviewMode = LocalInspectionMode.current
                            if (isInPreviewMode) {
                                Box(modifier = modifier)
                            } else {
                                AsyncImage(
                                    model = tip.image,
                                    contentDescription = null,
                                    modifier = modifier,
                                    contentScale = ContentScale.Crop,
                                )
                            }
                            // The credits line and its 5 dp gap appear only when credits text
                            // exists. It is right-aligned under the image in the subtle text
                            // colour.
                            if (tip.imageCredits.isNotEmpty()) {
                                Spacer(Modifier.height(5.dp))
                                Text(
                                    text = tip.imageCredits,
                                    modifier = Modifier.fillMaxWidth(),
                                    color = MeltaRiaTheme.colors.text.subtle,
                                    textAlign = TextAlign.Right,
                                    style = MeltaRiaTheme.typography.xs.regular,
                                )
                            }
                            Spacer(Modifier.height(15.dp))
                            // A null or whitespace-only kicker skips both the label and the 15 dp
                            // spacer after it, so the title moves up directly under the image.
                            if (!tip.kicker.isNullOrBlank()) {
                                // Read inside the provider, so a GOLD smartbook gets the replaced
                                // headerBar here.
                                val headerBar = LocalSemanticColors.current.headerBar
                                // Kotlin's `uppercase()` is locale-independent, so the label
                                // casing does not depend on the device language.
                                Text(
                                    text = tip.kicker.uppercase(),
                                    style = MeltaRiaTheme.typography.xs.mediumUppercase.copy(
                                        color = headerBar.defaultText,
                                    ),
                                    modifier = Modifier
                                        .background(headerBar.defaultFill)
                                        .padding(horizontal = 15.dp, vertical = 6.dp),
                                )
                                Spacer(Modifier.height(15.dp))
                            }
                            // The tip title appears only in the image layout; a tip with an author
                            // shows no title above its blocks.
                            Text(text = tip.title, style = MeltaRiaTheme.typography.xxxl.regular)
                            Spacer(Modifier.height(10.dp))
                        }
                    }
                    // The server-driven blocks sit outside the 15 dp padded column, so they span
                    // the full page width in both layouts, followed by 30 dp of bottom space.
                    ServerUserInterface(ui = tip.sdui)
                    Spacer(Modifier.height(30.dp))
                }
            }
        }
    }
}

/**
 * Sample tip with one author, so the preview takes the portrait layout rather than the image
 * layout. Its `sdui` alternates separator, spacing and text blocks, one of which contains a
 * bracketed link, to show how those block types render.
 */
val dummySmartbookExpertTip = Smartbook.Tip(
    image = "",
    imageCredits = "\u00a9\ufe0f to some photographer",
    kicker = "Regel 1",
    title = "Title",
    category = Smartbook.TipCategory.DONT,
    sdui = UserInterface(
        blocks = listOf(
            UserInterfaceResponse.Block(
                type = "separator",
                elements = listOf(
                    UserInterfaceResponse.BlockElement(
                        type = "separator",
                        foregroundColor = "#B6DC71"
                    )
                )
            ),
            UserInterfaceResponse.Block(type = "spacing", elements = listOf(UserInterfaceResponse.BlockElement(type = "spacing", value = 20))),
            UserInterfaceResponse.Block(
                type = "text",
                elements = listOf(
                    UserInterfaceResponse.BlockElement(
                        type = "text",
                        text = "„Durch die Fastenperioden lernt der Körper, seine Fettreserven besser zu nutzen.“ ",
                        variant = "lg-regular",
                        alignment = "center",
                        foregroundColor = "#262626",
                    )
                )
            ),
            UserInterfaceResponse.Block(type = "spacing", elements = listOf(UserInterfaceResponse.BlockElement(type = "spacing", value = 20))),
            UserInterfaceResponse.Block(
                type = "separator",
                elements = listOf(
                    UserInterfaceResponse.BlockElement(
                        type = "separator",
                        foregroundColor = "#B6DC71"
                    )
                )
            ),
            UserInterfaceResponse.Block(type = "spacing", elements = listOf(UserInterfaceResponse.BlockElement(type = "spacing", value = 20))),
            UserInterfaceResponse.Block(
                type = "text",
                elements = listOf(
                    UserInterfaceResponse.BlockElement(
                        type = "text",
                        text = "Wöchentliche [Auszeit](#test) vom Essen oder tägliches Stundenprinzip? Welche Methode am besten zu Ihnen passt, hängt von Ihren individuellen Essgewohnheiten und Ihrer Lebenssituation ab.",
                        variant = "md-regular",
                        alignment = "left",
                        foregroundColor = "#262626",
                    )
                )
            ),
        ),
    ),
    authors = listOf(
        Author(
            "Prof. Dr. Erika Beispiel",
            Image(
                "https://images.example/expert.jpg",
                "",
                1f,
            ),
            "Der Biologe und Professor fu\u0308r Genetik an der Harvard Medical School in Boston hat sich auf die Erforschung",
            "",
        )
    ),
)

/**
 * Full-screen preview of the content overload: variant null keeps the default colours, and a
 * single tip gives one pager page and a one-item position indicator.
 */
@PreviewFullScreen
@Composable
private fun Preview() {
    // The theme wrapper supplies the LocalSemanticColors and MeltaRiaTheme values that the content
    // reads.
    MeltaRiaTheme {
        SmartbookScreen(
            smartbook = Smartbook(
                id = 1,
                isPremium = false,
                tips = listOf(dummySmartbookExpertTip),
                title = "Title",
                variant = null,
            )
        )
    }
}
