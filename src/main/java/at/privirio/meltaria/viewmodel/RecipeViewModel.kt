/*
 * Backs a recipe screen. setNodeId stores the chosen id in _nodeId, from which recipe and
 * inCookbook are derived, and shoppingList is derived in turn from recipe, so every watcher
 * follows the latest id. The same call fetches the recipe while isLoading is true, then records it
 * as last viewed.
 */
package at.privirio.meltaria.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import at.privirio.meltaria.data.FileStorage
import de.meltaria.model.RecipeModel
import de.meltaria.model.ShoppingItemModel
import de.meltaria.repository.MeltariaRepository
import de.meltaria.repository.MeltariaSettings
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import javax.inject.Inject

class RecipeViewModel @Inject constructor(
    val app: Application,
    @JvmField var repo: MeltariaRepository,
    @JvmField var settings: MeltariaSettings
) : AndroidViewModel(app) {

    val fileStorage: FileStorage by lazy { FileStorage(app) }

    private val _isLoading = MutableLiveData(false)
    /**
     * Exposes the flag read-only; the identity map only hides the mutable type.
     */
    val isLoading: LiveData<Boolean> = _isLoading.map { it }

    private val _nodeId = MutableLiveData("")

    /**
     * Creates a recipe livedata that uses the nodeId to create a recipe livedata
     */
    val recipe: LiveData<RecipeModel?> = _nodeId.switchMap { id ->
        repo.recipes.watchRecipe(id).asLiveData(viewModelScope.coroutineContext)
    }

    /**
     * Checks if a recipe is in a users cookbook based on their nodeId
     */
    var inCookbook: LiveData<Boolean> = _nodeId.switchMap { id ->
        repo.recipes.watchCookbookNodeIds().map { list ->
            list.contains(id)
        }.asLiveData(viewModelScope.coroutineContext)
    }

    /**
     * Stores the data about the recipe measurement
     */
    val userMeasurement = MutableLiveData<Int>(1)

    /**
     * Follows recipe rather than _nodeId, so it yields an empty list until a non-null recipe
     * arrives.
     */
    val shoppingList: LiveData<List<ShoppingItemModel>> = recipe.switchMap { rec ->
        rec?.let {
            repo.shopping.watchRecipe(rec.id).asLiveData(viewModelScope.coroutineContext)
        } ?: MutableLiveData(emptyList())
    }

    /**
     * Sets the recipe nodeId as livedata and
     * activates the data update process for the recipe
     */
    fun setNodeId(nodeId: String) {
        // The id is assigned below without waiting for this coroutine, so watchers switch while
        // the fetch runs; addLastViewed waits for getRecipe to return.
        viewModelScope.launch {
            _isLoading.value = true
            repo.recipes.getRecipe(nodeId)
            _isLoading.value = false
            repo.recipes.addLastViewed(nodeId)
        }
        _nodeId.value = nodeId
    }

    /**
     * Increments or decrements the recipe measurement;
     * decrementing leaves it unchanged below two
     */
    fun incrementMeasurement() {
        // A missing value counts as zero, so the first increment yields 1.
        userMeasurement.value = (userMeasurement.value ?: 0) + 1
    }

    fun decrementMeasurement() {
        var currentVal = userMeasurement.value ?: 0
        // For example, 3 becomes 2 while 1 stays 1, so this never lowers the count below one.
        if (currentVal >= 2) {
            currentVal--
            userMeasurement.value = currentVal
        }
    }

    fun addIngredientToShoppingList(ingredient: RecipeModel.IngredientGroup.Ingredient, readable: String) {
        // Uses the requested id, not the loaded recipe, and does nothing when it is null.
        val recipeId = _nodeId.value ?: return
        // Saves a copy carrying the caller's formatted text, leaving the passed ingredient
        // unchanged.
        val sanitizedIngredient = ingredient.copy(readable = readable)
        viewModelScope.launch {
            repo.shopping.addToList(recipeId = recipeId, ingredient = sanitizedIngredient)
        }
    }

    fun removeIngredientFromShoppingList(ingredient: RecipeModel.IngredientGroup.Ingredient) {
        val recipeId = _nodeId.value ?: return
        viewModelScope.launch {
            // Entries are matched by recipe id and the ingredient's tid.
            repo.shopping.removeFromList(recipeId = recipeId, ingredientTermId = ingredient.tid)
        }
    }
}
