/*
 * Keeps the latest search facets in one app-wide state flow that starts empty. update replaces the
 * whole list, and collectors see each new value.
 */
package at.privirio.meltaria.domain.usecase.search

import at.privirio.meltaria.domain.model.search.SearchFacet
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class CurrentSearchFacetsUseCase
@Inject
constructor() {
    private val _flow = MutableStateFlow<List<SearchFacet>>(listOf())
    val flow: StateFlow<List<SearchFacet>> = _flow.asStateFlow()

    // StateFlow skips the emission when the new list equals the current one.
    fun update(value: List<SearchFacet>) {
        _flow.value = value
    }
}
