/*
 * Checks paging of the current search against the stub server. load fetches the first page,
 * loadMore appends the next, and a new load replaces the accumulated results. The use case is
 * taken from the app's Hilt component after the API is started, and ids() reads the current result
 * list from its recipes flow.
 */
package at.privirio.meltaria.domain.usecase.search

import at.privirio.meltaria.data.repositories.fromAppComponent
import at.privirio.meltaria.data.repositories.initApi
import at.privirio.meltaria.domain.model.search.SearchQuery
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.Host

@RunWith(RobolectricTestRunner::class)
class CurrentSearchUseCaseTest {
    @Test
    fun loadMoreAppendsTheNextPageAndANewSearchStartsAgainAtTheFirst() = runBlocking {
        Host.start().use {
            initApi()
            val search = fromAppComponent<CurrentSearchUseCase>("currentSearchUseCaseProvider")
            suspend fun ids() = search.recipes.first().map { it.id }

            // All 21 recipes match; the stub sends pages of 10.
            search.load(SearchQuery())
            val firstPage = ids()
            assertEquals(10, firstPage.size)
            assertEquals(21, search.searchResultsCount.value)
            assertTrue(search.canLoadMore.first())

            search.loadMore()
            assertEquals(firstPage, ids().take(10))
            // Set sizes guard against duplicates: two pages of 10 give 20 distinct ids, and the
            // third page adds only the 21st.
            assertEquals(20, ids().toSet().size)
            search.loadMore()
            assertEquals(21, ids().toSet().size)
            assertFalse(search.canLoadMore.first())

            // A new search drops the old pages and pages on from its own first page.
            search.load(SearchQuery(listOf(SearchQuery.Parameter("fulltext", listOf("soup")))))
            // The full-text query is expected to match two recipes, so the list now holds those
            // two alone and none of the earlier 21.
            assertEquals(2, ids().size)
            search.load(SearchQuery())
            search.loadMore()
            assertEquals(20, ids().toSet().size)
            coroutineContext.cancelChildren()
        }
    }
}
