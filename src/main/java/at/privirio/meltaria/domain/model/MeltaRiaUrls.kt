/*
 * Bundles the web links and support address for each market variant. Each subclass fills the
 * shared constructor from its baseUrl, so a copy with a different baseUrl re-derives every link.
 * Callers read most fields directly, while subscription links go through getSubscriptionsUrl to
 * insert the user id. The printLink values keep a #RECIPE_URL# marker placed right after the host.
 */
package at.privirio.meltaria.domain.model

sealed class MeltaRiaUrls(
    val signIn : String,
    val register : String,
    val jobs: String?,
    val about : String,
    val imprint : String,
    val privacy : String,
    val termsAndConditions : String,
    val recipeHealthInfo: String,
    val nutritionsInfo: String,
    val printLink: String,
    val supportMail: String,
    val subscriptions: String,
) {
    fun getSubscriptionsUrl(user: Int): String =
        subscriptions.replace("%userid%", user.toString())

    /**
     * German-language paths built on baseUrl, whose default points at the German site; the support
     * address stays fixed when baseUrl changes.
     */
    data class MeltaRiaUrlsDE(
        val baseUrl : String = "https://cookbook-de.example",
    ): MeltaRiaUrls(
        signIn = "$baseUrl/user?type=app&app_type=android",
        register = "$baseUrl/user/register?type=app&app_type=android",
        jobs = "$baseUrl/karriere",
        about = "$baseUrl/ueber-uns",
        imprint = "$baseUrl/impressum",
        privacy = "$baseUrl/datenschutzerklaerung",
        termsAndConditions = "$baseUrl/nutzungs-und-geschaeftsbedingungen",
        recipeHealthInfo = "$baseUrl/exklusiv-nur-bei-uns",
        nutritionsInfo = "$baseUrl/ueber-die-naehrwertampel",
        printLink = "$baseUrl#RECIPE_URL#/druckansicht",
        supportMail = "app_support+android@cookbook-de.example",
        subscriptions = "$baseUrl/user/%userid%/abo",
    )

    /**
     * Only signIn and register differ from MeltaRiaUrlsDE, using type=wl_app.
     */
    data class MeltaRiaUrlsWeightLoss(
        val baseUrl : String = "https://cookbook-de.example",
    ): MeltaRiaUrls(
        signIn = "$baseUrl/user?type=wl_app&app_type=android",
        register = "$baseUrl/user/register?type=wl_app&app_type=android",
        jobs = "$baseUrl/karriere",
        about = "$baseUrl/ueber-uns",
        imprint = "$baseUrl/impressum",
        privacy = "$baseUrl/datenschutzerklaerung",
        termsAndConditions = "$baseUrl/nutzungs-und-geschaeftsbedingungen",
        recipeHealthInfo = "$baseUrl/exklusiv-nur-bei-uns",
        nutritionsInfo = "$baseUrl/ueber-die-naehrwertampel",
        printLink = "$baseUrl#RECIPE_URL#/druckansicht",
        supportMail = "app_support+android@cookbook-de.example",
        subscriptions = "$baseUrl/user/%userid%/abo",
    )

    /**
     * English-language paths on the US site. Here jobs is null, so any reader of jobs must handle
     * a missing careers link. The subscriptions path keeps the same /abo form as the German
     * variants.
     */
    data class MeltaRiaUrlsUS(
        val baseUrl : String = "https://cookbook-us.example",
    ): MeltaRiaUrls(
        signIn = "$baseUrl/user?type=app&app_type=android",
        register = "$baseUrl/user/register?type=app&app_type=android",
        jobs = null,
        about = "$baseUrl/about-us",
        imprint = "$baseUrl/masthead",
        privacy = "$baseUrl/privacy-policy",
        termsAndConditions = "$baseUrl/terms-conditions",
        recipeHealthInfo = "$baseUrl/community/about-the-health-score",
        nutritionsInfo = "$baseUrl/explanation-of-nutritional-information",
        printLink = "$baseUrl#RECIPE_URL#/printview",
        supportMail = "app_support+android@cookbook-us.example",
        subscriptions = "$baseUrl/user/%userid%/abo",
    )
}
