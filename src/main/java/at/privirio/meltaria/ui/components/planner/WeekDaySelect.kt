/*
 * Shows a planner day picker: a header with back and forward arrows and a week label sits above a
 * HorizontalPager, where each page lists the seven days Monday to Sunday of one week, starting
 * with the current week. A single selectedDay state (1 = Monday through 7 = Sunday) is shared by
 * every page, so the chosen weekday stays selected when paging. A LaunchedEffect keyed on the page
 * and the selected weekday turns the pair into a day offset from today and passes it to onChange.
 * Days before today are disabled.
 */
package at.privirio.meltaria.ui.components.planner

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.OutlinedIconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.material3.LocalContentColor

import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import at.privirio.meltaria.ui.utils.calendar
import at.privirio.meltaria.ui.utils.isSameDay
import at.privirio.meltaria.ui.utils.toDayOfWeek
import at.privirio.meltaria.ui.utils.weekOfYear
import at.privirio.meltaria.ui.utils.weeksInTheFuture

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun WeekDaySelect(
    modifier: Modifier = Modifier,
    maxWeeksInTheFuture: Int = 4,
    onChange: (dayIndex: Int) -> Unit = {},
) {
    // Pages run from 0 to maxWeeksInTheFuture, so the default of 4 gives five weeks with indices 0
    // to 4.
    val pagerState = rememberPagerState(pageCount = { maxWeeksInTheFuture + 1 }, )
    // This is read during composition, so the header label, the arrow enabling and the effect's
    // restart all follow the pager's settled page.
    val currentPage = pagerState.currentPage

    // state
    val today = remember { Date() }
    // This maps Calendar.DAY_OF_WEEK (Sunday = 1, Saturday = 7) to a Monday-first index. Thursday
    // is 5, which gives 4. Sunday is 1, which falls outside 2..7 and gives 7. The state is not
    // keyed on the page, so it survives paging.
    var selectedDay = remember {
        val current = today.calendar().get(Calendar.DAY_OF_WEEK)
        mutableIntStateOf(if (current in 2..7) current - 1 else 7)
    }

    // publish current state
    LaunchedEffect(currentPage, selectedDay.intValue) {
        // This uses the same Monday-first mapping as the initial selection and is recomputed on
        // each run of the effect.
        val indexOfDay = (today.calendar().get(Calendar.DAY_OF_WEEK)
            .takeIf { it in 2..7 }?.minus(1)) ?: 7
        // Reports the selected day as an offset from today. Example: today Wednesday (index 3),
        // page 1, Friday (index 5) gives 7 + 4 - 2 = 9. On page 0 a weekday before today, kept
        // from a later week, moves to today, so the offset is never negative.
        if (currentPage == 0 && selectedDay.intValue < indexOfDay) {
            // selectedDay is a key of this effect, so this write also relaunches it once the new
            // value is composed.
            selectedDay.intValue = indexOfDay
        }
        // The result ranges from 0 up to maxWeeksInTheFuture * 7 + 6. With the default of 4, today
        // Monday and Sunday picked on the last page gives 28 + 6 - 0 = 34.
        onChange.invoke((currentPage * 7) + (selectedDay.intValue - 1) - (indexOfDay - 1))
    }

    // Monday of the current week
    val currentWeek = remember(currentPage) { Date().weeksInTheFuture(currentPage).toDayOfWeek(Calendar.MONDAY) }

    // The click handlers are not suspend functions, so the scroll animation is launched in this
    // composition-bound scope.
    val scope = rememberCoroutineScope()


    Column(modifier = modifier) {
        // nav header
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 10.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This uses pagerState.currentPage at click time rather than the captured value. The
            // canScrollBackward check guards against stepping below page 0.
            IconButton(
                onClick = {
                    if(pagerState.canScrollBackward){
                        scope.launch {
                            pagerState.animateScrollToPage(pagerState.currentPage - 1)
                        }
                    }
                },
                enabled = currentPage != 0,
                colors = IconButtonDefaults.iconButtonColors(
                    contentColor = MeltaRiaTheme.colors.button.textDefault
                ),
                content = { FAIcon(icon = FAIcon.type.`caret-left`, size = 22) }
            )

            // Pages 0 and 1 get fixed labels, and later pages show the calendar week of that
            // page's Monday. The fixed width keeps the arrows in place as the label length
            // changes.
            Text(
                text = run {
                    if (currentPage == 0) {
                        return@run "Diese Woche"
                    }
                    if (currentPage == 1) {
                        return@run "Nächste Woche"
                    }

                    return@run "KW ${currentWeek.weekOfYear()}"
                },
                modifier = Modifier.width(165.dp),
                textAlign = TextAlign.Center,
                style = MeltaRiaTheme.typography.sm.medium
            )
            // This is disabled on the last page, pageCount - 1.
            IconButton(
                onClick = {
                    if(pagerState.canScrollForward){
                        scope.launch {
                            pagerState.animateScrollToPage(pagerState.currentPage + 1)
                        }
                    }
                },
                enabled = currentPage != pagerState.pageCount - 1,
                colors = IconButtonDefaults.iconButtonColors(
                    contentColor = MeltaRiaTheme.colors.button.textDefault
                ),
                content = { FAIcon(icon = FAIcon.type.`caret-right`, size = 22) }
            )
        }

        // weeks
        HorizontalPager(state = pagerState) { page ->

            // display weekday options row
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                (1..7).forEach { index ->
                    val dayMappingToApi = when(index) {
                        // Monday
                        1 -> 2
                        // Tuesday
                        2 -> 3
                        // Wednesday
                        3 -> 4
                        // Thursday
                        4 -> 5
                        // Friday
                        5 -> 6
                        // Saturday
                        6 -> 7
                        // Sunday
                        7 -> 1
                        else -> 1
                    }
                    // dayMappingToApi turns the Monday-first index into a Calendar day constant;
                    // for example, index 7 becomes Calendar.SUNDAY (1). The date is remembered per
                    // index and page, so selecting a day does not recompute it.
                    val day = remember(index, page) { Date().weeksInTheFuture(page).toDayOfWeek(Calendar.MONDAY).toDayOfWeek(dayMappingToApi) }
                    // Only the weekday index is compared, so the same weekday is highlighted on
                    // every page.
                    val selected = selectedDay.intValue == index
                    // The isSameDay check lets today stay selectable even when the plain Date
                    // comparison would place it before today.
                    val enabled = day.isSameDay(today) || day > today

                    // Past days get the disabled text color as their border.
                    val borderColor = if (enabled) MeltaRiaTheme.colors.button.primaryDefaultFill else MeltaRiaTheme.colors.button.disabledText
                    val contentColor = if(selected) MeltaRiaTheme.colors.button.primaryText else LocalContentColor.current
                    val backgroundColor = if(selected) MeltaRiaTheme.colors.button.primaryDefaultFill else MeltaRiaTheme.colors.background.main

                    // Clicking changes selectedDay, which restarts the effect and reports a new
                    // offset. Disabled past days cannot be clicked.
                    OutlinedIconButton(
                        onClick = { selectedDay.intValue = index },
                        enabled = enabled,
                        colors = IconButtonDefaults.outlinedIconButtonColors(
                            containerColor = backgroundColor,
                            contentColor = contentColor,
                            disabledContainerColor = MeltaRiaTheme.colors.button.disabledFill,
                        ),
                        border = BorderStroke(1.dp, borderColor),
                        content = {
                            Text(
                                style = MeltaRiaTheme.typography.sm.medium,
                                text = remember(day) { SimpleDateFormat("dd", Locale.getDefault()).format(day) }
                            )
                        }
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun WeekDaySelectPreview() {
    // The preview content is wrapped in MeltaRiaTheme.
    MeltaRiaTheme {
        WeekPlanner(preview = {})
    }
}
