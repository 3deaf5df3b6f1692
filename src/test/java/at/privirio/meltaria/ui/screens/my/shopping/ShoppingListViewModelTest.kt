/*
 * Tests the shopping list view model against the real repository and database manager, without any
 * UI. Ingredients are added through the add use case, the model's state is read, and one entry is
 * deleted and then reverted. `labels` collects the state flow on an unconfined scope and idles the
 * main looper in a loop. It stops once the labels meet a condition or five seconds pass, and
 * returns what it saw last, so on a timeout the assertion reports the actual list.
 */
package at.privirio.meltaria.ui.screens.my.shopping

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import at.privirio.meltaria.data.repositories.ShoppingListRepositoryImpl
import at.privirio.meltaria.domain.model.recipe.Ingredient
import at.privirio.meltaria.domain.usecase.shopping.AddToShoppingListUseCase
import at.privirio.meltaria.domain.usecase.shopping.GetShoppingListUseCase
import at.privirio.meltaria.domain.usecase.shopping.RemoveFromShoppingListUseCase
import at.privirio.meltaria.inject.EnvironmentModule
import at.privirio.meltaria.ui.utils.StringResource
import de.meltaria.database.ShoppingListManager
import de.meltaria.database.config.ContextUserContextConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShoppingListViewModelTest {
    /**
     * The view model and the add use case share this repository, so entries added directly appear
     * in the model's state.
     */
    private val repository = ShoppingListRepositoryImpl(
        ShoppingListManager(ContextUserContextConfig(ApplicationProvider.getApplicationContext())),
        EnvironmentModule.provideDispatcherProvider(),
    )
    private val add = AddToShoppingListUseCase(repository)
    private val model = ShoppingListViewModel(GetShoppingListUseCase(repository), RemoveFromShoppingListUseCase(repository), add)

    /** The entries' labels once they satisfy [done], while the main looper runs the view model. */
    private fun labels(done: (List<String>) -> Boolean): List<String> {
        // A collector runs while the state is polled; it is cancelled in `finally`, even after a
        // timeout.
        val collecting = model.state.launchIn(CoroutineScope(Dispatchers.Unconfined))
        val end = System.currentTimeMillis() + 5_000
        try {
            while (true) {
                // Runs the work the view model posted to the main looper before the state is read.
                shadowOf(Looper.getMainLooper()).idle()
                val labels = model.state.value.items.map { (it.label as StringResource.Text).value }
                // On a timeout the last labels are returned instead of looping forever.
                if (done(labels) || System.currentTimeMillis() > end) return labels
                Thread.sleep(10)
            }
        } finally {
            collecting.cancel()
        }
    }

    @Test
    fun oneEntryPerIngredientWithTheSummedAmountAndItsNameForIt() {
        // The same onion is added twice with an amount of 1 each, so its entry should read "2
        // onions", using the plural name.
        val onion = Ingredient(1002, 1.0, name = "onion", namePlural = "onions")
        runBlocking {
            add(1.0, onion) // from one recipe
            // An amount of 250 with unit g gives the label "250 g red lentils".
            add(250.0, Ingredient(1001, 250.0, "g", "g", 2, name = "red lentils", namePlural = "red lentils"))
            add(1.0, onion) // from another
            // An amount of 0 with no unit leaves only the name in the label.
            add(0.0, Ingredient(1009, name = "salt and pepper", namePlural = "salt and pepper"))
        }
        assertEquals(listOf("250 g red lentils", "2 onions", "salt and pepper"), labels { it.size == 3 && "2 onions" in it })

        // Deletes by ingredient id 1002, the onion, leaving two entries.
        model.deleteEntry(1002)
        assertEquals(listOf("250 g red lentils", "salt and pepper"), labels { it.size == 2 })
        // `revert` brings the deleted entry back in its former place in the order.
        model.revert()
        assertEquals(listOf("250 g red lentils", "2 onions", "salt and pepper"), labels { it.size == 3 })
    }
}
