/*
 * Builds a planner list with Jetpack Compose: one row per day, starting today. PlannerListPage
 * lays the days out in a lazy column and hands each row's body to a caller-supplied slot, passing
 * the row's day offset. When the next day falls in a different calendar week, it adds a labelled
 * week separator after the row. The stateful PlannerListItem gets a Hilt view model for its day
 * offset and collects that model's UI state. It then passes the state to the stateless overload,
 * which draws the day label and up to two thumbnails.
 */
package at.privirio.meltaria.ui.screens.my.planner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.theme.colorLimeGreen600
import at.privirio.meltaria.ui.utils.daysInTheFuture
import at.privirio.meltaria.ui.utils.isToday
import at.privirio.meltaria.ui.utils.nameOfDay
import at.privirio.meltaria.ui.utils.nextDay
import at.privirio.meltaria.ui.utils.short
import at.privirio.meltaria.ui.utils.weekOfYear
import coil.compose.AsyncImage
import java.util.Date

@Composable
fun PlannerListPage(
    daysInTheFuture: Int = 28,
    content: @Composable ((index: Int) -> Unit)
) {

    LazyColumn(
        modifier = Modifier
            .fillMaxSize(),
            contentPadding = PaddingValues(
            start = 15.dp, top = 0.dp, end = 15.dp, bottom = 25.dp
        )
    ) {

        item {
        }

        // Each index is the number of days from now, so the default of 28 yields offsets 0 to 27.
        // The date is recomputed from the current time whenever the item composes.
        items(daysInTheFuture) { i ->

            val date = Date().daysInTheFuture(i)
            val currentWeek = date.weekOfYear()

            Spacer(Modifier.height(5.dp))

            content(i)

            // Insert a calendar-week separator where the next day starts a new week
            val nextWeek = date.nextDay().weekOfYear()
            // The separator is placed after the current day's slot and shows the next day's week
            // number. For example, if offset 3 is in week 14 and offset 4 is in week 15, "KW 15"
            // appears between those two rows.
            if (currentWeek != nextWeek) {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = 15.dp), contentAlignment = Alignment.Center
                )
                {
                    HorizontalDivider()

                    // Box stacks this text on top of the centred divider. The background matching
                    // the page colour hides the line behind the label, so the label appears to
                    // break the divider.
                    Text(
                        text = "KW ${nextWeek}".uppercase(),
                        modifier = Modifier
                            .background(MeltaRiaTheme.colors.background.main)
                            .padding(horizontal = 6.dp),
                        style = MeltaRiaTheme.typography.sm.mediumUppercase,
                        color = MeltaRiaTheme.colors.text.primary
                    )
                }
            }
        }
    }
}

@Composable
public fun PlannerListItem(
    daysInFuture: Int,
    onClick: () -> Unit = {}
) {

    // Keying by the day offset gives each row its own view model instance instead of one shared
    // instance per store owner. The assisted factory receives the concrete date for that offset.
    val vm: PlanerListViewModel = hiltViewModel(key = daysInFuture.toString()) { factory: PlanerListViewModel.PlanerListViewModelFactory ->
        factory.create(Date().daysInTheFuture(daysInFuture))
    }

    // Collection pauses while the lifecycle is below STARTED, and each new state emitted by the
    // view model recomposes the stateless overload.
    PlannerListItem(
        state = vm.plannerListItemUiState.collectAsStateWithLifecycle().value,
        onClick = onClick)
}

@Composable
fun PlannerListItem(
    state: PlannerListItemUiState,
    onClick: () -> Unit = {}
) {
    val date = state.date
    val imageUrls = state.imageUrls

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(55.dp)
            .clip(MeltaRiaTheme.shape.roundedMd)
            .background(MeltaRiaTheme.colors.background.primarySubtle)
            .clickable(onClick = onClick), contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = "${date.nameOfDay()}, ${date.short()}",
            modifier = Modifier
                .padding(start = 20.dp)
                .align(Alignment.CenterStart),
            color = if (date.isToday())
                colorLimeGreen600
            else
                MeltaRiaTheme.colors.text.main

        )

        Row(
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            modifier = Modifier.align(Alignment.CenterEnd),
            verticalAlignment = Alignment.Top

        ) {
            // Inspection mode is true inside IDE previews, where loading remote images through
            // Coil is not wanted.
            val inPreviewMode = LocalInspectionMode.current

            // Show at most two images; previews get placeholder boxes instead
            imageUrls.forEachIndexed { index, url ->
                if (index < 2) {
                    if (inPreviewMode)
                        Box(
                            Modifier
                                .fillMaxHeight()
                                .aspectRatio(1f)
                                .background(MeltaRiaTheme.colors.background.primary)
                        )
                    else
                        AsyncImage(
                            model = url,
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxHeight()
                                .aspectRatio(1.18f),
                            contentScale = ContentScale.Crop,
                        )
                }
            }
        }
    }
}

@Preview
@Composable
private fun PlannerListPagePreview() {

    // The theme wrapper is required because the page's separators read colours and typography from
    // MeltaRiaTheme. The slot here simply prints the day offset.
    MeltaRiaTheme {
        PlannerListPage { i ->
            Text(
                text = i.toString(),
                modifier = Modifier.height(55.dp)
            )
        }
    }
}
