/*
 * Room database holding the three cache tables ObjectCache, RecipeCache and StreamCache.
 * createOpenHelper gives SQLite a RoomOpenHelper whose delegate creates the tables on a new file,
 * drops them on a destructive reset, and checks the live schema on open. The invalidation tracker
 * watches the same three tables. Each DAO getter builds its DAO on first use and then keeps
 * returning that instance. clearAllTables empties every table in one transaction and then compacts
 * the file.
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

import de.meltaria.database.dao.ObjectCacheDao;
import de.meltaria.database.dao.ObjectCacheDao_Impl;
import de.meltaria.database.dao.RecipeCacheDao;
import de.meltaria.database.dao.RecipeCacheDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MeltaRiaDatabase_Impl extends MeltaRiaDatabase {
  // Volatile, so the unlocked read in objectCacheDao sees a fully built DAO once another thread
  // has stored it.
  private volatile ObjectCacheDao _objectCacheDao;

  private volatile RecipeCacheDao _recipeCacheDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 is the schema version. ContextCacheConfig builds with destructive fallback, so a
    // higher version without a Migration wipes the cache instead of failing.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs on a new file and again after dropAllTables during a destructive reset; IF NOT EXISTS
      // keeps a repeated run from failing.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names, types and NOT NULL flags here must match onValidateSchema exactly.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ObjectCache` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))");
        // teaser and detail may both be NULL, so a row can hold one of them without the other.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecipeCache` (`id` INTEGER NOT NULL, `teaser` TEXT, `detail` TEXT, PRIMARY KEY(`id`))");
        // The composite key keeps a recipe once per stream; the unique index keeps one recipe per
        // position.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StreamCache` (`stream` TEXT NOT NULL, `recipeId` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`stream`, `recipeId`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_StreamCache_stream_position` ON `StreamCache` (`stream`, `position`)");
        // RoomOpenHelper compares the hash stored in this row with the expected hash on open, so a
        // schema change that kept version 1 fails the open instead of running against the wrong
        // tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must stay identical to the first hash argument below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '55f89fcc113ec035f14f5300b01275ae')");
      }

      // Drops all three tables, losing every cached row, and then notifies each registered
      // callback through onDestructiveMigration.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ObjectCache`");
        _db.execSQL("DROP TABLE IF EXISTS `RecipeCache`");
        _db.execSQL("DROP TABLE IF EXISTS `StreamCache`");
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

      // mDatabase is set and the tracker initialised before the callbacks run, so a callback that
      // queries or writes already uses the tracked database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Clears Room's FTS content-sync triggers before any migration runs.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo for each table and compares it with TableInfo.read of the
      // file, in the order ObjectCache, RecipeCache, StreamCache. The first mismatch returns a
      // failed result that holds both descriptions, and the open then fails.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsObjectCache = new HashMap<String, TableInfo.Column>(2);
        // The arguments are name, type affinity, NOT NULL, position in the primary key counted
        // from 1 (0 outside the key) and default value.
        _columnsObjectCache.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectCache.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysObjectCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesObjectCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoObjectCache = new TableInfo("ObjectCache", _columnsObjectCache, _foreignKeysObjectCache, _indicesObjectCache);
        final TableInfo _existingObjectCache = TableInfo.read(_db, "ObjectCache");
        // TableInfo.equals compares columns, foreign keys and indices, so a changed type or
        // nullability counts as a mismatch.
        if (!_infoObjectCache.equals(_existingObjectCache)) {
          return new RoomOpenHelper.ValidationResult(false, "ObjectCache(de.meltaria.database.entities.ObjectEntity).\n"
                  + " Expected:\n" + _infoObjectCache + "\n"
                  + " Found:\n" + _existingObjectCache);
        }
        final HashMap<String, TableInfo.Column> _columnsRecipeCache = new HashMap<String, TableInfo.Column>(3);
        _columnsRecipeCache.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipeCache.put("teaser", new TableInfo.Column("teaser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipeCache.put("detail", new TableInfo.Column("detail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecipeCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecipeCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecipeCache = new TableInfo("RecipeCache", _columnsRecipeCache, _foreignKeysRecipeCache, _indicesRecipeCache);
        final TableInfo _existingRecipeCache = TableInfo.read(_db, "RecipeCache");
        if (!_infoRecipeCache.equals(_existingRecipeCache)) {
          return new RoomOpenHelper.ValidationResult(false, "RecipeCache(de.meltaria.database.entities.RecipeEntity).\n"
                  + " Expected:\n" + _infoRecipeCache + "\n"
                  + " Found:\n" + _existingRecipeCache);
        }
        final HashMap<String, TableInfo.Column> _columnsStreamCache = new HashMap<String, TableInfo.Column>(3);
        _columnsStreamCache.put("stream", new TableInfo.Column("stream", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // stream is key column 1 and recipeId is key column 2, matching PRIMARY KEY(stream,
        // recipeId); position is outside the key and is covered by the unique index below.
        _columnsStreamCache.put("recipeId", new TableInfo.Column("recipeId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamCache.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStreamCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStreamCache = new HashSet<TableInfo.Index>(1);
        // Must match the CREATE UNIQUE INDEX statement, with both columns ascending. For example,
        // one stream can hold a row at position 0 and another at position 1, but a second row at
        // position 0 is rejected.
        _indicesStreamCache.add(new TableInfo.Index("index_StreamCache_stream_position", true, Arrays.asList("stream", "position"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoStreamCache = new TableInfo("StreamCache", _columnsStreamCache, _foreignKeysStreamCache, _indicesStreamCache);
        final TableInfo _existingStreamCache = TableInfo.read(_db, "StreamCache");
        if (!_infoStreamCache.equals(_existingStreamCache)) {
          return new RoomOpenHelper.ValidationResult(false, "StreamCache(de.meltaria.database.entities.StreamEntity).\n"
                  + " Expected:\n" + _infoStreamCache + "\n"
                  + " Found:\n" + _existingStreamCache);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "55f89fcc113ec035f14f5300b01275ae", "228660dcdeea2cfa025e4dab350db433");
    // configuration.name is passed on as the file name; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views to map back to base
    // tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Flow queries on these tables are refreshed when a write touches them.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ObjectCache","RecipeCache","StreamCache");
  }

  // assertNotMainThread throws if this runs on the main thread. The three DELETEs share one
  // transaction, so a failure partway through rolls all of them back.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ObjectCache`");
      _db.execSQL("DELETE FROM `RecipeCache`");
      _db.execSQL("DELETE FROM `StreamCache`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full checkpoint writes the write-ahead log back into the main file before VACUUM. The
      // returned cursor is not used and is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. It is skipped when a caller's outer transaction is
      // still open, and the freed space then stays in the file.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ObjectCacheDao.class, ObjectCacheDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecipeCacheDao.class, RecipeCacheDao_Impl.getRequiredConverters());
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
    return Arrays.asList();
  }

  // Double-checked locking: after the first call the DAO comes back without locking, and the
  // second null check inside the lock keeps two threads from each building one.
  @Override
  public ObjectCacheDao objectCacheDao() {
    if (_objectCacheDao != null) {
      return _objectCacheDao;
    } else {
      synchronized(this) {
        if(_objectCacheDao == null) {
          _objectCacheDao = new ObjectCacheDao_Impl(this);
        }
        return _objectCacheDao;
      }
    }
  }

  @Override
  public RecipeCacheDao recipeCacheDao() {
    if (_recipeCacheDao != null) {
      return _recipeCacheDao;
    } else {
      synchronized(this) {
        if(_recipeCacheDao == null) {
          _recipeCacheDao = new RecipeCacheDao_Impl(this);
        }
        return _recipeCacheDao;
      }
    }
  }
}
