/*
 * Renders a swipeable onboarding carousel with a start button. A fixed list of OnboardingData
 * entries supplies each page's image, optional headline and description, and the same list's size
 * sets the pager's page count. A HorizontalPager shows one entry per page, and a PositionIndicator
 * below it follows the pager's current page. Both sit inside one Surface. The start button
 * forwards to the caller's onStart on every page, so onboarding can be left before the last page.
 */
package at.privirio.meltaria.ui.screens.onboarding.pages

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import at.privirio.meltaria.R
import at.privirio.meltaria.ui.components.PositionIndicator
import at.privirio.meltaria.ui.components.PrimaryButton
import at.privirio.meltaria.ui.previews.PreviewFullScreen
import at.privirio.meltaria.ui.previews.previewThemeColor
import at.privirio.meltaria.ui.theme.MeltaRiaColors
import at.privirio.meltaria.ui.theme.MeltaRiaTheme

/**
 * ## Welcome page of the app
 *
 * Shows the welcome screen of the application.
 *
 * @param modifier optional: Modifier applied to the images of the onboarding pages
 * @param onStart optional: Callback invoked when the user presses the start button
 */
@Composable
fun OnboardingWelcomePage(
    modifier: Modifier = Modifier,
    onStart: () -> Unit = {},
) {
    /**
     * ### Onboarding data class
     * Contains the data for one onboarding page.
     *
     * @property image       Drawable resource shown on the page
     * @property headline    Title of the onboarding page, empty for none
     * @property description Description text of the onboarding page
     */
    data class OnboardingData(
        val image: Int,
        val headline: String,
        val description: String
    )

    // The list is rebuilt on each recomposition of this function. Only the first entry has a
    // headline; the three others pass an empty string, so those pages show just the image and
    // description.
    val onboardingSteps = listOf(
        OnboardingData(
            R.drawable.apfel2_9,
            "Willkommen bei FRISCHE KÜCHE!",
            "In dieser App finden Sie über 10.000 gesunde Rezepte, die exklusiv von Ernährungs-Experten entwickelt wurden."
        ), OnboardingData(
            R.drawable.apfel2_9,
            "",
            "Finden Sie neue Rezepte über die umfangreiche Suchfunktion."
        ), OnboardingData(
            R.drawable.apfel2_9,
            "",
            "Erstellen Sie Ihr persönliches Kochbuch mit Ihren Lieblingsrezepten."
        ), OnboardingData(
            R.drawable.apfel2_9,
            "",
            "Erhalten Sie hilfreiche Tipps rund um das Thema gesunde Ernährung."
        )
    )

    // The page count comes from the same list the pager indexes, so pages 0 to 3 always map to a
    // valid onboardingSteps entry. Adding or removing entries changes the pager and the indicator
    // together.
    val pagerState = rememberPagerState { onboardingSteps.size }

    // Surface stacks its children in one box, so the pager and the button column below share the
    // same area. The column is drawn on top of the pager.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(horizontal = 15.dp)
            .statusBarsPadding()
            .navigationBarsPadding(),
        shape = MaterialTheme.shapes.medium,
        shadowElevation = 3.dp
    ) {

        // The page lambda receives the page index, and every lookup into onboardingSteps uses that
        // index. The lookups do not read pagerState.currentPage, so neighbouring pages render
        // correctly while a swipe is in progress.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.wrapContentSize(),
        ) { page: Int ->

            val onboardingTitle = MeltaRiaTheme.typography.xl.medium
            val onboardingSubtitle = MeltaRiaTheme.typography.md.regular

            // Each page's content is centred in both directions inside its own 15dp padding.
            Column(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(15.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Image
                Box(
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .background(
                            color = if (page % 2 == 0)
                                MeltaRiaColors.default.background.primarySubtle
                            else MeltaRiaColors.default.background.secondarySubtle
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    // The caller's modifier is applied here, to each page's image and not to the
                    // page root. The image takes 30% of the available height, and FillHeight
                    // scales it to that height while keeping its aspect ratio. The box behind the
                    // image alternates colour by page index: pages 0 and 2 get primarySubtle,
                    // pages 1 and 3 get secondarySubtle.
                    Image(
                        painter = painterResource(onboardingSteps[page].image),
                        contentDescription = null,
                        modifier = modifier
                            .fillMaxWidth()
                            .fillMaxHeight(.3f)
                            .padding(25.dp),
                        contentScale = ContentScale.FillHeight
                    )

                }

                Spacer(modifier = Modifier.height(25.dp))

                // Title
                if (onboardingSteps[page].headline != "") {
                    // Only rendered for a non-empty headline.
                    Text(
                        text = onboardingSteps[page].headline,
                        modifier = Modifier,
                        textAlign = TextAlign.Center,
                        style = onboardingTitle
                    )

                    // This spacer sits inside the headline check, so pages without a headline
                    // place the description directly 25dp below the image.
                    Spacer(modifier = Modifier.height(10.dp))
                }

                // Description
                Text(
                    text = onboardingSteps[page].description,
                    modifier = Modifier.padding(5.dp),
                    textAlign = TextAlign.Center,
                    style = onboardingSubtitle
                )
            }
        }

        // Bottom arrangement pushes the indicator and the button to the lower edge of the Surface,
        // over the pager content. Each child is then centred horizontally by its own align
        // modifier.
        Column (
            modifier = Modifier.padding(25.dp),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.End
        ){

            // The indicator reads pagerState.currentPage, so it recomposes and moves its marker as
            // the user swipes between pages.
            PositionIndicator(
                count = onboardingSteps.size,
                currentIndex = pagerState.currentPage,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(15.dp)
            )

            // The button is always enabled and calls onStart regardless of which page is showing.
            PrimaryButton(
                "Jetzt starten",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(15.dp),
                enabled = true,
                onClick = { onStart() })
        }
    }

}

@PreviewFullScreen
@Composable
private fun Preview() {
    // The preview calls the page with its default no-op onStart, so pressing the button in the
    // preview does nothing.
    MeltaRiaTheme(previewThemeColor) {
        OnboardingWelcomePage()
    }
}
