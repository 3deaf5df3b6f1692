/*
 * Stores and reads advertisement area rows in the advertisement_areas table through Room, with
 * suspend-style methods that hand their result back through a Kotlin Continuation. The constructor
 * builds one insertion adapter whose SQL column list and bind order must line up position by
 * position. insert runs that adapter over a whole list inside one write transaction, and
 * queryAllAreas maps every row of the table back into an entity. Both operations go through the
 * single RoomDatabase passed to the constructor.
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

import de.meltaria.database.entities.AdvertisementAreaEntity;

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
public final class AdvertisementsDao_Impl implements AdvertisementsDao {
  // Database that the adapter, the query and every transaction in this class run against.
  private final RoomDatabase __db;

  // Built once per DAO and reused for every insert; EntityInsertionAdapter.insert acquires and
  // releases its compiled statement itself.
  private final EntityInsertionAdapter<AdvertisementAreaEntity> __insertionAdapterOfAdvertisementAreaEntity;

  public AdvertisementsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdvertisementAreaEntity = new EntityInsertionAdapter<AdvertisementAreaEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns the next autoincrement id.
        return "INSERT OR REPLACE INTO `advertisement_areas` (`ad_id`,`site_id`,`page_id`,`screen`,`richmedia`,`reminder`,`content_ad`,`footer`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AdvertisementAreaEntity entity) {
        // Bind indexes 1 to 8 follow the column list in createQuery, so reordering either side
        // writes values into the wrong columns. An id of 0 adds a new row, and any other id
        // replaces the row that already holds that id.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getSite_id());
        // Page id and screen are nullable text and so get bindNull when absent; the remaining
        // columns are always bound as integers.
        if (entity.getPage_id() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPage_id());
        }
        if (entity.getScreen() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getScreen());
        }
        statement.bindLong(5, entity.getRichmedia());
        statement.bindLong(6, entity.getReminder());
        statement.bindLong(7, entity.getContent_ad());
        statement.bindLong(8, entity.getFooter());
      }
    };
  }

  @Override
  public Object insert(final List<AdvertisementAreaEntity> ads,
      final Continuation<? super Unit> $completion) {
    // Passing true runs the callable on Room's transaction dispatcher; seen from Java, the
    // returned Object is either the result or the coroutine suspension marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // One transaction wraps the whole list: if any row throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back every row already written. An empty list writes
        // nothing and still returns Unit.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAdvertisementAreaEntity.insert(ads);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object queryAllAreas(final Continuation<? super List<AdvertisementAreaEntity>> $completion) {
    final String _sql = "SELECT * FROM advertisement_areas";
    // The SQL has no placeholders, hence 0 arguments; the pooled query is handed back by release
    // in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancelling the calling coroutine abort the running SQLite query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AdvertisementAreaEntity>>() {
      @Override
      @NonNull
      public List<AdvertisementAreaEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name once before the loop, so mapping does not depend on the
          // table's physical column order; a missing column throws IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_id");
          final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "site_id");
          final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "page_id");
          final int _cursorIndexOfScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "screen");
          final int _cursorIndexOfRichmedia = CursorUtil.getColumnIndexOrThrow(_cursor, "richmedia");
          final int _cursorIndexOfReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder");
          final int _cursorIndexOfContentAd = CursorUtil.getColumnIndexOrThrow(_cursor, "content_ad");
          final int _cursorIndexOfFooter = CursorUtil.getColumnIndexOrThrow(_cursor, "footer");
          // Presized to the row count; an empty table yields an empty list, not null.
          final List<AdvertisementAreaEntity> _result = new ArrayList<AdvertisementAreaEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AdvertisementAreaEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpSite_id;
            _tmpSite_id = _cursor.getInt(_cursorIndexOfSiteId);
            final String _tmpPage_id;
            _tmpPage_id = _cursor.getString(_cursorIndexOfPageId);
            final String _tmpScreen;
            _tmpScreen = _cursor.getString(_cursorIndexOfScreen);
            final int _tmpRichmedia;
            _tmpRichmedia = _cursor.getInt(_cursorIndexOfRichmedia);
            final int _tmpReminder;
            _tmpReminder = _cursor.getInt(_cursorIndexOfReminder);
            final int _tmpContent_ad;
            _tmpContent_ad = _cursor.getInt(_cursorIndexOfContentAd);
            final int _tmpFooter;
            _tmpFooter = _cursor.getInt(_cursorIndexOfFooter);
            // Argument order must match the entity constructor: id, site id, page id, screen, then
            // the four integer columns in table order.
            _item = new AdvertisementAreaEntity(_tmpId, _tmpSite_id, _tmpPage_id, _tmpScreen, _tmpRichmedia, _tmpReminder, _tmpContent_ad, _tmpFooter);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query here covers both success and a mapping
          // exception, so neither is left open.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // No converter instances have to be supplied from outside for this DAO.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
