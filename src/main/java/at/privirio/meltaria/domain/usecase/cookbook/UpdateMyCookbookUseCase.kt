/*
 * Invoking this asks the repository to refresh the cookbook, awaits it and returns nothing.
 */
package at.privirio.meltaria.domain.usecase.cookbook

import at.privirio.meltaria.domain.repository.MyCookbookRepository
import javax.inject.Inject

class UpdateMyCookbookUseCase @Inject constructor(
    private val cookbookRepository: MyCookbookRepository
){
    suspend operator fun invoke() {
        cookbookRepository.update()
    }
}
