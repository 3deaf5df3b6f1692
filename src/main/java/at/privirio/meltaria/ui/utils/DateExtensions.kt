/*
 * Helpers for turning date strings into `Date`, formatting dates for display with default-locale
 * patterns, and moving dates by days or weeks. Every calendar operation goes through `calendar()`,
 * which builds a German-locale `Calendar` already set to the receiver. Week numbering therefore
 * follows that locale, and week bounds run Monday to Sunday. The date-returning helpers give a new
 * `Date` and leave the receiver unchanged.
 */
package at.privirio.meltaria.ui.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Throws `ParseException` when the string does not start with this pattern; any fractional seconds
 * or zone suffix after the seconds are ignored.
 */
fun dateTimeToDate(datetime: String): Date =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(datetime)

fun dateToDate(date: String): Date =
    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date) ?: Date()

fun Date.isToday() = isSameDay(Date())

/**
 * Compares calendar days in the default time zone, so times of day are ignored.
 */
fun Date.isSameDay(d: Date): Boolean {
    val format = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
    return format.format(this) == format.format(d)
}

/**
 * Both dates are reduced to their Monday, so a Wednesday and the following Sunday give true.
 */
fun Date.isSameWeek(d: Date) =
    beginOfWeek().isSameDay(d.beginOfWeek())

fun Date.weekOfYear() = calendar().get(Calendar.WEEK_OF_YEAR)

fun Date.getMonthNameWithShortYear(): String =
    SimpleDateFormat("MMM yyyy", Locale.getDefault()).format(this)


fun Date.readable(): String =
    SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(this)

fun Date.readableExtended(): String =
    SimpleDateFormat("dd. MMMM yyyy", Locale.getDefault()).format(this)

fun Date.readableButton(): String =
    SimpleDateFormat("dd. MMM", Locale.getDefault()).format(this)

fun Date.asWeekPlannerDayId(): String =
    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(this)

fun Date.short(): String =
    SimpleDateFormat("dd.MM", Locale.getDefault()).format(this)

/**
 * Falls back to "?" when the locale has no short weekday name.
 */
fun Date.shortDay(): String =
    calendar().getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()) ?: "?"

/**
 * Returns the zero-padded day of the month, such as "05", not a weekday.
 */
fun Date.dayOfWeek(): String =
    SimpleDateFormat("dd", Locale.getDefault()).format(this)

fun Date.dayOfWeekShort(): String =
    SimpleDateFormat("d", Locale.getDefault()).format(this)

fun Date.nameOfDay(): String =
    SimpleDateFormat("EEEE", Locale.getDefault()).format(this)

fun Date.shortNameOfDay(): String =
    SimpleDateFormat("EE", Locale.getDefault()).format(this)

fun Date.beginOfDay() = calendar().let { c ->
    c.time = this
    c.set(Calendar.HOUR_OF_DAY, 0)
    c.set(Calendar.MINUTE, 0)
    c.set(Calendar.SECOND, 0)
    c.set(Calendar.MILLISECOND, 0)
    c.time
}

fun Date.endOfDay() = calendar().let { c ->
    c.time = this
    c.set(Calendar.HOUR_OF_DAY, 23)
    c.set(Calendar.MINUTE, 59)
    c.set(Calendar.SECOND, 59)
    c.set(Calendar.MILLISECOND, 999)
    c.time
}

/**
 * Milliseconds are kept, unlike in `beginOfDay`.
 */
fun Date.midday() = calendar().let { c ->
    c.time = this
    c.set(Calendar.HOUR_OF_DAY, 12)
    c.set(Calendar.MINUTE, 0)
    c.set(Calendar.SECOND, 0)
    c.time
}

/**
 * Steps back one day at a time, at most six steps, until Monday; a Monday keeps its own date.
 */
fun Date.beginOfWeek(): Date = calendar().let { c ->
    c.time = this
    while (c.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
        c.add(Calendar.DATE, -1)
    }
    c.set(Calendar.HOUR_OF_DAY, 0)
    c.set(Calendar.MINUTE, 0)
    c.set(Calendar.SECOND, 0)
    c.set(Calendar.MILLISECOND, 0)
    c.time
}

/**
 * Steps forward to Sunday, so the range `beginOfWeek`..`endOfWeek` covers seven whole days.
 */
fun Date.endOfWeek(): Date = calendar().let { c ->
    c.time = this
    while (c.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
        c.add(Calendar.DATE, 1)
    }
    c.set(Calendar.HOUR_OF_DAY, 23)
    c.set(Calendar.MINUTE, 59)
    c.set(Calendar.SECOND, 59)
    c.set(Calendar.MILLISECOND, 999)
    c.time
}

/**
 * `day` takes a `Calendar` weekday constant and resolves within the current Monday-first week, so
 * `Calendar.SUNDAY` from a Wednesday moves forward four days.
 */
fun Date.toDayOfWeek(day: Int) = calendar().let { c ->
    c.time = this
    c.set(Calendar.DAY_OF_WEEK, day)
    c.time
}

fun Date.nextDay(): Date = daysInTheFuture(1)

/**
 * Negative values move backwards; month and year rollover is handled, e.g. Jan 31 plus 1 gives Feb
 * 1.
 */
fun Date.daysInTheFuture(days: Int) = calendar().let { c ->
    c.time = this
    c.add(Calendar.DATE, days)
    c.time
}

fun Date.weeksInTheFuture(weeks: Int) = calendar().let { c ->
    c.time = this
    c.add(Calendar.WEEK_OF_YEAR, weeks)
    c.time
}

fun Date.prevDay(): Date = calendar().let { c ->
    c.time = this
    c.add(Calendar.DATE, -1)
    c.time
}

fun Date.nextWeek(): Date = calendar().let { c ->
    c.time = this
    c.add(Calendar.WEEK_OF_YEAR, 1)
    c.time
}

fun Date.prevWeek(): Date = calendar().let { c ->
    c.time = this
    c.add(Calendar.WEEK_OF_YEAR, -1)
    c.time
}

/**
 * Uses the German locale for first-day-of-week rules and the default time zone.
 */
fun Date.calendar() = Calendar.getInstance(Locale.GERMANY).also {
    it.time = this
}

/**
 * `fn` mutates a fresh `Calendar`, so the receiver stays unchanged.
 */
fun Date.manipulate(fn: (Calendar) -> Unit) = calendar().let { c ->
    c.time = this
    fn(c)
    c.time
}

/**
 * Both bounds are inclusive.
 */
fun Date.isInRange(start: Date, end: Date): Boolean {
    return this >= start &&
            this <= end
}
