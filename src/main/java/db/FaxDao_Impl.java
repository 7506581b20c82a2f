/*
 * Maps FaxHistory objects to and from the fax_history table for a Room database, implementing the
 * FaxDao interface. The constructor builds three statement adapters (insert, delete, update) that
 * bind an entity's fields to SQL parameters. The insert, delete and update methods each wrap one
 * adapter call in a transaction. The two read methods run a query, find each column's index by
 * name, and copy every row into a new FaxHistory, turning SQL NULL into a null String. All calls
 * use the one RoomDatabase passed to the constructor.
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
public final class FaxDao_Impl implements FaxDao {
  // Shared by all three adapters and all queries; each write method opens and ends its transaction
  // on this object.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FaxHistory> __insertionAdapterOfFaxHistory;

  private final EntityDeletionOrUpdateAdapter<FaxHistory> __deletionAdapterOfFaxHistory;

  private final EntityDeletionOrUpdateAdapter<FaxHistory> __updateAdapterOfFaxHistory;

  public FaxDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Builds the INSERT statement and binds parameters 1 to 7 in the same order as the column list
    // in createQuery.
    this.__insertionAdapterOfFaxHistory = new EntityInsertionAdapter<FaxHistory>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so an entity that was never saved does not
        // insert a literal 0 as its fax_id. OR ABORT makes a constraint conflict fail the
        // statement with an exception.
        return "INSERT OR ABORT INTO `fax_history` (`fax_id`,`fax_name`,`fax_phone`,`fax_company`,`fax_address`,`fax_type`,`update_time`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FaxHistory value) {
        stmt.bindLong(1, value.getId());
        // The four text columns are nullable, so a null getter value is bound with bindNull,
        // because the platform's bindString rejects null.
        if (value.getFaxName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFaxName());
        }
        if (value.getFaxPhone() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFaxPhone());
        }
        if (value.getFaxCompany() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFaxCompany());
        }
        if (value.getFaxAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFaxAddress());
        }
        // Type and update time are primitives, so they never need a NULL check.
        stmt.bindLong(6, value.getFaxType());
        stmt.bindLong(7, value.getUpdateTime());
      }
    };
    // A delete matches on fax_id alone, so only the entity's id has to be correct.
    this.__deletionAdapterOfFaxHistory = new EntityDeletionOrUpdateAdapter<FaxHistory>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `fax_history` WHERE `fax_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FaxHistory value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfFaxHistory = new EntityDeletionOrUpdateAdapter<FaxHistory>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, fax_id included, and the row is found by its old fax_id. That
        // takes eight parameters.
        return "UPDATE OR ABORT `fax_history` SET `fax_id` = ?,`fax_name` = ?,`fax_phone` = ?,`fax_company` = ?,`fax_address` = ?,`fax_type` = ?,`update_time` = ? WHERE `fax_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FaxHistory value) {
        stmt.bindLong(1, value.getId());
        if (value.getFaxName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFaxName());
        }
        if (value.getFaxPhone() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFaxPhone());
        }
        if (value.getFaxCompany() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFaxCompany());
        }
        if (value.getFaxAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFaxAddress());
        }
        stmt.bindLong(6, value.getFaxType());
        stmt.bindLong(7, value.getUpdateTime());
        // The eighth parameter is the WHERE key, so the id is bound twice and the SET leaves
        // fax_id unchanged.
        stmt.bindLong(8, value.getId());
      }
    };
  }

  @Override
  public Long insert(final FaxHistory history) {
    // Room throws here if the call is made inside a suspending transaction, where a blocking call
    // is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the new row. For an entity with id 0, that is the key the database
      // assigned.
      Long _result = __insertionAdapterOfFaxHistory.insertAndReturnId(history);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // If setTransactionSuccessful was not reached because the adapter threw, ending the
      // transaction rolls the insert back.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FaxHistory history) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, which is discarded. Deleting an id that is not
      // in the table is silently a no-op.
      __deletionAdapterOfFaxHistory.handle(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FaxHistory history) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose id matches no row changes nothing and raises no error.
      __updateAdapterOfFaxHistory.handle(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public FaxHistory getHistoryByPhone(final String faxPhone) {
    final String _sql = "select * from fax_history where fax_phone =? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null phone binds SQL NULL. Because "fax_phone = NULL" is never true in SQL, this case
    // always returns null.
    if (faxPhone == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, faxPhone);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once before reading rows. A missing column throws instead of
      // reading wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "fax_id");
      final int _cursorIndexOfFaxName = CursorUtil.getColumnIndexOrThrow(_cursor, "fax_name");
      final int _cursorIndexOfFaxPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "fax_phone");
      final int _cursorIndexOfFaxCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "fax_company");
      final int _cursorIndexOfFaxAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "fax_address");
      final int _cursorIndexOfFaxType = CursorUtil.getColumnIndexOrThrow(_cursor, "fax_type");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final FaxHistory _result;
      // Only the first row is read, because the query has limit 1. An empty result gives null, not
      // an empty FaxHistory.
      if(_cursor.moveToFirst()) {
        _result = new FaxHistory();
        // The id is read with getInt, so a key above the int range would be truncated.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpFaxName;
        if (_cursor.isNull(_cursorIndexOfFaxName)) {
          _tmpFaxName = null;
        } else {
          _tmpFaxName = _cursor.getString(_cursorIndexOfFaxName);
        }
        _result.setFaxName(_tmpFaxName);
        final String _tmpFaxPhone;
        if (_cursor.isNull(_cursorIndexOfFaxPhone)) {
          _tmpFaxPhone = null;
        } else {
          _tmpFaxPhone = _cursor.getString(_cursorIndexOfFaxPhone);
        }
        _result.setFaxPhone(_tmpFaxPhone);
        final String _tmpFaxCompany;
        if (_cursor.isNull(_cursorIndexOfFaxCompany)) {
          _tmpFaxCompany = null;
        } else {
          _tmpFaxCompany = _cursor.getString(_cursorIndexOfFaxCompany);
        }
        _result.setFaxCompany(_tmpFaxCompany);
        final String _tmpFaxAddress;
        if (_cursor.isNull(_cursorIndexOfFaxAddress)) {
          _tmpFaxAddress = null;
        } else {
          _tmpFaxAddress = _cursor.getString(_cursorIndexOfFaxAddress);
        }
        _result.setFaxAddress(_tmpFaxAddress);
        _result.setFaxType(_cursor.getInt(_cursorIndexOfFaxType));
        _result.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query is released on both the normal and the exception
      // path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FaxHistory> getHistoryList() {
    // The latest update_time comes first.
    final String _sql = "select * from fax_history  order by update_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "fax_id");
      final int _cursorIndexOfFaxName = CursorUtil.getColumnIndexOrThrow(_cursor, "fax_name");
      final int _cursorIndexOfFaxPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "fax_phone");
      final int _cursorIndexOfFaxCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "fax_company");
      final int _cursorIndexOfFaxAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "fax_address");
      final int _cursorIndexOfFaxType = CursorUtil.getColumnIndexOrThrow(_cursor, "fax_type");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      // The list is sized to the row count up front. An empty table gives an empty list, never
      // null.
      final List<FaxHistory> _result = new ArrayList<FaxHistory>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits every row exactly once.
      while(_cursor.moveToNext()) {
        final FaxHistory _item;
        _item = new FaxHistory();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpFaxName;
        if (_cursor.isNull(_cursorIndexOfFaxName)) {
          _tmpFaxName = null;
        } else {
          _tmpFaxName = _cursor.getString(_cursorIndexOfFaxName);
        }
        _item.setFaxName(_tmpFaxName);
        final String _tmpFaxPhone;
        if (_cursor.isNull(_cursorIndexOfFaxPhone)) {
          _tmpFaxPhone = null;
        } else {
          _tmpFaxPhone = _cursor.getString(_cursorIndexOfFaxPhone);
        }
        _item.setFaxPhone(_tmpFaxPhone);
        final String _tmpFaxCompany;
        if (_cursor.isNull(_cursorIndexOfFaxCompany)) {
          _tmpFaxCompany = null;
        } else {
          _tmpFaxCompany = _cursor.getString(_cursorIndexOfFaxCompany);
        }
        _item.setFaxCompany(_tmpFaxCompany);
        final String _tmpFaxAddress;
        if (_cursor.isNull(_cursorIndexOfFaxAddress)) {
          _tmpFaxAddress = null;
        } else {
          _tmpFaxAddress = _cursor.getString(_cursorIndexOfFaxAddress);
        }
        _item.setFaxAddress(_tmpFaxAddress);
        _item.setFaxType(_cursor.getInt(_cursorIndexOfFaxType));
        _item.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every column maps to a String, int or long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
