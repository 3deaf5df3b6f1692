/*
 * Turns Play Store subscription data into readable values: endOfPeriod moves the purchase time
 * forward by the product's period and formats it as dd.MM.yyyy, while toSubscriptionPeriod parses
 * a period code into a SubscriptionPeriod.
 */
package at.privirio.meltaria.extensions

import at.privirio.meltaria.domain.model.subscription.PlayStoreProduct
import at.privirio.meltaria.domain.model.subscription.PlayStoreSubscription

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

fun PlayStoreSubscription.endOfPeriod(product: PlayStoreProduct): String {
    val format = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    // Gives an empty string when the product has no period.
    return product.period?.next(Date(purchaseTime))?.let { format.format(it) } ?: ""
}

private const val regex = "P(\\d+)([DWMY])"
fun String.toSubscriptionPeriod(): SubscriptionPeriod? {
    val pattern = Pattern.compile(regex, Pattern.MULTILINE)

    val matcher = pattern.matcher(this)
    // find takes the first match anywhere in the string, so "P1Y2M" yields Years(1) and "P3W"
    // yields Weeks(3).
    if (!matcher.find()) return null

    val interval = matcher.group(1)?.toIntOrNull() ?: return null
    val unit = matcher.group(2)

    return when (unit) {
        "D" -> SubscriptionPeriod.Days(interval)
        "W" -> SubscriptionPeriod.Weeks(interval)
        "M" -> SubscriptionPeriod.Months(interval)
        "Y" -> SubscriptionPeriod.Years(interval)
        else -> null
    }
}
