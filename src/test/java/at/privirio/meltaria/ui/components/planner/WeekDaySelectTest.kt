/*
 * Tests WeekDaySelect on its own, rendered in the app theme, by recording each value it passes to
 * onChange, which is the chosen day counted in days from today. The week arrows are found by their
 * position: a clickable node wholly right or left of the week label whose vertical centre lies
 * within the label's height. The label reads "Diese Woche" or "Nächste Woche" depending on the
 * shown week, so each arrow matcher is built from the label currently on screen.
 */
package at.privirio.meltaria.ui.components.planner

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import at.privirio.meltaria.ui.theme.MeltaRiaTheme
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WeekDaySelectTest {
    @get:Rule
    val compose = createComposeRule()

    /** The arrow right of the week's name. */
    private fun nextWeekArrow(): SemanticsMatcher {
        val label = compose.onNodeWithText("Diese Woche").fetchSemanticsNode().boundsInRoot
        // Matching by geometry picks the arrow beside the label without relying on its text or
        // content description.
        return hasClickAction() and SemanticsMatcher("right of the week") {
            it.boundsInRoot.left >= label.right && it.boundsInRoot.center.y in label.top..label.bottom
        }
    }

    @Test
    fun reportsTheChosenDayAsDaysFromToday() {
        // Starts at -1, a value onChange never reports here, so the first assertion proves a value
        // was reported on first composition.
        var offset = -1
        compose.setContent { MeltaRiaTheme { WeekDaySelect(onChange = { offset = it }) } }
        compose.waitForIdle()
        assertEquals("today is chosen at first", 0, offset)

        compose.onNode(nextWeekArrow()).performClick()
        compose.waitForIdle()
        // The week arrow keeps the weekday, so moving from today to the same day next week reports
        // 7.
        assertEquals("same weekday of next week", 7, offset)

        val today = LocalDate.now()
        // TemporalAdjusters.next always moves forward, so on a Monday it yields the Monday seven
        // days later, which still lies in next week.
        val nextMonday = today.with(TemporalAdjusters.next(DayOfWeek.MONDAY))
        // Day cells show their day of month in two digits, for example the 3rd as "03".
        compose.onNodeWithText("%02d".format(nextMonday.dayOfMonth)).performClick()
        compose.waitForIdle()
        // If today is a Wednesday, the next Monday is 5 days away, so 5 is expected.
        assertEquals("Monday of next week", ChronoUnit.DAYS.between(today, nextMonday).toInt(), offset)

        // Back on this week, a weekday before today gives way to today, never a past day.
        val label = compose.onNodeWithText("Nächste Woche").fetchSemanticsNode().boundsInRoot
        // The left arrow returns to this week, whose Monday lies before today unless today is
        // Monday.
        compose.onNode(hasClickAction() and SemanticsMatcher("left of the week") {
            it.boundsInRoot.right <= label.left && it.boundsInRoot.center.y in label.top..label.bottom
        }).performClick()
        compose.waitForIdle()
        // The selection falls back to today, so 0 is reported instead of a negative offset.
        assertEquals("today, not a past day", 0, offset)
    }
}
