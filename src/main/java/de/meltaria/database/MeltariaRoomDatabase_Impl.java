/*
 * Defines the concrete Room database for a schema at version 5, with seven tables: recipes,
 * shopping_items, cookbook, last_viewed, query_results, advertisement_areas and search_params.
 * createOpenHelper wires a RoomOpenHelper delegate into the configured SQLite helper factory. Room
 * then calls the delegate's hooks to create, drop, validate and open the schema. The invalidation
 * tracker watches the same seven table names. clearAllTables empties all of them inside one
 * transaction. The four DAO getters each build their implementation once, lazily, and share it
 * across threads.
 */
package de.meltaria.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import de.meltaria.database.daos.AdvertisementsDao;
import de.meltaria.database.daos.AdvertisementsDao_Impl;
import de.meltaria.database.daos.RecipesDao;
import de.meltaria.database.daos.RecipesDao_Impl;
import de.meltaria.database.daos.SearchParamsDao;
import de.meltaria.database.daos.SearchParamsDao_Impl;
import de.meltaria.database.daos.ShoppingItemsDao;
import de.meltaria.database.daos.ShoppingItemsDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Pairs each DAO interface with its implementation class and holds one cached instance of each;
 * all four getters lock on this same object.
 */
public final class MeltariaRoomDatabase_Impl extends MeltariaRoomDatabase {
  /**
   * Volatile so that a thread reading outside the lock in recipesDao sees a fully built instance;
   * it stays null until the first call.
   */
  private volatile RecipesDao _recipesDao;

  private volatile ShoppingItemsDao _shoppingItemsDao;

  private volatile AdvertisementsDao _advertisementsDao;

  private volatile SearchParamsDao _searchParamsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 5 passed to the delegate is the schema version RoomOpenHelper checks against the file.
    // The anonymous delegate's hooks run in Room's order: createAllTables and onCreate for a new
    // file, migration hooks on a version change, then onValidateSchema, then onOpen.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each NOT NULL here must match a required=true column in onValidateSchema, and each bare
        // TEXT/INTEGER a required=false one; otherwise validation fails on the next open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recipes` (`node_id` TEXT NOT NULL, `url` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `rating` REAL NOT NULL, `exclusive` INTEGER NOT NULL, `calories` TEXT, `preparation_time` TEXT, `difficult_level` TEXT NOT NULL, `group_serving_quantity` TEXT, `info_html` TEXT NOT NULL, `extra_info_html` TEXT NOT NULL, `preparation_steps_html` TEXT NOT NULL, `why_healthy` TEXT NOT NULL, `even_smarter` TEXT NOT NULL, `ingredient_groups` TEXT NOT NULL, `preparation_steps` TEXT NOT NULL, `teaser_image_subtitle` TEXT NOT NULL, `teaser_image_urls` TEXT NOT NULL, `is_advertisement` INTEGER NOT NULL, `health_score` REAL NOT NULL, PRIMARY KEY(`node_id`))");
        // The composite key means one row per (si_node_id, si_term_id) pair. Inserting the same
        // pair twice violates the key unless the DAO's conflict strategy handles it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shopping_items` (`si_node_id` TEXT NOT NULL, `si_term_id` TEXT NOT NULL, `si_ingredient_amount` TEXT, `si_ingredient_unit` TEXT, `si_ingredient_prefix` TEXT, `si_ingredient_title` TEXT, `si_ingredient_suffix` TEXT, `si_ingredient_readable` TEXT, PRIMARY KEY(`si_node_id`, `si_term_id`))");
        // The row id autoincrements, so node ids are not the key here; uniqueness of
        // cookbook_node_id comes from the unique index created next.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cookbook` (`cookbook_node_id` TEXT NOT NULL, `cookbook_page` INTEGER, `cookbook_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_cookbook_cookbook_node_id` ON `cookbook` (`cookbook_node_id`)");
        // As with cookbook, the row id is synthetic. The next two indexes keep one row per node id
        // and allow lookups ordered by last_viewed_time.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `last_viewed` (`last_viewed_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `last_viewed_node_id` TEXT NOT NULL, `last_viewed_time` INTEGER NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_last_viewed_last_viewed_node_id` ON `last_viewed` (`last_viewed_node_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_last_viewed_last_viewed_time` ON `last_viewed` (`last_viewed_time`)");
        // Node id is the primary key, so each node appears once. The query_order index below
        // supports reading results in their stored order.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `query_results` (`query_node_id` TEXT NOT NULL, `query_order` INTEGER NOT NULL, PRIMARY KEY(`query_node_id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_query_results_query_order` ON `query_results` (`query_order`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `advertisement_areas` (`ad_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `site_id` INTEGER NOT NULL, `page_id` TEXT NOT NULL, `screen` TEXT NOT NULL, `richmedia` INTEGER NOT NULL, `reminder` INTEGER NOT NULL, `content_ad` INTEGER NOT NULL, `footer` INTEGER NOT NULL)");
        // Backticks quote every identifier, so column names such as key, type and range are taken
        // literally as names.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_params` (`key` TEXT NOT NULL, `facet_title` TEXT, `type` TEXT NOT NULL, `facet_type` TEXT NOT NULL, `get_param` TEXT, `api_weight` INTEGER NOT NULL, `get_value` TEXT NOT NULL, `show_facet` INTEGER NOT NULL, `range` INTEGER NOT NULL, `steps` TEXT NOT NULL, `prefix` TEXT, `mapping` TEXT NOT NULL, PRIMARY KEY(`key`))");
        // This bookkeeping table is not one of the seven app tables. It is never dropped or
        // cleared by dropAllTables or clearAllTables, so the stored hash survives both.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row. The hash string must equal the
        // first hash passed to RoomOpenHelper after the delegate, or the identity check fails on
        // open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '355839fca43de590385f55e4d79a93ce')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `recipes`");
        _db.execSQL("DROP TABLE IF EXISTS `shopping_items`");
        _db.execSQL("DROP TABLE IF EXISTS `cookbook`");
        _db.execSQL("DROP TABLE IF EXISTS `last_viewed`");
        _db.execSQL("DROP TABLE IF EXISTS `query_results`");
        _db.execSQL("DROP TABLE IF EXISTS `advertisement_areas`");
        _db.execSQL("DROP TABLE IF EXISTS `search_params`");
        // mCallbacks is null when no callbacks were registered, so each notification loop is
        // guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the tracker is initialised, and both must happen before
        // user callbacks run, so those callbacks see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration step, so migrations work on tables without FTS sync triggers
        // attached.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity 21 matches the column count. In each Column, the boolean is the NOT NULL
        // flag and the int is the 1-based position in the primary key, with 0 meaning the column
        // is not part of it.
        final HashMap<String, TableInfo.Column> _columnsRecipes = new HashMap<String, TableInfo.Column>(21);
        _columnsRecipes.put("node_id", new TableInfo.Column("node_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipes.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipes.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipes.put("subtitle", new TableInfo.Column("subtitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipes.put("rating", new TableInfo.Column("rating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipes.put("exclusive", new TableInfo.Column("exclusive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipes.put("calories", new TableInfo.Column("calories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipes.put("preparation_time", new TableInfo.Column("preparation_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipes.put("difficult_level", new TableInfo.Column("difficult_level", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipes.put("group_serving_quantity", new TableInfo.Column("group_serving_quantity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipes.put("info_html", new TableInfo.Column("info_html", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipes.put("extra_info_html", new TableInfo.Column("extra_info_html", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipes.put("preparation_steps_html", new TableInfo.Column("preparation_steps_html", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipes.put("why_healthy", new TableInfo.Column("why_healthy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipes.put("even_smarter", new TableInfo.Column("even_smarter", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipes.put("ingredient_groups", new TableInfo.Column("ingredient_groups", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipes.put("preparation_steps", new TableInfo.Column("preparation_steps", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipes.put("teaser_image_subtitle", new TableInfo.Column("teaser_image_subtitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipes.put("teaser_image_urls", new TableInfo.Column("teaser_image_urls", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipes.put("is_advertisement", new TableInfo.Column("is_advertisement", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipes.put("health_score", new TableInfo.Column("health_score", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Recipes has no foreign keys or indexes, so both sets stay empty; an unexpected index on
        // the live table would cause a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecipes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecipes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecipes = new TableInfo("recipes", _columnsRecipes, _foreignKeysRecipes, _indicesRecipes);
        final TableInfo _existingRecipes = TableInfo.read(_db, "recipes");
        if (!_infoRecipes.equals(_existingRecipes)) {
          // The message names the table with its entity class and prints both the expected and the
          // found structure, so a failure shows exactly which column or index differs.
          return new RoomOpenHelper.ValidationResult(false, "recipes(de.meltaria.database.entities.RecipeEntity).\n"
                  + " Expected:\n" + _infoRecipes + "\n"
                  + " Found:\n" + _existingRecipes);
        }
        final HashMap<String, TableInfo.Column> _columnsShoppingItems = new HashMap<String, TableInfo.Column>(8);
        // Positions 1 and 2 give the key order (si_node_id, si_term_id), matching PRIMARY
        // KEY(`si_node_id`, `si_term_id`); swapping them would count as a different schema.
        _columnsShoppingItems.put("si_node_id", new TableInfo.Column("si_node_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingItems.put("si_term_id", new TableInfo.Column("si_term_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingItems.put("si_ingredient_amount", new TableInfo.Column("si_ingredient_amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingItems.put("si_ingredient_unit", new TableInfo.Column("si_ingredient_unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingItems.put("si_ingredient_prefix", new TableInfo.Column("si_ingredient_prefix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingItems.put("si_ingredient_title", new TableInfo.Column("si_ingredient_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingItems.put("si_ingredient_suffix", new TableInfo.Column("si_ingredient_suffix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingItems.put("si_ingredient_readable", new TableInfo.Column("si_ingredient_readable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShoppingItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShoppingItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShoppingItems = new TableInfo("shopping_items", _columnsShoppingItems, _foreignKeysShoppingItems, _indicesShoppingItems);
        final TableInfo _existingShoppingItems = TableInfo.read(_db, "shopping_items");
        if (!_infoShoppingItems.equals(_existingShoppingItems)) {
          return new RoomOpenHelper.ValidationResult(false, "shopping_items(de.meltaria.database.entities.ShoppingItemEntity).\n"
                  + " Expected:\n" + _infoShoppingItems + "\n"
                  + " Found:\n" + _existingShoppingItems);
        }
        final HashMap<String, TableInfo.Column> _columnsCookbook = new HashMap<String, TableInfo.Column>(3);
        // cookbook_node_id has key position 0 even though it is unique: uniqueness is checked
        // through the index added below, not through the primary key.
        _columnsCookbook.put("cookbook_node_id", new TableInfo.Column("cookbook_node_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCookbook.put("cookbook_page", new TableInfo.Column("cookbook_page", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCookbook.put("cookbook_id", new TableInfo.Column("cookbook_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCookbook = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCookbook = new HashSet<TableInfo.Index>(1);
        // true marks the index unique, and the column and order lists line up by position: one
        // column, ascending.
        _indicesCookbook.add(new TableInfo.Index("index_cookbook_cookbook_node_id", true, Arrays.asList("cookbook_node_id"), Arrays.asList("ASC")));
        final TableInfo _infoCookbook = new TableInfo("cookbook", _columnsCookbook, _foreignKeysCookbook, _indicesCookbook);
        final TableInfo _existingCookbook = TableInfo.read(_db, "cookbook");
        if (!_infoCookbook.equals(_existingCookbook)) {
          return new RoomOpenHelper.ValidationResult(false, "cookbook(de.meltaria.database.entities.CookbookEntity).\n"
                  + " Expected:\n" + _infoCookbook + "\n"
                  + " Found:\n" + _existingCookbook);
        }
        final HashMap<String, TableInfo.Column> _columnsLastViewed = new HashMap<String, TableInfo.Column>(3);
        _columnsLastViewed.put("last_viewed_id", new TableInfo.Column("last_viewed_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastViewed.put("last_viewed_node_id", new TableInfo.Column("last_viewed_node_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastViewed.put("last_viewed_time", new TableInfo.Column("last_viewed_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastViewed = new HashSet<TableInfo.ForeignKey>(0);
        // Two indexes are expected. The node id index is unique and the time index is not,
        // matching the two CREATE INDEX statements.
        final HashSet<TableInfo.Index> _indicesLastViewed = new HashSet<TableInfo.Index>(2);
        _indicesLastViewed.add(new TableInfo.Index("index_last_viewed_last_viewed_node_id", true, Arrays.asList("last_viewed_node_id"), Arrays.asList("ASC")));
        _indicesLastViewed.add(new TableInfo.Index("index_last_viewed_last_viewed_time", false, Arrays.asList("last_viewed_time"), Arrays.asList("ASC")));
        final TableInfo _infoLastViewed = new TableInfo("last_viewed", _columnsLastViewed, _foreignKeysLastViewed, _indicesLastViewed);
        final TableInfo _existingLastViewed = TableInfo.read(_db, "last_viewed");
        if (!_infoLastViewed.equals(_existingLastViewed)) {
          return new RoomOpenHelper.ValidationResult(false, "last_viewed(de.meltaria.database.entities.LastViewedEntity).\n"
                  + " Expected:\n" + _infoLastViewed + "\n"
                  + " Found:\n" + _existingLastViewed);
        }
        final HashMap<String, TableInfo.Column> _columnsQueryResults = new HashMap<String, TableInfo.Column>(2);
        _columnsQueryResults.put("query_node_id", new TableInfo.Column("query_node_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueryResults.put("query_order", new TableInfo.Column("query_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQueryResults = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQueryResults = new HashSet<TableInfo.Index>(1);
        // false marks query_order as non-unique, so two results may share an order value.
        _indicesQueryResults.add(new TableInfo.Index("index_query_results_query_order", false, Arrays.asList("query_order"), Arrays.asList("ASC")));
        final TableInfo _infoQueryResults = new TableInfo("query_results", _columnsQueryResults, _foreignKeysQueryResults, _indicesQueryResults);
        final TableInfo _existingQueryResults = TableInfo.read(_db, "query_results");
        if (!_infoQueryResults.equals(_existingQueryResults)) {
          return new RoomOpenHelper.ValidationResult(false, "query_results(de.meltaria.database.entities.QueryResultEntity).\n"
                  + " Expected:\n" + _infoQueryResults + "\n"
                  + " Found:\n" + _existingQueryResults);
        }
        final HashMap<String, TableInfo.Column> _columnsAdvertisementAreas = new HashMap<String, TableInfo.Column>(8);
        // ad_id is the whole key; the INTEGER PRIMARY KEY AUTOINCREMENT column reads back as
        // required and at position 1.
        _columnsAdvertisementAreas.put("ad_id", new TableInfo.Column("ad_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvertisementAreas.put("site_id", new TableInfo.Column("site_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvertisementAreas.put("page_id", new TableInfo.Column("page_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvertisementAreas.put("screen", new TableInfo.Column("screen", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvertisementAreas.put("richmedia", new TableInfo.Column("richmedia", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvertisementAreas.put("reminder", new TableInfo.Column("reminder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvertisementAreas.put("content_ad", new TableInfo.Column("content_ad", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvertisementAreas.put("footer", new TableInfo.Column("footer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdvertisementAreas = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdvertisementAreas = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdvertisementAreas = new TableInfo("advertisement_areas", _columnsAdvertisementAreas, _foreignKeysAdvertisementAreas, _indicesAdvertisementAreas);
        final TableInfo _existingAdvertisementAreas = TableInfo.read(_db, "advertisement_areas");
        if (!_infoAdvertisementAreas.equals(_existingAdvertisementAreas)) {
          return new RoomOpenHelper.ValidationResult(false, "advertisement_areas(de.meltaria.database.entities.AdvertisementAreaEntity).\n"
                  + " Expected:\n" + _infoAdvertisementAreas + "\n"
                  + " Found:\n" + _existingAdvertisementAreas);
        }
        final HashMap<String, TableInfo.Column> _columnsSearchParams = new HashMap<String, TableInfo.Column>(12);
        // The key column alone forms the primary key, so each key string appears at most once in
        // search_params.
        _columnsSearchParams.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchParams.put("facet_title", new TableInfo.Column("facet_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchParams.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchParams.put("facet_type", new TableInfo.Column("facet_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchParams.put("get_param", new TableInfo.Column("get_param", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchParams.put("api_weight", new TableInfo.Column("api_weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchParams.put("get_value", new TableInfo.Column("get_value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchParams.put("show_facet", new TableInfo.Column("show_facet", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchParams.put("range", new TableInfo.Column("range", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchParams.put("steps", new TableInfo.Column("steps", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchParams.put("prefix", new TableInfo.Column("prefix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchParams.put("mapping", new TableInfo.Column("mapping", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchParams = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchParams = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchParams = new TableInfo("search_params", _columnsSearchParams, _foreignKeysSearchParams, _indicesSearchParams);
        final TableInfo _existingSearchParams = TableInfo.read(_db, "search_params");
        if (!_infoSearchParams.equals(_existingSearchParams)) {
          return new RoomOpenHelper.ValidationResult(false, "search_params(de.meltaria.database.entities.SearchParamEntity).\n"
                  + " Expected:\n" + _infoSearchParams + "\n"
                  + " Found:\n" + _existingSearchParams);
        }
        // Reached only when all seven tables match exactly; a null message signals success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "355839fca43de590385f55e4d79a93ce", "6af14fe3fa190810fa28838e26fb0256");
    // Only the context, the file name and the callback come from configuration. With a null name,
    // SupportSQLiteOpenHelper opens an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory from configuration decides the concrete SQLite helper; the helper invokes
    // _openCallback when the database is first opened.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views, so each change
    // maps straight to one of the listed tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The table names must match those created above exactly; observers of a table missing from
    // this list would never be notified.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "recipes","shopping_items","cookbook","last_viewed","query_results","advertisement_areas","search_params");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses the database's own transaction methods, not _db's, so the transaction goes through
      // the same path as DAO transactions.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `recipes`");
      _db.execSQL("DELETE FROM `shopping_items`");
      _db.execSQL("DELETE FROM `cookbook`");
      _db.execSQL("DELETE FROM `last_viewed`");
      _db.execSQL("DELETE FROM `query_results`");
      _db.execSQL("DELETE FROM `advertisement_areas`");
      _db.execSQL("DELETE FROM `search_params`");
      // If any DELETE throws, this line is skipped and endTransaction rolls the whole batch back,
      // so tables are never half cleared.
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs on failure too, so the transaction is always closed before the
      // checkpoint and VACUUM run.
      super.endTransaction();
      // The query runs only for its side effect of writing the WAL into the main file; its cursor
      // is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If this call was nested in an outer transaction,
      // the file is not compacted and the rows are still deleted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RecipesDao.class, RecipesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShoppingItemsDao.class, ShoppingItemsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AdvertisementsDao.class, AdvertisementsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SearchParamsDao.class, SearchParamsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations exist; any version change relies on migrations supplied through the
    // builder or on destructive migration.
    return Arrays.asList();
  }

  @Override
  public RecipesDao recipesDao() {
    if (_recipesDao != null) {
      return _recipesDao;
    } else {
      // Locks on the database object itself, the same monitor used by the other three getters, so
      // first calls to different DAOs also wait on each other.
      synchronized(this) {
        if(_recipesDao == null) {
          _recipesDao = new RecipesDao_Impl(this);
        }
        return _recipesDao;
      }
    }
  }

  @Override
  public ShoppingItemsDao shoppingDao() {
    if (_shoppingItemsDao != null) {
      return _shoppingItemsDao;
    } else {
      synchronized(this) {
        if(_shoppingItemsDao == null) {
          _shoppingItemsDao = new ShoppingItemsDao_Impl(this);
        }
        return _shoppingItemsDao;
      }
    }
  }

  @Override
  public AdvertisementsDao advertisementsDao() {
    if (_advertisementsDao != null) {
      return _advertisementsDao;
    } else {
      synchronized(this) {
        if(_advertisementsDao == null) {
          _advertisementsDao = new AdvertisementsDao_Impl(this);
        }
        return _advertisementsDao;
      }
    }
  }

  @Override
  public SearchParamsDao searchParamsDao() {
    if (_searchParamsDao != null) {
      return _searchParamsDao;
    } else {
      synchronized(this) {
        if(_searchParamsDao == null) {
          _searchParamsDao = new SearchParamsDao_Impl(this);
        }
        return _searchParamsDao;
      }
    }
  }
}
