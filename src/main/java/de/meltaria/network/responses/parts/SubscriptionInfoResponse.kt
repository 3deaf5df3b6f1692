/*
 * Subscription details parsed from JSON by Gson, whose SerializedName annotations map each wire
 * string to an enum constant.
 */
package de.meltaria.network.responses.parts

import com.google.gson.annotations.SerializedName

data class SubscriptionInfoResponse(
    val id: PlenigoId,
    val productId: ProductId,
    val source: Source,
    val period: Period,
    val originalProductId: String,
) {
    /**
     * Each constant also keeps its wire string in value, matching its SerializedName, so code can
     * send or compare the raw form.
     */
    enum class Period(val value: String) {
        @SerializedName("monthly") MONTHLY("monthly"),
        @SerializedName("yearly") YEARLY("yearly"),
        @SerializedName("unknown") UNKNOWN("unknown")
    }

    /**
     * Unlike the other three enums, this one has no UNKNOWN constant.
     */
    enum class PlenigoId(val value: String) {
        @SerializedName("pur") PUR("pur"),
        @SerializedName("premium") PREMIUM("premium")
    }

    enum class ProductId(val value: String) {
        @SerializedName("pur_abo") PUR("pur_abo"),
        @SerializedName("premium_abo") PREMIUM("premium_abo"),
        @SerializedName("unknown") UNKNOWN("unknown")
    }

    enum class Source(val value: String) {
        @SerializedName("web") WEB("web"),
        @SerializedName("android") ANDROID("android"),
        @SerializedName("ios") IOS("ios"),
        @SerializedName("unknown") UNKNOWN("unknown")
    }
}
