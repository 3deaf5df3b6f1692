package at.privirio.meltaria.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.privirio.meltaria.data.SearchParam
import at.privirio.meltaria.data.SearchParams
import at.privirio.meltaria.ui.filter.FacetsMap
import at.privirio.meltaria.util.toAppTerm
import de.meltaria.api.MeltariaApi
import de.meltaria.repository.MeltariaRepository
import de.meltaria.repository.MeltariaSettings
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class SplashViewModel @Inject constructor(
    @JvmField var api: MeltariaApi,
    @JvmField var repo: MeltariaRepository,
    @JvmField var settings: MeltariaSettings) : ViewModel() {

    fun initialize(cb: (isLoggedIn: Boolean) -> Unit) {

        viewModelScope.launch {
            val result = try { coroutineScope {

            val process1 = async {
                // load settings from api
                repo.settings.fetch()

                // get search params from repo
                for (p in repo.settings.getSearchParams()) {
                    // A repeated key overwrites the earlier entry.
                    SearchParams[p.key] = SearchParam(p)
                }
            }

            val process2 = async {
                // get facet filters
                val facets = repo.recipes.getFacets()

                // create facetsMap
                FacetsMap.reset()
                // Terms are dropped silently while FacetsMap.instance is null.
                facets.forEach { facet -> facet.terms.forEach { term ->
                    FacetsMap.instance?.addTerm(facet.key, term.toAppTerm(facet.key))
                }}
            }

            val process3 = async {
                if (settings.isLoggedIn()) {
                    repo.recipes.fetchCookbook("")
                }
                else false
            }

            val process4 = async { repo.advertisements.fetch() }
            val process5 = async { repo.recipes.fetchRecipeOfTheDay() }

            // If any task throws, awaitAll rethrows and the callback receives true, so a failed
            // fetch does not log the user out.
            awaitAll(process1, process2, process3, process4, process5)

            // The callback runs after all five tasks finish or one of them fails. When logged in it
            // receives the cookbook fetch result rather than plain true, so a failed cookbook load
            // reports false.
            process3.await()
            } } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                true
            }
            cb(result)

        }
    }
}
