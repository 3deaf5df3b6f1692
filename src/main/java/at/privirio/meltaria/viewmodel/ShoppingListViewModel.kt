/*
 * Exposes the repository's shopping list flow as LiveData and passes delete requests to the
 * repository in coroutines tied to the ViewModel.
 */
package at.privirio.meltaria.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import de.meltaria.model.ShoppingItemModel
import de.meltaria.repository.MeltariaRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class ShoppingListViewModel @Inject constructor(@JvmField var repo: MeltariaRepository) : ViewModel() {

    val list: LiveData<List<ShoppingItemModel>> = repo.shopping.list.asLiveData(viewModelScope.coroutineContext)

    fun deleteAll() {
        viewModelScope.launch {
            repo.shopping.removeAll()
        }
    }

    /**
     * Removal runs asynchronously, and list changes only when the repository flow emits again.
     */
    fun remove(item: ShoppingItemModel) {
        viewModelScope.launch {
            repo.shopping.remove(item)
        }
    }
}
