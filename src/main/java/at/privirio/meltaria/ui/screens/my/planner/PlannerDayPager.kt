/*
 * Shows a horizontally paged planner in which each page is one day, offset from today by the page
 * index. Each page has arrows to step between days, the day's planned recipes as cards with a
 * long-press menu, an add button and a nutrition summary. The stateful PlannerDayPager reads the
 * start page from its view model and renders each page with the stateful PlannerDayPagerPage. That
 * page takes a per-day view model, assigns the controller's delete, print, share and like
 * callbacks to it, and passes the collected UI state to the stateless overload, which draws the
 * page and routes every click back through the controller.
 */
package at.privirio.meltaria.ui.screens.my.planner

import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.OutlinedIconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import at.privirio.meltaria.R
import at.privirio.meltaria.ui.components.CenteredTextTopAppBar
import at.privirio.meltaria.ui.components.RecipeCardDropDown
import at.privirio.meltaria.ui.components.RecipeCompactCard
import at.privirio.meltaria.ui.composition.LocalEatNavigationController
import at.privirio.meltaria.ui.composition.LocalCurrentSubscriptionsProvider
import at.privirio.meltaria.ui.hooks.rememberLaunchBrowser
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.utils.daysInTheFuture
import at.privirio.meltaria.ui.utils.nameOfDay
import at.privirio.meltaria.ui.utils.short
import kotlinx.coroutines.launch
import java.util.Date

@Composable
internal fun PlannerDayPagerPage(
	daysInTheFuture: Int,
	pagerState: PagerState,
	controller: PlannerDayPagerPageController = PlannerDayPagerPageController(),
) {
	// The key is the day offset, so each page keeps its own view model instead of sharing one
	// under the same store owner. The factory receives today's date moved by the offset, computed
	// only when that instance is first created.
	val viewModel = hiltViewModel<DayPlanViewModel, DayPlanViewModel.DayPlanViewModelFactory>(
		key = daysInTheFuture.toString(),
		creationCallback = { factory -> factory.create(Date().daysInTheFuture(daysInTheFuture)) }
	)
	val launchBrowser = rememberLaunchBrowser()
	val context = LocalContext.current

	val hasPremiumSubscription = LocalCurrentSubscriptionsProvider.current.hasPremiumSubscription
	val navController = LocalEatNavigationController.current
	val cookbookRecipesCount = viewModel.cookbookRecipesCount.collectAsStateWithLifecycle().value

	// These assignments run on every composition and overwrite whatever the caller put in these
	// four slots. The lambdas therefore always capture the current view model, context and
	// subscription state.
	controller.onClickDeleteRecipe = { planId, recipeId ->
		viewModel.deleteRecipe(planId, recipeId)
	}

	controller.onClickPrintRecipe = { url ->
		viewModel.printRecipe(launchBrowser, url)
	}

	controller.onClickShareRecipe = { shareLink, shareUrl ->
		viewModel.shareRecipe(context, shareLink, shareUrl)
	}

	// Worked case: a non-premium user with cookbookRecipesCount 20 liking an unsaved recipe is
	// sent to the premium lock. Liking an already saved recipe always reaches saveRecipe and shows
	// the toast. The count is the value collected at the last composition.
	controller.onClickLikeRecipe = { recipeId ->
		// Non-premium users may keep at most 20 recipes in the cookbook
		if (!viewModel.isSaved(recipeId) && !hasPremiumSubscription && cookbookRecipesCount >= 20) {
			navController.onPremiumLockClick()
		} else {
			viewModel.saveRecipe(recipeId)
			Toast.makeText(
				context,
				R.string.button_save_is_saved,
				Toast.LENGTH_SHORT
			).show()
		}
	}

	val state = viewModel.plannerPagerPageUiState.collectAsStateWithLifecycle().value
	PlannerDayPagerPage(daysInTheFuture, pagerState, state, controller)
}

@Composable
internal fun PlannerDayPagerPage(
	daysInTheFuture: Int = 28,
	pagerState: PagerState,
	state: PlannerDayPagerPageUiState,
	controller: PlannerDayPagerPageController = PlannerDayPagerPageController(),
) {
	// Holds the recipeId whose menu is open, with -1 meaning none. Because this page has a single
	// pair of these states, opening a second card's menu closes the first.
	val showEditRecipeMenu = remember { mutableIntStateOf(-1) }
	val editRecipeMenuIsExpanded = remember { mutableStateOf(false) }
	val items = state.items

	// Recomputed from the current time on each recomposition, so the header follows the clock
	// rather than the view model's creation date.
	val date = Date().daysInTheFuture(daysInTheFuture)

	Column(
		modifier = Modifier
			.fillMaxSize()
			.verticalScroll(rememberScrollState()),
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		Row(
			modifier = Modifier
				.fillMaxWidth()
				.padding(vertical = 20.dp),
			horizontalArrangement = Arrangement.Center,
			verticalAlignment = Alignment.CenterVertically
		) {
			val coroutineScope = rememberCoroutineScope()
			// Disabled on page 0. The canScrollBackward check also keeps the launched animation
			// from targeting page -1.
			IconButton(
				onClick = {
					if (pagerState.canScrollBackward) {
						coroutineScope.launch {
							pagerState.animateScrollToPage(pagerState.currentPage - 1)
						}
					}
				},
				enabled = daysInTheFuture != 0,
				colors = IconButtonDefaults.iconButtonColors(
					contentColor = MeltaRiaTheme.colors.button.textDefault,
				),
			) {
				Icon(
					painter = painterResource(id = R.drawable.chevron_left),
					contentDescription = null,
					tint = MeltaRiaTheme.colors.button.textDefault,
				)
			}

			Text(
				text = date.nameOfDay() + ", " + date.short(),
				modifier = Modifier.width(165.dp),
				textAlign = TextAlign.Center,
				style = MeltaRiaTheme.typography.lg.medium
			)

			// Disabled on the last index, for example page 27 of 28. Here daysInTheFuture is the
			// page index, not the page count.
			IconButton(
				onClick = {
					if (pagerState.canScrollForward) {
						coroutineScope.launch {
							pagerState.animateScrollToPage(pagerState.currentPage + 1)
						}
					}
				},
				enabled = daysInTheFuture != pagerState.pageCount - 1,
				colors = IconButtonDefaults.iconButtonColors(
					contentColor = MeltaRiaTheme.colors.button.textDefault,
				),
			) {
				Icon(
					painter = painterResource(id = R.drawable.chevron_right),
					contentDescription = null,
					tint = MeltaRiaTheme.colors.button.textDefault,
				)
			}
		}

		Column(
			verticalArrangement = Arrangement.spacedBy(20.dp),
			horizontalAlignment = Alignment.Start
		) {
			// The move and delete callbacks receive this page's day offset as their first
			// argument, which the stateful page forwards to deleteRecipe as the plan id.
			items.forEach { item ->
				RecipeCompactCard(
					image = item.imageSrc,
					title = item.title,
					modifier = Modifier.width(170.dp),
					onClick = {
						controller.onClickRecipe(item.recipeId)
					},
					onLongClick = {
						showEditRecipeMenu.intValue = item.recipeId
						editRecipeMenuIsExpanded.value = true
					},
					contextMenu = {
						if (showEditRecipeMenu.intValue == item.recipeId && editRecipeMenuIsExpanded.value) {
							RecipeCardDropDown(
								isExpanded = editRecipeMenuIsExpanded,
								onClickMove = {
									controller.onClickMoveRecipe(daysInTheFuture, item.recipeId)
								},
								onClickPrint = {
									controller.onClickPrintRecipe(item.url)
								},
								onClickDelete = {
									controller.onClickDeleteRecipe(daysInTheFuture, item.recipeId)
								},
								onClickMyCookbook = {
									controller.onClickLikeRecipe(item.recipeId)
								},
								onClickShare = {
									controller.onClickShareRecipe(item.title, item.url)
								}
							)
						}
					}
				)
			}
		}

		// Adds a gap between the last card and the add button only when cards exist. With no items
		// the card column has no height.
		if (items.isNotEmpty()) {
			Spacer(modifier = Modifier.height(20.dp))
		}

		OutlinedIconButton(
			onClick = controller.onClickAddRecipe,
			border = BorderStroke(1.dp, MeltaRiaTheme.colors.button.primaryDefaultFill),
			colors = IconButtonDefaults.outlinedIconButtonColors(
				contentColor = MeltaRiaTheme.colors.button.primaryDefaultFill,
			),
		) {
			Icon(
				imageVector = Icons.Default.Add,
				contentDescription = null,
			)
		}

		Spacer(modifier = Modifier.height(20.dp))

		// With no recipes a fixed hint is shown. Otherwise the day's totals from the UI state are
		// shown.
		if (items.isEmpty()) {
			Text(
				modifier = Modifier.fillMaxWidth(),
				text = "Für diesen Tag ist noch kein Rezept geplant.",
				textAlign = TextAlign.Center,
				style = MeltaRiaTheme.typography.sm.regular,
				color = MeltaRiaTheme.colors.text.main
			)
		} else {
			Text(
				modifier = Modifier
					.fillMaxWidth()
					.padding(horizontal = 15.dp),
				text = "Ihr für diesen Tag geplantes Rezept hat ${state.overallKCal} Kcal und ${state.overallProtein}g Eiweiß.",
				textAlign = TextAlign.Center,
				style = MeltaRiaTheme.typography.sm.regular,
				color = MeltaRiaTheme.colors.text.main
			)
		}

		Spacer(modifier = Modifier.height(20.dp))
	}
}

@Composable
fun PlannerDayPager(
	controller: PlannerDayPagerPageController,
	daysInTheFuture: Int = 28,
	onBackClick: () -> Unit = {},
	viewModel: PlannerDayPagerViewModel = hiltViewModel()
) {
	// daysInTheFuture becomes the page count and the view model's initialDaysInTheFuture the
	// starting page. Each page index is handed to PlannerDayPagerPage as its day offset.
	PlannerDayPager(daysInTheFuture, viewModel.initialDaysInTheFuture, onBackClick) { page, pager ->
		PlannerDayPagerPage(page, pager, controller)
	}
}

@Composable
fun PlannerDayPager(
	daysInTheFuture: Int = 28,
	initialDaysInTheFuture: Int = 0,
	onNavigateUp: () -> Unit = {},
	content: @Composable (page: Int, pagerState: PagerState) -> Unit
) {
	// Clamps the start page to 0..daysInTheFuture, so a negative stored offset such as -3 opens on
	// page 0.
	val pagerStateInitialDaysInTheFuture = initialDaysInTheFuture.coerceIn(0, daysInTheFuture)
	// The page count lambda returns daysInTheFuture, so with the default 28 the pages are offsets
	// 0 to 27.
	val pagerState = rememberPagerState(
		initialPage = pagerStateInitialDaysInTheFuture,
		pageCount = { daysInTheFuture }
	)

	Column {
		CenteredTextTopAppBar(onNavigateUp = onNavigateUp, text = "Geplante Rezepte")

		HorizontalPager(
			state = pagerState,
			modifier = Modifier.fillMaxSize()
		) { page ->
			content(page, pagerState)
		}
	}
}

@Preview
@Composable
private fun PlannerDayPagerPreview() {
	MeltaRiaTheme {
		// Uses the default 28 pages and a placeholder body that only prints the page index.
		PlannerDayPager(content = { page, pagerState ->
			Column(modifier = Modifier.fillMaxSize()) {
				Text("daysInTheFuture: $page")
			}
		})
	}
}
