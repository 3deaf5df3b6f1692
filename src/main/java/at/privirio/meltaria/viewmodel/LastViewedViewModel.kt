/*
 * Exposes the repository's stream of last-viewed recipes as LiveData, collected in
 * viewModelScope's context, so collection ends when the view model is cleared.
 */
package at.privirio.meltaria.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import de.meltaria.model.RecipeModel
import de.meltaria.repository.MeltariaRepository
import javax.inject.Inject

class LastViewedViewModel @Inject constructor(
    @JvmField var repo: MeltariaRepository
) : ViewModel() {
    val recipes: LiveData<List<RecipeModel>> =
        repo.recipes.watchLastViewed().asLiveData(viewModelScope.coroutineContext)
}
