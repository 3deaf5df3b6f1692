package at.privirio.meltaria.data.repositories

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
class MyCookbookRepositoryImplTest {
    @Test
    fun aRecipeAddedWithTheUsersTokenShowsInTheNextOverviewAndWithoutATokenIsRefused() = runBlocking {
        Host.start().use {
            initApi()
            val cookbook = fromAppComponent<MyCookbookRepositoryImpl>("myCookbookRepositoryImpl")
            val users = fromAppComponent<UserRepositoryImpl>("userRepositoryImpl")

            // Signed out there is no token to send, so the add is refused.
            assertFalse(cookbook.add(8))

            // Anna (token-anna) has four recipes in her cookbook, one of them a main course.
            users.setCurrentUserToken("token-anna")
            users.currentUser().first { it != null }
            assertTrue(cookbook.updateOverview())
            assertEquals(4, cookbook.overview().first { it.count > 0 }.count)

            assertTrue(cookbook.add(8)) // jacket potatoes, a main course
            assertTrue(cookbook.updateOverview())
            val overview = cookbook.overview().first { it.count == 5 }
            val mainCourse = overview.categories.flatMap { it.items }.first { it.title == "Main course" }
            assertEquals(2, mainCourse.count)
            coroutineContext.cancelChildren()
        }
    }
}
