/*
 * Reads and writes rows of the file_history table through Room. Writes pass an entity to one of
 * three statement adapters built in the constructor, inside a transaction that is rolled back if
 * the adapter throws. Queries take a pooled RoomSQLiteQuery, bind every argument by position, run
 * it, and turn each cursor row into a new FileHistory through one shared converter, closing the
 * cursor and releasing the query on every path. Arguments used with LIKE are taken as patterns
 * exactly as passed, with no wildcards added, and paged queries bind their last two arguments to
 * SQLite's LIMIT offset, count.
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

/**
 * Data access for the `file_history` table, written from FileDao as the other DAO implementations
 * are. Each write runs in its own transaction; each read maps the columns by name into new
 * `FileHistory` objects. Every value is bound as a parameter. The table has no file_tag column
 * (see PtDatabase_Impl and the 12 to 13 migration), so the searches that FileDao also runs on
 * file_tag match file_name only, and the share list matches file_path only.
 */
public final class FileDao_Impl implements FileDao {
  /**
   * Database that every method here runs its transactions and queries against.
   */
  private final RoomDatabase __db;

  /**
   * The adapters are built once per DAO and hold their SQL, so each write only binds values and
   * executes.
   */
  private final EntityInsertionAdapter<FileHistory> __insertionAdapterOfFileHistory;

  private final EntityDeletionOrUpdateAdapter<FileHistory> __deletionAdapterOfFileHistory;

  private final EntityDeletionOrUpdateAdapter<FileHistory> __updateAdapterOfFileHistory;

  /**
   * Only builds the adapters; no SQL runs until a method is called.
   */
  public FileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFileHistory = new EntityInsertionAdapter<FileHistory>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL, so the table picks the key of a new row.
        return "INSERT OR REPLACE INTO `file_history` (`print_history_id`,`file_name`,`file_path`,`file_type`,`update_time`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileHistory value) {
        // Binds positions 1 to 5 in the column order of the INSERT above.
        bindFileHistory(stmt, value);
      }
    };
    this.__deletionAdapterOfFileHistory = new EntityDeletionOrUpdateAdapter<FileHistory>(__db) {
      @Override
      public String createQuery() {
        // Matches on the primary key alone, so the other fields of the given entity play no part;
        // a key with no row deletes nothing.
        return "DELETE FROM `file_history` WHERE `print_history_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileHistory value) {
        // Only the id is bound, because the single placeholder is the WHERE key.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfFileHistory = new EntityDeletionOrUpdateAdapter<FileHistory>(__db) {
      @Override
      public String createQuery() {
        // Positions 1 and 6 both get the entity's own id, so the key stays the same and the other
        // four columns are overwritten; an id with no row updates nothing.
        return "UPDATE OR REPLACE `file_history` SET `print_history_id` = ?,`file_name` = ?,`file_path` = ?,`file_type` = ?,`update_time` = ? WHERE `print_history_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileHistory value) {
        bindFileHistory(stmt, value);
        // Position 6 is the WHERE key, after the five SET values that the shared helper binds.
        stmt.bindLong(6, value.getId());
      }
    };
  }

  /**
   * Binds the five columns in the order both the insert and the update statements list them.
   */
  private static void bindFileHistory(SupportSQLiteStatement stmt, FileHistory value) {
    // Used by both the insert and the update; with the insert's nullif, an id of 0 becomes NULL at
    // this position.
    stmt.bindLong(1, value.getId());
    // bindString does not accept null, so each nullable text column is bound as SQL NULL instead.
    if (value.getFileName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getFileName());
    }
    if (value.getFilePath() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getFilePath());
    }
    if (value.getFileType() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getFileType());
    }
    // update_time is stored as given; every list query sorts on it, newest first.
    stmt.bindLong(5, value.getUpdateTime());
  }

  @Override
  public Long insert(final FileHistory history) {
    // Room throws here if the thread is inside a suspending transaction, before a blocking
    // transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the written row: for an id of 0 the key the table chose, and for an
      // id that already exists the same id, since INSERT OR REPLACE deletes the old row and writes
      // the new one.
      final Long _result = __insertionAdapterOfFileHistory.insertAndReturnId(history);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ending without setTransactionSuccessful rolls the write back, so an exception from the
      // adapter leaves the table unchanged.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FileHistory history) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle discards the number of rows removed, so callers cannot tell whether a row matched.
      __deletionAdapterOfFileHistory.handle(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FileHistory history) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction pattern as insert and delete; the number of changed rows is not returned.
      __updateAdapterOfFileHistory.handle(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public FileHistory getHistory(final String path) {
    // The argument named path is compared with file_name, not file_path; a null argument makes "=
    // NULL", which never matches, so the result is null.
    final String _sql = "select * from file_history where file_name =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is used in place rather than copied, so it must be closed, which the finally
    // block does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final FileHistory _result;
      // Only the first row is read; with no ORDER BY, which of several rows sharing a name comes
      // first is left to SQLite.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_dbFileHistory(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the query object to Room's pool; it must not be used after this.
      _statement.release();
    }
  }

  @Override
  public List<FileHistory> getHistoryList(final int page, final int pageSize) {
    // SQLite reads LIMIT a, b as skip a rows and return at most b, so page is a row offset: page
    // 20 and pageSize 10 return rows 21 to 30 by newest update_time, an offset past the end gives
    // an empty list, and a negative pageSize removes the upper bound.
    final String _sql = "select * from file_history order by update_time desc limit ? ,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, page);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pageSize);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized from the row count, so each returned list holds exactly the matched
      // rows.
      final List<FileHistory> _result = new ArrayList<FileHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FileHistory _item;
        _item = __entityCursorConverter_dbFileHistory(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FileHistory> getHistoryListBySearch(final String path, final int page, final int pageSize) {
    // The pattern is used as passed, so "%invoice%" matches any file_name containing invoice,
    // ignoring ASCII case as SQLite's LIKE does by default; a pattern with no % or _ must match
    // the whole name.
    final String _sql = "select * from file_history  where file_name like ? order by update_time desc limit ? ,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, page);
    _argIndex = 3;
    _statement.bindLong(_argIndex, pageSize);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FileHistory> _result = new ArrayList<FileHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FileHistory _item;
        _item = __entityCursorConverter_dbFileHistory(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FileHistory> getHistoryByType(final String type, final int page, final int pageSize) {
    // file_type must equal type exactly and case-sensitively; a null type matches nothing and
    // gives an empty list.
    final String _sql = "select * from file_history where file_type =? order by update_time desc limit ? ,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, page);
    _argIndex = 3;
    _statement.bindLong(_argIndex, pageSize);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FileHistory> _result = new ArrayList<FileHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FileHistory _item;
        _item = __entityCursorConverter_dbFileHistory(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FileHistory> getHistoryByTypeAndSearch(final String type, final String search, final int page, final int pageSize) {
    // Both conditions must hold, so a null type or a null search gives an empty list; paging works
    // as in getHistoryList.
    final String _sql = "select * from file_history where file_type =? and (file_name like ?)order by update_time desc limit ? ,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, page);
    _argIndex = 4;
    _statement.bindLong(_argIndex, pageSize);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FileHistory> _result = new ArrayList<FileHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FileHistory _item;
        _item = __entityCursorConverter_dbFileHistory(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FileHistory> getHistoryByTypeFromShare(final String search, final String type) {
    // The method takes search before type, but type fills the first placeholder and search the
    // second; no LIMIT, so every match is returned.
    final String _sql = "select * from file_history where file_type =? and (file_name like ?)order by update_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FileHistory> _result = new ArrayList<FileHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FileHistory _item;
        _item = __entityCursorConverter_dbFileHistory(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FileHistory> getHistoryByTypeAndSearchFromShare(final String sharePath, final String type, final String search) {
    // Three filters that must all hold: file_path and file_name as LIKE patterns and file_type as
    // an exact value, newest first with no paging.
    final String _sql = "select * from file_history where file_path like ? and file_type =? and (file_name like ?)order by update_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (sharePath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sharePath);
    }
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 3;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FileHistory> _result = new ArrayList<FileHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FileHistory _item;
        _item = __entityCursorConverter_dbFileHistory(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FileHistory> getHistoryListFromShare(final String search) {
    // Despite its name the argument is matched against file_path, so a pattern such as "/share/%"
    // lists every row under that folder.
    final String _sql = "select * from file_history where file_path like ? order by update_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FileHistory> _result = new ArrayList<FileHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FileHistory _item;
        _item = __entityCursorConverter_dbFileHistory(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FileHistory> getHistoryListBySearchFromShare(final String sharePath, final String search) {
    // Both the path pattern and the name pattern must match; either argument being null gives an
    // empty list.
    final String _sql = "select * from file_history where file_path like ? and (file_name like ?) order by update_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (sharePath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sharePath);
    }
    _argIndex = 2;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FileHistory> _result = new ArrayList<FileHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FileHistory _item;
        _item = __entityCursorConverter_dbFileHistory(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FileHistory> getLocalHistoryByType(final String sharePath, final String fileType, final int page, final int pageSize) {
    // Here file_type is compared with LIKE rather than =, so it accepts a pattern such as "%pdf"
    // and an exact type matches regardless of ASCII case.
    final String _sql = "select * from file_history where file_path like ? and file_type like ?  order by update_time desc limit ? ,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (sharePath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sharePath);
    }
    _argIndex = 2;
    if (fileType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileType);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, page);
    _argIndex = 4;
    _statement.bindLong(_argIndex, pageSize);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FileHistory> _result = new ArrayList<FileHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FileHistory _item;
        _item = __entityCursorConverter_dbFileHistory(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FileHistory> getLocalHistoryByTypeAndSearch(final String sharePath, final String fileType, final String s, final int page, final int pageSize) {
    // Five placeholders: path pattern, type pattern, name pattern, then offset and count for
    // LIMIT.
    final String _sql = "select * from file_history where file_path like ? and file_type like ? and (file_name like ?) order by update_time desc limit ? ,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (sharePath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sharePath);
    }
    _argIndex = 2;
    if (fileType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileType);
    }
    _argIndex = 3;
    if (s == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, s);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, page);
    _argIndex = 5;
    _statement.bindLong(_argIndex, pageSize);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FileHistory> _result = new ArrayList<FileHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FileHistory _item;
        _item = __entityCursorConverter_dbFileHistory(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FileHistory> getLocalHistoryList(final String sharePath) {
    // Unpaged, so every row whose file_path matches is returned in one list.
    final String _sql = "select * from file_history where file_path like ?  order by update_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sharePath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sharePath);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FileHistory> _result = new ArrayList<FileHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FileHistory _item;
        _item = __entityCursorConverter_dbFileHistory(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FileHistory> getLocalHistoryList(final String sharePath, final int page, final int pageSize) {
    // Paged variant of the single-argument getLocalHistoryList; page is the number of matching
    // rows skipped.
    final String _sql = "select * from file_history where file_path like ?  order by update_time desc limit ? ,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (sharePath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sharePath);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, page);
    _argIndex = 3;
    _statement.bindLong(_argIndex, pageSize);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FileHistory> _result = new ArrayList<FileHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FileHistory _item;
        _item = __entityCursorConverter_dbFileHistory(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FileHistory> getLocalHistoryListBySearch(final String sharePath, final String s) {
    // Unpaged; rows must match both the path pattern and the name pattern s.
    final String _sql = "select * from file_history where file_path like ? and (file_name like ?) order by update_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (sharePath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sharePath);
    }
    _argIndex = 2;
    if (s == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, s);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FileHistory> _result = new ArrayList<FileHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FileHistory _item;
        _item = __entityCursorConverter_dbFileHistory(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FileHistory> getLocalHistoryListBySearch(final String sharePath, final String s, final int page, final int pageSize) {
    // Same filters as the two-argument overload, with page as the number of rows skipped and
    // pageSize as the most rows returned.
    final String _sql = "select * from file_history where file_path like ? and (file_name like ?) order by update_time desc limit ? ,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (sharePath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sharePath);
    }
    _argIndex = 2;
    if (s == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, s);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, page);
    _argIndex = 4;
    _statement.bindLong(_argIndex, pageSize);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FileHistory> _result = new ArrayList<FileHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FileHistory _item;
        _item = __entityCursorConverter_dbFileHistory(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the row under the cursor. Every query here selects all columns, so each is present.
   */
  private FileHistory __entityCursorConverter_dbFileHistory(Cursor cursor) {
    // Indices are looked up by column name, so the column order of select * does not matter; a
    // missing column makes getColumnIndexOrThrow throw.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "print_history_id");
    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
    final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(cursor, "file_path");
    final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(cursor, "file_type");
    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "update_time");
    final FileHistory _entity = new FileHistory();
    // The id is read as an int, matching the value that the adapters bind back with bindLong.
    _entity.setId(cursor.getInt(_cursorIndexOfId));
    // A SQL NULL in a text column becomes a null field rather than a string.
    _entity.setFileName(cursor.isNull(_cursorIndexOfFileName) ? null : cursor.getString(_cursorIndexOfFileName));
    _entity.setFilePath(cursor.isNull(_cursorIndexOfFilePath) ? null : cursor.getString(_cursorIndexOfFilePath));
    _entity.setFileType(cursor.isNull(_cursorIndexOfFileType) ? null : cursor.getString(_cursorIndexOfFileType));
    _entity.setUpdateTime(cursor.getLong(_cursorIndexOfUpdateTime));
    return _entity;
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty because every column maps to a string or a number, so the DAO needs no type
    // converters.
    return Collections.emptyList();
  }
}
