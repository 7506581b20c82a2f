/*
 * Maps ScanHistory objects to and from rows of the scan_history table through a RoomDatabase
 * handle. Writes go through adapters and one shared statement that are built once in the
 * constructor and reused. Each write runs in its own transaction that is rolled back unless it
 * finishes. Reads bind their arguments into a pooled query, resolve column positions by name, copy
 * each row field by field into a new ScanHistory, and return the cursor and query in finally
 * blocks. Paged reads bind the row offset and row count as the last two arguments.
 */
package db;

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

/**
 * Every public method here first calls assertNotSuspendingTransaction on the shared database. The
 * write methods wrap their work in begin/setSuccessful/end, and the read methods return either one
 * row or a list in update_time order.
 */
public final class ScanDao_Impl implements ScanDao {
  /**
   * The database every adapter, statement and query in this class runs against. It is fixed at
   * construction, so all instances of the helpers below share its connection and transaction
   * state.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT statement for one ScanHistory. It is created once and reused on
   * every insert call.
   */
  private final EntityInsertionAdapter<ScanHistory> __insertionAdapterOfScanHistory;

  /**
   * Deletes a row by matching its scan_id against the id of the ScanHistory it is given. None of
   * the other columns are compared.
   */
  private final EntityDeletionOrUpdateAdapter<ScanHistory> __deletionAdapterOfScanHistory;

  /**
   * Rewrites every column of the row whose scan_id equals the id of the given ScanHistory.
   */
  private final EntityDeletionOrUpdateAdapter<ScanHistory> __updateAdapterOfScanHistory;

  /**
   * A reusable DELETE keyed on a plain int id, used by deleteByid. It must be acquired and
   * released around each use so the compiled statement can be shared.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByid;

  /**
   * All four helpers only keep SQL text and binding code; nothing touches the database until a
   * public method is called.
   */
  public ScanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Column order in the INSERT must match the bind positions below, from 1 to 9. Adding a column
    // means updating the SQL, this bind method and the update adapter together.
    this.__insertionAdapterOfScanHistory = new EntityInsertionAdapter<ScanHistory>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL before it reaches scan_id, while any other id is
        // written as given. OR ABORT makes a constraint conflict fail this statement with an
        // exception instead of replacing or skipping the row.
        return "INSERT OR ABORT INTO `scan_history` (`scan_id`,`scan_name`,`scan_index`,`scan_path`,`scan_print_name`,`update_time`,`type`,`scan_result`,`membership_resource_level`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScanHistory value) {
        // Position 1 feeds the nullif above, so an unsaved entity with id 0 does not try to store
        // 0 as its key.
        stmt.bindLong(1, value.getId());
        // Each String field is bound as SQL NULL when it is null, because bindString is not given
        // a null value anywhere in this class. The same pattern repeats for positions 4, 5 and 7.
        if (value.getScanName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getScanName());
        }
        stmt.bindLong(3, value.getScanIndex());
        if (value.getScanPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getScanPath());
        }
        if (value.getScanPrintName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getScanPrintName());
        }
        // The timestamp is bound as a 64-bit long. The reads use getLong for this column, so the
        // value round-trips without truncation.
        stmt.bindLong(6, value.getUpdateTime());
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
        // The scan_result column is filled from getIsSuccess, and the reads put it back through
        // setIsSuccess. The column name and the accessor names differ, so any rename has to change
        // both sides.
        stmt.bindLong(8, value.getIsSuccess());
        stmt.bindLong(9, value.getMembershipResourceLevel());
      }
    };
    // Only one placeholder is bound, so two objects with the same id delete the same row, whatever
    // their other fields hold.
    this.__deletionAdapterOfScanHistory = new EntityDeletionOrUpdateAdapter<ScanHistory>(__db) {
      @Override
      public String createQuery() {
        // A row that does not match deletes nothing and raises no error. The affected-row count
        // returned by handle is not used by delete.
        return "DELETE FROM `scan_history` WHERE `scan_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScanHistory value) {
        // The id is bound as a long; an int id widens without loss.
        stmt.bindLong(1, value.getId());
      }
    };
    // Shares its bind layout with the insertion adapter for positions 1 to 9, and adds a tenth for
    // the WHERE clause.
    this.__updateAdapterOfScanHistory = new EntityDeletionOrUpdateAdapter<ScanHistory>(__db) {
      @Override
      public String createQuery() {
        // scan_id is both set and matched. Because both placeholders receive the same id, the key
        // of the row never changes through this statement. An update that matches no row is not an
        // error.
        return "UPDATE OR ABORT `scan_history` SET `scan_id` = ?,`scan_name` = ?,`scan_index` = ?,`scan_path` = ?,`scan_print_name` = ?,`update_time` = ?,`type` = ?,`scan_result` = ?,`membership_resource_level` = ? WHERE `scan_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScanHistory value) {
        // The first nine bindings mirror the insert exactly, except that the id is bound raw here
        // with no nullif, so an id of 0 targets a row keyed 0.
        stmt.bindLong(1, value.getId());
        if (value.getScanName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getScanName());
        }
        stmt.bindLong(3, value.getScanIndex());
        if (value.getScanPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getScanPath());
        }
        if (value.getScanPrintName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getScanPrintName());
        }
        stmt.bindLong(6, value.getUpdateTime());
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
        stmt.bindLong(8, value.getIsSuccess());
        stmt.bindLong(9, value.getMembershipResourceLevel());
        // Position 10 fills the WHERE scan_id = ? placeholder. If it were left out, the statement
        // would run with an unbound parameter and match nothing.
        stmt.bindLong(10, value.getId());
      }
    };
    // Unlike the adapters, a SharedSQLiteStatement hands out one compiled statement through
    // acquire and takes it back through release. The caller binds its own arguments each time.
    this.__preparedStmtOfDeleteByid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // It removes the same rows that the deletion adapter removes for an entity with this id,
        // but it takes the bare id so the caller does not need a loaded object.
        final String _query = "delete from scan_history where scan_id=?";
        return _query;
      }
    };
  }

  /**
   * Inserts one row. If insert throws, for example on an OR ABORT conflict,
   * setTransactionSuccessful is skipped and endTransaction rolls the transaction back before the
   * exception propagates to the caller.
   */
  @Override
  public void insert(final ScanHistory history) {
    // Checked before any transaction opens, so a misuse fails without leaving a transaction open.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the single insert all-or-nothing and lets it nest inside a transaction
    // the caller already holds.
    __db.beginTransaction();
    try {
      // The adapter binds the entity with the insert bind method shown above and executes it. Its
      // returned row id is ignored.
      __insertionAdapterOfScanHistory.insert(history);
      // This call has to come after the insert and before endTransaction; without it,
      // endTransaction rolls the change back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, so the transaction is always closed.
      __db.endTransaction();
    }
  }

  /**
   * Deletes by the entity's id using the same transaction pattern as insert.
   */
  @Override
  public void delete(final ScanHistory history) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id and runs the DELETE. When no row has that id, the call completes
      // normally and the transaction still commits.
      __deletionAdapterOfScanHistory.handle(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the stored row for this entity's id. The same begin/success/end order applies.
   */
  @Override
  public void update(final ScanHistory history) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every column is overwritten, so null String fields in the object clear the matching
      // columns to NULL.
      __updateAdapterOfScanHistory.handle(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes by a raw id without building an entity. Binding happens before the transaction begins,
   * and release happens after it ends.
   */
  @Override
  public void deleteByid(final int id) {
    __db.assertNotSuspendingTransaction();
    // acquire returns the shared compiled statement. It has to be paired with the release in the
    // finally block so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByid.acquire();
    int _argIndex = 1;
    // The int id is widened to a long for the single placeholder.
    _stmt.bindLong(_argIndex, id);
    // The transaction only covers execution. The acquire and bind above do not change the
    // database.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed; 0 for an unknown id is accepted
      // silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction returns the statement only once it is no longer executing,
      // and doing it in finally ensures a thrown exception cannot leave the statement checked out.
      __preparedStmtOfDeleteByid.release(_stmt);
    }
  }

  /**
   * Returns the single row with this exact name that has the highest scan_index, or null when no
   * row has the name.
   */
  @Override
  public ScanHistory getScanHistoryByName(final String name) {
    // Ordering by scan_index descending with limit 1 picks the largest index among rows with equal
    // names. For example, rows with indices 1, 2 and 3 under the same name yield the one with
    // index 3.
    final String _sql = "select * from scan_history where scan_name=? order by scan_index desc limit 1";
    // Takes a pooled query object with room for one argument. It is handed back by release in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds SQL NULL, and scan_name = NULL is never true in SQL, so a null argument
    // always returns null here.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Checked after binding but before the query runs. Binding does not touch the database, so the
    // order only matters for when the check fails.
    __db.assertNotSuspendingTransaction();
    // The false argument asks for the cursor as the database returns it rather than a copy held in
    // memory. The null argument passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. A missing column
      // throws at this point instead of producing a wrong field later.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_id");
      final int _cursorIndexOfScanName = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_name");
      final int _cursorIndexOfScanIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_index");
      final int _cursorIndexOfScanPath = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_path");
      final int _cursorIndexOfScanPrintName = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_print_name");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfScanResult = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_result");
      final int _cursorIndexOfMembershipResourceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_resource_level");
      final ScanHistory _result;
      // moveToFirst is false on an empty result, which takes the branch that returns null. With
      // the limit there is at most one row to read.
      if (_cursor.moveToFirst()) {
        _result = new ScanHistory();
        final int _tmpId;
        // Primitive fields are read without a null check, because an int or long cannot hold null.
        // The nullable text columns are checked with isNull before they are read.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpScanName;
        // Text columns go through isNull first, so a stored NULL becomes a null field instead of
        // whatever getString would give for it.
        if (_cursor.isNull(_cursorIndexOfScanName)) {
          _tmpScanName = null;
        } else {
          _tmpScanName = _cursor.getString(_cursorIndexOfScanName);
        }
        _result.setScanName(_tmpScanName);
        final int _tmpScanIndex;
        _tmpScanIndex = _cursor.getInt(_cursorIndexOfScanIndex);
        _result.setScanIndex(_tmpScanIndex);
        final String _tmpScanPath;
        if (_cursor.isNull(_cursorIndexOfScanPath)) {
          _tmpScanPath = null;
        } else {
          _tmpScanPath = _cursor.getString(_cursorIndexOfScanPath);
        }
        _result.setScanPath(_tmpScanPath);
        final String _tmpScanPrintName;
        if (_cursor.isNull(_cursorIndexOfScanPrintName)) {
          _tmpScanPrintName = null;
        } else {
          _tmpScanPrintName = _cursor.getString(_cursorIndexOfScanPrintName);
        }
        _result.setScanPrintName(_tmpScanPrintName);
        final long _tmpUpdateTime;
        // update_time is read as a long to match the bindLong used when writing it.
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final int _tmpIsSuccess;
        // The value stored in scan_result comes back into the object through setIsSuccess.
        _tmpIsSuccess = _cursor.getInt(_cursorIndexOfScanResult);
        _result.setIsSuccess(_tmpIsSuccess);
        final int _tmpMembershipResourceLevel;
        _tmpMembershipResourceLevel = _cursor.getInt(_cursorIndexOfMembershipResourceLevel);
        _result.setMembershipResourceLevel(_tmpMembershipResourceLevel);
      } else {
        // No matching row means null, so callers must check for null before using the result.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, and both happen even when
      // reading a column throws.
      _cursor.close();
      // Returns the query object to the shared pool. Using _statement after this point would touch
      // an object that another call may already be reusing.
      _statement.release();
    }
  }

  /**
   * Returns the first row whose scan_path equals path, or null. The SQL has no limit and no order,
   * so when several rows share a path, which one comes back is up to the database and the rest are
   * skipped.
   */
  @Override
  public ScanHistory getScanHistory(final String path) {
    // Exact equality on the path; a null path binds NULL and so matches no row.
    final String _sql = "select * from scan_history where scan_path=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_id");
      final int _cursorIndexOfScanName = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_name");
      final int _cursorIndexOfScanIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_index");
      final int _cursorIndexOfScanPath = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_path");
      final int _cursorIndexOfScanPrintName = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_print_name");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfScanResult = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_result");
      final int _cursorIndexOfMembershipResourceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_resource_level");
      final ScanHistory _result;
      // Only the first row is read, even if the cursor holds more.
      if (_cursor.moveToFirst()) {
        _result = new ScanHistory();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpScanName;
        if (_cursor.isNull(_cursorIndexOfScanName)) {
          _tmpScanName = null;
        } else {
          _tmpScanName = _cursor.getString(_cursorIndexOfScanName);
        }
        _result.setScanName(_tmpScanName);
        final int _tmpScanIndex;
        _tmpScanIndex = _cursor.getInt(_cursorIndexOfScanIndex);
        _result.setScanIndex(_tmpScanIndex);
        final String _tmpScanPath;
        if (_cursor.isNull(_cursorIndexOfScanPath)) {
          _tmpScanPath = null;
        } else {
          _tmpScanPath = _cursor.getString(_cursorIndexOfScanPath);
        }
        _result.setScanPath(_tmpScanPath);
        final String _tmpScanPrintName;
        if (_cursor.isNull(_cursorIndexOfScanPrintName)) {
          _tmpScanPrintName = null;
        } else {
          _tmpScanPrintName = _cursor.getString(_cursorIndexOfScanPrintName);
        }
        _result.setScanPrintName(_tmpScanPrintName);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final int _tmpIsSuccess;
        _tmpIsSuccess = _cursor.getInt(_cursorIndexOfScanResult);
        _result.setIsSuccess(_tmpIsSuccess);
        final int _tmpMembershipResourceLevel;
        _tmpMembershipResourceLevel = _cursor.getInt(_cursorIndexOfMembershipResourceLevel);
        _result.setMembershipResourceLevel(_tmpMembershipResourceLevel);
      } else {
        // Null here means no row had this path, or the path argument was null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row, newest update_time first, as a list that is empty rather than null when the
   * table has no rows.
   */
  @Override
  public List<ScanHistory> getHistoryList() {
    // Rows with equal update_time have no further ordering, so their relative order is not fixed.
    final String _sql = "select * from scan_history order by update_time desc";
    // Zero arguments, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_id");
      final int _cursorIndexOfScanName = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_name");
      final int _cursorIndexOfScanIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_index");
      final int _cursorIndexOfScanPath = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_path");
      final int _cursorIndexOfScanPrintName = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_print_name");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfScanResult = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_result");
      final int _cursorIndexOfMembershipResourceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_resource_level");
      // Sized from the cursor's row count so the list does not need to grow while rows are added.
      final List<ScanHistory> _result = new ArrayList<ScanHistory>(_cursor.getCount());
      // moveToNext starts before the first row, so the first call lands on row one, and an empty
      // cursor skips the loop entirely.
      while (_cursor.moveToNext()) {
        final ScanHistory _item;
        _item = new ScanHistory();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpScanName;
        if (_cursor.isNull(_cursorIndexOfScanName)) {
          _tmpScanName = null;
        } else {
          _tmpScanName = _cursor.getString(_cursorIndexOfScanName);
        }
        _item.setScanName(_tmpScanName);
        final int _tmpScanIndex;
        _tmpScanIndex = _cursor.getInt(_cursorIndexOfScanIndex);
        _item.setScanIndex(_tmpScanIndex);
        final String _tmpScanPath;
        if (_cursor.isNull(_cursorIndexOfScanPath)) {
          _tmpScanPath = null;
        } else {
          _tmpScanPath = _cursor.getString(_cursorIndexOfScanPath);
        }
        _item.setScanPath(_tmpScanPath);
        final String _tmpScanPrintName;
        if (_cursor.isNull(_cursorIndexOfScanPrintName)) {
          _tmpScanPrintName = null;
        } else {
          _tmpScanPrintName = _cursor.getString(_cursorIndexOfScanPrintName);
        }
        _item.setScanPrintName(_tmpScanPrintName);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final int _tmpIsSuccess;
        _tmpIsSuccess = _cursor.getInt(_cursorIndexOfScanResult);
        _item.setIsSuccess(_tmpIsSuccess);
        final int _tmpMembershipResourceLevel;
        _tmpMembershipResourceLevel = _cursor.getInt(_cursorIndexOfMembershipResourceLevel);
        _item.setMembershipResourceLevel(_tmpMembershipResourceLevel);
        // Each row becomes a new ScanHistory object. The list holds no shared instances.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one slice of the rows, newest first. The first argument is used as a row offset, not
   * as a page number.
   */
  @Override
  public List<ScanHistory> getHistoryList(final int page, final int pageSize) {
    // In SQLite, LIMIT a,b means skip a rows and return at most b rows. For example, page=20 with
    // pageSize=10 yields rows 21 to 30 of the ordered list, and page=0 yields the first 10.
    final String _sql = "select * from scan_history order by update_time desc limit ?,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The first placeholder after LIMIT is the offset, so the page value is bound there as it
    // stands, with no multiplication by pageSize.
    _statement.bindLong(_argIndex, page);
    _argIndex = 2;
    // The second placeholder caps the row count. An offset past the end returns an empty list
    // rather than failing.
    _statement.bindLong(_argIndex, pageSize);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_id");
      final int _cursorIndexOfScanName = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_name");
      final int _cursorIndexOfScanIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_index");
      final int _cursorIndexOfScanPath = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_path");
      final int _cursorIndexOfScanPrintName = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_print_name");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfScanResult = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_result");
      final int _cursorIndexOfMembershipResourceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_resource_level");
      // Presizing uses the count after the limit, so at most pageSize slots are reserved.
      final List<ScanHistory> _result = new ArrayList<ScanHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ScanHistory _item;
        _item = new ScanHistory();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpScanName;
        if (_cursor.isNull(_cursorIndexOfScanName)) {
          _tmpScanName = null;
        } else {
          _tmpScanName = _cursor.getString(_cursorIndexOfScanName);
        }
        _item.setScanName(_tmpScanName);
        final int _tmpScanIndex;
        _tmpScanIndex = _cursor.getInt(_cursorIndexOfScanIndex);
        _item.setScanIndex(_tmpScanIndex);
        final String _tmpScanPath;
        if (_cursor.isNull(_cursorIndexOfScanPath)) {
          _tmpScanPath = null;
        } else {
          _tmpScanPath = _cursor.getString(_cursorIndexOfScanPath);
        }
        _item.setScanPath(_tmpScanPath);
        final String _tmpScanPrintName;
        if (_cursor.isNull(_cursorIndexOfScanPrintName)) {
          _tmpScanPrintName = null;
        } else {
          _tmpScanPrintName = _cursor.getString(_cursorIndexOfScanPrintName);
        }
        _item.setScanPrintName(_tmpScanPrintName);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final int _tmpIsSuccess;
        _tmpIsSuccess = _cursor.getInt(_cursorIndexOfScanResult);
        _item.setIsSuccess(_tmpIsSuccess);
        final int _tmpMembershipResourceLevel;
        _tmpMembershipResourceLevel = _cursor.getInt(_cursorIndexOfMembershipResourceLevel);
        _item.setMembershipResourceLevel(_tmpMembershipResourceLevel);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Filters rows by name with SQL LIKE, newest first. Any wildcard characters must already be in
   * search, because it is bound unchanged.
   */
  @Override
  public List<ScanHistory> getHistoryListBySearch(final String search) {
    // Without % or _ in the argument, LIKE compares the whole name. SQLite's LIKE ignores ASCII
    // case by default, so "abc" also matches "ABC".
    final String _sql = "select * from scan_history where scan_name like ? order by update_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null search binds NULL, and LIKE NULL is never true, so the result is an empty list.
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_id");
      final int _cursorIndexOfScanName = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_name");
      final int _cursorIndexOfScanIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_index");
      final int _cursorIndexOfScanPath = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_path");
      final int _cursorIndexOfScanPrintName = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_print_name");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfScanResult = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_result");
      final int _cursorIndexOfMembershipResourceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_resource_level");
      // Row mapping below is identical to the unfiltered list; only the WHERE clause differs.
      final List<ScanHistory> _result = new ArrayList<ScanHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ScanHistory _item;
        _item = new ScanHistory();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpScanName;
        if (_cursor.isNull(_cursorIndexOfScanName)) {
          _tmpScanName = null;
        } else {
          _tmpScanName = _cursor.getString(_cursorIndexOfScanName);
        }
        _item.setScanName(_tmpScanName);
        final int _tmpScanIndex;
        _tmpScanIndex = _cursor.getInt(_cursorIndexOfScanIndex);
        _item.setScanIndex(_tmpScanIndex);
        final String _tmpScanPath;
        if (_cursor.isNull(_cursorIndexOfScanPath)) {
          _tmpScanPath = null;
        } else {
          _tmpScanPath = _cursor.getString(_cursorIndexOfScanPath);
        }
        _item.setScanPath(_tmpScanPath);
        final String _tmpScanPrintName;
        if (_cursor.isNull(_cursorIndexOfScanPrintName)) {
          _tmpScanPrintName = null;
        } else {
          _tmpScanPrintName = _cursor.getString(_cursorIndexOfScanPrintName);
        }
        _item.setScanPrintName(_tmpScanPrintName);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final int _tmpIsSuccess;
        _tmpIsSuccess = _cursor.getInt(_cursorIndexOfScanResult);
        _item.setIsSuccess(_tmpIsSuccess);
        final int _tmpMembershipResourceLevel;
        _tmpMembershipResourceLevel = _cursor.getInt(_cursorIndexOfMembershipResourceLevel);
        _item.setMembershipResourceLevel(_tmpMembershipResourceLevel);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Combines the name LIKE filter with the offset and count slice. The filter applies first, then
   * ordering, then the slice.
   */
  @Override
  public List<ScanHistory> getHistoryListBySearch(final String search, final int page,
      final int pageSize) {
    // Three placeholders in order: the name pattern, the row offset and the row count.
    final String _sql = "select * from scan_history where scan_name like ? order by update_time desc limit ?,?";
    // The argument count passed to acquire must equal the number of placeholders, here 3, or
    // binding position 3 would be out of range.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    // The index advances in step with the placeholders, so the binding order must follow their
    // order in the SQL.
    _argIndex = 2;
    _statement.bindLong(_argIndex, page);
    _argIndex = 3;
    _statement.bindLong(_argIndex, pageSize);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_id");
      final int _cursorIndexOfScanName = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_name");
      final int _cursorIndexOfScanIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_index");
      final int _cursorIndexOfScanPath = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_path");
      final int _cursorIndexOfScanPrintName = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_print_name");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfScanResult = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_result");
      final int _cursorIndexOfMembershipResourceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_resource_level");
      final List<ScanHistory> _result = new ArrayList<ScanHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ScanHistory _item;
        _item = new ScanHistory();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpScanName;
        if (_cursor.isNull(_cursorIndexOfScanName)) {
          _tmpScanName = null;
        } else {
          _tmpScanName = _cursor.getString(_cursorIndexOfScanName);
        }
        _item.setScanName(_tmpScanName);
        final int _tmpScanIndex;
        _tmpScanIndex = _cursor.getInt(_cursorIndexOfScanIndex);
        _item.setScanIndex(_tmpScanIndex);
        final String _tmpScanPath;
        if (_cursor.isNull(_cursorIndexOfScanPath)) {
          _tmpScanPath = null;
        } else {
          _tmpScanPath = _cursor.getString(_cursorIndexOfScanPath);
        }
        _item.setScanPath(_tmpScanPath);
        final String _tmpScanPrintName;
        if (_cursor.isNull(_cursorIndexOfScanPrintName)) {
          _tmpScanPrintName = null;
        } else {
          _tmpScanPrintName = _cursor.getString(_cursorIndexOfScanPrintName);
        }
        _item.setScanPrintName(_tmpScanPrintName);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final int _tmpIsSuccess;
        _tmpIsSuccess = _cursor.getInt(_cursorIndexOfScanResult);
        _item.setIsSuccess(_tmpIsSuccess);
        final int _tmpMembershipResourceLevel;
        _tmpMembershipResourceLevel = _cursor.getInt(_cursorIndexOfMembershipResourceLevel);
        _item.setMembershipResourceLevel(_tmpMembershipResourceLevel);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Filters rows on the type column with LIKE, newest first. Patterns work as in the name search:
   * wildcards come from the caller, and null matches nothing.
   */
  @Override
  public List<ScanHistory> getHistoryByType(final String type) {
    // Because the filter is LIKE and not =, a type containing % or _ acts as a wildcard instead of
    // a literal character.
    final String _sql = "select * from scan_history where type like ? order by update_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type binds NULL, which makes every comparison unknown and returns an empty list.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_id");
      final int _cursorIndexOfScanName = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_name");
      final int _cursorIndexOfScanIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_index");
      final int _cursorIndexOfScanPath = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_path");
      final int _cursorIndexOfScanPrintName = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_print_name");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfScanResult = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_result");
      final int _cursorIndexOfMembershipResourceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_resource_level");
      // An empty result still yields a non-null, empty list.
      final List<ScanHistory> _result = new ArrayList<ScanHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ScanHistory _item;
        _item = new ScanHistory();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpScanName;
        if (_cursor.isNull(_cursorIndexOfScanName)) {
          _tmpScanName = null;
        } else {
          _tmpScanName = _cursor.getString(_cursorIndexOfScanName);
        }
        _item.setScanName(_tmpScanName);
        final int _tmpScanIndex;
        _tmpScanIndex = _cursor.getInt(_cursorIndexOfScanIndex);
        _item.setScanIndex(_tmpScanIndex);
        final String _tmpScanPath;
        if (_cursor.isNull(_cursorIndexOfScanPath)) {
          _tmpScanPath = null;
        } else {
          _tmpScanPath = _cursor.getString(_cursorIndexOfScanPath);
        }
        _item.setScanPath(_tmpScanPath);
        final String _tmpScanPrintName;
        if (_cursor.isNull(_cursorIndexOfScanPrintName)) {
          _tmpScanPrintName = null;
        } else {
          _tmpScanPrintName = _cursor.getString(_cursorIndexOfScanPrintName);
        }
        _item.setScanPrintName(_tmpScanPrintName);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final int _tmpIsSuccess;
        _tmpIsSuccess = _cursor.getInt(_cursorIndexOfScanResult);
        _item.setIsSuccess(_tmpIsSuccess);
        final int _tmpMembershipResourceLevel;
        _tmpMembershipResourceLevel = _cursor.getInt(_cursorIndexOfMembershipResourceLevel);
        _item.setMembershipResourceLevel(_tmpMembershipResourceLevel);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Type-filtered rows, newest first, cut to a slice by row offset and count as in the other paged
   * reads.
   */
  @Override
  public List<ScanHistory> getHistoryByType(final String type, final int page, final int pageSize) {
    // The type pattern takes placeholder 1, and the offset and count take placeholders 2 and 3.
    final String _sql = "select * from scan_history where type like ? order by update_time desc limit ?,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    // page is bound directly as the number of rows to skip. For example, page=0 and pageSize=5
    // gives the first five matches.
    _statement.bindLong(_argIndex, page);
    _argIndex = 3;
    _statement.bindLong(_argIndex, pageSize);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_id");
      final int _cursorIndexOfScanName = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_name");
      final int _cursorIndexOfScanIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_index");
      final int _cursorIndexOfScanPath = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_path");
      final int _cursorIndexOfScanPrintName = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_print_name");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfScanResult = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_result");
      final int _cursorIndexOfMembershipResourceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_resource_level");
      final List<ScanHistory> _result = new ArrayList<ScanHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ScanHistory _item;
        _item = new ScanHistory();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpScanName;
        if (_cursor.isNull(_cursorIndexOfScanName)) {
          _tmpScanName = null;
        } else {
          _tmpScanName = _cursor.getString(_cursorIndexOfScanName);
        }
        _item.setScanName(_tmpScanName);
        final int _tmpScanIndex;
        _tmpScanIndex = _cursor.getInt(_cursorIndexOfScanIndex);
        _item.setScanIndex(_tmpScanIndex);
        final String _tmpScanPath;
        if (_cursor.isNull(_cursorIndexOfScanPath)) {
          _tmpScanPath = null;
        } else {
          _tmpScanPath = _cursor.getString(_cursorIndexOfScanPath);
        }
        _item.setScanPath(_tmpScanPath);
        final String _tmpScanPrintName;
        if (_cursor.isNull(_cursorIndexOfScanPrintName)) {
          _tmpScanPrintName = null;
        } else {
          _tmpScanPrintName = _cursor.getString(_cursorIndexOfScanPrintName);
        }
        _item.setScanPrintName(_tmpScanPrintName);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final int _tmpIsSuccess;
        _tmpIsSuccess = _cursor.getInt(_cursorIndexOfScanResult);
        _item.setIsSuccess(_tmpIsSuccess);
        final int _tmpMembershipResourceLevel;
        _tmpMembershipResourceLevel = _cursor.getInt(_cursorIndexOfMembershipResourceLevel);
        _item.setMembershipResourceLevel(_tmpMembershipResourceLevel);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Requires both LIKE filters to match. A row is returned only when its type matches type and its
   * name matches search.
   */
  @Override
  public List<ScanHistory> getHistoryByTypeAndSearch(final String type, final String search) {
    // The two filters are joined with AND, so a null in either argument empties the result.
    final String _sql = "select * from scan_history where type like ? and scan_name like ? order by update_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Placeholder 1 is the type pattern and placeholder 2 the name pattern, following their order
    // in the SQL, not the order in which the arguments might be read.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    // search gets its own null check, so each argument independently becomes NULL or a string.
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_id");
      final int _cursorIndexOfScanName = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_name");
      final int _cursorIndexOfScanIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_index");
      final int _cursorIndexOfScanPath = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_path");
      final int _cursorIndexOfScanPrintName = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_print_name");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfScanResult = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_result");
      final int _cursorIndexOfMembershipResourceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_resource_level");
      final List<ScanHistory> _result = new ArrayList<ScanHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ScanHistory _item;
        _item = new ScanHistory();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpScanName;
        if (_cursor.isNull(_cursorIndexOfScanName)) {
          _tmpScanName = null;
        } else {
          _tmpScanName = _cursor.getString(_cursorIndexOfScanName);
        }
        _item.setScanName(_tmpScanName);
        final int _tmpScanIndex;
        _tmpScanIndex = _cursor.getInt(_cursorIndexOfScanIndex);
        _item.setScanIndex(_tmpScanIndex);
        final String _tmpScanPath;
        if (_cursor.isNull(_cursorIndexOfScanPath)) {
          _tmpScanPath = null;
        } else {
          _tmpScanPath = _cursor.getString(_cursorIndexOfScanPath);
        }
        _item.setScanPath(_tmpScanPath);
        final String _tmpScanPrintName;
        if (_cursor.isNull(_cursorIndexOfScanPrintName)) {
          _tmpScanPrintName = null;
        } else {
          _tmpScanPrintName = _cursor.getString(_cursorIndexOfScanPrintName);
        }
        _item.setScanPrintName(_tmpScanPrintName);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final int _tmpIsSuccess;
        _tmpIsSuccess = _cursor.getInt(_cursorIndexOfScanResult);
        _item.setIsSuccess(_tmpIsSuccess);
        final int _tmpMembershipResourceLevel;
        _tmpMembershipResourceLevel = _cursor.getInt(_cursorIndexOfMembershipResourceLevel);
        _item.setMembershipResourceLevel(_tmpMembershipResourceLevel);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Both LIKE filters plus an offset and count slice, with four arguments bound in SQL order.
   */
  @Override
  public List<ScanHistory> getHistoryByTypeAndSearch(final String type, final String search,
      final int page, final int pageSize) {
    // Filtering and ordering happen before LIMIT, so the slice is taken from the matching rows
    // only.
    final String _sql = "select * from scan_history where type like ? and scan_name like ? order by update_time desc limit ?,?";
    // Four argument slots: type pattern, name pattern, row offset and row count.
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
    // Positions 3 and 4 carry the offset and count. Swapping page and pageSize would turn the
    // slice size into the skip count.
    _statement.bindLong(_argIndex, page);
    _argIndex = 4;
    _statement.bindLong(_argIndex, pageSize);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_id");
      final int _cursorIndexOfScanName = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_name");
      final int _cursorIndexOfScanIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_index");
      final int _cursorIndexOfScanPath = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_path");
      final int _cursorIndexOfScanPrintName = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_print_name");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfScanResult = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_result");
      final int _cursorIndexOfMembershipResourceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_resource_level");
      final List<ScanHistory> _result = new ArrayList<ScanHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ScanHistory _item;
        _item = new ScanHistory();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpScanName;
        if (_cursor.isNull(_cursorIndexOfScanName)) {
          _tmpScanName = null;
        } else {
          _tmpScanName = _cursor.getString(_cursorIndexOfScanName);
        }
        _item.setScanName(_tmpScanName);
        final int _tmpScanIndex;
        _tmpScanIndex = _cursor.getInt(_cursorIndexOfScanIndex);
        _item.setScanIndex(_tmpScanIndex);
        final String _tmpScanPath;
        if (_cursor.isNull(_cursorIndexOfScanPath)) {
          _tmpScanPath = null;
        } else {
          _tmpScanPath = _cursor.getString(_cursorIndexOfScanPath);
        }
        _item.setScanPath(_tmpScanPath);
        final String _tmpScanPrintName;
        if (_cursor.isNull(_cursorIndexOfScanPrintName)) {
          _tmpScanPrintName = null;
        } else {
          _tmpScanPrintName = _cursor.getString(_cursorIndexOfScanPrintName);
        }
        _item.setScanPrintName(_tmpScanPrintName);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final int _tmpIsSuccess;
        _tmpIsSuccess = _cursor.getInt(_cursorIndexOfScanResult);
        _item.setIsSuccess(_tmpIsSuccess);
        final int _tmpMembershipResourceLevel;
        _tmpMembershipResourceLevel = _cursor.getInt(_cursorIndexOfMembershipResourceLevel);
        _item.setMembershipResourceLevel(_tmpMembershipResourceLevel);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Like getScanHistory, this returns the first row whose path equals path, or null. Here the SQL
   * itself stops after one row.
   */
  @Override
  public ScanHistory getHistory(final String path) {
    // limit 1 has the database return at most one row, but without an order, which of several rows
    // with the same path comes back is not fixed.
    final String _sql = "select * from scan_history where scan_path=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_id");
      final int _cursorIndexOfScanName = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_name");
      final int _cursorIndexOfScanIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_index");
      final int _cursorIndexOfScanPath = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_path");
      final int _cursorIndexOfScanPrintName = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_print_name");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfScanResult = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_result");
      final int _cursorIndexOfMembershipResourceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_resource_level");
      final ScanHistory _result;
      // The cursor holds at most one row, so moveToFirst alone decides between a result and null.
      if (_cursor.moveToFirst()) {
        _result = new ScanHistory();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpScanName;
        if (_cursor.isNull(_cursorIndexOfScanName)) {
          _tmpScanName = null;
        } else {
          _tmpScanName = _cursor.getString(_cursorIndexOfScanName);
        }
        _result.setScanName(_tmpScanName);
        final int _tmpScanIndex;
        _tmpScanIndex = _cursor.getInt(_cursorIndexOfScanIndex);
        _result.setScanIndex(_tmpScanIndex);
        final String _tmpScanPath;
        if (_cursor.isNull(_cursorIndexOfScanPath)) {
          _tmpScanPath = null;
        } else {
          _tmpScanPath = _cursor.getString(_cursorIndexOfScanPath);
        }
        _result.setScanPath(_tmpScanPath);
        final String _tmpScanPrintName;
        if (_cursor.isNull(_cursorIndexOfScanPrintName)) {
          _tmpScanPrintName = null;
        } else {
          _tmpScanPrintName = _cursor.getString(_cursorIndexOfScanPrintName);
        }
        _result.setScanPrintName(_tmpScanPrintName);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final int _tmpIsSuccess;
        _tmpIsSuccess = _cursor.getInt(_cursorIndexOfScanResult);
        _result.setIsSuccess(_tmpIsSuccess);
        final int _tmpMembershipResourceLevel;
        _tmpMembershipResourceLevel = _cursor.getInt(_cursorIndexOfMembershipResourceLevel);
        _result.setMembershipResourceLevel(_tmpMembershipResourceLevel);
      } else {
        // Null is returned when no row has the path or when path was null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports the type converter classes this DAO depends on. The list is empty because every column
   * maps directly to a String, int or long.
   */
  public static List<Class<?>> getRequiredConverters() {
    // Collections.emptyList returns a list that cannot be modified, so callers must not try to add
    // to it.
    return Collections.emptyList();
  }
}
