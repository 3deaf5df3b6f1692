package at.privirio.meltaria.data.repositories

import at.privirio.meltaria.domain.model.Request
import at.privirio.meltaria.domain.model.search.SearchQuery
import at.privirio.meltaria.domain.model.search.SearchQuery.Parameter
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.Host

@RunWith(RobolectricTestRunner::class)
class SearchRepositoryImplTest {
    @Test
    fun searchSendsFacetsThroughTheSettingsAndReturnsOnlyMatchesInTheChosenOrder() = runBlocking {
        Host.start().use {
            initApi()
            val search = fromAppComponent<SearchRepositoryImpl>("searchRepositoryImpl")
            // Vegan goes out through its settings template (f[]=field_diet:302), the preparation
            // time under its own parameter (max_time=30). Of the four vegan recipes two take at most
            // 30 minutes: the chia pudding (290 kcal) and the lentil soup (380 kcal, rated higher).
            val facets = listOf(Parameter("field_diet", listOf("302")), Parameter("field_preparation_time", listOf("30")))

            val byCalories = search.loadRecipes(SearchQuery(facets, sortBy = "calories")) as Request.Success
            assertEquals(listOf(12, 1), byCalories.data.items.map { it.id })
            assertEquals(2, byCalories.data.count)
            // The stream the result list shows holds the same recipes in the same order.
            assertEquals(listOf(12, 1), search.recipes().first().map { it.id })

            val byRating = search.loadRecipes(SearchQuery(facets, sortBy = "voting")) as Request.Success
            assertEquals(listOf(1, 12), byRating.data.items.map { it.id })
            coroutineContext.cancelChildren()
        }
    }
}
