/*
 * Implements CategoriesDao against a RoomDatabase by mapping CategoriesBean objects to and from
 * rows of the categories table. Writes go through two statement adapters built once in the
 * constructor; each binds field by field and runs inside a transaction that commits only when the
 * statement succeeds. Reads acquire a pooled one-argument query, bind it, open a cursor, resolve
 * each column index by name and build beans row by row. They close the cursor and release the
 * statement in a finally block. All three reads use the same column mapping, so a schema change
 * must be mirrored in each of them and in both adapters.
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

import com.zaltalor.cloud.api.bean.CategoriesBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CategoriesDao_Impl implements CategoriesDao {
  /**
   * Database used for every transaction and query in this DAO.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR ABORT statement, which binds eight columns in the order of its column
   * list.
   */
  private final EntityInsertionAdapter<CategoriesBean> __insertionAdapterOfCategoriesBean;

  /**
   * Holds the UPDATE OR ABORT statement keyed on categories_id.
   */
  private final EntityDeletionOrUpdateAdapter<CategoriesBean> __updateAdapterOfCategoriesBean;

  /**
   * Both adapters are built once here and reused for every insert and update on this DAO.
   */
  public CategoriesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter for insert(); the column list order fixes the placeholder indexes 1 to 8
    // used in bind.
    this.__insertionAdapterOfCategoriesBean = new EntityInsertionAdapter<CategoriesBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `categories` (`categories_id`,`categories_name`,`categories_depth`,`categories_parent_id`,`categories_children_count`,`free`,`preschoolMemberAvailable`,`schoolMemberAvailable`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoriesBean value) {
        // SupportSQLiteStatement.bindString does not accept null, so null ids, names and parent
        // ids go through bindNull.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // Depth and children count are ints, bound as longs with no null case.
        stmt.bindLong(3, value.getDepth());
        if (value.getParentId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getParentId());
        }
        stmt.bindLong(5, value.getChildrenCount());
        // Booleans are stored as 1 for true and 0 for false; the readers below treat any nonzero
        // value as true.
        final int _tmp = value.isFree() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1 = value.isPreschoolMemberAvailable() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2 = value.isSchoolMemberAvailable() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
      }
    };
    // Update adapter for update(); its bind repeats the insert binding for indexes 1 to 8.
    this.__updateAdapterOfCategoriesBean = new EntityDeletionOrUpdateAdapter<CategoriesBean>(__db) {
      @Override
      public String createQuery() {
        // Nine placeholders: the eight SET values plus the current id for the WHERE clause, so the
        // row is found by the same id it is rewritten with.
        return "UPDATE OR ABORT `categories` SET `categories_id` = ?,`categories_name` = ?,`categories_depth` = ?,`categories_parent_id` = ?,`categories_children_count` = ?,`free` = ?,`preschoolMemberAvailable` = ?,`schoolMemberAvailable` = ? WHERE `categories_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoriesBean value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getDepth());
        if (value.getParentId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getParentId());
        }
        stmt.bindLong(5, value.getChildrenCount());
        final int _tmp = value.isFree() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1 = value.isPreschoolMemberAvailable() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2 = value.isSchoolMemberAvailable() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        // Binds the WHERE id; a null id compares as SQL NULL, which equals nothing, so the update
        // then touches no row.
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getId());
        }
      }
    };
  }

  @Override
  public Long insert(final CategoriesBean categoriesBean) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id; under ABORT a key conflict throws and skips
      // setTransactionSuccessful.
      final Long _result = __insertionAdapterOfCategoriesBean.insertAndReturnId(categoriesBean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ending without the success mark rolls the transaction back, so a failed insert leaves no
      // partial write.
      __db.endTransaction();
    }
  }

  /**
   * Rewrites every column of the row whose id matches the bean's id.
   */
  @Override
  public void update(final CategoriesBean categoriesBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this bean; its affected-row count is discarded, so an id with
      // no stored row passes silently.
      __updateAdapterOfCategoriesBean.handle(categoriesBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CategoriesBean> getListById(final String id) {
    final String _sql = "select * from categories where categories_parent_id=?";
    // Takes a pooled query sized for one bind argument; it must be released in the finally block
    // to return it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null binds SQL NULL, and categories_parent_id = NULL is never true in SQL, so null yields an
    // empty list rather than the rows without a parent.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // Opens the cursor; everything after this point stays inside the try so the cursor is closed
    // on any exception.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once per query; a missing column throws before any row
      // is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "categories_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "categories_name");
      final int _cursorIndexOfDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "categories_depth");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "categories_parent_id");
      final int _cursorIndexOfChildrenCount = CursorUtil.getColumnIndexOrThrow(_cursor, "categories_children_count");
      final int _cursorIndexOfFree = CursorUtil.getColumnIndexOrThrow(_cursor, "free");
      final int _cursorIndexOfPreschoolMemberAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "preschoolMemberAvailable");
      final int _cursorIndexOfSchoolMemberAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolMemberAvailable");
      // getCount only presizes the list; the loop below produces one bean per row.
      final List<CategoriesBean> _result = new ArrayList<CategoriesBean>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once.
      while(_cursor.moveToNext()) {
        final CategoriesBean _item;
        _item = new CategoriesBean();
        final String _tmpId;
        // Strings are read only when the cell is not NULL; otherwise the bean field is set to
        // null.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final int _tmpDepth;
        // Depth and children count are read with no NULL check, unlike the string columns.
        _tmpDepth = _cursor.getInt(_cursorIndexOfDepth);
        _item.setDepth(_tmpDepth);
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _item.setParentId(_tmpParentId);
        final int _tmpChildrenCount;
        _tmpChildrenCount = _cursor.getInt(_cursorIndexOfChildrenCount);
        _item.setChildrenCount(_tmpChildrenCount);
        final boolean _tmpFree;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFree);
        // Any nonzero stored value maps to true: 1 or 2 give true, and 0 gives false.
        _tmpFree = _tmp != 0;
        _item.setFree(_tmpFree);
        final boolean _tmpPreschoolMemberAvailable;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPreschoolMemberAvailable);
        _tmpPreschoolMemberAvailable = _tmp_1 != 0;
        _item.setPreschoolMemberAvailable(_tmpPreschoolMemberAvailable);
        final boolean _tmpSchoolMemberAvailable;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSchoolMemberAvailable);
        _tmpSchoolMemberAvailable = _tmp_2 != 0;
        _item.setSchoolMemberAvailable(_tmpSchoolMemberAvailable);
        _result.add(_item);
      }
      // Returns a new list on each call, which is empty rather than null when no rows match.
      return _result;
    } finally {
      // Runs on return and on exception alike, so neither the cursor nor the pooled statement is
      // left open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same mapping as getListById, filtering on categories_depth with an int argument.
   */
  @Override
  public List<CategoriesBean> getListByDepth(final int depth) {
    final String _sql = "select * from categories where categories_depth = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // An int argument cannot be null, so unlike the string lookups there is no bindNull branch.
    _statement.bindLong(_argIndex, depth);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "categories_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "categories_name");
      final int _cursorIndexOfDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "categories_depth");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "categories_parent_id");
      final int _cursorIndexOfChildrenCount = CursorUtil.getColumnIndexOrThrow(_cursor, "categories_children_count");
      final int _cursorIndexOfFree = CursorUtil.getColumnIndexOrThrow(_cursor, "free");
      final int _cursorIndexOfPreschoolMemberAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "preschoolMemberAvailable");
      final int _cursorIndexOfSchoolMemberAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolMemberAvailable");
      final List<CategoriesBean> _result = new ArrayList<CategoriesBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CategoriesBean _item;
        _item = new CategoriesBean();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final int _tmpDepth;
        _tmpDepth = _cursor.getInt(_cursorIndexOfDepth);
        _item.setDepth(_tmpDepth);
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _item.setParentId(_tmpParentId);
        final int _tmpChildrenCount;
        _tmpChildrenCount = _cursor.getInt(_cursorIndexOfChildrenCount);
        _item.setChildrenCount(_tmpChildrenCount);
        final boolean _tmpFree;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFree);
        _tmpFree = _tmp != 0;
        _item.setFree(_tmpFree);
        final boolean _tmpPreschoolMemberAvailable;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPreschoolMemberAvailable);
        _tmpPreschoolMemberAvailable = _tmp_1 != 0;
        _item.setPreschoolMemberAvailable(_tmpPreschoolMemberAvailable);
        final boolean _tmpSchoolMemberAvailable;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSchoolMemberAvailable);
        _tmpSchoolMemberAvailable = _tmp_2 != 0;
        _item.setSchoolMemberAvailable(_tmpSchoolMemberAvailable);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the single row whose id equals the argument, or null when there is none.
   */
  @Override
  public CategoriesBean getCategoriesById(final String id) {
    final String _sql = "select * from categories where categories_id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "categories_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "categories_name");
      final int _cursorIndexOfDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "categories_depth");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "categories_parent_id");
      final int _cursorIndexOfChildrenCount = CursorUtil.getColumnIndexOrThrow(_cursor, "categories_children_count");
      final int _cursorIndexOfFree = CursorUtil.getColumnIndexOrThrow(_cursor, "free");
      final int _cursorIndexOfPreschoolMemberAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "preschoolMemberAvailable");
      final int _cursorIndexOfSchoolMemberAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolMemberAvailable");
      final CategoriesBean _result;
      // moveToFirst is false for an empty result, which includes a null id, since categories_id =
      // NULL matches nothing.
      if(_cursor.moveToFirst()) {
        _result = new CategoriesBean();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final int _tmpDepth;
        _tmpDepth = _cursor.getInt(_cursorIndexOfDepth);
        _result.setDepth(_tmpDepth);
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _result.setParentId(_tmpParentId);
        final int _tmpChildrenCount;
        _tmpChildrenCount = _cursor.getInt(_cursorIndexOfChildrenCount);
        _result.setChildrenCount(_tmpChildrenCount);
        final boolean _tmpFree;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFree);
        _tmpFree = _tmp != 0;
        _result.setFree(_tmpFree);
        final boolean _tmpPreschoolMemberAvailable;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPreschoolMemberAvailable);
        _tmpPreschoolMemberAvailable = _tmp_1 != 0;
        _result.setPreschoolMemberAvailable(_tmpPreschoolMemberAvailable);
        final boolean _tmpSchoolMemberAvailable;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSchoolMemberAvailable);
        _tmpSchoolMemberAvailable = _tmp_2 != 0;
        _result.setSchoolMemberAvailable(_tmpSchoolMemberAvailable);
      } else {
        // With no row the method returns null rather than throwing, so callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty: the mapping above uses only string, int and boolean fields, none of which goes through
   * a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
