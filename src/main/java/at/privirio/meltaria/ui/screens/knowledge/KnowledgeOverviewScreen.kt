/*
 * Shows the knowledge tab as a row of text tabs built from a list of Knowledge entries, with the
 * selected entry drawn by a page chosen by its subtype. The first overload collects the view
 * model's pages flow with lifecycle awareness, binds the navigation callbacks and hands everything
 * to the second overload, which previews can also call with fixed data. The selected tab index is
 * kept in saveable state, so it survives configuration changes, and starts at initialIndex. An
 * empty list shows a centered message instead of tabs.
 */
package at.privirio.meltaria.ui.screens.knowledge

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import at.privirio.meltaria.R
import at.privirio.meltaria.domain.model.knowledge.Knowledge
import at.privirio.meltaria.ui.components.TabsText
import at.privirio.meltaria.ui.navigation.navigateToExpertTips
import at.privirio.meltaria.ui.navigation.navigateToInfographic
import at.privirio.meltaria.ui.navigation.navigateToSmartbook
import at.privirio.meltaria.ui.previews.PreviewFullScreen
import at.privirio.meltaria.ui.screens.knowledge.pages.ExpertTipsPage
import at.privirio.meltaria.ui.screens.knowledge.pages.InfographicsPage
import at.privirio.meltaria.ui.screens.knowledge.pages.SmartbooksPage
import at.privirio.meltaria.ui.screens.knowledge.pages.dummyDataInfographicSections
import at.privirio.meltaria.ui.screens.knowledge.pages.dummyDataSmartbooksPage
import at.privirio.meltaria.ui.screens.knowledge.pages.dummyExpertTipsPageItems
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.utils.toStringResource

@Composable
fun KnowledgeOverviewScreen(
    initialIndex: Int = 0,
    model: KnowledgeOverviewViewModel = hiltViewModel(),
    navController: NavController,
) {
    // Smartbook and infographic clicks pass their id straight to navigation; expert tips pass a
    // section index and an item index, worked out in the stateless overload.
    KnowledgeOverviewScreen(
        initialIndex = initialIndex,
        state = model.pages.collectAsStateWithLifecycle().value,
        onClickSmartbook = navController::navigateToSmartbook,
        onClickInfographic = navController::navigateToInfographic,
        onClickExpertTips = navController::navigateToExpertTips,
    )
}

@Composable
fun KnowledgeOverviewScreen(
    initialIndex: Int = 0,
    state: List<Knowledge>,
    onClickSmartbook: (id: Int) -> Unit = {},
    onClickInfographic: (id: Int) -> Unit = {},
    onClickExpertTips: (section: Int, item: Int) -> Unit = { _, _ -> }
) {
    KnowledgeLayout(
        headerText = stringResource(R.string.knowledge_tab_title),
    ) {
        // With no entries, neither the tab row nor any page is built.
        if (state.isEmpty()) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(stringResource(R.string.knowledge_tab_empty), color = MeltaRiaTheme.colors.text.subtle)
            }
        } else {
            // initialIndex is read only when this state is first created, so a later change to
            // initialIndex does not move the selection.
            val currentPageIndex = rememberSaveable { mutableIntStateOf(initialIndex) }

            // Titles keep the order of state, so a tab's index is also the index of its entry in
            // state.
            val titles = state.map { it.title.toStringResource() }

            TabsText(
                tabs = titles,
                selectedTabIndex = currentPageIndex.intValue,
                onTabClick = { currentPageIndex.intValue = it },
            )

            // getOrNull turns an index past the end into null, which falls into the else branch
            // instead of throwing. For example, initialIndex 5 with three entries gives null.
            when (val item = state.getOrNull(currentPageIndex.intValue)) {
                is Knowledge.Smartbooks -> {
                    SmartbooksPage(
                        state = item.items,
                        onClick = onClickSmartbook,
                    )
                }

                is Knowledge.Infographics -> {
                    InfographicsPage(
                        state = item.sections,
                        onClick = onClickInfographic,
                    )
                }

                is Knowledge.ExpertTips -> {
                    // The clicked tip's id is turned into a position: the current tab index is the
                    // section, and indexOfFirst gives the item's index. If no tip has that id,
                    // indexOfFirst returns -1.
                    ExpertTipsPage(
                        modifier = Modifier.fillMaxSize(),
                        state = item.items,
                        onClick = { id ->
                            onClickExpertTips(
                                currentPageIndex.intValue, item.items.indexOfFirst { it.id == id },
                            )
                        }
                    )
                }

                else -> Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    // Shown for a null entry or for any Knowledge subtype not matched above.
                    Text("Unbekannter Inhaltstyp", style = MeltaRiaTheme.typography.lg.semiBold)
                }
            }
        }
    }
}

/**
 * Renders all three page types as tabs with dummy data; the click callbacks use their no-op
 * defaults.
 */
@PreviewFullScreen
@Composable
fun Preview() {
    MeltaRiaTheme {
        KnowledgeOverviewScreen(
            state = listOf(
                Knowledge.Smartbooks(
                    title = "Smartbooks",
                    items = dummyDataSmartbooksPage
                ),
                Knowledge.Infographics(
                    title = "Infografiken",
                    sections = dummyDataInfographicSections
                ),
                Knowledge.ExpertTips(
                    title = "Expertentipps",
                    items = dummyExpertTipsPageItems
                )
            )
        )
    }
}
