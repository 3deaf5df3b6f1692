/*
 * Base for recipe screens that share the activity-scoped RecipeViewModel; getRecipe returns its
 * current recipe, which is null until the LiveData holds one.
 */
package at.privirio.meltaria.ui.recipe

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import at.privirio.meltaria.viewmodel.RecipeViewModel
import de.meltaria.database.entities.AdvertisementAreaEntity
import de.meltaria.model.RecipeModel

abstract class FragmentRecipe : Fragment() {

    protected val recipeViewModel: RecipeViewModel by activityViewModels()
    /**
     * Other classes can read this, but only this class can set it.
     */
    var ad: AdvertisementAreaEntity? = null
        private set

    fun getRecipe(): RecipeModel? {
        return recipeViewModel.recipe.value
    }
}
