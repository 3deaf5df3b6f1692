/*
 * Stores and reads the rows of the search_params table through Room. insert writes a whole list
 * with INSERT OR REPLACE inside one transaction, so a row that clashes on a unique or primary key
 * is replaced. queryAll maps every row of a SELECT * back to a SearchParamEntity. Both hand their
 * work as a Callable to CoroutinesRoom, which suspends the caller until it finishes. Booleans
 * travel as 0 and 1, and the steps and mapping lists travel as the strings that the one shared
 * Converters instance produces and parses; bindString and readString carry null in both
 * directions.
 */
package de.meltaria.database.daos;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.meltaria.database.converter.Converters;
import de.meltaria.database.entities.SearchParamEntity;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchParamsDao_Impl implements SearchParamsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchParamEntity> __insertionAdapterOfSearchParamEntity;

  // One instance serves both directions: steps and mapping are written with listToJson and read
  // with jsonToArrayList, so changing either method changes what text already stored in the table
  // must look like.
  private final Converters __converters = new Converters();

  public SearchParamsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchParamEntity = new EntityInsertionAdapter<SearchParamEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The twelve placeholders are numbered 1 to 12 in the column order written here, and bind
        // must use the same numbers; for example, api_weight is the sixth column and is bound at
        // index 6.
        return "INSERT OR REPLACE INTO `search_params` (`key`,`facet_title`,`type`,`facet_type`,`get_param`,`api_weight`,`get_value`,`show_facet`,`range`,`steps`,`prefix`,`mapping`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SearchParamEntity entity) {
        bindString(statement, 1, entity.getKey());
        bindString(statement, 2, entity.getFacet_title());
        bindString(statement, 3, entity.getType());
        bindString(statement, 4, entity.getFacet_type());
        bindString(statement, 5, entity.getGet_param());
        statement.bindLong(6, entity.getApi_weight());
        bindString(statement, 7, entity.getGet_value());
        // SQLite has no boolean type, so true is stored as 1 and false as 0; queryAll turns any
        // non-zero value back into true.
        final int _tmp = entity.getShow_facet() ? 1 : 0;
        statement.bindLong(8, _tmp);
        final int _tmp_1 = entity.getRange() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        // The column holds whatever text listToJson returns for the list; if that text is null,
        // bindString stores NULL.
        bindString(statement, 10, __converters.listToJson(entity.getSteps()));
        bindString(statement, 11, entity.getPrefix());
        bindString(statement, 12, __converters.listToJson(entity.getMapping()));
      }
    };
  }

  // A null value becomes SQL NULL through bindNull instead of being passed to bindString, so every
  // text column may end up NULL.
  private static void bindString(@NonNull final SupportSQLiteStatement statement, final int index,
      final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  @Override
  public Object insert(final List<SearchParamEntity> searchParams,
      final Continuation<? super Unit> $completion) {
    // The true argument tells CoroutinesRoom that the body runs as a transaction; the returned
    // Object is the suspend result, Unit on success.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // rolls back the rows of this list already written, so the list goes in whole or not at
        // all.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSearchParamEntity.insert(searchParams);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object queryAll(final Continuation<? super List<SearchParamEntity>> $completion) {
    // Columns are looked up by name below, so the table's column order does not matter, but all
    // twelve names must exist or getColumnIndexOrThrow throws.
    final String _sql = "SELECT * from search_params";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets the read be cancelled together with the calling coroutine; the false
    // argument means no transaction is opened for this plain read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SearchParamEntity>>() {
      @Override
      @NonNull
      public List<SearchParamEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfFacetTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "facet_title");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfFacetType = CursorUtil.getColumnIndexOrThrow(_cursor, "facet_type");
          final int _cursorIndexOfGetParam = CursorUtil.getColumnIndexOrThrow(_cursor, "get_param");
          final int _cursorIndexOfApiWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "api_weight");
          final int _cursorIndexOfGetValue = CursorUtil.getColumnIndexOrThrow(_cursor, "get_value");
          final int _cursorIndexOfShowFacet = CursorUtil.getColumnIndexOrThrow(_cursor, "show_facet");
          final int _cursorIndexOfRange = CursorUtil.getColumnIndexOrThrow(_cursor, "range");
          final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
          final int _cursorIndexOfPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "prefix");
          final int _cursorIndexOfMapping = CursorUtil.getColumnIndexOrThrow(_cursor, "mapping");
          // The list is presized to the row count; an empty table yields an empty list, not null.
          final List<SearchParamEntity> _result = new ArrayList<SearchParamEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SearchParamEntity _item;
            final String _tmpKey = readString(_cursor, _cursorIndexOfKey);
            final String _tmpFacet_title = readString(_cursor, _cursorIndexOfFacetTitle);
            final String _tmpType = readString(_cursor, _cursorIndexOfType);
            final String _tmpFacet_type = readString(_cursor, _cursorIndexOfFacetType);
            final String _tmpGet_param = readString(_cursor, _cursorIndexOfGetParam);
            final int _tmpApi_weight;
            // Read as an int, although insert bound it with bindLong.
            _tmpApi_weight = _cursor.getInt(_cursorIndexOfApiWeight);
            final String _tmpGet_value = readString(_cursor, _cursorIndexOfGetValue);
            final boolean _tmpShow_facet;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShowFacet);
            _tmpShow_facet = _tmp != 0;
            final boolean _tmpRange;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRange);
            _tmpRange = _tmp_1 != 0;
            final List<String> _tmpSteps;
            // readString passes a NULL column on to jsonToArrayList as null.
            _tmpSteps = __converters.jsonToArrayList(readString(_cursor, _cursorIndexOfSteps));
            final String _tmpPrefix = readString(_cursor, _cursorIndexOfPrefix);
            final List<String> _tmpMapping;
            _tmpMapping = __converters.jsonToArrayList(readString(_cursor, _cursorIndexOfMapping));
            // The constructor takes the twelve values by position, so a reordered
            // SearchParamEntity parameter list must be matched here.
            _item = new SearchParamEntity(_tmpKey, _tmpFacet_title, _tmpType, _tmpFacet_type, _tmpGet_param, _tmpApi_weight, _tmpGet_value, _tmpShow_facet, _tmpRange, _tmpSteps, _tmpPrefix, _tmpMapping);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Both steps run even when a column lookup or conversion throws; the statement was
          // acquired for this one queryAll call and is not used after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns null for a SQL NULL column instead of relying on getString, so nullable entity fields
  // keep their null.
  private static String readString(@NonNull final Cursor _cursor, final int index) {
    return _cursor.isNull(index) ? null : _cursor.getString(index);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because this DAO creates its own Converters instance in a field rather than getting
    // one from Room.
    return Collections.emptyList();
  }
}
