/*
 * Holds a titled group of smartbook teasers as a data class whose nested Teaser records carry each
 * entry, with the teaser list defaulting to empty.
 */
package de.meltaria.network.responses.parts

data class SmartbookOverviewItemResponse(
    val title: String,
    val smartBookTeasers: List<Teaser> = emptyList()
) {
    /**
     * Only the publish timestamp and both colour strings are nullable, defaulting to null; every
     * other field must be given.
     */
    data class Teaser(
        val id: Int,
        val categoryId: Int,
        val image: ImageResponse,
        val isPremium: Boolean,
        val isPreview: Boolean,
        val kicker: String,
        val path: String,
        val publishOnTimestamp: Long? = null,
        val teaserBackgroundColor: String? = null,
        val teaserTextColor: String? = null,
        val teaserText: String,
        val title: String
    )
}
