/*
 * Maps PrintHistory objects to and from rows of the print_history table through Room's SQLite
 * wrappers. The constructor builds one reusable statement holder per write operation on the shared
 * database handle. Insert, delete and update by entity run through those adapters, and the two
 * narrow writes bind their arguments into shared statements. Every write runs in its own
 * transaction, which commits only when the statement finishes without throwing. The three readers
 * run a query, find each column by name once, then copy each row field by field into a new
 * PrintHistory.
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
 * Every member works through the one database handle passed to the constructor, and the holders
 * built there are kept for the life of the instance so their SQL is not rebuilt on each call.
 */
public final class PrintDao_Impl implements PrintDao {
  /**
   * Database handle shared by every adapter, statement and query below; each method uses it to
   * open and close its transaction or to run its cursor query.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole PrintHistory as a new row; its bind order must match the sixteen column names
   * in its INSERT text.
   */
  private final EntityInsertionAdapter<PrintHistory> __insertionAdapterOfPrintHistory;

  /**
   * Deletes the row whose print_history_id equals the entity's id; no other field of the entity is
   * read.
   */
  private final EntityDeletionOrUpdateAdapter<PrintHistory> __deletionAdapterOfPrintHistory;

  /**
   * Rewrites all sixteen columns of the row whose print_history_id equals the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<PrintHistory> __updateAdapterOfPrintHistory;

  /**
   * Holder for the statement that sets print_result by print job id, used by update(long, int).
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  /**
   * Holder for the statement that deletes one row by print_history_id, used by deleteByid.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByid;

  public PrintDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each adapter pairs SQL text with a bind method: the adapter compiles the SQL once, then
    // calls bind with each entity before running it.
    this.__insertionAdapterOfPrintHistory = new EntityInsertionAdapter<PrintHistory>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, and for an integer primary key SQLite then
        // picks a fresh key, so an unsaved PrintHistory can be inserted with id 0 while a nonzero
        // id is stored as given. OR ABORT makes a conflicting id throw and undo this statement.
        return "INSERT OR ABORT INTO `print_history` (`print_history_id`,`print_name`,`print_file_name`,`print_index`,`print_path`,`print_orgin_name`,`print_ip`,`ssid`,`certificate`,`update_time`,`print_result`,`print_job_id`,`print_fail_msg`,`membership_resource_level`,`resource_id`,`resource_type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrintHistory value) {
        // Parameter 1 is the id that nullif tests, and each later index matches the column at the
        // same position in the column list, so adding a column means changing the SQL and this
        // bind order together.
        stmt.bindLong(1, value.getId());
        // Text fields may be null, so each one gets an explicit bindNull, while the numeric fields
        // are bound with bindLong without a null check.
        if (value.getPrintName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPrintName());
        }
        if (value.getPrintFileName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPrintFileName());
        }
        // print_index is the value that getPrintHistoryByName sorts on to pick one row per path.
        stmt.bindLong(4, value.getPrintIndex());
        if (value.getPrintPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrintPath());
        }
        if (value.getPrintOrginName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPrintOrginName());
        }
        if (value.getPrintIp() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPrintIp());
        }
        if (value.getSsid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSsid());
        }
        if (value.getCertificate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCertificate());
        }
        // update_time orders getPrintHistoryList, while print_result and print_job_id are the
        // columns that update(long, int) sets and matches.
        stmt.bindLong(10, value.getUpdateTime());
        stmt.bindLong(11, value.getPrintResult());
        stmt.bindLong(12, value.getPrintJobId());
        if (value.getPrintFailMsg() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPrintFailMsg());
        }
        stmt.bindLong(14, value.getMembershipResourceLevel());
        if (value.getResourceId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getResourceId());
        }
        if (value.getResourceType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getResourceType());
        }
      }
    };
    // The delete adapter needs only the key, so its bind fills a single placeholder.
    this.__deletionAdapterOfPrintHistory = new EntityDeletionOrUpdateAdapter<PrintHistory>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `print_history` WHERE `print_history_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrintHistory value) {
        // If no row has this id, the DELETE changes nothing and raises no error.
        stmt.bindLong(1, value.getId());
      }
    };
    // The update adapter binds the same sixteen values as the insert, plus the key again for its
    // WHERE clause.
    this.__updateAdapterOfPrintHistory = new EntityDeletionOrUpdateAdapter<PrintHistory>(__db) {
      @Override
      public String createQuery() {
        // The SET list also writes print_history_id, using the same id as the WHERE clause, so the
        // key stays as it was; any field that is null on the entity becomes NULL in the row.
        return "UPDATE OR ABORT `print_history` SET `print_history_id` = ?,`print_name` = ?,`print_file_name` = ?,`print_index` = ?,`print_path` = ?,`print_orgin_name` = ?,`print_ip` = ?,`ssid` = ?,`certificate` = ?,`update_time` = ?,`print_result` = ?,`print_job_id` = ?,`print_fail_msg` = ?,`membership_resource_level` = ?,`resource_id` = ?,`resource_type` = ? WHERE `print_history_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrintHistory value) {
        // Parameters 1 to 16 follow the same order as the insert binding, so the two must stay in
        // step with each other and with the SQL.
        stmt.bindLong(1, value.getId());
        if (value.getPrintName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPrintName());
        }
        if (value.getPrintFileName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPrintFileName());
        }
        stmt.bindLong(4, value.getPrintIndex());
        if (value.getPrintPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrintPath());
        }
        if (value.getPrintOrginName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPrintOrginName());
        }
        if (value.getPrintIp() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPrintIp());
        }
        if (value.getSsid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSsid());
        }
        if (value.getCertificate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCertificate());
        }
        stmt.bindLong(10, value.getUpdateTime());
        stmt.bindLong(11, value.getPrintResult());
        stmt.bindLong(12, value.getPrintJobId());
        if (value.getPrintFailMsg() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPrintFailMsg());
        }
        stmt.bindLong(14, value.getMembershipResourceLevel());
        if (value.getResourceId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getResourceId());
        }
        if (value.getResourceType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getResourceType());
        }
        // Parameter 17 fills the WHERE clause. Example: an entity with id 12 binds 12 at position
        // 1 and at position 17, so only row 12 changes and its key is rewritten as 12.
        stmt.bindLong(17, value.getId());
      }
    };
    // Unlike the entity adapters, these two statements have no bind method; their callers bind
    // arguments by index after acquiring them.
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new result and placeholder 2 the job id, and update(long, int)
        // binds them in that order. Every row sharing that print_job_id is changed, not just one.
        final String _query = "update print_history set print_result=? where print_job_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by primary key without needing a PrintHistory object; zero rows match when the
        // id does not exist.
        final String _query = "delete from print_history where print_history_id=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PrintHistory print) {
    // Room check that rejects this blocking call while a suspending transaction is active.
    __db.assertNotSuspendingTransaction();
    // Opening the transaction before the write and ending it in finally means a failed insert,
    // such as an OR ABORT conflict, is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPrintHistory.insert(print);
      // Must come after the insert and before endTransaction; when the insert throws, this line is
      // skipped and endTransaction rolls back instead of committing.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure, so the transaction opened above is always closed.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PrintHistory history) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's id and runs the DELETE; the row count it yields is dropped, so
      // deleting an entity that has no stored row passes silently.
      __deletionAdapterOfPrintHistory.handle(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PrintHistory print) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the same commit pattern as insert. An entity whose id has no row updates nothing,
      // while a conflict under OR ABORT throws and the transaction rolls back.
      __updateAdapterOfPrintHistory.handle(print);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final long printID, final int result) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a new one if that statement is already
    // in use; it must be handed back with release, which the finally block does.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    // Example: update(57, 2) binds 2 at placeholder 1 and 57 at placeholder 2, so every row with
    // print_job_id 57 gets print_result 2.
    _stmt.bindLong(_argIndex, result);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, printID);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of changed rows, which is ignored here; zero
      // matching rows is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction in finally, so the statement is returned even when the
      // update threw. Without it the cached statement stays marked busy, and later calls compile
      // new ones.
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  @Override
  public void deleteByid(final int printId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByid.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, printId);
    __db.beginTransaction();
    try {
      // A missing id changes zero rows and is not reported to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Handing the statement back lets the next deleteByid reuse the same compiled SQL.
      __preparedStmtOfDeleteByid.release(_stmt);
    }
  }

  @Override
  public PrintHistory getPrintHistory(final String printOrginName) {
    // There is no ORDER BY or LIMIT, so when several rows share the path, the row returned is
    // whichever one SQLite yields first.
    final String _sql = "select * from print_history where print_path=?";
    // RoomSQLiteQuery.acquire takes a pooled query object sized for one argument; the release call
    // in finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as NULL, and print_path = NULL is never true in SQL, so a null path
    // always gives a null result.
    if (printOrginName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, printOrginName);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query on the caller's thread with no cancellation signal; the cursor stays open
    // until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once; a missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "print_history_id");
      final int _cursorIndexOfPrintName = CursorUtil.getColumnIndexOrThrow(_cursor, "print_name");
      final int _cursorIndexOfPrintFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "print_file_name");
      final int _cursorIndexOfPrintIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "print_index");
      final int _cursorIndexOfPrintPath = CursorUtil.getColumnIndexOrThrow(_cursor, "print_path");
      final int _cursorIndexOfPrintOrginName = CursorUtil.getColumnIndexOrThrow(_cursor, "print_orgin_name");
      final int _cursorIndexOfPrintIp = CursorUtil.getColumnIndexOrThrow(_cursor, "print_ip");
      final int _cursorIndexOfSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssid");
      final int _cursorIndexOfCertificate = CursorUtil.getColumnIndexOrThrow(_cursor, "certificate");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfPrintResult = CursorUtil.getColumnIndexOrThrow(_cursor, "print_result");
      final int _cursorIndexOfPrintJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "print_job_id");
      final int _cursorIndexOfPrintFailMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "print_fail_msg");
      final int _cursorIndexOfMembershipResourceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_resource_level");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
      final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_type");
      final PrintHistory _result;
      // Only the first row is read, and an empty result goes straight to the null branch.
      if (_cursor.moveToFirst()) {
        _result = new PrintHistory();
        final int _tmpId;
        // Numeric columns are read without an isNull check, so a NULL stored there is read back as
        // 0 by Android's cursor.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpPrintName;
        // Text columns get an isNull check so that a NULL stays null in the entity.
        if (_cursor.isNull(_cursorIndexOfPrintName)) {
          _tmpPrintName = null;
        } else {
          _tmpPrintName = _cursor.getString(_cursorIndexOfPrintName);
        }
        _result.setPrintName(_tmpPrintName);
        final String _tmpPrintFileName;
        if (_cursor.isNull(_cursorIndexOfPrintFileName)) {
          _tmpPrintFileName = null;
        } else {
          _tmpPrintFileName = _cursor.getString(_cursorIndexOfPrintFileName);
        }
        _result.setPrintFileName(_tmpPrintFileName);
        final int _tmpPrintIndex;
        _tmpPrintIndex = _cursor.getInt(_cursorIndexOfPrintIndex);
        _result.setPrintIndex(_tmpPrintIndex);
        final String _tmpPrintPath;
        if (_cursor.isNull(_cursorIndexOfPrintPath)) {
          _tmpPrintPath = null;
        } else {
          _tmpPrintPath = _cursor.getString(_cursorIndexOfPrintPath);
        }
        _result.setPrintPath(_tmpPrintPath);
        final String _tmpPrintOrginName;
        if (_cursor.isNull(_cursorIndexOfPrintOrginName)) {
          _tmpPrintOrginName = null;
        } else {
          _tmpPrintOrginName = _cursor.getString(_cursorIndexOfPrintOrginName);
        }
        _result.setPrintOrginName(_tmpPrintOrginName);
        final String _tmpPrintIp;
        if (_cursor.isNull(_cursorIndexOfPrintIp)) {
          _tmpPrintIp = null;
        } else {
          _tmpPrintIp = _cursor.getString(_cursorIndexOfPrintIp);
        }
        _result.setPrintIp(_tmpPrintIp);
        final String _tmpSsid;
        if (_cursor.isNull(_cursorIndexOfSsid)) {
          _tmpSsid = null;
        } else {
          _tmpSsid = _cursor.getString(_cursorIndexOfSsid);
        }
        _result.setSsid(_tmpSsid);
        final String _tmpCertificate;
        if (_cursor.isNull(_cursorIndexOfCertificate)) {
          _tmpCertificate = null;
        } else {
          _tmpCertificate = _cursor.getString(_cursorIndexOfCertificate);
        }
        _result.setCertificate(_tmpCertificate);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final int _tmpPrintResult;
        _tmpPrintResult = _cursor.getInt(_cursorIndexOfPrintResult);
        _result.setPrintResult(_tmpPrintResult);
        final long _tmpPrintJobId;
        _tmpPrintJobId = _cursor.getLong(_cursorIndexOfPrintJobId);
        _result.setPrintJobId(_tmpPrintJobId);
        final String _tmpPrintFailMsg;
        if (_cursor.isNull(_cursorIndexOfPrintFailMsg)) {
          _tmpPrintFailMsg = null;
        } else {
          _tmpPrintFailMsg = _cursor.getString(_cursorIndexOfPrintFailMsg);
        }
        _result.setPrintFailMsg(_tmpPrintFailMsg);
        final int _tmpMembershipResourceLevel;
        _tmpMembershipResourceLevel = _cursor.getInt(_cursorIndexOfMembershipResourceLevel);
        _result.setMembershipResourceLevel(_tmpMembershipResourceLevel);
        final String _tmpResourceId;
        if (_cursor.isNull(_cursorIndexOfResourceId)) {
          _tmpResourceId = null;
        } else {
          _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
        }
        _result.setResourceId(_tmpResourceId);
        final String _tmpResourceType;
        if (_cursor.isNull(_cursorIndexOfResourceType)) {
          _tmpResourceType = null;
        } else {
          _tmpResourceType = _cursor.getString(_cursorIndexOfResourceType);
        }
        _result.setResourceType(_tmpResourceType);
      } else {
        // No match gives null rather than an empty PrintHistory, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both even when reading a
      // column throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PrintHistory getPrintHistoryByName(final String printName) {
    final String _sql = "select * from print_history where print_path=? order by print_index desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in getPrintHistory, a null argument matches no rows, so the method returns null.
    if (printName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, printName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "print_history_id");
      final int _cursorIndexOfPrintName = CursorUtil.getColumnIndexOrThrow(_cursor, "print_name");
      final int _cursorIndexOfPrintFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "print_file_name");
      final int _cursorIndexOfPrintIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "print_index");
      final int _cursorIndexOfPrintPath = CursorUtil.getColumnIndexOrThrow(_cursor, "print_path");
      final int _cursorIndexOfPrintOrginName = CursorUtil.getColumnIndexOrThrow(_cursor, "print_orgin_name");
      final int _cursorIndexOfPrintIp = CursorUtil.getColumnIndexOrThrow(_cursor, "print_ip");
      final int _cursorIndexOfSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssid");
      final int _cursorIndexOfCertificate = CursorUtil.getColumnIndexOrThrow(_cursor, "certificate");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfPrintResult = CursorUtil.getColumnIndexOrThrow(_cursor, "print_result");
      final int _cursorIndexOfPrintJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "print_job_id");
      final int _cursorIndexOfPrintFailMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "print_fail_msg");
      final int _cursorIndexOfMembershipResourceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_resource_level");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
      final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_type");
      final PrintHistory _result;
      // LIMIT 1 leaves at most one row, so moveToFirst either lands on the top-ranked row or
      // reports an empty result.
      if (_cursor.moveToFirst()) {
        _result = new PrintHistory();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpPrintName;
        if (_cursor.isNull(_cursorIndexOfPrintName)) {
          _tmpPrintName = null;
        } else {
          _tmpPrintName = _cursor.getString(_cursorIndexOfPrintName);
        }
        _result.setPrintName(_tmpPrintName);
        final String _tmpPrintFileName;
        if (_cursor.isNull(_cursorIndexOfPrintFileName)) {
          _tmpPrintFileName = null;
        } else {
          _tmpPrintFileName = _cursor.getString(_cursorIndexOfPrintFileName);
        }
        _result.setPrintFileName(_tmpPrintFileName);
        final int _tmpPrintIndex;
        _tmpPrintIndex = _cursor.getInt(_cursorIndexOfPrintIndex);
        _result.setPrintIndex(_tmpPrintIndex);
        final String _tmpPrintPath;
        if (_cursor.isNull(_cursorIndexOfPrintPath)) {
          _tmpPrintPath = null;
        } else {
          _tmpPrintPath = _cursor.getString(_cursorIndexOfPrintPath);
        }
        _result.setPrintPath(_tmpPrintPath);
        final String _tmpPrintOrginName;
        if (_cursor.isNull(_cursorIndexOfPrintOrginName)) {
          _tmpPrintOrginName = null;
        } else {
          _tmpPrintOrginName = _cursor.getString(_cursorIndexOfPrintOrginName);
        }
        _result.setPrintOrginName(_tmpPrintOrginName);
        final String _tmpPrintIp;
        if (_cursor.isNull(_cursorIndexOfPrintIp)) {
          _tmpPrintIp = null;
        } else {
          _tmpPrintIp = _cursor.getString(_cursorIndexOfPrintIp);
        }
        _result.setPrintIp(_tmpPrintIp);
        final String _tmpSsid;
        if (_cursor.isNull(_cursorIndexOfSsid)) {
          _tmpSsid = null;
        } else {
          _tmpSsid = _cursor.getString(_cursorIndexOfSsid);
        }
        _result.setSsid(_tmpSsid);
        final String _tmpCertificate;
        if (_cursor.isNull(_cursorIndexOfCertificate)) {
          _tmpCertificate = null;
        } else {
          _tmpCertificate = _cursor.getString(_cursorIndexOfCertificate);
        }
        _result.setCertificate(_tmpCertificate);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final int _tmpPrintResult;
        _tmpPrintResult = _cursor.getInt(_cursorIndexOfPrintResult);
        _result.setPrintResult(_tmpPrintResult);
        final long _tmpPrintJobId;
        _tmpPrintJobId = _cursor.getLong(_cursorIndexOfPrintJobId);
        _result.setPrintJobId(_tmpPrintJobId);
        final String _tmpPrintFailMsg;
        if (_cursor.isNull(_cursorIndexOfPrintFailMsg)) {
          _tmpPrintFailMsg = null;
        } else {
          _tmpPrintFailMsg = _cursor.getString(_cursorIndexOfPrintFailMsg);
        }
        _result.setPrintFailMsg(_tmpPrintFailMsg);
        final int _tmpMembershipResourceLevel;
        _tmpMembershipResourceLevel = _cursor.getInt(_cursorIndexOfMembershipResourceLevel);
        _result.setMembershipResourceLevel(_tmpMembershipResourceLevel);
        final String _tmpResourceId;
        if (_cursor.isNull(_cursorIndexOfResourceId)) {
          _tmpResourceId = null;
        } else {
          _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
        }
        _result.setResourceId(_tmpResourceId);
        final String _tmpResourceType;
        if (_cursor.isNull(_cursorIndexOfResourceType)) {
          _tmpResourceType = null;
        } else {
          _tmpResourceType = _cursor.getString(_cursorIndexOfResourceType);
        }
        _result.setResourceType(_tmpResourceType);
      } else {
        // Follows the same null-on-empty rule as getPrintHistory.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PrintHistory> getPrintHistoryList() {
    // Rows come back with the largest update_time first. Example: stored times 100, 300 and 200
    // give the list in the order 300, 200, 100; rows with equal times have no set order among
    // themselves.
    final String _sql = "select * from print_history order by update_time desc";
    // Takes zero arguments because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "print_history_id");
      final int _cursorIndexOfPrintName = CursorUtil.getColumnIndexOrThrow(_cursor, "print_name");
      final int _cursorIndexOfPrintFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "print_file_name");
      final int _cursorIndexOfPrintIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "print_index");
      final int _cursorIndexOfPrintPath = CursorUtil.getColumnIndexOrThrow(_cursor, "print_path");
      final int _cursorIndexOfPrintOrginName = CursorUtil.getColumnIndexOrThrow(_cursor, "print_orgin_name");
      final int _cursorIndexOfPrintIp = CursorUtil.getColumnIndexOrThrow(_cursor, "print_ip");
      final int _cursorIndexOfSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssid");
      final int _cursorIndexOfCertificate = CursorUtil.getColumnIndexOrThrow(_cursor, "certificate");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfPrintResult = CursorUtil.getColumnIndexOrThrow(_cursor, "print_result");
      final int _cursorIndexOfPrintJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "print_job_id");
      final int _cursorIndexOfPrintFailMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "print_fail_msg");
      final int _cursorIndexOfMembershipResourceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_resource_level");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
      final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_type");
      // Sized from the cursor's row count so the list need not grow while it fills; an empty table
      // gives an empty list, never null.
      final List<PrintHistory> _result = new ArrayList<PrintHistory>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and stops after
      // the last.
      while (_cursor.moveToNext()) {
        final PrintHistory _item;
        // A new PrintHistory is built for each row, so list entries share no state.
        _item = new PrintHistory();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpPrintName;
        if (_cursor.isNull(_cursorIndexOfPrintName)) {
          _tmpPrintName = null;
        } else {
          _tmpPrintName = _cursor.getString(_cursorIndexOfPrintName);
        }
        _item.setPrintName(_tmpPrintName);
        final String _tmpPrintFileName;
        if (_cursor.isNull(_cursorIndexOfPrintFileName)) {
          _tmpPrintFileName = null;
        } else {
          _tmpPrintFileName = _cursor.getString(_cursorIndexOfPrintFileName);
        }
        _item.setPrintFileName(_tmpPrintFileName);
        final int _tmpPrintIndex;
        _tmpPrintIndex = _cursor.getInt(_cursorIndexOfPrintIndex);
        _item.setPrintIndex(_tmpPrintIndex);
        final String _tmpPrintPath;
        if (_cursor.isNull(_cursorIndexOfPrintPath)) {
          _tmpPrintPath = null;
        } else {
          _tmpPrintPath = _cursor.getString(_cursorIndexOfPrintPath);
        }
        _item.setPrintPath(_tmpPrintPath);
        final String _tmpPrintOrginName;
        if (_cursor.isNull(_cursorIndexOfPrintOrginName)) {
          _tmpPrintOrginName = null;
        } else {
          _tmpPrintOrginName = _cursor.getString(_cursorIndexOfPrintOrginName);
        }
        _item.setPrintOrginName(_tmpPrintOrginName);
        final String _tmpPrintIp;
        if (_cursor.isNull(_cursorIndexOfPrintIp)) {
          _tmpPrintIp = null;
        } else {
          _tmpPrintIp = _cursor.getString(_cursorIndexOfPrintIp);
        }
        _item.setPrintIp(_tmpPrintIp);
        final String _tmpSsid;
        if (_cursor.isNull(_cursorIndexOfSsid)) {
          _tmpSsid = null;
        } else {
          _tmpSsid = _cursor.getString(_cursorIndexOfSsid);
        }
        _item.setSsid(_tmpSsid);
        final String _tmpCertificate;
        if (_cursor.isNull(_cursorIndexOfCertificate)) {
          _tmpCertificate = null;
        } else {
          _tmpCertificate = _cursor.getString(_cursorIndexOfCertificate);
        }
        _item.setCertificate(_tmpCertificate);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final int _tmpPrintResult;
        _tmpPrintResult = _cursor.getInt(_cursorIndexOfPrintResult);
        _item.setPrintResult(_tmpPrintResult);
        final long _tmpPrintJobId;
        _tmpPrintJobId = _cursor.getLong(_cursorIndexOfPrintJobId);
        _item.setPrintJobId(_tmpPrintJobId);
        final String _tmpPrintFailMsg;
        if (_cursor.isNull(_cursorIndexOfPrintFailMsg)) {
          _tmpPrintFailMsg = null;
        } else {
          _tmpPrintFailMsg = _cursor.getString(_cursorIndexOfPrintFailMsg);
        }
        _item.setPrintFailMsg(_tmpPrintFailMsg);
        final int _tmpMembershipResourceLevel;
        _tmpMembershipResourceLevel = _cursor.getInt(_cursorIndexOfMembershipResourceLevel);
        _item.setMembershipResourceLevel(_tmpMembershipResourceLevel);
        final String _tmpResourceId;
        if (_cursor.isNull(_cursorIndexOfResourceId)) {
          _tmpResourceId = null;
        } else {
          _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
        }
        _item.setResourceId(_tmpResourceId);
        final String _tmpResourceType;
        if (_cursor.isNull(_cursorIndexOfResourceType)) {
          _tmpResourceType = null;
        } else {
          _tmpResourceType = _cursor.getString(_cursorIndexOfResourceType);
        }
        _item.setResourceType(_tmpResourceType);
        // Items are added in cursor order, which keeps the update_time ordering from the SQL.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and pooled query are freed in finally, even if a column read throws partway
      // through the list.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports that mapping PrintHistory needs no type converters; every field is bound and read as
   * plain text or an integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
