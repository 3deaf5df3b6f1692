/*
 * Reads and writes recipes and the tables that list them (cookbook, last_viewed, query_results and
 * cookbook_query) through Room. One-shot reads and writes are suspend-style and run through
 * CoroutinesRoom.execute, with writes wrapped in a transaction; the watch methods return Flows
 * that rerun their query whenever a listed table changes. Insert adapters and shared DELETE
 * statements are built once in the constructor and reused by every call. bindString and
 * bindCookbookEntity keep the binding rules in one place, and readOldRecipeEntity is the single
 * mapper from a recipes row to an entity for every recipe query. Structured recipe fields cross
 * into and out of the database as text through one Converters instance.
 */
package de.meltaria.database.daos;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.meltaria.database.converter.Converters;
import de.meltaria.database.entities.CookbookEntity;
import de.meltaria.database.entities.LastViewedEntity;
import de.meltaria.database.entities.OldRecipeEntity;
import de.meltaria.database.entities.QueryResultEntity;
import de.meltaria.model.RecipeModel;

import java.lang.Class;
import java.lang.Exception;
import java.lang.IllegalStateException;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecipesDao_Impl implements RecipesDao {
  // Database used by every adapter, shared statement, query and Flow in this class.
  private final RoomDatabase __db;

  // Replaces on conflict; used by insert(LastViewedEntity).
  private final EntityInsertionAdapter<LastViewedEntity> __insertionAdapterOfLastViewedEntity;

  // Cookbook insert that replaces on conflict, used by insert(CookbookEntity); the _1 adapter
  // writes the same columns but aborts on conflict instead.
  private final EntityInsertionAdapter<CookbookEntity> __insertionAdapterOfCookbookEntity;

  private final EntityInsertionAdapter<OldRecipeEntity> __insertionAdapterOfOldRecipeEntity;

  // One converter instance shared by the recipe insert binder and readOldRecipeEntity, so the text
  // that is written and the text that is read go through the same object.
  private final Converters __converters = new Converters();

  private final EntityInsertionAdapter<QueryResultEntity> __insertionAdapterOfQueryResultEntity;

  private final EntityInsertionAdapter<CookbookEntity> __insertionAdapterOfCookbookEntity_1;

  // The three shared DELETE statements compile their SQL lazily and are reused across calls;
  // executeUpdateDelete acquires and releases them.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFromCookbook;

  private final SharedSQLiteStatement __preparedStmtOfClearQueryResults;

  private final SharedSQLiteStatement __preparedStmtOfResetCookbookQuery;

  public RecipesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLastViewedEntity = new EntityInsertionAdapter<LastViewedEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns the next autoincrement id.
        return "INSERT OR REPLACE INTO `last_viewed` (`last_viewed_id`,`last_viewed_node_id`,`last_viewed_time`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LastViewedEntity entity) {
        // Index 1 is the id wrapped in nullif, so an id of 0 adds a new last_viewed row while an
        // existing id replaces that row; the node id may be null.
        statement.bindLong(1, entity.getId());
        bindString(statement, 2, entity.getNodeId());
        statement.bindLong(3, entity.getTime());
      }
    };
    this.__insertionAdapterOfCookbookEntity = new EntityInsertionAdapter<CookbookEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Here the id is the third parameter, so bindCookbookEntity binds it last; an id of 0 gets
        // a fresh cookbook_id, the value that the cookbook queries sort by.
        return "INSERT OR REPLACE INTO `cookbook` (`cookbook_node_id`,`cookbook_page`,`cookbook_id`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CookbookEntity entity) {
        bindCookbookEntity(statement, entity);
      }
    };
    this.__insertionAdapterOfOldRecipeEntity = new EntityInsertionAdapter<OldRecipeEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // No nullif here: node_id is bound exactly as given, and a row clashing on a key is
        // replaced, so reinserting a recipe overwrites all 21 columns.
        return "INSERT OR REPLACE INTO `recipes` (`node_id`,`url`,`title`,`subtitle`,`rating`,`exclusive`,`calories`,`preparation_time`,`difficult_level`,`group_serving_quantity`,`info_html`,`extra_info_html`,`preparation_steps_html`,`why_healthy`,`even_smarter`,`ingredient_groups`,`preparation_steps`,`teaser_image_subtitle`,`teaser_image_urls`,`is_advertisement`,`health_score`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OldRecipeEntity entity) {
        bindString(statement, 1, entity.getNodeId());
        bindString(statement, 2, entity.getUrl());
        bindString(statement, 3, entity.getTitle());
        bindString(statement, 4, entity.getSubtitle());
        statement.bindDouble(5, entity.getRating());
        // Booleans are stored as 1 or 0; readOldRecipeEntity turns any non-zero value back into
        // true.
        final int _tmp = entity.getExclusive() ? 1 : 0;
        statement.bindLong(6, _tmp);
        bindString(statement, 7, entity.getCalories());
        bindString(statement, 8, entity.getPreparation_time());
        bindString(statement, 9, entity.getDifficult_level());
        // Structured fields go through Converters into text; the matching decoding calls in
        // readOldRecipeEntity must accept exactly what these calls produce.
        bindString(statement, 10, __converters.groupServingQuantityToJson(entity.getGroup_serving_quantity()));
        bindString(statement, 11, entity.getInfo_html());
        bindString(statement, 12, entity.getExtra_info_html());
        bindString(statement, 13, entity.getPreparation_steps_html());
        bindString(statement, 14, entity.getWhy_healthy());
        bindString(statement, 15, entity.getEven_smarter());
        bindString(statement, 16, __converters.ingredientGroupsToJson(entity.getIngredient_groups()));
        bindString(statement, 17, __converters.preparationStepsToJson(entity.getPreparation_steps()));
        bindString(statement, 18, entity.getTeaser_image_subtitle());
        bindString(statement, 19, __converters.mapToString(entity.getTeaser_image_urls()));
        final int _tmp_1 = entity.is_advertisement() ? 1 : 0;
        statement.bindLong(20, _tmp_1);
        statement.bindDouble(21, entity.getHealth_score());
      }
    };
    this.__insertionAdapterOfQueryResultEntity = new EntityInsertionAdapter<QueryResultEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // query_order sets the display order: watchQueryResults sorts it descending, so orders 0,
        // 1, 2 come back as 2, 1, 0.
        return "INSERT OR REPLACE INTO `query_results` (`query_node_id`,`query_order`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final QueryResultEntity entity) {
        bindString(statement, 1, entity.getQuery_node_id());
        statement.bindLong(2, entity.getQuery_order());
      }
    };
    // insertIntoCookbook has no conflict strategy, so Room's default ABORT applies.
    this.__insertionAdapterOfCookbookEntity_1 = new EntityInsertionAdapter<CookbookEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A duplicate key makes SQLite fail this statement, and inside insertIntoCookbook's
        // transaction that rolls back the whole list.
        return "INSERT OR ABORT INTO `cookbook` (`cookbook_node_id`,`cookbook_page`,`cookbook_id`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CookbookEntity entity) {
        bindCookbookEntity(statement, entity);
      }
    };
    // Removes every cookbook row for the bound node id; a node that is not in the cookbook deletes
    // nothing.
    this.__preparedStmtOfDeleteFromCookbook = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM cookbook WHERE cookbook_node_id = ?";
        return _query;
      }
    };
    // Empties query_results entirely; no argument is bound.
    this.__preparedStmtOfClearQueryResults = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM query_results";
        return _query;
      }
    };
    // Empties cookbook_query, after which getQueryOrderValue returns null.
    this.__preparedStmtOfResetCookbookQuery = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM cookbook_query";
        return _query;
      }
    };
  }

  // Shared by both cookbook adapters so that the two conflict modes bind identically: node id at
  // 1, nullable page at 2, and id at 3 to match nullif(?, 0).
  private void bindCookbookEntity(@NonNull final SupportSQLiteStatement statement,
      @NonNull final CookbookEntity entity) {
    bindString(statement, 1, entity.getNodeId());
    if (entity.getPage() == null) {
      statement.bindNull(2);
    } else {
      statement.bindLong(2, entity.getPage());
    }
    statement.bindLong(3, entity.getId());
  }

  // Android's bindString rejects null, so null values are routed to bindNull instead.
  private static void bindString(@NonNull final SupportSQLiteStatement statement, final int index,
      final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  // Every insert below follows the same pattern: run on the transaction dispatcher, wrap the
  // adapter call in a transaction, and commit only if the call returned without throwing.
  @Override
  public Object insert(final LastViewedEntity item, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLastViewedEntity.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // An existing cookbook row with a clashing key is replaced here rather than failing, unlike
  // insertIntoCookbook.
  @Override
  public Object insert(final CookbookEntity item, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCookbookEntity.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final OldRecipeEntity item, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfOldRecipeEntity.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // All rows are written in one transaction; a row whose key is already present replaces the old
  // one.
  @Override
  public Object insertQueryResults(final List<QueryResultEntity> item,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfQueryResultEntity.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Batch recipe insert: one failing row rolls back the whole list.
  @Override
  public Object insert(final List<OldRecipeEntity> items,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfOldRecipeEntity.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Uses the ABORT adapter: if any entity clashes with an existing cookbook key, the exception
  // reaches the caller and nothing from the list is kept.
  @Override
  public Object insertIntoCookbook(final List<CookbookEntity> ids,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCookbookEntity_1.insert(ids);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The node id becomes the single bound argument of the shared DELETE.
  @Override
  public Object deleteFromCookbook(final String nodeId,
      final Continuation<? super Unit> $completion) {
    return executeUpdateDelete(__preparedStmtOfDeleteFromCookbook, nodeId, $completion);
  }

  // Passing null as nodeId leaves the statement unbound, which matches a DELETE with no
  // placeholder.
  @Override
  public Object clearQueryResults(final Continuation<? super Unit> $completion) {
    return executeUpdateDelete(__preparedStmtOfClearQueryResults, null, $completion);
  }

  @Override
  public Object resetCookbookQuery(final Continuation<? super Unit> $completion) {
    return executeUpdateDelete(__preparedStmtOfResetCookbookQuery, null, $completion);
  }

  /**
   * Runs a shared DELETE statement in a transaction; nodeId, where given, is its one argument.
   */
  private Object executeUpdateDelete(final SharedSQLiteStatement statement,
      @Nullable final String nodeId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement, or a new one if it is already in use;
        // it must be returned through release, which the outer finally does.
        final SupportSQLiteStatement _stmt = statement.acquire();
        // A non-null nodeId may only be passed with a statement that has a placeholder, as
        // deleteFromCookbook's does.
        if (nodeId != null) {
          _stmt.bindString(1, nodeId);
        }
        try {
          __db.beginTransaction();
          try {
            // The count of affected rows is discarded; deleting zero rows still commits.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          statement.release(_stmt);
        }
      }
    }, $completion);
  }

  // COUNT(*) always yields exactly one non-null row, so the result is the number of cookbook rows
  // for the node id, for example 0 when absent and 1 after one insert. A null nodeId binds NULL,
  // and = NULL matches nothing, giving 0.
  @Override
  public Object isInCookbook(final String nodeId,
      final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM cookbook WHERE cookbook_node_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (nodeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nodeId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<OldRecipeEntity> watchRecipe(final String nodeId) {
    final String _sql = "SELECT * FROM recipes WHERE node_id = ? LIMIT 1";
    // One placeholder; a null nodeId binds NULL, which matches no row, so the Flow emits null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (nodeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nodeId);
    }
    // The Flow reruns the query each time the recipes table is invalidated and emits the new
    // result; only recipes is observed.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"recipes"}, new Callable<OldRecipeEntity>() {
      @Override
      @Nullable
      public OldRecipeEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final OldRecipeEntity _result;
          // A missing recipe emits null instead of throwing, for example before that node id has
          // been inserted.
          if (_cursor.moveToFirst()) {
            _result = readOldRecipeEntity(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is reused for every emission, so it cannot be released after each run; it is
      // released only when the callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<OldRecipeEntity>> watchCookbook() {
    // Both tables are observed, so adding or removing a cookbook entry re-emits, as does editing a
    // recipe; the lowest cookbook_id comes first.
    return watchRecipes("SELECT recipes.* FROM recipes, cookbook WHERE cookbook.cookbook_node_id = recipes.node_id ORDER BY cookbook.cookbook_id", new String[] {"recipes", "cookbook"});
  }

  @Override
  public Flow<List<OldRecipeEntity>> watchCookbookQuery() {
    // Highest order_value comes first; getQueryOrderValue reads the current maximum of that same
    // column.
    return watchRecipes("SELECT recipes.* FROM recipes, cookbook_query WHERE recipes.nodeId = cookbook_query.node_id ORDER BY cookbook_query.order_value DESC", new String[] {"recipes", "cookbook_query"});
  }

  @Override
  public Flow<List<OldRecipeEntity>> watchQueryResults() {
    // The inner join keeps only query results whose recipe exists in recipes; a result without a
    // stored recipe is left out.
    return watchRecipes("SELECT recipes.* FROM recipes, query_results WHERE recipes.node_id = query_results.query_node_id ORDER BY query_results.query_order DESC", new String[] {"recipes", "query_results"});
  }

  @Override
  public Flow<List<OldRecipeEntity>> watchLastViewed() {
    // Newest last_viewed_time comes first, capped at 10 rows; each last_viewed row joins on its
    // own, so a recipe with two last_viewed rows appears twice.
    return watchRecipes("SELECT recipes.* FROM recipes, last_viewed WHERE recipes.node_id = last_viewed.last_viewed_node_id ORDER BY last_viewed.last_viewed_time DESC LIMIT 10", new String[] {"recipes", "last_viewed"});
  }

  // Shared body of the list-watching Flows: the SQL takes no arguments, _tables lists every table
  // whose changes rerun it, and rows are mapped by readOldRecipeEntity. An empty join emits an
  // empty list.
  private Flow<List<OldRecipeEntity>> watchRecipes(final String _sql, final String[] _tables) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, _tables, new Callable<List<OldRecipeEntity>>() {
      @Override
      @NonNull
      public List<OldRecipeEntity> call() throws Exception {
        // Each run opens a fresh cursor and closes it in finally, while the query object stays
        // acquired for the lifetime of the Flow.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<OldRecipeEntity> _result = new ArrayList<OldRecipeEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readOldRecipeEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<String>> watchCookbookIds() {
    // Reads only the cookbook ids, so it re-emits on cookbook changes but not on recipe edits; the
    // order matches watchCookbook.
    final String _sql = "SELECT cookbook_node_id FROM cookbook ORDER BY cookbook_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"cookbook"}, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // A NULL node id in the cookbook appears as a null list element rather than being
            // skipped.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot counterpart of watchCookbook with the same join and order; because it runs once, the
  // query is released in finally instead of finalize.
  @Override
  public Object getAll(final Continuation<? super List<OldRecipeEntity>> $completion) {
    final String _sql = "SELECT recipes.* FROM recipes, cookbook WHERE recipes.node_id = cookbook.cookbook_node_id ORDER BY cookbook.cookbook_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<OldRecipeEntity>>() {
      @Override
      @NonNull
      public List<OldRecipeEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<OldRecipeEntity> _result = new ArrayList<OldRecipeEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readOldRecipeEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getQueryOrderValue(final Continuation<? super Long> $completion) {
    // Returns null when cookbook_query is empty, otherwise the largest order_value, for example 7
    // for rows holding 3 and 7.
    final String _sql = "SELECT MAX(order_value) FROM cookbook_query";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // MAX over no rows gives one row holding NULL.
          final Long _result;
          if (_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Maps the cursor's current row, so callers must position the cursor first. Columns are found by
  // name, so it works with recipes.* from any join, and a missing column throws
  // IllegalArgumentException.
  private OldRecipeEntity readOldRecipeEntity(@NonNull final Cursor _cursor) {
    final int _cursorIndexOfNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "node_id");
    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
    final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
    final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
    final int _cursorIndexOfExclusive = CursorUtil.getColumnIndexOrThrow(_cursor, "exclusive");
    final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
    final int _cursorIndexOfPreparationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "preparation_time");
    final int _cursorIndexOfDifficultLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "difficult_level");
    final int _cursorIndexOfGroupServingQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "group_serving_quantity");
    final int _cursorIndexOfInfoHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "info_html");
    final int _cursorIndexOfExtraInfoHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_info_html");
    final int _cursorIndexOfPreparationStepsHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "preparation_steps_html");
    final int _cursorIndexOfWhyHealthy = CursorUtil.getColumnIndexOrThrow(_cursor, "why_healthy");
    final int _cursorIndexOfEvenSmarter = CursorUtil.getColumnIndexOrThrow(_cursor, "even_smarter");
    final int _cursorIndexOfIngredientGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredient_groups");
    final int _cursorIndexOfPreparationSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "preparation_steps");
    final int _cursorIndexOfTeaserImageSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "teaser_image_subtitle");
    final int _cursorIndexOfTeaserImageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "teaser_image_urls");
    final int _cursorIndexOfIsAdvertisement = CursorUtil.getColumnIndexOrThrow(_cursor, "is_advertisement");
    final int _cursorIndexOfHealthScore = CursorUtil.getColumnIndexOrThrow(_cursor, "health_score");
    final RecipeModel.GroupServingQuantity _tmpGroup_serving_quantity;
    // A NULL group_serving_quantity yields a null field without calling the converter.
    if (_cursor.isNull(_cursorIndexOfGroupServingQuantity)) {
      _tmpGroup_serving_quantity = null;
    } else {
      _tmpGroup_serving_quantity = __converters.jsonToGroupServingQuantity(_cursor.getString(_cursorIndexOfGroupServingQuantity));
    }
    // Ingredient groups and teaser image urls must decode to non-null values; if the converter
    // returns null, the whole read fails with IllegalStateException.
    final List<RecipeModel.IngredientGroup> _tmpIngredient_groups = __converters.jsonToIngredientGroups(_cursor.getString(_cursorIndexOfIngredientGroups));
    if (_tmpIngredient_groups == null) {
      throw new IllegalStateException("Expected NON-NULL 'java.util.List<de.meltaria.model.RecipeModel.IngredientGroup>', but it was NULL.");
    }
    // Preparation steps are passed through exactly as the converter returns them, null included.
    final List<RecipeModel.PreparationStep> _tmpPreparation_steps = __converters.jsonToPreparationSteps(_cursor.getString(_cursorIndexOfPreparationSteps));
    final Map<String, String> _tmpTeaser_image_urls = __converters.stringToMap(_cursor.getString(_cursorIndexOfTeaserImageUrls));
    if (_tmpTeaser_image_urls == null) {
      throw new IllegalStateException("Expected NON-NULL 'java.util.Map<java.lang.String, java.lang.String>', but it was NULL.");
    }
    // Argument order must match the column list written by the recipe insert adapter; exclusive
    // and is_advertisement become true for any non-zero value.
    return new OldRecipeEntity(
        _cursor.getString(_cursorIndexOfNodeId),
        _cursor.getString(_cursorIndexOfUrl),
        _cursor.getString(_cursorIndexOfTitle),
        _cursor.getString(_cursorIndexOfSubtitle),
        _cursor.getDouble(_cursorIndexOfRating),
        _cursor.getInt(_cursorIndexOfExclusive) != 0,
        _cursor.isNull(_cursorIndexOfCalories) ? null : _cursor.getString(_cursorIndexOfCalories),
        _cursor.isNull(_cursorIndexOfPreparationTime) ? null : _cursor.getString(_cursorIndexOfPreparationTime),
        _cursor.getString(_cursorIndexOfDifficultLevel),
        _tmpGroup_serving_quantity,
        _cursor.getString(_cursorIndexOfInfoHtml),
        _cursor.getString(_cursorIndexOfExtraInfoHtml),
        _cursor.getString(_cursorIndexOfPreparationStepsHtml),
        _cursor.getString(_cursorIndexOfWhyHealthy),
        _cursor.getString(_cursorIndexOfEvenSmarter),
        _tmpIngredient_groups,
        _tmpPreparation_steps,
        _cursor.getString(_cursorIndexOfTeaserImageSubtitle),
        _tmpTeaser_image_urls,
        _cursor.getInt(_cursorIndexOfIsAdvertisement) != 0,
        _cursor.getDouble(_cursorIndexOfHealthScore));
  }

  // Converters is created in this class's own field initializer, so nothing has to be supplied to
  // Room from outside.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
