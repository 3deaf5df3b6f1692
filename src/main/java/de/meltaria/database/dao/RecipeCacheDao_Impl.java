/*
 * Caches recipes as JSON in RecipeCache (id, teaser, detail) and keeps named streams in
 * StreamCache, where each row links a stream name and a position to a recipe id. The writers
 * insert, update or upsert single recipes, bulk-insert stream rows or delete a whole stream, each
 * in its own transaction. The readers fetch one recipe, a stream's ids or highest position, or a
 * stream's recipes joined in position order. Every recipe statement binds through bindRecipeEntity
 * and every recipe row is read through readRecipeEntity, both sharing __jsonConverter, so the slot
 * order id, teaser, detail must stay the same everywhere. The watch methods return Flows that
 * re-query when their tables change.
 */
package de.meltaria.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.meltaria.database.converter.JsonConverter;
import de.meltaria.database.entities.RecipeEntity;
import de.meltaria.database.entities.StreamEntity;

import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.json.JSONObject;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecipeCacheDao_Impl implements RecipeCacheDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecipeEntity> __insertionAdapterOfRecipeEntity;

  private final JsonConverter __jsonConverter = new JsonConverter();

  private final EntityInsertionAdapter<StreamEntity> __insertionAdapterOfStreamEntity;

  private final EntityDeletionOrUpdateAdapter<RecipeEntity> __updateAdapterOfRecipeEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteStream;

  private final EntityUpsertionAdapter<RecipeEntity> __upsertionAdapterOfRecipeEntity;

  public RecipeCacheDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecipeEntity = new EntityInsertionAdapter<RecipeEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE silently skips a recipe whose id clashes with an existing row, so insert()
        // never overwrites cached data and reports no conflict.
        return "INSERT OR IGNORE INTO `RecipeCache` (`id`,`teaser`,`detail`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RecipeEntity entity) {
        bindRecipeEntity(statement, entity);
      }
    };
    this.__insertionAdapterOfStreamEntity = new EntityInsertionAdapter<StreamEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Slots are stream, recipeId and position, matching the column list; OR IGNORE drops any
        // row that clashes on a unique constraint instead of failing the whole batch.
        return "INSERT OR IGNORE INTO `StreamCache` (`stream`,`recipeId`,`position`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final StreamEntity entity) {
        if (entity.getStream() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getStream());
        }
        statement.bindLong(2, entity.getRecipeId());
        statement.bindLong(3, entity.getPosition());
      }
    };
    this.__updateAdapterOfRecipeEntity = new EntityDeletionOrUpdateAdapter<RecipeEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `RecipeCache` SET `id` = ?,`teaser` = ?,`detail` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RecipeEntity entity) {
        bindRecipeEntity(statement, entity);
        // bindRecipeEntity fills slots 1 to 3, and slot 4 repeats the id for the WHERE clause, so
        // the row with that id is rewritten in place. An id with no row updates nothing and raises
        // no error.
        statement.bindLong(4, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteStream = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "\n"
                    + "        DELETE FROM StreamCache\n"
                    + "        WHERE stream = ?\n"
                    + "    ";
        return _query;
      }
    };
    // Upsert tries the insert first and falls back to the update when the id already exists.
    this.__upsertionAdapterOfRecipeEntity = new EntityUpsertionAdapter<RecipeEntity>(new EntityInsertionAdapter<RecipeEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Unlike the ignoring insert above, this insert has no conflict clause, so an existing id
        // raises a constraint error, and that error is what sends the upsertion adapter to the
        // update below.
        return "INSERT INTO `RecipeCache` (`id`,`teaser`,`detail`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RecipeEntity entity) {
        bindRecipeEntity(statement, entity);
      }
    }, new EntityDeletionOrUpdateAdapter<RecipeEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `RecipeCache` SET `id` = ?,`teaser` = ?,`detail` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RecipeEntity entity) {
        bindRecipeEntity(statement, entity);
        statement.bindLong(4, entity.getId());
      }
    });
  }

  // Binds the id to slot 1, the teaser text to slot 2 and the detail text to slot 3 for all four
  // recipe statements; when the converter gives null for a field, that slot is bound as SQL NULL.
  private void bindRecipeEntity(@NonNull final SupportSQLiteStatement statement,
      @NonNull final RecipeEntity entity) {
    statement.bindLong(1, entity.getId());
    final String _tmp = __jsonConverter.fromJson(entity.getTeaser());
    if (_tmp == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, _tmp);
    }
    final String _tmp_1 = __jsonConverter.fromJson(entity.getDetail());
    if (_tmp_1 == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, _tmp_1);
    }
  }

  @Override
  public Object upsert(final RecipeEntity recipe, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // One upsert can run an insert and then an update, and wrapping both in this transaction
          // means a failure in either leaves the row as it was.
          __upsertionAdapterOfRecipeEntity.upsert(recipe);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final RecipeEntity recipe, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the UPDATE for this recipe's id; if no row has that id, the transaction
          // still commits with nothing changed.
          __updateAdapterOfRecipeEntity.handle(recipe);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final RecipeEntity recipe, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRecipeEntity.insert(recipe);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<StreamEntity> items,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list goes in within one transaction, so either every non-clashing row is
          // written or, on an exception, none are; an empty list commits with no change.
          __insertionAdapterOfStreamEntity.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteStream(final String stream, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Deletes every StreamCache row for this stream but no RecipeCache rows, so the recipes
        // stay cached for getRecipe and for other streams. A null stream matches nothing, because
        // stream = NULL is never true.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStream.acquire();
        int _argIndex = 1;
        if (stream == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, stream);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // This sits in the outer finally so the shared statement is returned even if the delete
          // or the transaction throws.
          __preparedStmtOfDeleteStream.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getRecipe(final int id, final Continuation<? super RecipeEntity> $completion) {
    final String _sql = "\n"
            + "        SELECT * FROM RecipeCache\n"
            + "        WHERE id = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is a primitive int, so it is bound directly with no null case.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RecipeEntity>() {
      @Override
      @Nullable
      public RecipeEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final RecipeEntity _result;
          // Only the first row is mapped, and an id with no cached recipe yields null.
          if (_cursor.moveToFirst()) {
            _result = readRecipeEntity(_cursor);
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
  public Object getRecipesByStream(final String stream,
      final Continuation<? super List<RecipeEntity>> $completion) {
    // The inner JOIN drops stream entries whose recipe is not cached, so the list can be shorter
    // than the stream, while ORDER BY position keeps stream order. For example, positions 0, 1 and
    // 2 pointing at recipes 7, 3 and 9, with 3 not cached, give [7, 9].
    final String _sql = "\n"
            + "        SELECT recipe.* FROM StreamCache AS stream\n"
            + "            JOIN RecipeCache AS recipe ON stream.recipeId = recipe.id\n"
            + "        WHERE stream.stream = ?\n"
            + "        ORDER BY stream.position\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (stream == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stream);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RecipeEntity>>() {
      @Override
      @NonNull
      public List<RecipeEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount only pre-sizes the list, and an unknown stream gives an empty list rather
          // than null.
          final List<RecipeEntity> _result = new ArrayList<RecipeEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // readRecipeEntity looks up id, teaser and detail by column name, so the recipe.*
            // projection must keep those names.
            _result.add(readRecipeEntity(_cursor));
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
  public Flow<List<RecipeEntity>> watchRecipesByStream(final String stream) {
    final String _sql = "\n"
            + "        SELECT recipe.* FROM StreamCache AS stream\n"
            + "            LEFT JOIN RecipeCache AS recipe ON stream.recipeId = recipe.id\n"
            + "        WHERE stream.stream = ?\n"
            + "        ORDER BY stream.position\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (stream == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stream);
    }
    // The flow lists both tables, so any change to stream membership or to any cached recipe
    // re-runs the join; a recipe cached later turns its null item into a filled one on the next
    // emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"StreamCache", "RecipeCache"}, new Callable<List<RecipeEntity>>() {
      @Override
      @NonNull
      public List<RecipeEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The id index is found once here to test for the NULL rows the LEFT JOIN produces, and
          // readRecipeEntity looks the columns up again for each row it maps.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<RecipeEntity> _result = new ArrayList<RecipeEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // The LEFT JOIN gives a NULL id for a stream entry whose recipe is not cached; that
            // row becomes a null item.
            final RecipeEntity _item;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item = null;
            } else {
              _item = readRecipeEntity(_cursor);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Each emission re-runs the same pooled statement, so it is released only when the callable
      // is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<RecipeEntity> watchRecipe(final int id) {
    final String _sql = "\n"
            + "        SELECT recipe.* FROM RecipeCache AS recipe\n"
            + "        WHERE id = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Re-emits on any RecipeCache change, including changes to other ids, and emits null while no
    // row has this id, for example before the recipe is first inserted.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"RecipeCache"}, new Callable<RecipeEntity>() {
      @Override
      @Nullable
      public RecipeEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final RecipeEntity _result;
          // The query filters on the primary id, so at most the first row matters.
          if (_cursor.moveToFirst()) {
            _result = readRecipeEntity(_cursor);
          } else {
            _result = null;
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
  public Object getStreamIds(final String stream,
      final Continuation<? super List<Integer>> $completion) {
    // Returns recipe ids in position order without reading RecipeCache, so ids whose recipe is not
    // cached are still listed. A NULL recipeId becomes a null entry, and an unknown stream gives
    // an empty list.
    final String _sql = "\n"
            + "        SELECT recipeId FROM StreamCache\n"
            + "        WHERE stream = ?\n"
            + "        ORDER BY `position`\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (stream == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stream);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Integer>>() {
      @Override
      @NonNull
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Integer _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getInt(0);
            }
            _result.add(_item);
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
  public Object getLastStreamPosition(final String stream,
      final Continuation<? super Integer> $completion) {
    final String _sql = "\n"
            + "          SELECT `position` FROM StreamCache\n"
            + "          WHERE stream = ? \n"
            + "          ORDER BY `position` DESC\n"
            + "          LIMIT 1\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (stream == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stream);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // Sorting by position in descending order with LIMIT 1 yields the highest position, so
          // positions 0, 1 and 4 give 4. A stream with no rows, or a NULL position, gives null
          // rather than 0.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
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

  // Maps the current cursor row to a RecipeEntity by column name, so it serves both the SELECT *
  // and the joined recipe.* queries. The id is read as an int, and teaser and detail are passed on
  // exactly as the converter returns them, null included.
  private RecipeEntity readRecipeEntity(@NonNull final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfTeaser = CursorUtil.getColumnIndexOrThrow(_cursor, "teaser");
    final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
    final int _tmpId;
    _tmpId = _cursor.getInt(_cursorIndexOfId);
    final JSONObject _tmpTeaser;
    final String _tmp;
    if (_cursor.isNull(_cursorIndexOfTeaser)) {
      _tmp = null;
    } else {
      _tmp = _cursor.getString(_cursorIndexOfTeaser);
    }
    _tmpTeaser = __jsonConverter.toJson(_tmp);
    final JSONObject _tmpDetail;
    final String _tmp_1;
    if (_cursor.isNull(_cursorIndexOfDetail)) {
      _tmp_1 = null;
    } else {
      _tmp_1 = _cursor.getString(_cursorIndexOfDetail);
    }
    _tmpDetail = __jsonConverter.toJson(_tmp_1);
    return new RecipeEntity(_tmpId, _tmpTeaser, _tmpDetail);
  }

  // The list is empty because __jsonConverter is created here rather than supplied by the
  // database.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
