package at.privirio.meltaria.data

import at.privirio.meltaria.data.repositories.MyCookbookRepositoryImpl.MyCookbookWrapper
import de.meltaria.database.MeltaRiaCache

/**
 * Adds the recipe to the user's cached cookbook ids. A recipe already in the list is not added
 * twice.
 */
suspend fun MeltaRiaCache.addRecipeToCookbook(email: String, id: Int) {
    val key = CacheKeys.myCookbookRecipeIds(email)
    val ids = get(key, MyCookbookWrapper::class.java)?.ids ?: listOf()

    if (!ids.contains(id)) put(key, MyCookbookWrapper(ids + id))
}

/**
 * Removes the recipe from the user's cached cookbook ids.
 */
suspend fun MeltaRiaCache.removeRecipeFromCookbook(email: String, id: Int) {
    val key = CacheKeys.myCookbookRecipeIds(email)
    val ids = get(key, MyCookbookWrapper::class.java)?.ids ?: return

    put(key, MyCookbookWrapper(ids - id))
}
