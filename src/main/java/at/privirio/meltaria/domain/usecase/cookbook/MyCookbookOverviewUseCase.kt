/*
 * Invoking this returns the repository's cookbook overview flow as it is, with no loading state or
 * refresh of its own.
 */
package at.privirio.meltaria.domain.usecase.cookbook

import at.privirio.meltaria.domain.model.cookbook.CookbookOverview
import at.privirio.meltaria.domain.repository.MyCookbookRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class MyCookbookOverviewUseCase @Inject constructor(
    val repo: MyCookbookRepository
) {
    operator fun invoke(): Flow<CookbookOverview> {
        return repo.overview()
    }
}
