package at.privirio.meltaria.data

import at.privirio.meltaria.data.repositories.fromAppComponent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MeltaRiaUserStoreTest {
    private val store = fromAppComponent<MeltaRiaUserStore>("meltaRiaUserStoreProvider")

    private suspend fun countdown() = store.state.first().dialogs.recipeOfTheDayCountdown

    @Test
    fun recipeOfTheDayCountdownCountsDownFromThreeToZeroOnlyOnceStarted() = runBlocking {
        store.decreaseDialogRecipeOfTheDayCountdown()
        assertEquals(-1, countdown())

        store.resetDialogRecipeOfTheDayCountdown()
        store.decreaseDialogRecipeOfTheDayCountdown()
        assertEquals(2, countdown())
        repeat(3) { store.decreaseDialogRecipeOfTheDayCountdown() }
        assertEquals(0, countdown())
    }
}
