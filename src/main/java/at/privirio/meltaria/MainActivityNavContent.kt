/*
 * Builds the activity's navigation UI in Compose. It creates one nav controller and hands it to
 * the activity, and it adds a back handler that is enabled only while cmpIsOpen is true. It checks
 * onboarding once the graph has its first entry. It also gives the content tree a set of click
 * callbacks through NavigationLocalProvider, and each callback maps one kind of link to a route on
 * that same controller. Because cmpIsOpen is read during composition, a change to it recomposes
 * Content and turns the back handler on or off.
 */
package at.privirio.meltaria

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController

import at.privirio.meltaria.ui.composition.EatNavigationController
import at.privirio.meltaria.ui.composition.NavigationLocalProvider
import at.privirio.meltaria.ui.hooks.rememberLaunchBrowser
import at.privirio.meltaria.ui.navigation.Destinations
import at.privirio.meltaria.ui.navigation.NavigationViewModel
import at.privirio.meltaria.ui.navigation.navigateToCollection
import at.privirio.meltaria.ui.navigation.navigateToInfographic
import at.privirio.meltaria.ui.navigation.navigateToRecipe
import at.privirio.meltaria.ui.navigation.navigateToSmartbook
import at.privirio.meltaria.ui.navigation.navigateToWeekPlanner
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first

class MainActivityNavContent(
    private val cmpIsOpen: State<Boolean>,
    private val activity: MainActivity
) {
    @Composable
    fun Content() {
        val controller = rememberNavController()
        // This is set on every recomposition, but rememberNavController returns the same instance
        // each time, so the activity keeps one controller.
        activity.navController = controller

        CmpBackHandler(
            enabled = cmpIsOpen.value,
            controller = controller,
            onBack = HideCmpAction(activity)
        )

        // Onboarding is shown first while it is unseen; until the store answers it counts as seen.
        // The first back stack entry means the graph is set, so the navigation finds its route.
        val hasFinishedOnboarding = remember { activity.onboardingUseCase.hasFinishedOnboarding }
            .collectAsStateWithLifecycle(initialValue = true).value
        // A mutable box kept across recompositions and effect restarts, passed by reference so the
        // called method reads and may change one shared value rather than a copy.
        val hadSeenOnboarding = remember { Ref.BooleanRef() }
        // Restarts whenever hasFinishedOnboarding changes, for example once with the initial true
        // and again when the store answers false.
        LaunchedEffect(hasFinishedOnboarding) {
            controller.currentBackStackEntryFlow.first()
            activity.navigateToOnboardingIfUnseen(hasFinishedOnboarding, hadSeenOnboarding)
        }

        val context = LocalContext.current
        val launchBrowser = rememberLaunchBrowser()
        val navigationViewModel: NavigationViewModel = hiltViewModel()

        NavigationLocalProvider(
            navigationController = EatNavigationController(
                onSearchClick = SearchResetAction(navigationViewModel, controller),
                onSearchFor = SearchFormNavigation(controller),
                onRecipeClick = { recipeId ->
                    controller.navigateToRecipe(recipeId)
                },
                onCookbookClick = {
                    controller.navigateToCollection(it)
                },
                onExternalUrlClick = launchBrowser,
                onInternalScreenClick = { route ->
                    if (route == "weekplanner") {
                        // Every week planner link opens index 0.
                        controller.navigateToWeekPlanner(0)
                    } else {
                        // Premium
                        if (route == "paywall") {
                            controller.navigate("paywall")
                        }
                        else if (route.startsWith("knowledge")) {
                            // For example "knowledge/42" splits to [knowledge, 42] and yields 42,
                            // while "knowledge" or "knowledge/abc" yields null and falls back to
                            // 0; a route that matches none of these branches is ignored.
                            var articleIdString = route.split("/").getOrNull(1)
                            var articleId = articleIdString?.toIntOrNull()
                            articleId = articleId ?: 0
                            controller.navigate(Destinations.KnowledgeOverview.action(articleId))
                        }

                    }
                },
                onVideoClick = { videoUrl ->
                    VideoActivity.start(context, videoUrl)
                },
                onSmartbookClick = { id ->
                    controller.navigateToSmartbook(id)
                },
                onInfographicClick = { id ->
                    controller.navigateToInfographic(id)
                },
                onPremiumLockClick = { controller.navigate("paywall") },
                onWeekPlannerClick = NavigateWeekPlannerReference(controller),
                onPreviewLockClick = PreviewLockDialog(activity),
                onExpertTipClick = ExpertTipNavigation(controller)
            )
        ) {
            // The controller passed here is the same one that every callback above navigates with.
            ApplicationRootContent(
                controller,
                navigationViewModel
            )()
        }
    }
}

/**
 * Added anew whenever the consent message opens or the screen changes, the handler comes after the
 * graph's own, which would otherwise take a back press first once the back stack is deeper.
 */
@Composable
private fun CmpBackHandler(enabled: Boolean, controller: NavController, onBack: () -> Unit) {
    key(enabled, controller.currentBackStackEntryAsState().value) {
        // While disabled, the handler takes no back presses, so they reach the graph's own
        // handling.
        BackHandler(enabled = enabled, onBack = onBack)
    }
}
