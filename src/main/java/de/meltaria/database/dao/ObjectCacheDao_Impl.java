/*
 * Stores JSON objects in the ObjectCache table under string keys and reads them back. On the way
 * in, each JSONObject becomes text through __jsonConverter.fromJson; on the way out, the text
 * becomes a JSONObject again through toJson. The writes, replace and delete, run as suspend calls
 * inside a transaction. The reads getObject and getKeysLike run as one-shot suspend queries, while
 * watchObject returns a Flow that re-runs its query whenever ObjectCache changes. The constructor
 * prepares the insert and delete statements once against the given RoomDatabase, and the methods
 * reuse them.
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
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.meltaria.database.converter.JsonConverter;
import de.meltaria.database.entities.ObjectEntity;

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
public final class ObjectCacheDao_Impl implements ObjectCacheDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ObjectEntity> __insertionAdapterOfObjectEntity;

  private final JsonConverter __jsonConverter = new JsonConverter();

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public ObjectCacheDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfObjectEntity = new EntityInsertionAdapter<ObjectEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE deletes any row that clashes on a unique or primary key constraint and
        // writes the new one, so replace() acts as put-or-overwrite.
        return "INSERT OR REPLACE INTO `ObjectCache` (`key`,`value`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ObjectEntity entity) {
        if (entity.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKey());
        }
        // The value goes through the converter before binding, and a null result is bound as SQL
        // NULL rather than as text.
        final String _tmp = __jsonConverter.fromJson(entity.getValue());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
      }
    };
    // The delete is kept as a SharedSQLiteStatement so the compiled statement is reused across
    // calls; each use must acquire it and release it afterwards, as delete() does.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "\n"
                + "        DELETE FROM ObjectCache\n"
                + "        WHERE `key` = ?\n"
                + "     ";
        return _query;
      }
    };
  }

  @Override
  public Object replace(final ObjectEntity item, final Continuation<? super Unit> $completion) {
    // Passing true runs the callable on Room's transaction executor, and the explicit begin and
    // end inside make the write one unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfObjectEntity.insert(item);
          // Without setTransactionSuccessful, endTransaction in the finally block rolls the insert
          // back, so an exception from insert leaves the table unchanged.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final String key, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // A null key is bound as NULL, and because key = NULL is never true in SQL, deleting with
        // a null key removes no rows.
        if (key == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, key);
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
          // This sits in the outer finally so the shared statement goes back for reuse even when
          // the transaction throws.
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getObject(final String key, final Continuation<? super JSONObject> $completion) {
    final String _sql = "\n"
            + "        SELECT value FROM ObjectCache\n"
            + "        WHERE `key` = ?\n"
            + "        LIMIT 1\n"
            + "    ";
    // The query object comes from a pool sized for one argument and must be released once the
    // cursor is done, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<JSONObject>() {
      @Override
      @Nullable
      public JSONObject call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final JSONObject _result;
          // The LIMIT 1 makes the first row the only one. A missing key gives null, and a NULL
          // value column passes null to the converter, whose result is returned as it is.
          if (_cursor.moveToFirst()) {
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _result = __jsonConverter.toJson(_tmp);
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
  public Flow<JSONObject> watchObject(final String key) {
    final String _sql = "\n"
            + "        SELECT value FROM ObjectCache\n"
            + "        WHERE `key` = ?\n"
            + "        LIMIT 1\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // The flow re-runs the callable each time ObjectCache is invalidated, so any write to the
    // table, even one for another key, triggers a fresh read of this key.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ObjectCache"}, new Callable<JSONObject>() {
      @Override
      @Nullable
      public JSONObject call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final JSONObject _result;
          if (_cursor.moveToFirst()) {
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _result = __jsonConverter.toJson(_tmp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Every run of the flow reuses this pooled statement, so it cannot be released after each
      // query and is returned only when the callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getKeysLike(final String key, final Continuation<? super List<String>> $completion) {
    final String _sql = "\n"
            + "        SELECT `key` FROM ObjectCache\n"
            + "        WHERE `key` LIKE ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The pattern is bound unchanged, so callers supply their own % and _ wildcards, and an
    // underscore inside a key also acts as a wildcard. SQLite's default LIKE ignores ASCII case,
    // so 'recipe:%' matches both 'Recipe:12' and 'recipe:7'.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount only pre-sizes the list. Every row is copied in cursor order, with a NULL key
          // kept as a null entry, and no match yields an empty list rather than null.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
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
          _statement.release();
        }
      }
    }, $completion);
  }

  // The list is empty because __jsonConverter is created in this class rather than supplied by the
  // database.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
