/*
 * Models a billing period as a count of days, weeks, months or years; next steps a start date
 * forward by that period until it reaches the current time.
 */
package at.privirio.meltaria.extensions

import java.util.Calendar
import java.util.Date

sealed class SubscriptionPeriod private constructor(open val value: Int) {
    data class Days(override val value: Int) : SubscriptionPeriod(value)
    data class Weeks(override val value: Int) : SubscriptionPeriod(value)
    data class Months(override val value: Int) : SubscriptionPeriod(value)
    data class Years(override val value: Int) : SubscriptionPeriod(value)

    fun next(from: Date): Date {
        val cal = Calendar.getInstance()
        cal.time = from

        val now = System.currentTimeMillis()

        /**
         * With Months(1), a start of 10 Jan and a current date of 25 Mar step to 10 Feb, 10 Mar
         * and 10 Apr, so 10 Apr is returned; a start already in the future comes back unchanged.
         */
        while (cal.time.time < now) {
            when (this) {
                is Days -> cal.add(Calendar.DAY_OF_MONTH, value)
                is Weeks -> cal.add(Calendar.DAY_OF_MONTH, 7 * value)
                is Months -> cal.add(Calendar.MONTH, value)
                is Years -> cal.add(Calendar.YEAR, value)
            }
        }

        return cal.time
    }
}
