/*
 * Maps the network cookbook overview into the domain CookbookOverview. It copies the count and
 * turns each category group into a Category whose items come from that group's categories.
 */
package at.privirio.meltaria.mapping

import at.privirio.meltaria.domain.model.cookbook.CookbookOverview
import de.meltaria.network.responses.MyCookbookOverviewResponse

fun MyCookbookOverviewResponse.toModel(): CookbookOverview =
    CookbookOverview(
        count = this.count,
        categories = this.categoryGroups.map {
            CookbookOverview.Category(
                name = it.name,
                type = it.type,
                expanded = it.isExpanded,
                items = it.categories.map {
                    // A missing image gives an empty string instead of null.
                    CookbookOverview.Item(
                        id = it.categoryId,
                        count = it.count,
                        title = it.title,
                        image = it.image?.url ?: ""
                    )
                },
            )
        },
    )
