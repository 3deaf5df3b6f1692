/*
 * Turns the stored shopping list into labelled UI entries and supports deleting one entry or all
 * entries, with undo that can be repeated. The list flow is collected into currentList, so each
 * deletion can push a snapshot onto history before its removal coroutine starts. state combines
 * the live list with history, so hasHistory becomes true after any deletion. revert pops the
 * newest snapshot, clears the stored list and re-adds each ingredient.
 */
package at.privirio.meltaria.ui.screens.my.shopping

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.privirio.meltaria.domain.model.recipe.Ingredient
import at.privirio.meltaria.domain.usecase.shopping.AddToShoppingListUseCase
import at.privirio.meltaria.domain.usecase.shopping.GetShoppingListUseCase
import at.privirio.meltaria.domain.usecase.shopping.RemoveFromShoppingListUseCase
import at.privirio.meltaria.ui.utils.formatAmount
import at.privirio.meltaria.ui.utils.formatName
import at.privirio.meltaria.ui.utils.stateInDefault
import at.privirio.meltaria.ui.utils.toStringResource
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class ShoppingListViewModel @Inject constructor(
    getShoppingListUseCase: GetShoppingListUseCase,
    private val removeFromShoppingListUseCase: RemoveFromShoppingListUseCase,
    private val addToShoppingListUseCase: AddToShoppingListUseCase,
) : ViewModel() {

    private val list = getShoppingListUseCase.flow()
    /**
     * Holds the latest emission of list; it stays empty until the first emission arrives.
     */
    private var currentList: List<Ingredient> = emptyList()

    init {
        viewModelScope.launch {
            list.collectLatest {
                currentList = it
            }
        }
    }

    // Snapshots of the list taken before each deletion, restored by revert()
    private val history = MutableStateFlow<List<List<Ingredient>>>(emptyList())
    val state: StateFlow<ShoppingListUiState> = list.combine(history) { list, history ->
        list.map { ingredient ->
            val amountFormatted = ingredient.formatAmount(1f)
            val name = ingredient.formatName(1f)
            // A zero amount drops the amount prefix and leaves only the name; any other amount,
            // null included, keeps the trimmed amount text followed by one space.
            ShoppingListUiState.Entry(
                // formatAmount already ends in a space when there is no unit.
                label = ((if (ingredient.amount != 0.0) "${amountFormatted.trimEnd()} " else "")
                        + name).toStringResource(),
                id = ingredient.id,
            )
        }.let {
            ShoppingListUiState(hasHistory = history.isNotEmpty(), items = it)
        }
    }.stateInDefault(viewModelScope, ShoppingListUiState())

    fun deleteEntry(id: Int) {
        // The snapshot is taken synchronously before the removal is launched, so it holds the list
        // as it was before this deletion.
        saveHistory()
        viewModelScope.launch {
            removeFromShoppingListUseCase.invoke(id)
        }
    }

    fun deleteAll() {
        saveHistory()
        viewModelScope.launch {
            removeFromShoppingListUseCase.all()
        }
    }

    private fun saveHistory() {
        // Snapshots are appended, so the newest one is always last.
        history.value = history.value + listOf(currentList)
    }

    fun revert() {
        if (history.value.isEmpty()) return
        val lastState = history.value.last()
        // The snapshot is popped before launching, so a second revert call takes the next older
        // snapshot.
        history.value = history.value.dropLast(1)
        viewModelScope.launch {
            removeFromShoppingListUseCase.all()
            lastState.forEach {
                // A null amount is re-added as 1.0.
                val amount = it.amount ?: 1.0
                addToShoppingListUseCase.invoke(amount, it)
            }
        }
    }
}
