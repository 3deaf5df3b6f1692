/*
 * Keeps a local database in step with a remote recipe API and exposes both as suspend calls and
 * flows. Fetch methods call the API and write the results to the database, and watch methods map
 * database flows to models, so watchers pick up each write. Search results get increasing order
 * values so later pages follow earlier ones. Cookbook membership is attached per recipe by
 * counting matching cookbook rows.
 */
package de.meltaria.repository.parts

import de.meltaria.api.MeltariaApi
import de.meltaria.database.MeltariaDatabase
import de.meltaria.database.entities.CookbookEntity
import de.meltaria.database.entities.LastViewedEntity
import de.meltaria.database.entities.QueryResultEntity
import de.meltaria.model.FacetModel
import de.meltaria.model.RecipeModel
import de.meltaria.repository.MeltariaSettings
import de.meltaria.repository.mapper.toEntity
import de.meltaria.repository.mapper.toModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class RecipesRepository(
		val settings: MeltariaSettings,
		val api: MeltariaApi,
		val db: MeltariaDatabase,
) : CoroutineScope {
	/**
	 * A supervisor job lets one failed child launched in this scope fail without cancelling the
	 * others.
	 */
	private val job = SupervisorJob()
	override val coroutineContext = job + Dispatchers.IO

	/** Stored search results, each flagged with whether it is in the cookbook */
	val queryResults: Flow<List<RecipeModel>> = db.recipes().watchQueryResults().map { entities ->
		entities.map { entity ->
			entity.toModel().apply { inCookbook = isInCookbook(id) }
		}
	}

	suspend fun getAll() = db.recipes().getAll().map { it.toModel() }

	/**
	 * The insert is launched inside withContext, which waits for it before returning; a null API
	 * result stores nothing and yields null.
	 */
	suspend fun getRecipe(nodeId: String): RecipeModel? = withContext(Dispatchers.IO) {
		api.getRecipe(nodeId).also { recipe ->
			launch {
				if (recipe != null) db.recipes().insert(recipe.toEntity())
			}
		}?.toModel()
	}

	fun watchRecipe(nodeId: String): Flow<RecipeModel?> =
		db.recipes().watchRecipe(nodeId)
			.map { it?.toModel() }
			.onEach { recipe ->
				recipe?.inCookbook = isInCookbook(nodeId)
			}

	suspend fun getFacets(query: String = "") : List<FacetModel> =
		withContext(Dispatchers.IO) {
			api.search(query).facets.map { (key, value) ->
				FacetModel(key, value.map { FacetModel.Term(it.tid, it.count, it.filter) })
			}
		}

	suspend fun resetQueryResults() {
		withContext(Dispatchers.IO) {
			db.recipes().clearQueryResults()
		}
	}

	suspend fun query(
			query: String,
			sort: String = "",
			page: Int = 0,
	) = api.search(query, page, sort).also { result ->
		db.recipes().apply {
			insert(result.items.map { it.toEntity() })

			// With a stored order value of 10 and three items, the new rows get 11, 12 and 13;
			// with none, they get 1, 2 and 3.
			val order = getQueryOrderValue() ?: 0L
			val queryResults = result.items.mapIndexed { index, recipe ->
				QueryResultEntity(recipe.nid, order + index + 1L)
			}
			insertQueryResults(queryResults)
		}
	}

	suspend fun fetchCookbook(query: String = "", page: Int = 0, sort: String = ""): Boolean {
		// A null response returns false and leaves the database untouched.
		val result = api.cookbook(settings.token, page, sort, query) ?: return false
		db.recipes().apply {
			insert(result.items.map { it.toEntity() })
			// Page 0 clears the earlier cookbook query so a new search starts fresh; later pages
			// add rows tagged with their page.
			if (page == 0) {
				resetCookbookQuery()
			}
			insertIntoCookbook(result.items.map { CookbookEntity(it.nid, page) })
		}
		return true
	}

	fun watchCookbookQuery(): Flow<List<RecipeModel>> = db.recipes().watchCookbookQuery().map { entities ->
		entities.map { it.toModel() }
	}

	fun watchCookbook(): Flow<List<RecipeModel>> = db.recipes().watchCookbook().map { entities ->
		entities.map { it.toModel() }
	}

	private suspend fun isInCookbook(nodeId: String): Boolean = db.recipes().isInCookbook(nodeId) > 0

	fun watchCookbookNodeIds() = flow {
		// This launch runs in the repository's own scope rather than the collector's, so the API
		// refresh proceeds while the stored ids are emitted at once and again after the refresh
		// lands.
		launch {
			db.recipes().insertIntoCookbook(api.cookbookIds(settings.token).map { CookbookEntity(it) })
		}
		db.recipes().watchCookbookIds().collect { ids ->
			emit(ids)
		}
	}

	suspend fun getCookbookNodeIds(): List<String> {
		val result = api.cookbookIds(settings.token)
		db.recipes().insertIntoCookbook(result.map { CookbookEntity(it) })
		return result
	}

	suspend fun removeFromCookbook(nodeId: String): Boolean {
		// Local rows change only when the server reports success.
		return api.cookbookRemove(settings.token, nodeId).success.also { success ->
			if (success) {
				db.recipes().deleteFromCookbook(nodeId)
			}
		}
	}

	suspend fun addToCookbook(nodeId: String): Boolean {
		return api.cookbookAdd(settings.token, nodeId).success.also { success ->
			if (success) {
				db.recipes().insert(CookbookEntity(nodeId))
			}
		}
	}

	fun watchLastViewed(): Flow<List<RecipeModel>> = db.recipes().watchLastViewed().map { entities ->
		entities.map { it.toModel() }
	}

	suspend fun addLastViewed(nodeId: String) {
		withContext(Dispatchers.IO) {
			db.recipes().insert(LastViewedEntity(nodeId = nodeId))
		}
	}

	/** Fetch current recipe of the day and return it */
	suspend fun fetchRecipeOfTheDay(): RecipeModel? {
		return withContext(Dispatchers.IO) {
			val rss = api.getRSS()
			// An empty feed or a non-positive guid yields null and leaves settings unchanged.
			if (rss.isEmpty() || rss[0].guid <= 0) return@withContext null
			val nodeId = rss[0].guid.toLong()
			// This is saved before the fetch, so it stays set even if getRecipe returns null.
			settings.recipeOfTheDay = nodeId.toString()
			getRecipe(nodeId.toString())
		}
	}
}
