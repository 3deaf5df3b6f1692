/*
 * Holds a knowledge section: a required title plus three optional lists of smartbooks,
 * infographics and expert tips, each defaulting to null. Infographics group smartbooks under a
 * section title, so the same Smartbook type appears both directly and nested.
 */
package de.meltaria.network.responses.parts

data class KnowledgeResponse(
    val title: String,
    val smartbooks: List<Smartbook>? = null,
    val infographics: List<Infographics>? = null,
    val expertTips: List<ExpertTip>? = null
) {
    data class Smartbook(
        val id: Int,
        val title: String,
        val categoryId: Int? = null,
        val image: ImageResponse? = null,
        val images: Images? = null,
        val isPremium: Boolean? = null,
        val isPreview: Boolean? = null,
        val kicker: String? = null,
        val path: String? = null,
        val publishOnTimestamp: Long? = null,
        val teaserBackgroundColor: String? = null,
        val teaserTextColor: String? = null,
        val teaserText: String? = null
    ) {
        /**
         * Smartbook carries both a single nullable image and this nullable three-size set, and the
         * set requires all three sizes.
         */
        data class Images(
            val small: ImageResponse,
            val medium: ImageResponse,
            val large: ImageResponse
        )
    }

    data class Infographics(val sectionTitle: String, val items: List<Smartbook>)
    data class ExpertTip(
        val id: Int, val type: String, val categoryId: Int? = null, val isPremium: Boolean? = null,
        val author: AuthorResponse, val kicker: String? = null, val title: String? = null
    )
}
