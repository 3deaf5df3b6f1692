/*
 * Turns a stream of typed queries into suggestion lists from the search repository, and sets
 * loadingState to Loading while a lookup runs and back to Idle when it returns. Callers collect
 * the returned flow and watch loadingState separately, and the same map step updates both.
 */
package at.privirio.meltaria.domain.usecase.search

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import at.privirio.meltaria.domain.model.LoadingState
import at.privirio.meltaria.domain.model.Request
import at.privirio.meltaria.domain.model.search.Suggestion
import at.privirio.meltaria.domain.repository.SearchRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map

class CurrentSuggestionsUseCase @Inject constructor(
    private val repo: SearchRepository
) {

    /**
     * Compose state, so readers recompose when a request starts or finishes.
     */
    val loadingState: MutableState<LoadingState> = mutableStateOf<LoadingState>(LoadingState.Idle)

    // Blank queries and failed requests yield an empty list.
    operator fun invoke(
        query: Flow<String>
    ): Flow<List<Suggestion>> {
        // Emits only after 600 ms pass without a new query, so typing "ab" and then "abc" within
        // that window triggers one lookup, for "abc".
        return query.debounce(600).map { q ->
            if (q.isBlank())
                // A blank query skips the repository and leaves loadingState as it is.
                listOf()
            else {
                loadingState.value = LoadingState.Loading

                val result = repo.getSuggestions(q)

                if (result is Request.Success) {
                    loadingState.value = LoadingState.Idle
                    result.data
                } else {
                    // A result other than Success also resets the state to Idle, so a failed
                    // request does not leave the indicator on Loading.
                    loadingState.value = LoadingState.Idle
                    listOf<Suggestion>()
                }
            }
        }
    }
}
