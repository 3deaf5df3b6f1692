/*
 * Gives Room access to recipes and the tables that link to them: cookbook, last_viewed,
 * query_results and cookbook_query. Writes are suspend inserts and deletes. The watch methods
 * return Flows that Room re-emits whenever a queried table changes. Each join returns only recipes
 * that have a row in the linking table, in that table's order.
 */
package de.meltaria.database.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.meltaria.database.entities.CookbookEntity
import de.meltaria.database.entities.LastViewedEntity
import de.meltaria.database.entities.QueryResultEntity
import de.meltaria.database.entities.OldRecipeEntity as RecipeEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface RecipesDao {
  /**
   * last_viewed has a unique index on its node column, so REPLACE drops the old row for a recipe
   * that was already viewed. Viewing it again refreshes its time instead of adding a second entry.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insert(item: LastViewedEntity)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insert(item: CookbookEntity)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insert(item: RecipeEntity)

  /**
   * query_results is keyed by recipe id, so a recipe listed twice keeps only its last order value.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insertQueryResults(item: List<QueryResultEntity>)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insert(items: List<RecipeEntity>)

  /**
   * No conflict strategy is given, so Room's default ABORT applies and a conflicting row throws
   * instead of replacing.
   */
  @Insert(entity = CookbookEntity::class)
  suspend fun insertIntoCookbook(ids: List<CookbookEntity>)
  @Query("DELETE FROM cookbook WHERE cookbook_node_id = :nodeId")
  suspend fun deleteFromCookbook(nodeId: String)
  /**
   * The cookbook node column is indexed but not unique, so a recipe added twice counts 2; only 0
   * means absent.
   */
  @Query("SELECT COUNT(*) FROM cookbook WHERE cookbook_node_id = :nodeId")
  suspend fun isInCookbook(nodeId: String) : Int

  @Query("SELECT * FROM recipes WHERE node_id = :nodeId LIMIT 1")
  fun watchRecipe(nodeId: String): Flow<RecipeEntity?>
  /**
   * Same rows as getAll, but as a Flow that emits again on every change to recipes or cookbook.
   */
  @Query("SELECT recipes.* FROM recipes, cookbook WHERE cookbook.cookbook_node_id = recipes.node_id ORDER BY cookbook.cookbook_id")
  fun watchCookbook(): Flow<List<RecipeEntity>>
  @Query("SELECT recipes.* FROM recipes, cookbook_query WHERE recipes.nodeId = cookbook_query.node_id ORDER BY cookbook_query.order_value DESC")
  fun watchCookbookQuery(): Flow<List<RecipeEntity>>
  @Query("SELECT recipes.* FROM recipes, query_results WHERE recipes.node_id = query_results.query_node_id ORDER BY query_results.query_order DESC")
  fun watchQueryResults(): Flow<List<RecipeEntity>>
  @Query("SELECT cookbook_node_id FROM cookbook ORDER BY cookbook_id")
  fun watchCookbookIds(): Flow<List<String>>
  @Query("SELECT recipes.* FROM recipes, last_viewed WHERE recipes.node_id = last_viewed.last_viewed_node_id ORDER BY last_viewed.last_viewed_time DESC LIMIT 10")
  fun watchLastViewed(): Flow<List<RecipeEntity>>

  @Query("SELECT recipes.* FROM recipes, cookbook WHERE recipes.node_id = cookbook.cookbook_node_id ORDER BY cookbook.cookbook_id")
  suspend fun getAll(): List<RecipeEntity>

  /** Returns the highest order value in the cookbook query */
  @Query("SELECT MAX(order_value) FROM cookbook_query")
  suspend fun getQueryOrderValue(): Long

  @Query("DELETE FROM query_results")
  suspend fun clearQueryResults()

  @Query("DELETE FROM cookbook_query")
  suspend fun resetCookbookQuery()

}
