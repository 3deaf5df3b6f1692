package at.privirio.meltaria.mapping

import at.privirio.meltaria.domain.model.cookbook.CookbookOverview
import de.meltaria.network.responses.MyCookbookOverviewResponse

/**
 * Counts are copied unchanged from the response; nothing is summed or recomputed here.
 */
fun MyCookbookOverviewResponse.toModel(): CookbookOverview =
    CookbookOverview(
        count = this.count,
        categoryGroups = this.categoryGroups.map {
            CookbookOverview.Category(
                name = it.name,
                type = it.type,
                isExpanded = it.isExpanded,
                categories = it.categories.map {
                    CookbookOverview.Item(
                        categoryId = it.categoryId,
                        count = it.count,
                        title = it.title,
                        imageUrl = it.image?.url ?: ""
                    )
                },
            )
        },
    )
