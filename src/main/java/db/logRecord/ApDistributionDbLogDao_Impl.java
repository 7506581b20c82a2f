/*
 * Implements ApDistributionDbLogDao over a RoomDatabase. The constructor builds the statement
 * adapters and shared delete statements once, and every later call reuses them. Each write method
 * asserts it is not inside a suspending transaction, opens a transaction and marks it successful
 * only after the statement runs, so a thrown error rolls the write back. Each read method binds
 * its arguments into a pooled query, maps the cursor columns by name onto ApDistributionDbLog
 * setters, and closes the cursor and releases the query in a finally block. The write and read
 * paths use the same twelve columns.
 */
package db.logRecord;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ApDistributionDbLogDao_Impl implements ApDistributionDbLogDao {
  // Every statement and transaction in this class runs against this database; it is supplied once
  // and never replaced.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ApDistributionDbLog> __insertionAdapterOfApDistributionDbLog;

  // Builds a DELETE keyed only on log_id, so all other fields of the passed object are ignored
  // when deleting.
  private final EntityDeletionOrUpdateAdapter<ApDistributionDbLog> __deletionAdapterOfApDistributionDbLog;

  private final EntityDeletionOrUpdateAdapter<ApDistributionDbLog> __updateAdapterOfApDistributionDbLog;

  // Holds one reusable statement; each acquire must be paired with a release in a finally block,
  // or the shared statement stays checked out.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public ApDistributionDbLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds an entity into the INSERT below; the twelve placeholders are filled by index in the
    // same order as the column list, so adding a column means changing both together.
    this.__insertionAdapterOfApDistributionDbLog = new EntityInsertionAdapter<ApDistributionDbLog>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns log_id for new objects: id 0
        // gets the next key, while id 7 is inserted as 7. If row 7 already exists, OR ABORT raises
        // a constraint error instead of replacing the row.
        return "INSERT OR ABORT INTO `ap_distribution_log` (`log_id`,`app_json_file_url`,`app_log_file_url`,`fw_json_file_url`,`fw_log_file_url`,`app_json_file_path`,`app_log_file_path`,`fw_json_file_path`,`fw_log_file_path`,`is_upload_file_success`,`is_upload_cloud_success`,`create_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ApDistributionDbLog value) {
        stmt.bindLong(1, value.getId());
        // Each nullable string is checked first so that a null field is stored as SQL NULL rather
        // than passed to bindString; the same pattern repeats for indexes 2 through 9 and 12.
        if (value.getAppJsonFileUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAppJsonFileUrl());
        }
        if (value.getAppLogFileUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAppLogFileUrl());
        }
        if (value.getFwJsonFileUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFwJsonFileUrl());
        }
        if (value.getFwLogFileUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFwLogFileUrl());
        }
        if (value.getAppJsonFilePath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAppJsonFilePath());
        }
        if (value.getAppLogFilePath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAppLogFilePath());
        }
        if (value.getFwJsonFilePath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFwJsonFilePath());
        }
        if (value.getFwLogFilePath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFwLogFilePath());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is written as 1 or 0; the read paths below map
        // any nonzero back to true.
        _tmp = value.isUploadFileSuccess() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isUploadCloudSuccess() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        // The create time comes from the inherited getter and is stored as text, so the ordering
        // query sorts it by string comparison.
        if (value.getCreateTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreateTime());
        }
      }
    };
    this.__deletionAdapterOfApDistributionDbLog = new EntityDeletionOrUpdateAdapter<ApDistributionDbLog>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ap_distribution_log` WHERE `log_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ApDistributionDbLog value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Builds an UPDATE that rewrites all twelve columns of the row whose log_id equals the
    // object's id. Index 13 repeats the id for the WHERE clause, so an object with id 5 produces
    // SET log_id = 5 ... WHERE log_id = 5.
    this.__updateAdapterOfApDistributionDbLog = new EntityDeletionOrUpdateAdapter<ApDistributionDbLog>(__db) {
      @Override
      public String createQuery() {
        // Every column is overwritten, including null fields, so a partly filled object clears the
        // columns it leaves null.
        return "UPDATE OR ABORT `ap_distribution_log` SET `log_id` = ?,`app_json_file_url` = ?,`app_log_file_url` = ?,`fw_json_file_url` = ?,`fw_log_file_url` = ?,`app_json_file_path` = ?,`app_log_file_path` = ?,`fw_json_file_path` = ?,`fw_log_file_path` = ?,`is_upload_file_success` = ?,`is_upload_cloud_success` = ?,`create_time` = ? WHERE `log_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ApDistributionDbLog value) {
        stmt.bindLong(1, value.getId());
        if (value.getAppJsonFileUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAppJsonFileUrl());
        }
        if (value.getAppLogFileUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAppLogFileUrl());
        }
        if (value.getFwJsonFileUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFwJsonFileUrl());
        }
        if (value.getFwLogFileUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFwLogFileUrl());
        }
        if (value.getAppJsonFilePath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAppJsonFilePath());
        }
        if (value.getAppLogFilePath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAppLogFilePath());
        }
        if (value.getFwJsonFilePath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFwJsonFilePath());
        }
        if (value.getFwLogFilePath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFwLogFilePath());
        }
        final int _tmp;
        _tmp = value.isUploadFileSuccess() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isUploadCloudSuccess() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        if (value.getCreateTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreateTime());
        }
        // The WHERE key is bound last, after the twelve SET values, matching the placeholder order
        // in the query.
        stmt.bindLong(13, value.getId());
      }
    };
    // Takes no arguments, so the shared statement can be executed again without rebinding.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ap_distribution_log";
        return _query;
      }
    };
    // The single placeholder is bound with the log id on each call before execution.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ap_distribution_log where log_id=?";
        return _query;
      }
    };
  }

  // The insert runs inside a transaction; setTransactionSuccessful is reached only if the insert
  // returns, so on a conflict endTransaction rolls back and the exception propagates to the
  // caller.
  @Override
  public void insert(final ApDistributionDbLog bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfApDistributionDbLog.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose log_id matches the object's id; the affected-row count is discarded, so
  // a missing row produces no error.
  @Override
  public void delete(final ApDistributionDbLog history) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfApDistributionDbLog.handle(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Like delete, the number of updated rows is ignored, so updating an object whose id matches no
  // row silently changes nothing.
  @Override
  public void update(final ApDistributionDbLog bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfApDistributionDbLog.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The statement is acquired before the transaction begins and released only after it ends, so it
  // stays held for the whole write.
  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // Deletes every row in the table in one statement; the row count is not returned to the
    // caller.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public void deleteById(final int logId) {
    __db.assertNotSuspendingTransaction();
    // The id is bound before the transaction opens; the release in finally returns the statement
    // even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, logId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Returns at most limit rows, newest create_time first. Because create_time is compared as text,
  // the order is only chronological if every stored time string sorts the same way as its time. A
  // limit of 0 gives an empty list, and a negative limit removes the bound in SQLite.
  @Override
  public List<ApDistributionDbLog> getApDistributionLogList(final int limit) {
    final String _sql = "select * from ap_distribution_log order by create_time desc limit ?";
    // Takes a pooled query object sized for one argument; it must be released in finally so the
    // pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on the database with no cancellation signal; the cursor is closed in
    // the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop; a missing column throws right
      // away rather than producing wrong values.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "log_id");
      final int _cursorIndexOfAppJsonFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "app_json_file_url");
      final int _cursorIndexOfAppLogFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "app_log_file_url");
      final int _cursorIndexOfFwJsonFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fw_json_file_url");
      final int _cursorIndexOfFwLogFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fw_log_file_url");
      final int _cursorIndexOfAppJsonFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "app_json_file_path");
      final int _cursorIndexOfAppLogFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "app_log_file_path");
      final int _cursorIndexOfFwJsonFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "fw_json_file_path");
      final int _cursorIndexOfFwLogFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "fw_log_file_path");
      final int _cursorIndexOfIsUploadFileSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "is_upload_file_success");
      final int _cursorIndexOfIsUploadCloudSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "is_upload_cloud_success");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      // The list is presized to the cursor's row count; it is returned empty, never null, when no
      // rows match.
      final List<ApDistributionDbLog> _result = new ArrayList<ApDistributionDbLog>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ApDistributionDbLog _item;
        _item = new ApDistributionDbLog();
        final int _tmpId;
        // log_id is read as an int, so the entity's id field must stay an int for this read to
        // fit.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpAppJsonFileUrl;
        if (_cursor.isNull(_cursorIndexOfAppJsonFileUrl)) {
          _tmpAppJsonFileUrl = null;
        } else {
          _tmpAppJsonFileUrl = _cursor.getString(_cursorIndexOfAppJsonFileUrl);
        }
        _item.setAppJsonFileUrl(_tmpAppJsonFileUrl);
        final String _tmpAppLogFileUrl;
        if (_cursor.isNull(_cursorIndexOfAppLogFileUrl)) {
          _tmpAppLogFileUrl = null;
        } else {
          _tmpAppLogFileUrl = _cursor.getString(_cursorIndexOfAppLogFileUrl);
        }
        _item.setAppLogFileUrl(_tmpAppLogFileUrl);
        final String _tmpFwJsonFileUrl;
        if (_cursor.isNull(_cursorIndexOfFwJsonFileUrl)) {
          _tmpFwJsonFileUrl = null;
        } else {
          _tmpFwJsonFileUrl = _cursor.getString(_cursorIndexOfFwJsonFileUrl);
        }
        _item.setFwJsonFileUrl(_tmpFwJsonFileUrl);
        final String _tmpFwLogFileUrl;
        if (_cursor.isNull(_cursorIndexOfFwLogFileUrl)) {
          _tmpFwLogFileUrl = null;
        } else {
          _tmpFwLogFileUrl = _cursor.getString(_cursorIndexOfFwLogFileUrl);
        }
        _item.setFwLogFileUrl(_tmpFwLogFileUrl);
        final String _tmpAppJsonFilePath;
        if (_cursor.isNull(_cursorIndexOfAppJsonFilePath)) {
          _tmpAppJsonFilePath = null;
        } else {
          _tmpAppJsonFilePath = _cursor.getString(_cursorIndexOfAppJsonFilePath);
        }
        _item.setAppJsonFilePath(_tmpAppJsonFilePath);
        final String _tmpAppLogFilePath;
        if (_cursor.isNull(_cursorIndexOfAppLogFilePath)) {
          _tmpAppLogFilePath = null;
        } else {
          _tmpAppLogFilePath = _cursor.getString(_cursorIndexOfAppLogFilePath);
        }
        _item.setAppLogFilePath(_tmpAppLogFilePath);
        final String _tmpFwJsonFilePath;
        if (_cursor.isNull(_cursorIndexOfFwJsonFilePath)) {
          _tmpFwJsonFilePath = null;
        } else {
          _tmpFwJsonFilePath = _cursor.getString(_cursorIndexOfFwJsonFilePath);
        }
        _item.setFwJsonFilePath(_tmpFwJsonFilePath);
        final String _tmpFwLogFilePath;
        if (_cursor.isNull(_cursorIndexOfFwLogFilePath)) {
          _tmpFwLogFilePath = null;
        } else {
          _tmpFwLogFilePath = _cursor.getString(_cursorIndexOfFwLogFilePath);
        }
        _item.setFwLogFilePath(_tmpFwLogFilePath);
        final boolean _tmpIsUploadFileSuccess;
        final int _tmp;
        // Any nonzero stored value becomes true; for example, a row holding 2 would read as true.
        _tmp = _cursor.getInt(_cursorIndexOfIsUploadFileSuccess);
        _tmpIsUploadFileSuccess = _tmp != 0;
        _item.setUploadFileSuccess(_tmpIsUploadFileSuccess);
        final boolean _tmpIsUploadCloudSuccess;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploadCloudSuccess);
        _tmpIsUploadCloudSuccess = _tmp_1 != 0;
        _item.setUploadCloudSuccess(_tmpIsUploadCloudSuccess);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        // A row stored with a NULL create time comes back with a null create time rather than an
        // empty string.
        _item.setCreateTime(_tmpCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one row by its app log file path. A null argument binds NULL, and because NULL = NULL
  // is not true in SQL, that lookup always returns null.
  @Override
  public ApDistributionDbLog queryByAppLogFilePath(final String appLogfilePath) {
    final String _sql = "select * from ap_distribution_log where app_log_file_path=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (appLogfilePath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appLogfilePath);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "log_id");
      final int _cursorIndexOfAppJsonFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "app_json_file_url");
      final int _cursorIndexOfAppLogFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "app_log_file_url");
      final int _cursorIndexOfFwJsonFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fw_json_file_url");
      final int _cursorIndexOfFwLogFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fw_log_file_url");
      final int _cursorIndexOfAppJsonFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "app_json_file_path");
      final int _cursorIndexOfAppLogFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "app_log_file_path");
      final int _cursorIndexOfFwJsonFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "fw_json_file_path");
      final int _cursorIndexOfFwLogFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "fw_log_file_path");
      final int _cursorIndexOfIsUploadFileSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "is_upload_file_success");
      final int _cursorIndexOfIsUploadCloudSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "is_upload_cloud_success");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final ApDistributionDbLog _result;
      // Only the first row is read; with no ORDER BY, which row comes first is not defined when
      // several rows share the same path.
      if(_cursor.moveToFirst()) {
        _result = new ApDistributionDbLog();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpAppJsonFileUrl;
        if (_cursor.isNull(_cursorIndexOfAppJsonFileUrl)) {
          _tmpAppJsonFileUrl = null;
        } else {
          _tmpAppJsonFileUrl = _cursor.getString(_cursorIndexOfAppJsonFileUrl);
        }
        _result.setAppJsonFileUrl(_tmpAppJsonFileUrl);
        final String _tmpAppLogFileUrl;
        if (_cursor.isNull(_cursorIndexOfAppLogFileUrl)) {
          _tmpAppLogFileUrl = null;
        } else {
          _tmpAppLogFileUrl = _cursor.getString(_cursorIndexOfAppLogFileUrl);
        }
        _result.setAppLogFileUrl(_tmpAppLogFileUrl);
        final String _tmpFwJsonFileUrl;
        if (_cursor.isNull(_cursorIndexOfFwJsonFileUrl)) {
          _tmpFwJsonFileUrl = null;
        } else {
          _tmpFwJsonFileUrl = _cursor.getString(_cursorIndexOfFwJsonFileUrl);
        }
        _result.setFwJsonFileUrl(_tmpFwJsonFileUrl);
        final String _tmpFwLogFileUrl;
        if (_cursor.isNull(_cursorIndexOfFwLogFileUrl)) {
          _tmpFwLogFileUrl = null;
        } else {
          _tmpFwLogFileUrl = _cursor.getString(_cursorIndexOfFwLogFileUrl);
        }
        _result.setFwLogFileUrl(_tmpFwLogFileUrl);
        final String _tmpAppJsonFilePath;
        if (_cursor.isNull(_cursorIndexOfAppJsonFilePath)) {
          _tmpAppJsonFilePath = null;
        } else {
          _tmpAppJsonFilePath = _cursor.getString(_cursorIndexOfAppJsonFilePath);
        }
        _result.setAppJsonFilePath(_tmpAppJsonFilePath);
        final String _tmpAppLogFilePath;
        if (_cursor.isNull(_cursorIndexOfAppLogFilePath)) {
          _tmpAppLogFilePath = null;
        } else {
          _tmpAppLogFilePath = _cursor.getString(_cursorIndexOfAppLogFilePath);
        }
        _result.setAppLogFilePath(_tmpAppLogFilePath);
        final String _tmpFwJsonFilePath;
        if (_cursor.isNull(_cursorIndexOfFwJsonFilePath)) {
          _tmpFwJsonFilePath = null;
        } else {
          _tmpFwJsonFilePath = _cursor.getString(_cursorIndexOfFwJsonFilePath);
        }
        _result.setFwJsonFilePath(_tmpFwJsonFilePath);
        final String _tmpFwLogFilePath;
        if (_cursor.isNull(_cursorIndexOfFwLogFilePath)) {
          _tmpFwLogFilePath = null;
        } else {
          _tmpFwLogFilePath = _cursor.getString(_cursorIndexOfFwLogFilePath);
        }
        _result.setFwLogFilePath(_tmpFwLogFilePath);
        final boolean _tmpIsUploadFileSuccess;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUploadFileSuccess);
        _tmpIsUploadFileSuccess = _tmp != 0;
        _result.setUploadFileSuccess(_tmpIsUploadFileSuccess);
        final boolean _tmpIsUploadCloudSuccess;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploadCloudSuccess);
        _tmpIsUploadCloudSuccess = _tmp_1 != 0;
        _result.setUploadCloudSuccess(_tmpIsUploadCloudSuccess);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _result.setCreateTime(_tmpCreateTime);
      } else {
        // No matching row returns null, so callers must check for null before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps directly to an int, boolean or String, so no
  // type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
