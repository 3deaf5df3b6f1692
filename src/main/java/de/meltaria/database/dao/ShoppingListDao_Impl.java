/*
 * Keeps the shopping list in the ShoppingList table, one row per ingredientId with a numeric
 * amount and the ingredient stored as JSON text. replace, deleteById and clear write inside
 * transactions, and get reads one item by id. watch returns a Flow of the whole list, ordered by
 * ingredientId, that re-queries after every change to the table. Items are written through the
 * insertion adapter and read back through readShoppingListItemEntity, both using __jsonConverter,
 * and a read fails when the stored ingredient converts to null.
 */
package de.meltaria.database.dao;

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

import de.meltaria.database.converter.JsonConverter;
import de.meltaria.database.entities.ShoppingListItemEntity;

import java.lang.Class;
import java.lang.Exception;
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
public final class ShoppingListDao_Impl implements ShoppingListDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ShoppingListItemEntity> __insertionAdapterOfShoppingListItemEntity;

  private final JsonConverter __jsonConverter = new JsonConverter();

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public ShoppingListDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShoppingListItemEntity = new EntityInsertionAdapter<ShoppingListItemEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes replace() an overwrite of any row clashing on a unique or primary key.
        // If ingredientId is that key, writing amount 2.0 for id 5 over a stored 1.5 leaves one
        // row holding 2.0.
        return "INSERT OR REPLACE INTO `ShoppingList` (`ingredientId`,`amount`,`ingredient`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ShoppingListItemEntity entity) {
        statement.bindLong(1, entity.getIngredientId());
        // The amount is bound as a double, so fractional quantities such as 0.25 are stored
        // unchanged.
        statement.bindDouble(2, entity.getAmount());
        // A null conversion result is bound as SQL NULL here, whereas readShoppingListItemEntity
        // throws if the stored ingredient converts back to null.
        final String _tmp = __jsonConverter.fromJson(entity.getIngredient());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "\n"
                    + "        DELETE FROM ShoppingList\n"
                    + "        WHERE ingredientId = ?\n"
                    + "    ";
        return _query;
      }
    };
    // There is no WHERE clause, so this deletes every row; the statement takes no arguments, and
    // clear() binds none.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "\n"
                    + "        DELETE FROM ShoppingList\n"
                    + "    ";
        return _query;
      }
    };
  }

  @Override
  public Object replace(final ShoppingListItemEntity item,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfShoppingListItemEntity.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteById(final int id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        // The id is bound before the transaction starts; an id with no row deletes nothing and the
        // transaction still commits.
        _stmt.bindLong(_argIndex, id);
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
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object clear(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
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
          __preparedStmtOfClear.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object get(final int id, final Continuation<? super ShoppingListItemEntity> $completion) {
    final String _sql = "\n"
            + "        SELECT * FROM ShoppingList\n"
            + "        WHERE ingredientId = ?\n"
            + "        LIMIT 1\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ShoppingListItemEntity>() {
      @Override
      @Nullable
      public ShoppingListItemEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final ShoppingListItemEntity _result;
          // LIMIT 1 gives at most one item; no row with this id yields null, while a row whose
          // ingredient converts to null throws from readShoppingListItemEntity.
          if (_cursor.moveToFirst()) {
            _result = readShoppingListItemEntity(_cursor);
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
  public Flow<List<ShoppingListItemEntity>> watch() {
    final String _sql = "\n"
            + "        SELECT * FROM ShoppingList\n"
            + "        ORDER BY ingredientId\n"
            + "    ";
    // No arguments are bound, and because each emission re-runs this pooled statement it is held
    // until the callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Every insert, delete or clear on ShoppingList re-runs the query, so collectors receive the
    // full list again in ingredientId order, and an empty table emits an empty list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ShoppingList"}, new Callable<List<ShoppingListItemEntity>>() {
      @Override
      @NonNull
      public List<ShoppingListItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ShoppingListItemEntity> _result = new ArrayList<ShoppingListItemEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readShoppingListItemEntity(_cursor));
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

  // Looks columns up by name, so it relies on SELECT * returning ingredientId, amount and
  // ingredient under those names.
  private ShoppingListItemEntity readShoppingListItemEntity(@NonNull final Cursor _cursor) {
    final int _cursorIndexOfIngredientId = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredientId");
    final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
    final int _cursorIndexOfIngredient = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredient");
    final int _tmpIngredientId;
    _tmpIngredientId = _cursor.getInt(_cursorIndexOfIngredientId);
    final double _tmpAmount;
    _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
    final JSONObject _tmpIngredient;
    final String _tmp;
    if (_cursor.isNull(_cursorIndexOfIngredient)) {
      _tmp = null;
    } else {
      _tmp = _cursor.getString(_cursorIndexOfIngredient);
    }
    final JSONObject _tmp_1 = __jsonConverter.toJson(_tmp);
    // The ingredient is required. When the converter returns null, IllegalStateException is thrown
    // instead of building an item, and it reaches the get() caller or the watch() collector.
    if (_tmp_1 == null) {
      throw new IllegalStateException("Expected NON-NULL 'org.json.JSONObject', but it was NULL.");
    } else {
      _tmpIngredient = _tmp_1;
    }
    return new ShoppingListItemEntity(_tmpIngredientId, _tmpAmount, _tmpIngredient);
  }

  // The list is empty because the converter is created in this class rather than supplied by the
  // database.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
