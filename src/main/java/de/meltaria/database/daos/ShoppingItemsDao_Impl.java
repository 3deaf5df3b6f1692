/*
 * Keeps the shopping_items table through Room. Single rows are inserted or replaced, deleted by
 * their node and term id either from an entity or from the two raw ids, or all removed at once.
 * Two Flows deliver the table's rows again whenever it changes. Every write runs inside a Callable
 * that CoroutinesRoom executes as a transaction. The two SharedSQLiteStatement fields are prepared
 * once per DAO and are acquired before each use and released afterwards. Both Flows read through
 * readShoppingItemEntities, which maps all eight nullable text columns and closes the cursor.
 */
package de.meltaria.database.daos;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.meltaria.database.entities.ShoppingItemEntity;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class ShoppingItemsDao_Impl implements ShoppingItemsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ShoppingItemEntity> __insertionAdapterOfShoppingItemEntity;

  private final EntityDeletionOrUpdateAdapter<ShoppingItemEntity> __deletionAdapterOfShoppingItemEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteForRecipe;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public ShoppingItemsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShoppingItemEntity = new EntityInsertionAdapter<ShoppingItemEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE means that inserting an item whose node and term id are already
        // present replaces that row; a second insert for the same pair with a new amount leaves
        // one row with the new amount.
        return "INSERT OR REPLACE INTO `shopping_items` (`si_node_id`,`si_term_id`,`si_ingredient_amount`,`si_ingredient_unit`,`si_ingredient_prefix`,`si_ingredient_title`,`si_ingredient_suffix`,`si_ingredient_readable`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ShoppingItemEntity entity) {
        // Indexes 1 to 8 follow the column list of createQuery above; every value, the amount
        // included, is stored as text.
        bindString(statement, 1, entity.getNodeId());
        bindString(statement, 2, entity.getTermId());
        bindString(statement, 3, entity.getAmount());
        bindString(statement, 4, entity.getUnit());
        bindString(statement, 5, entity.getPrefix());
        bindString(statement, 6, entity.getTitle());
        bindString(statement, 7, entity.getSuffix());
        bindString(statement, 8, entity.getReadable());
      }
    };
    // Room deletes by the primary key only, here the pair of node and term id.
    this.__deletionAdapterOfShoppingItemEntity = new EntityDeletionOrUpdateAdapter<ShoppingItemEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `shopping_items` WHERE `si_node_id` = ? AND `si_term_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ShoppingItemEntity entity) {
        // Only the two key fields are bound, so the other fields of the passed entity play no part
        // in which row is deleted.
        bindString(statement, 1, entity.getNodeId());
        bindString(statement, 2, entity.getTermId());
      }
    };
    // Runs the same DELETE as the deletion adapter, but from the raw ids. Since column = NULL is
    // never true in SQL, a null nodeId or termId deletes no row.
    this.__preparedStmtOfDeleteForRecipe = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM shopping_items WHERE si_node_id=? and si_term_id=?";
        return _query;
      }
    };
    // Removes every row with no condition; being shared, repeated clears reuse one statement.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM shopping_items";
        return _query;
      }
    };
  }

  // A null value becomes SQL NULL; this helper serves both the entity fields and the ids of
  // deleteForRecipe.
  private static void bindString(@NonNull final SupportSQLiteStatement statement, final int index,
      final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  @Override
  public Object insert(final ShoppingItemEntity item,
      final Continuation<? super Unit> $completion) {
    // The true argument marks the body as transactional; even a single insert goes through begin,
    // success and end, so a failure leaves the table unchanged.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfShoppingItemEntity.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final ShoppingItemEntity item,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the DELETE for the item's key; an item with no matching row deletes
          // nothing and raises no error.
          __deletionAdapterOfShoppingItemEntity.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteForRecipe(final String nodeId, final String termId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction, and release in the outer
        // finally returns it to the shared holder even if executeUpdateDelete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForRecipe.acquire();
        bindString(_stmt, 1, nodeId);
        bindString(_stmt, 2, termId);
        try {
          __db.beginTransaction();
          try {
            // The count of deleted rows is ignored; zero matching rows is not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteForRecipe.release(_stmt);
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
        // Acquired outside the transaction and released in the outer finally, the same way as in
        // deleteForRecipe.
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
  public Flow<List<ShoppingItemEntity>> watch() {
    // Rows come sorted by si_node_id, so the items of one recipe sit together; among rows with the
    // same node id, SQL fixes no order.
    final String _sql = "select * from shopping_items ORDER BY si_node_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The array names the observed tables: each change to shopping_items reruns call and emits a
    // fresh list, and false means the read opens no transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"shopping_items"}, new Callable<List<ShoppingItemEntity>>() {
      @Override
      @NonNull
      public List<ShoppingItemEntity> call() throws Exception {
        return readShoppingItemEntities(DBUtil.query(__db, _statement, false, null));
      }

      // The same RoomSQLiteQuery serves every rerun of call, so it is released only when the
      // Callable itself is garbage-collected, not after each read.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<ShoppingItemEntity>> watchForRecipe(final String nodeId) {
    // Filters on the node id alone, so every term id of that recipe is emitted.
    final String _sql = "SELECT shopping_items.* FROM shopping_items WHERE si_node_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null nodeId is bound as NULL, and si_node_id = NULL matches no row, so the Flow then emits
    // only empty lists.
    if (nodeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nodeId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"shopping_items"}, new Callable<List<ShoppingItemEntity>>() {
      @Override
      @NonNull
      public List<ShoppingItemEntity> call() throws Exception {
        return readShoppingItemEntities(DBUtil.query(__db, _statement, false, null));
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Looks up the eight columns by name, then builds one entity per row in cursor order. The
  // finally closes the cursor both on success and when a lookup fails, which matters because each
  // call to this method gets a new cursor.
  private List<ShoppingItemEntity> readShoppingItemEntities(@NonNull final Cursor _cursor) {
    try {
      final int _cursorIndexOfNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "si_node_id");
      final int _cursorIndexOfTermId = CursorUtil.getColumnIndexOrThrow(_cursor, "si_term_id");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "si_ingredient_amount");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "si_ingredient_unit");
      final int _cursorIndexOfPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "si_ingredient_prefix");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "si_ingredient_title");
      final int _cursorIndexOfSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "si_ingredient_suffix");
      final int _cursorIndexOfReadable = CursorUtil.getColumnIndexOrThrow(_cursor, "si_ingredient_readable");
      // Presized to the row count; a query with no rows gives an empty list.
      final List<ShoppingItemEntity> _result = new ArrayList<ShoppingItemEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new ShoppingItemEntity(
            readString(_cursor, _cursorIndexOfNodeId),
            readString(_cursor, _cursorIndexOfTermId),
            readString(_cursor, _cursorIndexOfAmount),
            readString(_cursor, _cursorIndexOfUnit),
            readString(_cursor, _cursorIndexOfPrefix),
            readString(_cursor, _cursorIndexOfTitle),
            readString(_cursor, _cursorIndexOfSuffix),
            readString(_cursor, _cursorIndexOfReadable)));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Returns null for a SQL NULL column, and ShoppingItemEntity receives that null as is.
  private static String readString(@NonNull final Cursor _cursor, final int index) {
    return _cursor.isNull(index) ? null : _cursor.getString(index);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because this DAO binds and reads only plain strings and needs no type converter.
    return Collections.emptyList();
  }
}
