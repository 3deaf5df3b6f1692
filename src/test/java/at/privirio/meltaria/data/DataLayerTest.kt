/*
 * Checks the data layer without the UI: generated resource ids resolve, the shopping list merges
 * and removes entries, the recipe cache reads back what it stored, and a backend recipe maps to
 * the domain model. The first recipe of the stub data file is used, with its base placeholder
 * replaced by a local address, so the parsed JSON has the shape the backend sends. Each test
 * builds its own ShoppingListManager or MeltaRiaCache over the Robolectric application context.
 */
package at.privirio.meltaria.data

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.test.core.app.ApplicationProvider
import at.privirio.meltaria.R
import at.privirio.meltaria.domain.model.recipe.Ingredient
import at.privirio.meltaria.mapping.toModel
import com.google.gson.Gson
import com.google.gson.JsonParser
import de.meltaria.database.MeltaRiaCache
import de.meltaria.database.ShoppingListManager
import de.meltaria.database.config.ContextCacheConfig
import de.meltaria.database.config.ContextUserContextConfig
import de.meltaria.network.responses.RecipeResponse
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /** The first stub recipe, as the backend sends it. */
    private val recipeJson = JsonParser.parseString(File("stubs/data/recipes.json").readText())
        .asJsonArray[0].toString().replace("{base}", "http://127.0.0.1/")

    @Test
    fun checkedInIdsResolveToTheirResources() {
        assertEquals("app_name", context.resources.getResourceEntryName(R.string.app_name))
        assertTrue(context.getString(R.string.app_name).isNotBlank())
        val drawable: Drawable? = context.getDrawable(R.drawable.avatar)
        assertNotNull(drawable)
    }

    @Test
    fun shoppingListSumsAmountsAndRemovesItems() = runBlocking {
        val manager = ShoppingListManager(ContextUserContextConfig(context))
        manager.add(7, 2.0, Ingredient(id = 7, name = "lentils"))
        manager.add(7, 1.5, Ingredient(id = 7, name = "lentils"))
        manager.add(3, 1.0, Ingredient(id = 3, name = "ginger"))

        val items = manager.watch(Ingredient::class.java).first()
        assertEquals(listOf(3, 7), items.map { it.first })
        assertEquals(3.5, items[1].second, 0.0)
        assertEquals("lentils", items[1].third.name)

        manager.remove(7)
        assertEquals(listOf(3), manager.watch(Ingredient::class.java).first().map { it.first })
        manager.clear()
        assertTrue(manager.watch(Ingredient::class.java).first().isEmpty())
    }

    @Test
    fun cacheStoresAndReadsBackARecipe() = runBlocking {
        val cache = MeltaRiaCache(ContextCacheConfig(context))
        val recipe = Gson().fromJson(recipeJson, RecipeResponse::class.java)
        // Null before the write shows that the cache holds nothing for this id at the start of the
        // test.
        assertNull(cache.getRecipeDetail(recipe.id, RecipeResponse::class.java))

        cache.replaceRecipeDetail(recipe.id, recipe)
        cache.replaceRecipeTeaser(recipe.id, mapOf("title" to recipe.title))

        assertEquals(recipe, cache.getRecipeDetail(recipe.id, RecipeResponse::class.java))
        // Stream ids need not belong to cached recipes: 99 has no stored detail, yet it comes back
        // in the order given.
        cache.addToStream("recent", listOf(recipe.id, 99))
        assertEquals(listOf(recipe.id, 99), cache.getStreamIds("recent"))
    }

    @Test
    fun recipeResponseMapsToTheDomainModel() {
        val recipe = Gson().fromJson(recipeJson, RecipeResponse::class.java).toModel()
        assertEquals("Red Lentil Soup with Ginger", recipe.title)
        assertEquals(30, recipe.preparationTimeInMinutes)
        // The stub image is expected to give an aspect ratio of 4 to 3, compared within 0.001
        // because the value is a float.
        assertEquals(4f / 3f, recipe.image.aspectRatio!!.toFloat(), 0.001f)
        assertTrue(recipe.ingredientGroups.first().ingredients.isNotEmpty())
    }
}
