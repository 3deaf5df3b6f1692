/*
 * Turns search-API term responses into Term objects for the filter UI and for autocomplete. Each
 * response is stripped of quotes, given its count and, when its id parses, a numeric id.
 * rewriteFacets clears the shared FacetsMap and refills it facet by facet from a SearchResponse.
 * autocomplete asks the API for suggestions and keeps the "ingredients" entries, tagging each with
 * the key of the given parameter.
 */
package at.privirio.meltaria.data

import android.content.Context

import at.privirio.meltaria.ui.filter.FacetsMap
import at.privirio.meltaria.ui.filter.Term

import de.meltaria.api.MeltariaApi
import de.meltaria.api.responses.SearchResponse
import de.meltaria.api.responses.TermResponse
import de.meltaria.repository.MeltariaRepository
import de.meltaria.repository.MeltariaSettings

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Helper class for fetching data from the API.
 */
@Singleton
@Deprecated("Use repository instead")
class DataHelper
@Inject constructor(
    val context: Context,
    val api: MeltariaApi,
    val repo: MeltariaRepository,
    private val settings: MeltariaSettings
) {

    private fun getTermFromResponse(facet: String, response: TermResponse): Term {
        // Quotes are removed anywhere in the filter string, so "\"Tomato\"" becomes Tomato.
        val name = response.filter.replace("\"", "")
        val count = response.count
        val term = Term(facet, name, count)
        try {
            // A tid that is not an integer makes toInt throw; the exception is swallowed and the
            // term is returned without an id set.
            term.setTermID(response.tid.toInt())
        } catch (e: Exception) {
        }

        return term
    }

    private fun rewriteFacets(response: SearchResponse) {
        // Clearing first keeps facets from an earlier search from mixing with this response's
        // terms.
        FacetsMap.reset()
        for ((key, value) in response.facets) {
            for (fac in value) {
                val facet = FacetsMap.instance
                // When the shared instance is null, every term of this response is skipped.
                if (facet != null) {
                    val term: Term = getTermFromResponse(key, fac)
                    facet.addTerm(key, term)
                }
            }
        }
    }

    //
    // Autocomplete
    //
    suspend fun autocomplete(input: String, param: SearchParam): List<Term> {
        val taxonomy: String = SearchParams.query
        val terms = mutableListOf<Term>()
        val response = api.autocomplete(input, taxonomy) as Map<*, *>
        // A missing or null "ingredients" entry ends the call with an empty list.
        val ingredients: List<TermResponse> = response["ingredients"] as List<TermResponse>? ?: return terms
        for (tr in ingredients) {
            val key: String? = param.sp?.key
            // If param.sp or its key is null, every ingredient is skipped, so the result is empty.
            val term: Term? = if(key==null) null else getTermFromResponse(key, tr)
            if (term == null) continue
            terms.add(term)
        }
        return terms
    }

}
