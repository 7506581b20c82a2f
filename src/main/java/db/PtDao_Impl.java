/*
 * Implements PtDao over the web_history table with columns history_id, history_url and
 * update_time. The constructor builds one insert adapter and one update adapter that bind a
 * WebHistory's fields into prepared statements, and both write methods run them inside a
 * transaction. The two reads take a pooled RoomSQLiteQuery, run it through DBUtil.query, copy each
 * row into a new WebHistory by column name, and close the cursor and release the statement in
 * finally.
 */
package db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PtDao_Impl implements PtDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WebHistory> __insertionAdapterOfWebHistory;

  private final EntityDeletionOrUpdateAdapter<WebHistory> __updateAdapterOfWebHistory;

  public PtDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWebHistory = new EntityInsertionAdapter<WebHistory>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL instead of the key 0; for example, a new
        // WebHistory whose id was never set is not written with key 0. OR ABORT makes a constraint
        // violation fail the statement with an exception.
        return "INSERT OR ABORT INTO `web_history` (`history_id`,`history_url`,`update_time`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final WebHistory entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getHistoryUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getHistoryUrl());
        }
        statement.bindLong(3, entity.getUpdateTime());
      }
    };
    this.__updateAdapterOfWebHistory = new EntityDeletionOrUpdateAdapter<WebHistory>(__db) {
      @Override
      public String createQuery() {
        // Matches the row by history_id and rewrites all three columns, so the entity must carry
        // the id read from the database; an id that matches no row changes nothing.
        return "UPDATE OR ABORT `web_history` SET `history_id` = ?,`history_url` = ?,`update_time` = ? WHERE `history_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final WebHistory entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getHistoryUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getHistoryUrl());
        }
        statement.bindLong(3, entity.getUpdateTime());
        // The id is bound twice, once as the new value and once in the WHERE clause, so the key
        // itself never changes.
        statement.bindLong(4, entity.getId());
      }
    };
  }

  @Override
  public void insertWebHistory(final WebHistory webHistory) {
    __db.assertNotSuspendingTransaction();
    // The write counts only if setTransactionSuccessful is reached; if the insert throws,
    // endTransaction in finally rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWebHistory.insert(webHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateWebHistory(final WebHistory webHistory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfWebHistory.handle(webHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public WebHistory getWebHistory(final String url) {
    // For a null url, the bound NULL makes history_url=NULL never true in SQL, so the method
    // returns null rather than matching rows whose URL is null.
    final String _sql = "select * from web_history where history_url=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the column order of select * does not matter; a missing
      // column throws instead of reading the wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "history_id");
      final int _cursorIndexOfHistoryUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "history_url");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final WebHistory _result;
      // Only the first row is read, and the query has no ORDER BY, so if several rows share a URL,
      // which one comes back is not fixed.
      if (_cursor.moveToFirst()) {
        _result = new WebHistory();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpHistoryUrl;
        if (_cursor.isNull(_cursorIndexOfHistoryUrl)) {
          _tmpHistoryUrl = null;
        } else {
          _tmpHistoryUrl = _cursor.getString(_cursorIndexOfHistoryUrl);
        }
        _result.setHistoryUrl(_tmpHistoryUrl);
        _result.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
      } else {
        // A null result is what makes PtDao.insertWebHistory insert a new row instead of updating.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WebHistory> getWebHistoryList() {
    final String _sql = "select * from web_history order by update_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "history_id");
      final int _cursorIndexOfHistoryUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "history_url");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      // The list is sized from the row count; an empty table gives an empty list, never null.
      final List<WebHistory> _result = new ArrayList<WebHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WebHistory _item;
        _item = new WebHistory();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpHistoryUrl;
        if (_cursor.isNull(_cursorIndexOfHistoryUrl)) {
          _tmpHistoryUrl = null;
        } else {
          _tmpHistoryUrl = _cursor.getString(_cursorIndexOfHistoryUrl);
        }
        _item.setHistoryUrl(_tmpHistoryUrl);
        _item.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
