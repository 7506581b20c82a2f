/*
 * Stores bound printer records in the SQLite table bind_printer through Room, turning each
 * PrintBonjour into a row of 41 columns and back again. The constructor prepares an insertion
 * adapter, a deletion adapter, a full-row update adapter and fourteen reusable single-purpose
 * statements, all compiled against the RoomDatabase held in __db. The entity writers hand a
 * PrintBonjour to an adapter, while the other writers acquire one shared statement, bind their
 * arguments by position, run it inside a transaction and release it. The readers fill a pooled
 * query, copy every column by name into a fresh PrintBonjour, and close the cursor before
 * returning. PrinterStatus is stored as its constant name through the two private converters at
 * the end, and eight methods only forward to default bodies in BindPrinterDao.DefaultImpls.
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

import bean.PrintBonjour;
import bean.PrinterStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements BindPrinterDao against the RoomDatabase passed to the constructor. The class keeps no
 * row data of its own, only the adapters and statements built once in the constructor and reused
 * on every call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BindPrinterDao_Impl implements BindPrinterDao {
  // Database every method runs against; the adapters and shared statements compile their SQL
  // through it, and each write brackets its work with its beginTransaction and endTransaction.
  private final RoomDatabase __db;

  // Writes a whole PrintBonjour as a new row; its bind method maps the 41 entity values to the 41
  // placeholders of the INSERT text by position.
  private final EntityInsertionAdapter<PrintBonjour> __insertionAdapterOfPrintBonjour;

  // Removes one row chosen only by the entity's id; every other field of the passed object is
  // ignored.
  private final EntityDeletionOrUpdateAdapter<PrintBonjour> __deletionAdapterOfPrintBonjour;

  // Overwrites all 41 columns of the row whose id equals the entity's id, using a 42nd placeholder
  // for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<PrintBonjour> __updateAdapterOfPrintBonjour;

  // Statement used by clearRemoteDeviceData; its SQL has no WHERE clause, so each execution
  // rewrites the three remote-print columns of every row in the table.
  private final SharedSQLiteStatement __preparedStmtOfClearRemoteDeviceData;

  // Sets remote_print_open on rows matching both pidptValue and printerSN; used by the
  // three-argument updateSingRemoteDeviceSwitch.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSingRemoteDeviceSwitch;

  // Backs the five-argument overload of updateSingRemoteDeviceSwitch, which changes the switch,
  // remote_device_data and nickName together in one statement keyed by pidptValue and printerSN.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSingRemoteDeviceSwitchWithData;

  // Changes only nickName for rows matching both pidptValue and printerSN.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSingRemoteDeviceNickName;

  // Sets support_remote_print for every row sharing a pidptValue; unlike its neighbours it does
  // not also filter on printerSN.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSingRemoteDeviceSupport;

  // Writes update_time for rows matched by pidptValue and printerSN; getBindPrinterList orders by
  // this column, so it decides where a printer appears in that list.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceUseTime;

  // Same update_time write as the previous statement, but rows are matched by serverName instead
  // of pid and serial number.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceUseTimeByServerName;

  // Stores a PrinterStatus name in printerStatus for rows matched by pidptValue and printerSN.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLanConnectStatus;

  // Stores a PrinterStatus name for rows matched by serverName; the method that uses it calls its
  // argument serviceName.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLanConnectStatusByServiceName;

  // Replaces printIp for rows matched by pidptValue and printerSN; printIpForIpV4 and
  // printIpForIpV6 are left as they are.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePrintIp;

  // Sets custom_sale_name for the row with a given id; the only shared statement keyed by id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCustomSaleName;

  // Rewrites pidptValue and printerSN on rows matched by serverName, so a row found by host name
  // can afterwards be reached by the pid and serial-number methods.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePrintPidAndSn;

  // Changes connectModel only when the row's printerSN matches and its current connectModel equals
  // a given value, acting as a compare-and-set on that column.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePrintConnectModel;

  // Empties the bind_printer table in one statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds every adapter and shared statement up front. Each anonymous subclass supplies only its
  // SQL through createQuery and, for the adapters, a bind method; the Room base classes compile
  // the statement and reuse it. The constructor itself runs no SQL.
  public BindPrinterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter: executes the INSERT below once per entity handed to it.
    this.__insertionAdapterOfPrintBonjour = new EntityInsertionAdapter<PrintBonjour>(__db) {
      @Override
      public String createQuery() {
        // Column list and placeholders must stay in the same order as the bind indices below: 41
        // columns, 41 placeholders. OR ABORT makes a constraint conflict fail the statement with
        // an exception. The id placeholder is wrapped in nullif(?, 0), so an entity whose id is 0
        // is inserted with NULL there; for an INTEGER PRIMARY KEY column SQLite then picks the
        // next row id, while any nonzero id is stored as given.
        return "INSERT OR ABORT INTO `bind_printer` (`printerUniqueName`,`is2023`,`id`,`printName`,`printOrginName`,`printSeriesName`,`printIp`,`printIpForIpV4`,`printIpForIpV6`,`printIpType`,`pingStatus`,`serverName`,`jBigFlag`,`printerSN`,`pidpt`,`pidptValue`,`deviceCap`,`macAddress`,`printSsid`,`isSupportNetPrint`,`isCover`,`didGetStatusStatic`,`is1820`,`connectModel`,`interfaceName`,`halftone_curve`,`printerStatus`,`statusEventJson`,`supply`,`statusStaticJson`,`bleWifiTicket`,`isForiegnBLE`,`wxID`,`wxVersion`,`supModifySnmp`,`nickName`,`support_remote_print`,`remote_print_open`,`remote_device_data`,`update_time`,`custom_sale_name`) VALUES (?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies the entity into the insert statement by placeholder position; the same position
      // scheme is repeated in the update adapter, so adding a column means changing the SQL text
      // and both bind methods together.
      @Override
      public void bind(SupportSQLiteStatement stmt, PrintBonjour value) {
        // Nullable strings follow one rule throughout: a null getter result binds SQL NULL,
        // anything else binds the text. The framework's bindString rejects null, which is why the
        // check comes first.
        if (value.getPrinterUniqueName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPrinterUniqueName());
        }
        final int _tmp;
        // Booleans are stored as 1 for true and 0 for false; the readers turn any nonzero value
        // back into true.
        _tmp = value.is2023 ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // Bound without a branch because it is a plain number; with id 0 the nullif in the SQL
        // replaces it with NULL, with id 7 the row is stored under 7.
        stmt.bindLong(3, value.getId());
        if (value.getPrintName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPrintName());
        }
        if (value.getPrintOrginName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrintOrginName());
        }
        if (value.getPrintSeriesName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPrintSeriesName());
        }
        if (value.getPrintIp() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPrintIp());
        }
        if (value.getPrintIpForIpV4() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPrintIpForIpV4());
        }
        if (value.getPrintIpForIpV6() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPrintIpForIpV6());
        }
        // Numeric columns such as printIpType and pingStatus go straight through bindLong with no
        // null branch, so this adapter never stores them as NULL.
        stmt.bindLong(10, value.getPrintIpType());
        stmt.bindLong(11, value.getPingStatus());
        if (value.getServerName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getServerName());
        }
        if (value.getJBigFlag() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getJBigFlag());
        }
        if (value.getPrinterSN() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPrinterSN());
        }
        if (value.getPidpt() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPidpt());
        }
        // pidptValue is the number that the pid-keyed statements and getBindPrinterByPidAndSN
        // match against, together with printerSN.
        stmt.bindLong(16, value.getPidptValue());
        if (value.getDeviceCap() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDeviceCap());
        }
        if (value.getMacAddress() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMacAddress());
        }
        if (value.getPrintSsid() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPrintSsid());
        }
        final int _tmp_1;
        _tmp_1 = value.isSupportNetPrint() ? 1 : 0;
        stmt.bindLong(20, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isCover() ? 1 : 0;
        stmt.bindLong(21, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isDidGetStatusStatic() ? 1 : 0;
        stmt.bindLong(22, _tmp_3);
        final int _tmp_4;
        // is1820, like is2023 and isForiegnBLE, is read as a field directly rather than through a
        // getter.
        _tmp_4 = value.is1820 ? 1 : 0;
        stmt.bindLong(23, _tmp_4);
        // connectModel is also the column that updatePrintConnectModel both tests and rewrites.
        stmt.bindLong(24, value.getConnectModel());
        if (value.getInterfaceName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getInterfaceName());
        }
        if (value.getHalftone_curve() == null) {
          stmt.bindNull(26);
        } else {
          // The halftone curve is stored as a blob of raw bytes; readers get it back through
          // getBlob.
          stmt.bindBlob(26, value.getHalftone_curve());
        }
        // PrinterStatus is stored as text via __printerStatus_enumToString, so PRINTER_LOST
        // becomes the string PRINTER_LOST. The inner null check mirrors the helper's own null
        // return; a constant the helper does not list throws IllegalArgumentException and stops
        // the insert.
        if (value.getPrinterStatus() == null) {
          stmt.bindNull(27);
        } else {
          final String _tmp_5 = __printerStatus_enumToString(value.getPrinterStatus());
          if (_tmp_5 == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmp_5);
          }
        }
        if (value.getStatusEventJson() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getStatusEventJson());
        }
        // The value from getSupplyJson goes into the column named supply, not supplyJson; readers
        // look it up by that same column name.
        if (value.getSupplyJson() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSupplyJson());
        }
        if (value.getStatusStaticJson() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getStatusStaticJson());
        }
        // bleWifiTicket is bound as a long here, but every reader fetches it with getShort and
        // narrows it to a byte, so only values from -128 to 127 come back unchanged.
        stmt.bindLong(31, value.getBleWifiTicket());
        final int _tmp_6;
        _tmp_6 = value.isForiegnBLE ? 1 : 0;
        stmt.bindLong(32, _tmp_6);
        if (value.getWxID() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getWxID());
        }
        if (value.getWxVersion() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getWxVersion());
        }
        if (value.getSupModifySnmp() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getSupModifySnmp());
        }
        if (value.getNickName() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getNickName());
        }
        final int _tmp_7;
        _tmp_7 = value.isSupportRemotePrint() ? 1 : 0;
        stmt.bindLong(37, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isRemotePrintOpen() ? 1 : 0;
        stmt.bindLong(38, _tmp_8);
        if (value.getRemoteDeviceData() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getRemoteDeviceData());
        }
        // update_time is a long; getBindPrinterList sorts on it descending, so a larger value puts
        // the printer earlier in that list.
        stmt.bindLong(40, value.getUpdateTime());
        if (value.getCustomSaleName() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getCustomSaleName());
        }
      }
    };
    // Deletion adapter: its handle call reports how many rows were removed, which delete() below
    // does not use.
    this.__deletionAdapterOfPrintBonjour = new EntityDeletionOrUpdateAdapter<PrintBonjour>(__db) {
      @Override
      public String createQuery() {
        // Matching on id alone means a PrintBonjour with id 5 deletes row 5 whatever its name or
        // serial number; an id that no row has deletes nothing.
        return "DELETE FROM `bind_printer` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrintBonjour value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Full-row update adapter used by update(); it never inserts, so an entity whose id has no row
    // changes nothing.
    this.__updateAdapterOfPrintBonjour = new EntityDeletionOrUpdateAdapter<PrintBonjour>(__db) {
      @Override
      public String createQuery() {
        // 42 placeholders: the first 41 set every column in the same order as the insert, the 42nd
        // is the id in the WHERE clause. OR ABORT turns a constraint conflict into an exception.
        // id also appears in the SET list, but placeholders 3 and 42 both come from getId, so the
        // row keeps its id.
        return "UPDATE OR ABORT `bind_printer` SET `printerUniqueName` = ?,`is2023` = ?,`id` = ?,`printName` = ?,`printOrginName` = ?,`printSeriesName` = ?,`printIp` = ?,`printIpForIpV4` = ?,`printIpForIpV6` = ?,`printIpType` = ?,`pingStatus` = ?,`serverName` = ?,`jBigFlag` = ?,`printerSN` = ?,`pidpt` = ?,`pidptValue` = ?,`deviceCap` = ?,`macAddress` = ?,`printSsid` = ?,`isSupportNetPrint` = ?,`isCover` = ?,`didGetStatusStatic` = ?,`is1820` = ?,`connectModel` = ?,`interfaceName` = ?,`halftone_curve` = ?,`printerStatus` = ?,`statusEventJson` = ?,`supply` = ?,`statusStaticJson` = ?,`bleWifiTicket` = ?,`isForiegnBLE` = ?,`wxID` = ?,`wxVersion` = ?,`supModifySnmp` = ?,`nickName` = ?,`support_remote_print` = ?,`remote_print_open` = ?,`remote_device_data` = ?,`update_time` = ?,`custom_sale_name` = ? WHERE `id` = ?";
      }

      // Binds in the same order as the insertion adapter's bind, plus the trailing id; keep the
      // two methods in step when a column changes.
      @Override
      public void bind(SupportSQLiteStatement stmt, PrintBonjour value) {
        if (value.getPrinterUniqueName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPrinterUniqueName());
        }
        final int _tmp;
        _tmp = value.is2023 ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // Here id is bound plainly, with no nullif, so the SET value is exactly the entity's id,
        // the same number used at placeholder 42.
        stmt.bindLong(3, value.getId());
        if (value.getPrintName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPrintName());
        }
        if (value.getPrintOrginName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrintOrginName());
        }
        if (value.getPrintSeriesName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPrintSeriesName());
        }
        if (value.getPrintIp() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPrintIp());
        }
        if (value.getPrintIpForIpV4() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPrintIpForIpV4());
        }
        if (value.getPrintIpForIpV6() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPrintIpForIpV6());
        }
        stmt.bindLong(10, value.getPrintIpType());
        stmt.bindLong(11, value.getPingStatus());
        if (value.getServerName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getServerName());
        }
        if (value.getJBigFlag() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getJBigFlag());
        }
        if (value.getPrinterSN() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPrinterSN());
        }
        if (value.getPidpt() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPidpt());
        }
        stmt.bindLong(16, value.getPidptValue());
        if (value.getDeviceCap() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDeviceCap());
        }
        if (value.getMacAddress() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMacAddress());
        }
        if (value.getPrintSsid() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPrintSsid());
        }
        final int _tmp_1;
        _tmp_1 = value.isSupportNetPrint() ? 1 : 0;
        stmt.bindLong(20, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isCover() ? 1 : 0;
        stmt.bindLong(21, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isDidGetStatusStatic() ? 1 : 0;
        stmt.bindLong(22, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.is1820 ? 1 : 0;
        stmt.bindLong(23, _tmp_4);
        stmt.bindLong(24, value.getConnectModel());
        if (value.getInterfaceName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getInterfaceName());
        }
        if (value.getHalftone_curve() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindBlob(26, value.getHalftone_curve());
        }
        if (value.getPrinterStatus() == null) {
          stmt.bindNull(27);
        } else {
          final String _tmp_5 = __printerStatus_enumToString(value.getPrinterStatus());
          if (_tmp_5 == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmp_5);
          }
        }
        if (value.getStatusEventJson() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getStatusEventJson());
        }
        if (value.getSupplyJson() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSupplyJson());
        }
        if (value.getStatusStaticJson() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getStatusStaticJson());
        }
        stmt.bindLong(31, value.getBleWifiTicket());
        final int _tmp_6;
        _tmp_6 = value.isForiegnBLE ? 1 : 0;
        stmt.bindLong(32, _tmp_6);
        if (value.getWxID() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getWxID());
        }
        if (value.getWxVersion() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getWxVersion());
        }
        if (value.getSupModifySnmp() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getSupModifySnmp());
        }
        if (value.getNickName() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getNickName());
        }
        final int _tmp_7;
        _tmp_7 = value.isSupportRemotePrint() ? 1 : 0;
        stmt.bindLong(37, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isRemotePrintOpen() ? 1 : 0;
        stmt.bindLong(38, _tmp_8);
        if (value.getRemoteDeviceData() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getRemoteDeviceData());
        }
        stmt.bindLong(40, value.getUpdateTime());
        if (value.getCustomSaleName() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getCustomSaleName());
        }
        // Placeholder 42 feeds WHERE id = ?, selecting the one row to overwrite.
        stmt.bindLong(42, value.getId());
      }
    };
    // The statements below take no entity; each createQuery returns fixed SQL whose placeholders
    // the calling method fills by position.
    this.__preparedStmtOfClearRemoteDeviceData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row receives the same remote_print_open, nickName and
        // remote_device_data values in a single statement.
        final String _query = "update bind_printer set remote_print_open=?, nickName =?, remote_device_data =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSingRemoteDeviceSwitch = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is new switch, then pid, then serial number;
        // updateSingRemoteDeviceSwitch binds in exactly this order even though its parameters
        // arrive as pid, sn, switch.
        final String _query = "update bind_printer set remote_print_open= ? where pidptValue =? and printerSN =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSingRemoteDeviceSwitchWithData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Five placeholders: switch, remote_device_data, nickName, pidptValue, printerSN. The
        // method's parameters come in a different order, so the binding code maps each one
        // explicitly.
        final String _query = "update bind_printer set remote_print_open= ?, remote_device_data =?, nickName =? where pidptValue =? and printerSN =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSingRemoteDeviceNickName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders in order: nickName, pidptValue, printerSN.
        final String _query = "update bind_printer set nickName= ? where pidptValue =? and printerSN =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSingRemoteDeviceSupport = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only two placeholders; every row with the given pidptValue gets the flag, so several
        // serial numbers sharing one pid all change together.
        final String _query = "update bind_printer set support_remote_print= ? where pidptValue =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeviceUseTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders in order: update_time, pidptValue, printerSN.
        final String _query = "update bind_printer set update_time= ? where pidptValue =? and printerSN =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeviceUseTimeByServerName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders: update_time, serverName; a NULL serverName argument matches no row because
        // NULL = NULL is not true in SQL.
        final String _query = "update bind_printer set update_time= ? where serverName =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLanConnectStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders in order: status text, pidptValue, printerSN.
        final String _query = "update bind_printer set printerStatus= ? where pidptValue =? and printerSN =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLanConnectStatusByServiceName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders in order: status text, serverName.
        final String _query = "update bind_printer set printerStatus= ? where serverName =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePrintIp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders in order: printIp, pidptValue, printerSN.
        final String _query = "update bind_printer set printIp= ? where pidptValue =? and printerSN =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCustomSaleName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders in order: custom_sale_name, id.
        final String _query = "update bind_printer set custom_sale_name= ? where id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePrintPidAndSn = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders: pidptValue, printerSN, serverName; every row carrying that serverName is
        // rewritten, not only the first.
        final String _query = "update bind_printer set pidptValue= ?, printerSN =?  where serverName =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePrintConnectModel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Three placeholders: new connectModel, printerSN, and the connectModel the row must
        // currently have. With arguments 1, S1, 2 only rows whose serial is S1 and whose
        // connectModel is 2 become 1; a row already at 1 or at 3 is left alone.
        final String _query = "update bind_printer set connectModel= ? where printerSN =? and connectModel= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row; used by deleteAll.
        final String _query = "delete from bind_printer";
        return _query;
      }
    };
  }

  // Inserts one new row inside its own transaction.
  @Override
  public void insert(final PrintBonjour data) {
    // Fails fast if the calling thread is inside a suspending Room transaction that this blocking
    // call cannot join, instead of touching the database from the wrong context.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the insert all-or-nothing: if the adapter throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the row back.
    __db.beginTransaction();
    try {
      // The adapter binds the entity and executes the insert; this overload returns nothing, so
      // the caller never learns the new row id.
      __insertionAdapterOfPrintBonjour.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether or not the insert succeeded, so the transaction is always closed; without it
      // a failure would leave the database in an open transaction.
      __db.endTransaction();
    }
  }

  // Deletes the row whose id matches the entity's id, in its own transaction.
  @Override
  public void delete(final PrintBonjour data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds only the id and returns the affected row count, which is discarded; deleting
      // an entity that is not stored succeeds without any signal.
      __deletionAdapterOfPrintBonjour.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the stored row that has the entity's id with every field of the entity.
  @Override
  public void update(final PrintBonjour data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, handle's row count is dropped, so an update that matched no row looks the
      // same to the caller as one that did.
      __updateAdapterOfPrintBonjour.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Resets the remote-print fields of every stored printer at once; the three values go to all
  // rows, not to a chosen one.
  @Override
  public void clearRemoteDeviceData(final boolean newSwitch, final String emptyNickName,
      final String remoteDeviceData) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement; it is paired with release in the finally
    // block so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearRemoteDeviceData.acquire();
    int _argIndex = 1;
    final int _tmp;
    // The switch goes in as 1 or 0, matching how the adapters store booleans.
    _tmp = newSwitch ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // A null nickname or device data writes SQL NULL into the column rather than any text value.
    if (emptyNickName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, emptyNickName);
    }
    _argIndex = 3;
    if (remoteDeviceData == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, remoteDeviceData);
    }
    // Arguments are bound before the transaction begins; only the execution sits inside it.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of changed rows, which is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release comes after endTransaction and also runs on failure, so an exception during
      // execution never leaves the shared statement checked out.
      __preparedStmtOfClearRemoteDeviceData.release(_stmt);
    }
  }

  // Sets remote_print_open for the printer identified by pid and serial number.
  @Override
  public void updateSingRemoteDeviceSwitch(final int pid, final String sn, final boolean newSwitch) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSingRemoteDeviceSwitch.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = newSwitch ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // pid fills placeholder 2, matched against pidptValue.
    _stmt.bindLong(_argIndex, pid);
    _argIndex = 3;
    // With a null serial number the test printerSN = NULL is never true, so the call changes no
    // row at all.
    if (sn == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sn);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSingRemoteDeviceSwitch.release(_stmt);
    }
  }

  // Overload that writes the switch together with remote_device_data and nickName, so the three
  // values change in one statement and one transaction.
  @Override
  public void updateSingRemoteDeviceSwitch(final int pid, final String sn, final boolean newSwitch,
      final String remoteDeviceData, final String nickName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSingRemoteDeviceSwitchWithData.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = newSwitch ? 1 : 0;
    // Binding follows the SQL, not the parameter list: switch first, then device data and
    // nickname, then the pid and serial key at 4 and 5.
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (remoteDeviceData == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, remoteDeviceData);
    }
    _argIndex = 3;
    if (nickName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, nickName);
    }
    _argIndex = 4;
    _stmt.bindLong(_argIndex, pid);
    _argIndex = 5;
    if (sn == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sn);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSingRemoteDeviceSwitchWithData.release(_stmt);
    }
  }

  // Renames the printer matched by pid and serial number; a null nickName stores NULL.
  @Override
  public void updateSingRemoteDeviceNickName(final int pid, final String sn, final String nickName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSingRemoteDeviceNickName.acquire();
    int _argIndex = 1;
    if (nickName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, nickName);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, pid);
    _argIndex = 3;
    if (sn == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sn);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSingRemoteDeviceNickName.release(_stmt);
    }
  }

  // Sets support_remote_print on every row with the given pid; no serial number narrows it.
  @Override
  public void updateSingRemoteDeviceSupport(final int pid, final boolean supportRemotePrint) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSingRemoteDeviceSupport.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = supportRemotePrint ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // pid is the only key, so with two stored printers sharing pid 3 a call with pid 3 updates
    // both.
    _stmt.bindLong(_argIndex, pid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSingRemoteDeviceSupport.release(_stmt);
    }
  }

  // Records a new update_time for the printer matched by pid and serial number, which moves it
  // within the ordering of getBindPrinterList.
  @Override
  public void updateDeviceUseTime(final int pid, final String sn, final long updateTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceUseTime.acquire();
    int _argIndex = 1;
    // The value is stored as given; no comparison with the current update_time is made.
    _stmt.bindLong(_argIndex, updateTime);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, pid);
    _argIndex = 3;
    if (sn == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sn);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDeviceUseTime.release(_stmt);
    }
  }

  // Overload keyed by serverName; it writes update_time on every row carrying that name.
  @Override
  public void updateDeviceUseTime(final String serverName, final long updateTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceUseTimeByServerName.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, updateTime);
    _argIndex = 2;
    // A null serverName binds NULL and, since NULL never equals anything in SQL, updates nothing.
    if (serverName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, serverName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDeviceUseTimeByServerName.release(_stmt);
    }
  }

  // Stores a connection status for the printer matched by pid and serial number.
  @Override
  public void updateLanConnectStatus(final int pid, final String sn,
      final PrinterStatus printerStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLanConnectStatus.acquire();
    int _argIndex = 1;
    // A null status binds NULL; any other status is converted to its constant name, and a constant
    // missing from the converter's switch throws before the statement runs.
    if (printerStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      final String _tmp = __printerStatus_enumToString(printerStatus);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp);
      }
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, pid);
    _argIndex = 3;
    if (sn == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sn);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLanConnectStatus.release(_stmt);
    }
  }

  // Stores a connection status for every row whose serverName equals serviceName.
  @Override
  public void updateLanConnectStatus(final String serviceName,
      final PrinterStatus printerStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLanConnectStatusByServiceName.acquire();
    int _argIndex = 1;
    if (printerStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      final String _tmp = __printerStatus_enumToString(printerStatus);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp);
      }
    }
    _argIndex = 2;
    // serviceName fills the serverName placeholder; null matches nothing.
    if (serviceName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, serviceName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLanConnectStatusByServiceName.release(_stmt);
    }
  }

  // Replaces the stored printIp for the printer matched by pid and serial number.
  @Override
  public void updatePrintIp(final int pid, final String sn, final String printIp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePrintIp.acquire();
    int _argIndex = 1;
    if (printIp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, printIp);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, pid);
    _argIndex = 3;
    if (sn == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sn);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePrintIp.release(_stmt);
    }
  }

  // Sets the custom sale name on the row with the given id; the parameter order, name first and id
  // second, matches the SQL placeholders.
  @Override
  public void updateCustomSaleName(final String customSaleName, final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCustomSaleName.acquire();
    int _argIndex = 1;
    if (customSaleName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, customSaleName);
    }
    _argIndex = 2;
    // id is an int bound as a long; an id with no row makes the call change nothing.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCustomSaleName.release(_stmt);
    }
  }

  // Assigns a pid and serial number to every row whose serverName matches.
  @Override
  public void updatePrintPidAndSn(final int pid, final String sn, final String serviceName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePrintPidAndSn.acquire();
    int _argIndex = 1;
    // pid and sn become the new values, not the filter; serviceName is the only filter.
    _stmt.bindLong(_argIndex, pid);
    _argIndex = 2;
    if (sn == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sn);
    }
    _argIndex = 3;
    if (serviceName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, serviceName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePrintPidAndSn.release(_stmt);
    }
  }

  // Moves matching rows from one connect model to another in a single conditional update.
  @Override
  public void updatePrintConnectModel(final int connectModel, final String printerSN,
      final int usbConnectModel) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePrintConnectModel.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, connectModel);
    _argIndex = 2;
    if (printerSN == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, printerSN);
    }
    _argIndex = 3;
    // usbConnectModel is compared against the current connectModel column; only rows where the two
    // are equal and printerSN matches are changed.
    _stmt.bindLong(_argIndex, usbConnectModel);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePrintConnectModel.release(_stmt);
    }
  }

  // Removes every bound printer in one transaction.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is ignored; on an empty table the statement simply deletes
      // nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Looks up one printer by pid and serial number, returning null when no row matches.
  @Override
  public PrintBonjour getBindPrinterByPidAndSN(final int pid, final String sn) {
    // No ORDER BY, so if several rows share this pid and serial number, SQL does not fix which one
    // comes first and becomes the result.
    final String _sql = "select * from bind_printer where pidptValue =? and printerSN =?";
    // Takes a pooled query object sized for two arguments; it is handed back with release in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pid);
    _argIndex = 2;
    // A null serial number binds NULL, which no row can equal, so the method then returns null.
    if (sn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sn);
    }
    // The context check comes after binding but before touching the database.
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory first, and null means no cancellation
    // signal is attached.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name before any row is read; a missing column throws
      // IllegalArgumentException, so a table that lacks or renames a column fails here instead of
      // returning partial data.
      final int _cursorIndexOfPrinterUniqueName = CursorUtil.getColumnIndexOrThrow(_cursor, "printerUniqueName");
      final int _cursorIndexOfIs2023 = CursorUtil.getColumnIndexOrThrow(_cursor, "is2023");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPrintName = CursorUtil.getColumnIndexOrThrow(_cursor, "printName");
      final int _cursorIndexOfPrintOrginName = CursorUtil.getColumnIndexOrThrow(_cursor, "printOrginName");
      final int _cursorIndexOfPrintSeriesName = CursorUtil.getColumnIndexOrThrow(_cursor, "printSeriesName");
      final int _cursorIndexOfPrintIp = CursorUtil.getColumnIndexOrThrow(_cursor, "printIp");
      final int _cursorIndexOfPrintIpForIpV = CursorUtil.getColumnIndexOrThrow(_cursor, "printIpForIpV4");
      final int _cursorIndexOfPrintIpForIpV_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "printIpForIpV6");
      final int _cursorIndexOfPrintIpType = CursorUtil.getColumnIndexOrThrow(_cursor, "printIpType");
      final int _cursorIndexOfPingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "pingStatus");
      final int _cursorIndexOfServerName = CursorUtil.getColumnIndexOrThrow(_cursor, "serverName");
      final int _cursorIndexOfJBigFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "jBigFlag");
      final int _cursorIndexOfPrinterSN = CursorUtil.getColumnIndexOrThrow(_cursor, "printerSN");
      final int _cursorIndexOfPidpt = CursorUtil.getColumnIndexOrThrow(_cursor, "pidpt");
      final int _cursorIndexOfPidptValue = CursorUtil.getColumnIndexOrThrow(_cursor, "pidptValue");
      final int _cursorIndexOfDeviceCap = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceCap");
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
      final int _cursorIndexOfPrintSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "printSsid");
      final int _cursorIndexOfIsSupportNetPrint = CursorUtil.getColumnIndexOrThrow(_cursor, "isSupportNetPrint");
      final int _cursorIndexOfIsCover = CursorUtil.getColumnIndexOrThrow(_cursor, "isCover");
      final int _cursorIndexOfDidGetStatusStatic = CursorUtil.getColumnIndexOrThrow(_cursor, "didGetStatusStatic");
      final int _cursorIndexOfIs1820 = CursorUtil.getColumnIndexOrThrow(_cursor, "is1820");
      final int _cursorIndexOfConnectModel = CursorUtil.getColumnIndexOrThrow(_cursor, "connectModel");
      final int _cursorIndexOfInterfaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "interfaceName");
      final int _cursorIndexOfHalftoneCurve = CursorUtil.getColumnIndexOrThrow(_cursor, "halftone_curve");
      final int _cursorIndexOfPrinterStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "printerStatus");
      final int _cursorIndexOfStatusEventJson = CursorUtil.getColumnIndexOrThrow(_cursor, "statusEventJson");
      // The supply column feeds the object's supplyJson property.
      final int _cursorIndexOfSupplyJson = CursorUtil.getColumnIndexOrThrow(_cursor, "supply");
      final int _cursorIndexOfStatusStaticJson = CursorUtil.getColumnIndexOrThrow(_cursor, "statusStaticJson");
      final int _cursorIndexOfBleWifiTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "bleWifiTicket");
      final int _cursorIndexOfIsForiegnBLE = CursorUtil.getColumnIndexOrThrow(_cursor, "isForiegnBLE");
      final int _cursorIndexOfWxID = CursorUtil.getColumnIndexOrThrow(_cursor, "wxID");
      final int _cursorIndexOfWxVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "wxVersion");
      final int _cursorIndexOfSupModifySnmp = CursorUtil.getColumnIndexOrThrow(_cursor, "supModifySnmp");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfSupportRemotePrint = CursorUtil.getColumnIndexOrThrow(_cursor, "support_remote_print");
      final int _cursorIndexOfRemotePrintOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_print_open");
      final int _cursorIndexOfRemoteDeviceData = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_device_data");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCustomSaleName = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sale_name");
      // Assigned exactly once in one of the two branches below, as the final local requires.
      final PrintBonjour _result;
      // moveToFirst is false for an empty result, which takes the null branch; only the first row
      // is ever read.
      if (_cursor.moveToFirst()) {
        // Every column is copied into a fresh entity through its setter or, for is2023, is1820 and
        // isForiegnBLE, by direct field assignment.
        _result = new PrintBonjour();
        final String _tmpPrinterUniqueName;
        // Text columns are checked with isNull first, so a SQL NULL becomes a Java null
        // explicitly.
        if (_cursor.isNull(_cursorIndexOfPrinterUniqueName)) {
          _tmpPrinterUniqueName = null;
        } else {
          _tmpPrinterUniqueName = _cursor.getString(_cursorIndexOfPrinterUniqueName);
        }
        _result.setPrinterUniqueName(_tmpPrinterUniqueName);
        final boolean _tmpIs2023;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIs2023);
        // Any nonzero stored value counts as true: 1 and 2 both become true, 0 becomes false.
        _tmpIs2023 = _tmp != 0;
        _result.is2023 = _tmpIs2023;
        // id is read with getInt, so the stored value has to fit in an int to come back intact.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpPrintName;
        if (_cursor.isNull(_cursorIndexOfPrintName)) {
          _tmpPrintName = null;
        } else {
          _tmpPrintName = _cursor.getString(_cursorIndexOfPrintName);
        }
        _result.setPrintName(_tmpPrintName);
        final String _tmpPrintOrginName;
        if (_cursor.isNull(_cursorIndexOfPrintOrginName)) {
          _tmpPrintOrginName = null;
        } else {
          _tmpPrintOrginName = _cursor.getString(_cursorIndexOfPrintOrginName);
        }
        _result.setPrintOrginName(_tmpPrintOrginName);
        final String _tmpPrintSeriesName;
        if (_cursor.isNull(_cursorIndexOfPrintSeriesName)) {
          _tmpPrintSeriesName = null;
        } else {
          _tmpPrintSeriesName = _cursor.getString(_cursorIndexOfPrintSeriesName);
        }
        _result.setPrintSeriesName(_tmpPrintSeriesName);
        final String _tmpPrintIp;
        if (_cursor.isNull(_cursorIndexOfPrintIp)) {
          _tmpPrintIp = null;
        } else {
          _tmpPrintIp = _cursor.getString(_cursorIndexOfPrintIp);
        }
        _result.setPrintIp(_tmpPrintIp);
        final String _tmpPrintIpForIpV4;
        if (_cursor.isNull(_cursorIndexOfPrintIpForIpV)) {
          _tmpPrintIpForIpV4 = null;
        } else {
          _tmpPrintIpForIpV4 = _cursor.getString(_cursorIndexOfPrintIpForIpV);
        }
        _result.setPrintIpForIpV4(_tmpPrintIpForIpV4);
        final String _tmpPrintIpForIpV6;
        if (_cursor.isNull(_cursorIndexOfPrintIpForIpV_1)) {
          _tmpPrintIpForIpV6 = null;
        } else {
          _tmpPrintIpForIpV6 = _cursor.getString(_cursorIndexOfPrintIpForIpV_1);
        }
        _result.setPrintIpForIpV6(_tmpPrintIpForIpV6);
        // Integer columns are read with getInt and passed straight to the setter, without an
        // isNull branch.
        _result.setPrintIpType(_cursor.getInt(_cursorIndexOfPrintIpType));
        _result.setPingStatus(_cursor.getInt(_cursorIndexOfPingStatus));
        final String _tmpServerName;
        if (_cursor.isNull(_cursorIndexOfServerName)) {
          _tmpServerName = null;
        } else {
          _tmpServerName = _cursor.getString(_cursorIndexOfServerName);
        }
        _result.setServerName(_tmpServerName);
        final String _tmpJBigFlag;
        if (_cursor.isNull(_cursorIndexOfJBigFlag)) {
          _tmpJBigFlag = null;
        } else {
          _tmpJBigFlag = _cursor.getString(_cursorIndexOfJBigFlag);
        }
        _result.setJBigFlag(_tmpJBigFlag);
        final String _tmpPrinterSN;
        if (_cursor.isNull(_cursorIndexOfPrinterSN)) {
          _tmpPrinterSN = null;
        } else {
          _tmpPrinterSN = _cursor.getString(_cursorIndexOfPrinterSN);
        }
        _result.setPrinterSN(_tmpPrinterSN);
        final String _tmpPidpt;
        if (_cursor.isNull(_cursorIndexOfPidpt)) {
          _tmpPidpt = null;
        } else {
          _tmpPidpt = _cursor.getString(_cursorIndexOfPidpt);
        }
        _result.setPidpt(_tmpPidpt);
        // pidptValue read as an int, the same number the pid-keyed statements match against.
        _result.setPidptValue(_cursor.getInt(_cursorIndexOfPidptValue));
        final String _tmpDeviceCap;
        if (_cursor.isNull(_cursorIndexOfDeviceCap)) {
          _tmpDeviceCap = null;
        } else {
          _tmpDeviceCap = _cursor.getString(_cursorIndexOfDeviceCap);
        }
        _result.setDeviceCap(_tmpDeviceCap);
        final String _tmpMacAddress;
        if (_cursor.isNull(_cursorIndexOfMacAddress)) {
          _tmpMacAddress = null;
        } else {
          _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        }
        _result.setMacAddress(_tmpMacAddress);
        final String _tmpPrintSsid;
        if (_cursor.isNull(_cursorIndexOfPrintSsid)) {
          _tmpPrintSsid = null;
        } else {
          _tmpPrintSsid = _cursor.getString(_cursorIndexOfPrintSsid);
        }
        _result.setPrintSsid(_tmpPrintSsid);
        final boolean _tmpIsSupportNetPrint;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSupportNetPrint);
        _tmpIsSupportNetPrint = _tmp_1 != 0;
        _result.setSupportNetPrint(_tmpIsSupportNetPrint);
        final boolean _tmpIsCover;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCover);
        _tmpIsCover = _tmp_2 != 0;
        _result.setCover(_tmpIsCover);
        final boolean _tmpDidGetStatusStatic;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDidGetStatusStatic);
        _tmpDidGetStatusStatic = _tmp_3 != 0;
        _result.setDidGetStatusStatic(_tmpDidGetStatusStatic);
        final boolean _tmpIs1820;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIs1820);
        _tmpIs1820 = _tmp_4 != 0;
        _result.is1820 = _tmpIs1820;
        _result.setConnectModel(_cursor.getInt(_cursorIndexOfConnectModel));
        final String _tmpInterfaceName;
        if (_cursor.isNull(_cursorIndexOfInterfaceName)) {
          _tmpInterfaceName = null;
        } else {
          _tmpInterfaceName = _cursor.getString(_cursorIndexOfInterfaceName);
        }
        _result.setInterfaceName(_tmpInterfaceName);
        final byte[] _tmpHalftone_curve;
        if (_cursor.isNull(_cursorIndexOfHalftoneCurve)) {
          _tmpHalftone_curve = null;
        } else {
          // The blob comes back as a byte array; a stored NULL gives a null array through the
          // isNull branch.
          _tmpHalftone_curve = _cursor.getBlob(_cursorIndexOfHalftoneCurve);
        }
        _result.setHalftone_curve(_tmpHalftone_curve);
        final PrinterStatus _tmpPrinterStatus;
        final String _tmp_5;
        // Unlike the other text columns, printerStatus is read without an isNull check; when
        // getString gives null, __printerStatus_stringToEnum returns null, and stored text that is
        // not one of its four names throws IllegalArgumentException.
        _tmp_5 = _cursor.getString(_cursorIndexOfPrinterStatus);
        _tmpPrinterStatus = __printerStatus_stringToEnum(_tmp_5);
        _result.setPrinterStatus(_tmpPrinterStatus);
        final String _tmpStatusEventJson;
        if (_cursor.isNull(_cursorIndexOfStatusEventJson)) {
          _tmpStatusEventJson = null;
        } else {
          _tmpStatusEventJson = _cursor.getString(_cursorIndexOfStatusEventJson);
        }
        _result.setStatusEventJson(_tmpStatusEventJson);
        final String _tmpSupplyJson;
        if (_cursor.isNull(_cursorIndexOfSupplyJson)) {
          _tmpSupplyJson = null;
        } else {
          _tmpSupplyJson = _cursor.getString(_cursorIndexOfSupplyJson);
        }
        _result.setSupplyJson(_tmpSupplyJson);
        final String _tmpStatusStaticJson;
        if (_cursor.isNull(_cursorIndexOfStatusStaticJson)) {
          _tmpStatusStaticJson = null;
        } else {
          _tmpStatusStaticJson = _cursor.getString(_cursorIndexOfStatusStaticJson);
        }
        _result.setStatusStaticJson(_tmpStatusStaticJson);
        // bleWifiTicket is read as a short and then narrowed to a byte, keeping its low eight
        // bits: a stored 300 comes back as 44, a stored 200 as -56.
        _result.setBleWifiTicket((byte) (_cursor.getShort(_cursorIndexOfBleWifiTicket)));
        final boolean _tmpIsForiegnBLE;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsForiegnBLE);
        _tmpIsForiegnBLE = _tmp_6 != 0;
        _result.isForiegnBLE = _tmpIsForiegnBLE;
        final String _tmpWxID;
        if (_cursor.isNull(_cursorIndexOfWxID)) {
          _tmpWxID = null;
        } else {
          _tmpWxID = _cursor.getString(_cursorIndexOfWxID);
        }
        _result.setWxID(_tmpWxID);
        final String _tmpWxVersion;
        if (_cursor.isNull(_cursorIndexOfWxVersion)) {
          _tmpWxVersion = null;
        } else {
          _tmpWxVersion = _cursor.getString(_cursorIndexOfWxVersion);
        }
        _result.setWxVersion(_tmpWxVersion);
        final String _tmpSupModifySnmp;
        if (_cursor.isNull(_cursorIndexOfSupModifySnmp)) {
          _tmpSupModifySnmp = null;
        } else {
          _tmpSupModifySnmp = _cursor.getString(_cursorIndexOfSupModifySnmp);
        }
        _result.setSupModifySnmp(_tmpSupModifySnmp);
        final String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        _result.setNickName(_tmpNickName);
        final boolean _tmpIsSupportRemotePrint;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfSupportRemotePrint);
        _tmpIsSupportRemotePrint = _tmp_7 != 0;
        _result.setSupportRemotePrint(_tmpIsSupportRemotePrint);
        final boolean _tmpIsRemotePrintOpen;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfRemotePrintOpen);
        _tmpIsRemotePrintOpen = _tmp_8 != 0;
        _result.setRemotePrintOpen(_tmpIsRemotePrintOpen);
        final String _tmpRemoteDeviceData;
        if (_cursor.isNull(_cursorIndexOfRemoteDeviceData)) {
          _tmpRemoteDeviceData = null;
        } else {
          _tmpRemoteDeviceData = _cursor.getString(_cursorIndexOfRemoteDeviceData);
        }
        _result.setRemoteDeviceData(_tmpRemoteDeviceData);
        final long _tmpUpdateTime;
        // update_time is read with getLong, keeping the full width that the adapters bind.
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final String _tmpCustomSaleName;
        if (_cursor.isNull(_cursorIndexOfCustomSaleName)) {
          _tmpCustomSaleName = null;
        } else {
          _tmpCustomSaleName = _cursor.getString(_cursorIndexOfCustomSaleName);
        }
        _result.setCustomSaleName(_tmpCustomSaleName);
      } else {
        // No matching row gives null rather than an empty entity.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run on every path, including exceptions thrown
      // by the column lookups or the status converter.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one printer by serverName, returning null if none matches.
  @Override
  public PrintBonjour getBindPrinterByHostName(final String serverName) {
    // Without ORDER BY, when several rows share a serverName the returned one is whichever SQLite
    // yields first.
    final String _sql = "select * from bind_printer where serverName =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null serverName binds NULL; since NULL never compares equal, the query finds nothing and
    // null is returned.
    if (serverName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serverName);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor stays open until the finally block, so every column has to be copied out before
    // returning.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrinterUniqueName = CursorUtil.getColumnIndexOrThrow(_cursor, "printerUniqueName");
      final int _cursorIndexOfIs2023 = CursorUtil.getColumnIndexOrThrow(_cursor, "is2023");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPrintName = CursorUtil.getColumnIndexOrThrow(_cursor, "printName");
      final int _cursorIndexOfPrintOrginName = CursorUtil.getColumnIndexOrThrow(_cursor, "printOrginName");
      final int _cursorIndexOfPrintSeriesName = CursorUtil.getColumnIndexOrThrow(_cursor, "printSeriesName");
      final int _cursorIndexOfPrintIp = CursorUtil.getColumnIndexOrThrow(_cursor, "printIp");
      final int _cursorIndexOfPrintIpForIpV = CursorUtil.getColumnIndexOrThrow(_cursor, "printIpForIpV4");
      final int _cursorIndexOfPrintIpForIpV_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "printIpForIpV6");
      final int _cursorIndexOfPrintIpType = CursorUtil.getColumnIndexOrThrow(_cursor, "printIpType");
      final int _cursorIndexOfPingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "pingStatus");
      final int _cursorIndexOfServerName = CursorUtil.getColumnIndexOrThrow(_cursor, "serverName");
      final int _cursorIndexOfJBigFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "jBigFlag");
      final int _cursorIndexOfPrinterSN = CursorUtil.getColumnIndexOrThrow(_cursor, "printerSN");
      final int _cursorIndexOfPidpt = CursorUtil.getColumnIndexOrThrow(_cursor, "pidpt");
      final int _cursorIndexOfPidptValue = CursorUtil.getColumnIndexOrThrow(_cursor, "pidptValue");
      final int _cursorIndexOfDeviceCap = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceCap");
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
      final int _cursorIndexOfPrintSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "printSsid");
      final int _cursorIndexOfIsSupportNetPrint = CursorUtil.getColumnIndexOrThrow(_cursor, "isSupportNetPrint");
      final int _cursorIndexOfIsCover = CursorUtil.getColumnIndexOrThrow(_cursor, "isCover");
      final int _cursorIndexOfDidGetStatusStatic = CursorUtil.getColumnIndexOrThrow(_cursor, "didGetStatusStatic");
      final int _cursorIndexOfIs1820 = CursorUtil.getColumnIndexOrThrow(_cursor, "is1820");
      final int _cursorIndexOfConnectModel = CursorUtil.getColumnIndexOrThrow(_cursor, "connectModel");
      final int _cursorIndexOfInterfaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "interfaceName");
      final int _cursorIndexOfHalftoneCurve = CursorUtil.getColumnIndexOrThrow(_cursor, "halftone_curve");
      final int _cursorIndexOfPrinterStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "printerStatus");
      final int _cursorIndexOfStatusEventJson = CursorUtil.getColumnIndexOrThrow(_cursor, "statusEventJson");
      // Again the supply column, read into supplyJson.
      final int _cursorIndexOfSupplyJson = CursorUtil.getColumnIndexOrThrow(_cursor, "supply");
      final int _cursorIndexOfStatusStaticJson = CursorUtil.getColumnIndexOrThrow(_cursor, "statusStaticJson");
      final int _cursorIndexOfBleWifiTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "bleWifiTicket");
      final int _cursorIndexOfIsForiegnBLE = CursorUtil.getColumnIndexOrThrow(_cursor, "isForiegnBLE");
      final int _cursorIndexOfWxID = CursorUtil.getColumnIndexOrThrow(_cursor, "wxID");
      final int _cursorIndexOfWxVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "wxVersion");
      final int _cursorIndexOfSupModifySnmp = CursorUtil.getColumnIndexOrThrow(_cursor, "supModifySnmp");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfSupportRemotePrint = CursorUtil.getColumnIndexOrThrow(_cursor, "support_remote_print");
      final int _cursorIndexOfRemotePrintOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_print_open");
      final int _cursorIndexOfRemoteDeviceData = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_device_data");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCustomSaleName = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sale_name");
      final PrintBonjour _result;
      // Reads only the first row; any further matches are never looked at.
      if (_cursor.moveToFirst()) {
        _result = new PrintBonjour();
        final String _tmpPrinterUniqueName;
        if (_cursor.isNull(_cursorIndexOfPrinterUniqueName)) {
          _tmpPrinterUniqueName = null;
        } else {
          _tmpPrinterUniqueName = _cursor.getString(_cursorIndexOfPrinterUniqueName);
        }
        _result.setPrinterUniqueName(_tmpPrinterUniqueName);
        final boolean _tmpIs2023;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIs2023);
        _tmpIs2023 = _tmp != 0;
        _result.is2023 = _tmpIs2023;
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpPrintName;
        if (_cursor.isNull(_cursorIndexOfPrintName)) {
          _tmpPrintName = null;
        } else {
          _tmpPrintName = _cursor.getString(_cursorIndexOfPrintName);
        }
        _result.setPrintName(_tmpPrintName);
        final String _tmpPrintOrginName;
        if (_cursor.isNull(_cursorIndexOfPrintOrginName)) {
          _tmpPrintOrginName = null;
        } else {
          _tmpPrintOrginName = _cursor.getString(_cursorIndexOfPrintOrginName);
        }
        _result.setPrintOrginName(_tmpPrintOrginName);
        final String _tmpPrintSeriesName;
        if (_cursor.isNull(_cursorIndexOfPrintSeriesName)) {
          _tmpPrintSeriesName = null;
        } else {
          _tmpPrintSeriesName = _cursor.getString(_cursorIndexOfPrintSeriesName);
        }
        _result.setPrintSeriesName(_tmpPrintSeriesName);
        final String _tmpPrintIp;
        if (_cursor.isNull(_cursorIndexOfPrintIp)) {
          _tmpPrintIp = null;
        } else {
          _tmpPrintIp = _cursor.getString(_cursorIndexOfPrintIp);
        }
        _result.setPrintIp(_tmpPrintIp);
        final String _tmpPrintIpForIpV4;
        if (_cursor.isNull(_cursorIndexOfPrintIpForIpV)) {
          _tmpPrintIpForIpV4 = null;
        } else {
          _tmpPrintIpForIpV4 = _cursor.getString(_cursorIndexOfPrintIpForIpV);
        }
        _result.setPrintIpForIpV4(_tmpPrintIpForIpV4);
        final String _tmpPrintIpForIpV6;
        if (_cursor.isNull(_cursorIndexOfPrintIpForIpV_1)) {
          _tmpPrintIpForIpV6 = null;
        } else {
          _tmpPrintIpForIpV6 = _cursor.getString(_cursorIndexOfPrintIpForIpV_1);
        }
        _result.setPrintIpForIpV6(_tmpPrintIpForIpV6);
        _result.setPrintIpType(_cursor.getInt(_cursorIndexOfPrintIpType));
        _result.setPingStatus(_cursor.getInt(_cursorIndexOfPingStatus));
        final String _tmpServerName;
        if (_cursor.isNull(_cursorIndexOfServerName)) {
          _tmpServerName = null;
        } else {
          _tmpServerName = _cursor.getString(_cursorIndexOfServerName);
        }
        _result.setServerName(_tmpServerName);
        final String _tmpJBigFlag;
        if (_cursor.isNull(_cursorIndexOfJBigFlag)) {
          _tmpJBigFlag = null;
        } else {
          _tmpJBigFlag = _cursor.getString(_cursorIndexOfJBigFlag);
        }
        _result.setJBigFlag(_tmpJBigFlag);
        final String _tmpPrinterSN;
        if (_cursor.isNull(_cursorIndexOfPrinterSN)) {
          _tmpPrinterSN = null;
        } else {
          _tmpPrinterSN = _cursor.getString(_cursorIndexOfPrinterSN);
        }
        _result.setPrinterSN(_tmpPrinterSN);
        final String _tmpPidpt;
        if (_cursor.isNull(_cursorIndexOfPidpt)) {
          _tmpPidpt = null;
        } else {
          _tmpPidpt = _cursor.getString(_cursorIndexOfPidpt);
        }
        _result.setPidpt(_tmpPidpt);
        // pidptValue comes back as an int, ready for the pid-keyed writers.
        _result.setPidptValue(_cursor.getInt(_cursorIndexOfPidptValue));
        final String _tmpDeviceCap;
        if (_cursor.isNull(_cursorIndexOfDeviceCap)) {
          _tmpDeviceCap = null;
        } else {
          _tmpDeviceCap = _cursor.getString(_cursorIndexOfDeviceCap);
        }
        _result.setDeviceCap(_tmpDeviceCap);
        final String _tmpMacAddress;
        if (_cursor.isNull(_cursorIndexOfMacAddress)) {
          _tmpMacAddress = null;
        } else {
          _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        }
        _result.setMacAddress(_tmpMacAddress);
        final String _tmpPrintSsid;
        if (_cursor.isNull(_cursorIndexOfPrintSsid)) {
          _tmpPrintSsid = null;
        } else {
          _tmpPrintSsid = _cursor.getString(_cursorIndexOfPrintSsid);
        }
        _result.setPrintSsid(_tmpPrintSsid);
        final boolean _tmpIsSupportNetPrint;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSupportNetPrint);
        _tmpIsSupportNetPrint = _tmp_1 != 0;
        _result.setSupportNetPrint(_tmpIsSupportNetPrint);
        final boolean _tmpIsCover;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCover);
        _tmpIsCover = _tmp_2 != 0;
        _result.setCover(_tmpIsCover);
        final boolean _tmpDidGetStatusStatic;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDidGetStatusStatic);
        _tmpDidGetStatusStatic = _tmp_3 != 0;
        _result.setDidGetStatusStatic(_tmpDidGetStatusStatic);
        final boolean _tmpIs1820;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIs1820);
        _tmpIs1820 = _tmp_4 != 0;
        _result.is1820 = _tmpIs1820;
        // connectModel read back as an int; updatePrintConnectModel is the conditional writer of
        // this column.
        _result.setConnectModel(_cursor.getInt(_cursorIndexOfConnectModel));
        final String _tmpInterfaceName;
        if (_cursor.isNull(_cursorIndexOfInterfaceName)) {
          _tmpInterfaceName = null;
        } else {
          _tmpInterfaceName = _cursor.getString(_cursorIndexOfInterfaceName);
        }
        _result.setInterfaceName(_tmpInterfaceName);
        final byte[] _tmpHalftone_curve;
        if (_cursor.isNull(_cursorIndexOfHalftoneCurve)) {
          _tmpHalftone_curve = null;
        } else {
          _tmpHalftone_curve = _cursor.getBlob(_cursorIndexOfHalftoneCurve);
        }
        _result.setHalftone_curve(_tmpHalftone_curve);
        final PrinterStatus _tmpPrinterStatus;
        final String _tmp_5;
        // Same converter path as the other readers: stored names map back to the four
        // PrinterStatus constants, and unknown text throws, failing the whole lookup.
        _tmp_5 = _cursor.getString(_cursorIndexOfPrinterStatus);
        _tmpPrinterStatus = __printerStatus_stringToEnum(_tmp_5);
        _result.setPrinterStatus(_tmpPrinterStatus);
        final String _tmpStatusEventJson;
        if (_cursor.isNull(_cursorIndexOfStatusEventJson)) {
          _tmpStatusEventJson = null;
        } else {
          _tmpStatusEventJson = _cursor.getString(_cursorIndexOfStatusEventJson);
        }
        _result.setStatusEventJson(_tmpStatusEventJson);
        final String _tmpSupplyJson;
        if (_cursor.isNull(_cursorIndexOfSupplyJson)) {
          _tmpSupplyJson = null;
        } else {
          _tmpSupplyJson = _cursor.getString(_cursorIndexOfSupplyJson);
        }
        _result.setSupplyJson(_tmpSupplyJson);
        final String _tmpStatusStaticJson;
        if (_cursor.isNull(_cursorIndexOfStatusStaticJson)) {
          _tmpStatusStaticJson = null;
        } else {
          _tmpStatusStaticJson = _cursor.getString(_cursorIndexOfStatusStaticJson);
        }
        _result.setStatusStaticJson(_tmpStatusStaticJson);
        // The same short-to-byte narrowing applies; a value written as 127 returns 127, one
        // written as 128 returns -128.
        _result.setBleWifiTicket((byte) (_cursor.getShort(_cursorIndexOfBleWifiTicket)));
        final boolean _tmpIsForiegnBLE;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsForiegnBLE);
        _tmpIsForiegnBLE = _tmp_6 != 0;
        _result.isForiegnBLE = _tmpIsForiegnBLE;
        final String _tmpWxID;
        if (_cursor.isNull(_cursorIndexOfWxID)) {
          _tmpWxID = null;
        } else {
          _tmpWxID = _cursor.getString(_cursorIndexOfWxID);
        }
        _result.setWxID(_tmpWxID);
        final String _tmpWxVersion;
        if (_cursor.isNull(_cursorIndexOfWxVersion)) {
          _tmpWxVersion = null;
        } else {
          _tmpWxVersion = _cursor.getString(_cursorIndexOfWxVersion);
        }
        _result.setWxVersion(_tmpWxVersion);
        final String _tmpSupModifySnmp;
        if (_cursor.isNull(_cursorIndexOfSupModifySnmp)) {
          _tmpSupModifySnmp = null;
        } else {
          _tmpSupModifySnmp = _cursor.getString(_cursorIndexOfSupModifySnmp);
        }
        _result.setSupModifySnmp(_tmpSupModifySnmp);
        final String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        _result.setNickName(_tmpNickName);
        final boolean _tmpIsSupportRemotePrint;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfSupportRemotePrint);
        _tmpIsSupportRemotePrint = _tmp_7 != 0;
        _result.setSupportRemotePrint(_tmpIsSupportRemotePrint);
        final boolean _tmpIsRemotePrintOpen;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfRemotePrintOpen);
        _tmpIsRemotePrintOpen = _tmp_8 != 0;
        _result.setRemotePrintOpen(_tmpIsRemotePrintOpen);
        final String _tmpRemoteDeviceData;
        if (_cursor.isNull(_cursorIndexOfRemoteDeviceData)) {
          _tmpRemoteDeviceData = null;
        } else {
          _tmpRemoteDeviceData = _cursor.getString(_cursorIndexOfRemoteDeviceData);
        }
        _result.setRemoteDeviceData(_tmpRemoteDeviceData);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final String _tmpCustomSaleName;
        if (_cursor.isNull(_cursorIndexOfCustomSaleName)) {
          _tmpCustomSaleName = null;
        } else {
          _tmpCustomSaleName = _cursor.getString(_cursorIndexOfCustomSaleName);
        }
        _result.setCustomSaleName(_tmpCustomSaleName);
      } else {
        // null marks the no-match case for callers.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup order is cursor first, then the pooled query object.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every stored printer, most recently updated first according to update_time.
  @Override
  public List<PrintBonjour> getBindPrinterList() {
    // Sorting by update_time descending: rows with times 300, 100 and 200 come back as 300, 200,
    // 100. Rows with equal times have no defined order among themselves.
    final String _sql = "select * from bind_printer order by update_time desc";
    // Zero arguments, so nothing is bound before running the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrinterUniqueName = CursorUtil.getColumnIndexOrThrow(_cursor, "printerUniqueName");
      final int _cursorIndexOfIs2023 = CursorUtil.getColumnIndexOrThrow(_cursor, "is2023");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPrintName = CursorUtil.getColumnIndexOrThrow(_cursor, "printName");
      final int _cursorIndexOfPrintOrginName = CursorUtil.getColumnIndexOrThrow(_cursor, "printOrginName");
      final int _cursorIndexOfPrintSeriesName = CursorUtil.getColumnIndexOrThrow(_cursor, "printSeriesName");
      final int _cursorIndexOfPrintIp = CursorUtil.getColumnIndexOrThrow(_cursor, "printIp");
      final int _cursorIndexOfPrintIpForIpV = CursorUtil.getColumnIndexOrThrow(_cursor, "printIpForIpV4");
      final int _cursorIndexOfPrintIpForIpV_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "printIpForIpV6");
      final int _cursorIndexOfPrintIpType = CursorUtil.getColumnIndexOrThrow(_cursor, "printIpType");
      final int _cursorIndexOfPingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "pingStatus");
      final int _cursorIndexOfServerName = CursorUtil.getColumnIndexOrThrow(_cursor, "serverName");
      final int _cursorIndexOfJBigFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "jBigFlag");
      final int _cursorIndexOfPrinterSN = CursorUtil.getColumnIndexOrThrow(_cursor, "printerSN");
      final int _cursorIndexOfPidpt = CursorUtil.getColumnIndexOrThrow(_cursor, "pidpt");
      final int _cursorIndexOfPidptValue = CursorUtil.getColumnIndexOrThrow(_cursor, "pidptValue");
      final int _cursorIndexOfDeviceCap = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceCap");
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
      final int _cursorIndexOfPrintSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "printSsid");
      final int _cursorIndexOfIsSupportNetPrint = CursorUtil.getColumnIndexOrThrow(_cursor, "isSupportNetPrint");
      final int _cursorIndexOfIsCover = CursorUtil.getColumnIndexOrThrow(_cursor, "isCover");
      final int _cursorIndexOfDidGetStatusStatic = CursorUtil.getColumnIndexOrThrow(_cursor, "didGetStatusStatic");
      final int _cursorIndexOfIs1820 = CursorUtil.getColumnIndexOrThrow(_cursor, "is1820");
      final int _cursorIndexOfConnectModel = CursorUtil.getColumnIndexOrThrow(_cursor, "connectModel");
      final int _cursorIndexOfInterfaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "interfaceName");
      final int _cursorIndexOfHalftoneCurve = CursorUtil.getColumnIndexOrThrow(_cursor, "halftone_curve");
      final int _cursorIndexOfPrinterStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "printerStatus");
      final int _cursorIndexOfStatusEventJson = CursorUtil.getColumnIndexOrThrow(_cursor, "statusEventJson");
      final int _cursorIndexOfSupplyJson = CursorUtil.getColumnIndexOrThrow(_cursor, "supply");
      final int _cursorIndexOfStatusStaticJson = CursorUtil.getColumnIndexOrThrow(_cursor, "statusStaticJson");
      final int _cursorIndexOfBleWifiTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "bleWifiTicket");
      final int _cursorIndexOfIsForiegnBLE = CursorUtil.getColumnIndexOrThrow(_cursor, "isForiegnBLE");
      final int _cursorIndexOfWxID = CursorUtil.getColumnIndexOrThrow(_cursor, "wxID");
      final int _cursorIndexOfWxVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "wxVersion");
      final int _cursorIndexOfSupModifySnmp = CursorUtil.getColumnIndexOrThrow(_cursor, "supModifySnmp");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfSupportRemotePrint = CursorUtil.getColumnIndexOrThrow(_cursor, "support_remote_print");
      final int _cursorIndexOfRemotePrintOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_print_open");
      final int _cursorIndexOfRemoteDeviceData = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_device_data");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCustomSaleName = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sale_name");
      // The list is presized to the row count; an empty table yields an empty list, never null.
      final List<PrintBonjour> _result = new ArrayList<PrintBonjour>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once and stops after
      // the last.
      while (_cursor.moveToNext()) {
        final PrintBonjour _item;
        // A separate entity is created per row, so list entries share no state.
        _item = new PrintBonjour();
        final String _tmpPrinterUniqueName;
        if (_cursor.isNull(_cursorIndexOfPrinterUniqueName)) {
          _tmpPrinterUniqueName = null;
        } else {
          _tmpPrinterUniqueName = _cursor.getString(_cursorIndexOfPrinterUniqueName);
        }
        _item.setPrinterUniqueName(_tmpPrinterUniqueName);
        final boolean _tmpIs2023;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIs2023);
        _tmpIs2023 = _tmp != 0;
        _item.is2023 = _tmpIs2023;
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpPrintName;
        if (_cursor.isNull(_cursorIndexOfPrintName)) {
          _tmpPrintName = null;
        } else {
          _tmpPrintName = _cursor.getString(_cursorIndexOfPrintName);
        }
        _item.setPrintName(_tmpPrintName);
        final String _tmpPrintOrginName;
        if (_cursor.isNull(_cursorIndexOfPrintOrginName)) {
          _tmpPrintOrginName = null;
        } else {
          _tmpPrintOrginName = _cursor.getString(_cursorIndexOfPrintOrginName);
        }
        _item.setPrintOrginName(_tmpPrintOrginName);
        final String _tmpPrintSeriesName;
        if (_cursor.isNull(_cursorIndexOfPrintSeriesName)) {
          _tmpPrintSeriesName = null;
        } else {
          _tmpPrintSeriesName = _cursor.getString(_cursorIndexOfPrintSeriesName);
        }
        _item.setPrintSeriesName(_tmpPrintSeriesName);
        final String _tmpPrintIp;
        if (_cursor.isNull(_cursorIndexOfPrintIp)) {
          _tmpPrintIp = null;
        } else {
          _tmpPrintIp = _cursor.getString(_cursorIndexOfPrintIp);
        }
        _item.setPrintIp(_tmpPrintIp);
        final String _tmpPrintIpForIpV4;
        if (_cursor.isNull(_cursorIndexOfPrintIpForIpV)) {
          _tmpPrintIpForIpV4 = null;
        } else {
          _tmpPrintIpForIpV4 = _cursor.getString(_cursorIndexOfPrintIpForIpV);
        }
        _item.setPrintIpForIpV4(_tmpPrintIpForIpV4);
        final String _tmpPrintIpForIpV6;
        if (_cursor.isNull(_cursorIndexOfPrintIpForIpV_1)) {
          _tmpPrintIpForIpV6 = null;
        } else {
          _tmpPrintIpForIpV6 = _cursor.getString(_cursorIndexOfPrintIpForIpV_1);
        }
        _item.setPrintIpForIpV6(_tmpPrintIpForIpV6);
        // Integer columns read without null branches, as in the single-row readers.
        _item.setPrintIpType(_cursor.getInt(_cursorIndexOfPrintIpType));
        _item.setPingStatus(_cursor.getInt(_cursorIndexOfPingStatus));
        final String _tmpServerName;
        if (_cursor.isNull(_cursorIndexOfServerName)) {
          _tmpServerName = null;
        } else {
          _tmpServerName = _cursor.getString(_cursorIndexOfServerName);
        }
        _item.setServerName(_tmpServerName);
        final String _tmpJBigFlag;
        if (_cursor.isNull(_cursorIndexOfJBigFlag)) {
          _tmpJBigFlag = null;
        } else {
          _tmpJBigFlag = _cursor.getString(_cursorIndexOfJBigFlag);
        }
        _item.setJBigFlag(_tmpJBigFlag);
        final String _tmpPrinterSN;
        if (_cursor.isNull(_cursorIndexOfPrinterSN)) {
          _tmpPrinterSN = null;
        } else {
          _tmpPrinterSN = _cursor.getString(_cursorIndexOfPrinterSN);
        }
        _item.setPrinterSN(_tmpPrinterSN);
        final String _tmpPidpt;
        if (_cursor.isNull(_cursorIndexOfPidpt)) {
          _tmpPidpt = null;
        } else {
          _tmpPidpt = _cursor.getString(_cursorIndexOfPidpt);
        }
        _item.setPidpt(_tmpPidpt);
        _item.setPidptValue(_cursor.getInt(_cursorIndexOfPidptValue));
        final String _tmpDeviceCap;
        if (_cursor.isNull(_cursorIndexOfDeviceCap)) {
          _tmpDeviceCap = null;
        } else {
          _tmpDeviceCap = _cursor.getString(_cursorIndexOfDeviceCap);
        }
        _item.setDeviceCap(_tmpDeviceCap);
        final String _tmpMacAddress;
        if (_cursor.isNull(_cursorIndexOfMacAddress)) {
          _tmpMacAddress = null;
        } else {
          _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        }
        _item.setMacAddress(_tmpMacAddress);
        final String _tmpPrintSsid;
        if (_cursor.isNull(_cursorIndexOfPrintSsid)) {
          _tmpPrintSsid = null;
        } else {
          _tmpPrintSsid = _cursor.getString(_cursorIndexOfPrintSsid);
        }
        _item.setPrintSsid(_tmpPrintSsid);
        final boolean _tmpIsSupportNetPrint;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSupportNetPrint);
        _tmpIsSupportNetPrint = _tmp_1 != 0;
        _item.setSupportNetPrint(_tmpIsSupportNetPrint);
        final boolean _tmpIsCover;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCover);
        _tmpIsCover = _tmp_2 != 0;
        _item.setCover(_tmpIsCover);
        final boolean _tmpDidGetStatusStatic;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDidGetStatusStatic);
        _tmpDidGetStatusStatic = _tmp_3 != 0;
        _item.setDidGetStatusStatic(_tmpDidGetStatusStatic);
        final boolean _tmpIs1820;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIs1820);
        _tmpIs1820 = _tmp_4 != 0;
        _item.is1820 = _tmpIs1820;
        _item.setConnectModel(_cursor.getInt(_cursorIndexOfConnectModel));
        final String _tmpInterfaceName;
        if (_cursor.isNull(_cursorIndexOfInterfaceName)) {
          _tmpInterfaceName = null;
        } else {
          _tmpInterfaceName = _cursor.getString(_cursorIndexOfInterfaceName);
        }
        _item.setInterfaceName(_tmpInterfaceName);
        final byte[] _tmpHalftone_curve;
        if (_cursor.isNull(_cursorIndexOfHalftoneCurve)) {
          _tmpHalftone_curve = null;
        } else {
          _tmpHalftone_curve = _cursor.getBlob(_cursorIndexOfHalftoneCurve);
        }
        _item.setHalftone_curve(_tmpHalftone_curve);
        final PrinterStatus _tmpPrinterStatus;
        final String _tmp_5;
        // The status column gets no isNull check here either; conversion goes through
        // __printerStatus_stringToEnum, so one row with unrecognised text makes the whole list
        // call throw.
        _tmp_5 = _cursor.getString(_cursorIndexOfPrinterStatus);
        _tmpPrinterStatus = __printerStatus_stringToEnum(_tmp_5);
        _item.setPrinterStatus(_tmpPrinterStatus);
        final String _tmpStatusEventJson;
        if (_cursor.isNull(_cursorIndexOfStatusEventJson)) {
          _tmpStatusEventJson = null;
        } else {
          _tmpStatusEventJson = _cursor.getString(_cursorIndexOfStatusEventJson);
        }
        _item.setStatusEventJson(_tmpStatusEventJson);
        final String _tmpSupplyJson;
        if (_cursor.isNull(_cursorIndexOfSupplyJson)) {
          _tmpSupplyJson = null;
        } else {
          _tmpSupplyJson = _cursor.getString(_cursorIndexOfSupplyJson);
        }
        _item.setSupplyJson(_tmpSupplyJson);
        final String _tmpStatusStaticJson;
        if (_cursor.isNull(_cursorIndexOfStatusStaticJson)) {
          _tmpStatusStaticJson = null;
        } else {
          _tmpStatusStaticJson = _cursor.getString(_cursorIndexOfStatusStaticJson);
        }
        _item.setStatusStaticJson(_tmpStatusStaticJson);
        // bleWifiTicket narrowed through short to byte, as in the single-row readers.
        _item.setBleWifiTicket((byte) (_cursor.getShort(_cursorIndexOfBleWifiTicket)));
        final boolean _tmpIsForiegnBLE;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsForiegnBLE);
        _tmpIsForiegnBLE = _tmp_6 != 0;
        _item.isForiegnBLE = _tmpIsForiegnBLE;
        final String _tmpWxID;
        if (_cursor.isNull(_cursorIndexOfWxID)) {
          _tmpWxID = null;
        } else {
          _tmpWxID = _cursor.getString(_cursorIndexOfWxID);
        }
        _item.setWxID(_tmpWxID);
        final String _tmpWxVersion;
        if (_cursor.isNull(_cursorIndexOfWxVersion)) {
          _tmpWxVersion = null;
        } else {
          _tmpWxVersion = _cursor.getString(_cursorIndexOfWxVersion);
        }
        _item.setWxVersion(_tmpWxVersion);
        final String _tmpSupModifySnmp;
        if (_cursor.isNull(_cursorIndexOfSupModifySnmp)) {
          _tmpSupModifySnmp = null;
        } else {
          _tmpSupModifySnmp = _cursor.getString(_cursorIndexOfSupModifySnmp);
        }
        _item.setSupModifySnmp(_tmpSupModifySnmp);
        final String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        _item.setNickName(_tmpNickName);
        final boolean _tmpIsSupportRemotePrint;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfSupportRemotePrint);
        _tmpIsSupportRemotePrint = _tmp_7 != 0;
        _item.setSupportRemotePrint(_tmpIsSupportRemotePrint);
        final boolean _tmpIsRemotePrintOpen;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfRemotePrintOpen);
        _tmpIsRemotePrintOpen = _tmp_8 != 0;
        _item.setRemotePrintOpen(_tmpIsRemotePrintOpen);
        final String _tmpRemoteDeviceData;
        if (_cursor.isNull(_cursorIndexOfRemoteDeviceData)) {
          _tmpRemoteDeviceData = null;
        } else {
          _tmpRemoteDeviceData = _cursor.getString(_cursorIndexOfRemoteDeviceData);
        }
        _item.setRemoteDeviceData(_tmpRemoteDeviceData);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpCustomSaleName;
        if (_cursor.isNull(_cursorIndexOfCustomSaleName)) {
          _tmpCustomSaleName = null;
        } else {
          _tmpCustomSaleName = _cursor.getString(_cursorIndexOfCustomSaleName);
        }
        _item.setCustomSaleName(_tmpCustomSaleName);
        // Appended in cursor order, so the list keeps the update_time ordering of the SQL.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if a row fails to convert, so no partial list is returned and the cursor is
      // closed.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one printer by printerUniqueName, returning null if none matches.
  @Override
  public PrintBonjour getBindPrinterByUniQuName(final String uniqueName) {
    // Exact match on printerUniqueName with no ORDER BY, so duplicates resolve to whichever row
    // comes first.
    final String _sql = "select * from bind_printer where printerUniqueName =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uniqueName matches no row, producing null.
    if (uniqueName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uniqueName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrinterUniqueName = CursorUtil.getColumnIndexOrThrow(_cursor, "printerUniqueName");
      final int _cursorIndexOfIs2023 = CursorUtil.getColumnIndexOrThrow(_cursor, "is2023");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPrintName = CursorUtil.getColumnIndexOrThrow(_cursor, "printName");
      final int _cursorIndexOfPrintOrginName = CursorUtil.getColumnIndexOrThrow(_cursor, "printOrginName");
      final int _cursorIndexOfPrintSeriesName = CursorUtil.getColumnIndexOrThrow(_cursor, "printSeriesName");
      final int _cursorIndexOfPrintIp = CursorUtil.getColumnIndexOrThrow(_cursor, "printIp");
      final int _cursorIndexOfPrintIpForIpV = CursorUtil.getColumnIndexOrThrow(_cursor, "printIpForIpV4");
      final int _cursorIndexOfPrintIpForIpV_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "printIpForIpV6");
      final int _cursorIndexOfPrintIpType = CursorUtil.getColumnIndexOrThrow(_cursor, "printIpType");
      final int _cursorIndexOfPingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "pingStatus");
      final int _cursorIndexOfServerName = CursorUtil.getColumnIndexOrThrow(_cursor, "serverName");
      final int _cursorIndexOfJBigFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "jBigFlag");
      final int _cursorIndexOfPrinterSN = CursorUtil.getColumnIndexOrThrow(_cursor, "printerSN");
      final int _cursorIndexOfPidpt = CursorUtil.getColumnIndexOrThrow(_cursor, "pidpt");
      final int _cursorIndexOfPidptValue = CursorUtil.getColumnIndexOrThrow(_cursor, "pidptValue");
      final int _cursorIndexOfDeviceCap = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceCap");
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
      final int _cursorIndexOfPrintSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "printSsid");
      final int _cursorIndexOfIsSupportNetPrint = CursorUtil.getColumnIndexOrThrow(_cursor, "isSupportNetPrint");
      final int _cursorIndexOfIsCover = CursorUtil.getColumnIndexOrThrow(_cursor, "isCover");
      final int _cursorIndexOfDidGetStatusStatic = CursorUtil.getColumnIndexOrThrow(_cursor, "didGetStatusStatic");
      final int _cursorIndexOfIs1820 = CursorUtil.getColumnIndexOrThrow(_cursor, "is1820");
      final int _cursorIndexOfConnectModel = CursorUtil.getColumnIndexOrThrow(_cursor, "connectModel");
      final int _cursorIndexOfInterfaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "interfaceName");
      final int _cursorIndexOfHalftoneCurve = CursorUtil.getColumnIndexOrThrow(_cursor, "halftone_curve");
      final int _cursorIndexOfPrinterStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "printerStatus");
      final int _cursorIndexOfStatusEventJson = CursorUtil.getColumnIndexOrThrow(_cursor, "statusEventJson");
      final int _cursorIndexOfSupplyJson = CursorUtil.getColumnIndexOrThrow(_cursor, "supply");
      final int _cursorIndexOfStatusStaticJson = CursorUtil.getColumnIndexOrThrow(_cursor, "statusStaticJson");
      final int _cursorIndexOfBleWifiTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "bleWifiTicket");
      final int _cursorIndexOfIsForiegnBLE = CursorUtil.getColumnIndexOrThrow(_cursor, "isForiegnBLE");
      final int _cursorIndexOfWxID = CursorUtil.getColumnIndexOrThrow(_cursor, "wxID");
      final int _cursorIndexOfWxVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "wxVersion");
      final int _cursorIndexOfSupModifySnmp = CursorUtil.getColumnIndexOrThrow(_cursor, "supModifySnmp");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfSupportRemotePrint = CursorUtil.getColumnIndexOrThrow(_cursor, "support_remote_print");
      final int _cursorIndexOfRemotePrintOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_print_open");
      final int _cursorIndexOfRemoteDeviceData = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_device_data");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCustomSaleName = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sale_name");
      final PrintBonjour _result;
      // The mapping below copies the same 41 columns as the other single-row readers; a change to
      // one reader's column handling has to be repeated in all five readers to keep them
      // consistent.
      if (_cursor.moveToFirst()) {
        _result = new PrintBonjour();
        final String _tmpPrinterUniqueName;
        if (_cursor.isNull(_cursorIndexOfPrinterUniqueName)) {
          _tmpPrinterUniqueName = null;
        } else {
          _tmpPrinterUniqueName = _cursor.getString(_cursorIndexOfPrinterUniqueName);
        }
        _result.setPrinterUniqueName(_tmpPrinterUniqueName);
        final boolean _tmpIs2023;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIs2023);
        _tmpIs2023 = _tmp != 0;
        _result.is2023 = _tmpIs2023;
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpPrintName;
        if (_cursor.isNull(_cursorIndexOfPrintName)) {
          _tmpPrintName = null;
        } else {
          _tmpPrintName = _cursor.getString(_cursorIndexOfPrintName);
        }
        _result.setPrintName(_tmpPrintName);
        final String _tmpPrintOrginName;
        if (_cursor.isNull(_cursorIndexOfPrintOrginName)) {
          _tmpPrintOrginName = null;
        } else {
          _tmpPrintOrginName = _cursor.getString(_cursorIndexOfPrintOrginName);
        }
        _result.setPrintOrginName(_tmpPrintOrginName);
        final String _tmpPrintSeriesName;
        if (_cursor.isNull(_cursorIndexOfPrintSeriesName)) {
          _tmpPrintSeriesName = null;
        } else {
          _tmpPrintSeriesName = _cursor.getString(_cursorIndexOfPrintSeriesName);
        }
        _result.setPrintSeriesName(_tmpPrintSeriesName);
        final String _tmpPrintIp;
        if (_cursor.isNull(_cursorIndexOfPrintIp)) {
          _tmpPrintIp = null;
        } else {
          _tmpPrintIp = _cursor.getString(_cursorIndexOfPrintIp);
        }
        _result.setPrintIp(_tmpPrintIp);
        final String _tmpPrintIpForIpV4;
        if (_cursor.isNull(_cursorIndexOfPrintIpForIpV)) {
          _tmpPrintIpForIpV4 = null;
        } else {
          _tmpPrintIpForIpV4 = _cursor.getString(_cursorIndexOfPrintIpForIpV);
        }
        _result.setPrintIpForIpV4(_tmpPrintIpForIpV4);
        final String _tmpPrintIpForIpV6;
        if (_cursor.isNull(_cursorIndexOfPrintIpForIpV_1)) {
          _tmpPrintIpForIpV6 = null;
        } else {
          _tmpPrintIpForIpV6 = _cursor.getString(_cursorIndexOfPrintIpForIpV_1);
        }
        _result.setPrintIpForIpV6(_tmpPrintIpForIpV6);
        _result.setPrintIpType(_cursor.getInt(_cursorIndexOfPrintIpType));
        _result.setPingStatus(_cursor.getInt(_cursorIndexOfPingStatus));
        final String _tmpServerName;
        if (_cursor.isNull(_cursorIndexOfServerName)) {
          _tmpServerName = null;
        } else {
          _tmpServerName = _cursor.getString(_cursorIndexOfServerName);
        }
        _result.setServerName(_tmpServerName);
        final String _tmpJBigFlag;
        if (_cursor.isNull(_cursorIndexOfJBigFlag)) {
          _tmpJBigFlag = null;
        } else {
          _tmpJBigFlag = _cursor.getString(_cursorIndexOfJBigFlag);
        }
        _result.setJBigFlag(_tmpJBigFlag);
        final String _tmpPrinterSN;
        if (_cursor.isNull(_cursorIndexOfPrinterSN)) {
          _tmpPrinterSN = null;
        } else {
          _tmpPrinterSN = _cursor.getString(_cursorIndexOfPrinterSN);
        }
        _result.setPrinterSN(_tmpPrinterSN);
        final String _tmpPidpt;
        if (_cursor.isNull(_cursorIndexOfPidpt)) {
          _tmpPidpt = null;
        } else {
          _tmpPidpt = _cursor.getString(_cursorIndexOfPidpt);
        }
        _result.setPidpt(_tmpPidpt);
        _result.setPidptValue(_cursor.getInt(_cursorIndexOfPidptValue));
        final String _tmpDeviceCap;
        if (_cursor.isNull(_cursorIndexOfDeviceCap)) {
          _tmpDeviceCap = null;
        } else {
          _tmpDeviceCap = _cursor.getString(_cursorIndexOfDeviceCap);
        }
        _result.setDeviceCap(_tmpDeviceCap);
        final String _tmpMacAddress;
        if (_cursor.isNull(_cursorIndexOfMacAddress)) {
          _tmpMacAddress = null;
        } else {
          _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        }
        _result.setMacAddress(_tmpMacAddress);
        final String _tmpPrintSsid;
        if (_cursor.isNull(_cursorIndexOfPrintSsid)) {
          _tmpPrintSsid = null;
        } else {
          _tmpPrintSsid = _cursor.getString(_cursorIndexOfPrintSsid);
        }
        _result.setPrintSsid(_tmpPrintSsid);
        final boolean _tmpIsSupportNetPrint;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSupportNetPrint);
        _tmpIsSupportNetPrint = _tmp_1 != 0;
        _result.setSupportNetPrint(_tmpIsSupportNetPrint);
        final boolean _tmpIsCover;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCover);
        _tmpIsCover = _tmp_2 != 0;
        _result.setCover(_tmpIsCover);
        final boolean _tmpDidGetStatusStatic;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDidGetStatusStatic);
        _tmpDidGetStatusStatic = _tmp_3 != 0;
        _result.setDidGetStatusStatic(_tmpDidGetStatusStatic);
        final boolean _tmpIs1820;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIs1820);
        _tmpIs1820 = _tmp_4 != 0;
        _result.is1820 = _tmpIs1820;
        _result.setConnectModel(_cursor.getInt(_cursorIndexOfConnectModel));
        final String _tmpInterfaceName;
        if (_cursor.isNull(_cursorIndexOfInterfaceName)) {
          _tmpInterfaceName = null;
        } else {
          _tmpInterfaceName = _cursor.getString(_cursorIndexOfInterfaceName);
        }
        _result.setInterfaceName(_tmpInterfaceName);
        final byte[] _tmpHalftone_curve;
        if (_cursor.isNull(_cursorIndexOfHalftoneCurve)) {
          _tmpHalftone_curve = null;
        } else {
          _tmpHalftone_curve = _cursor.getBlob(_cursorIndexOfHalftoneCurve);
        }
        _result.setHalftone_curve(_tmpHalftone_curve);
        final PrinterStatus _tmpPrinterStatus;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfPrinterStatus);
        // Status text back to enum: a null string gives null, unknown text throws.
        _tmpPrinterStatus = __printerStatus_stringToEnum(_tmp_5);
        _result.setPrinterStatus(_tmpPrinterStatus);
        final String _tmpStatusEventJson;
        if (_cursor.isNull(_cursorIndexOfStatusEventJson)) {
          _tmpStatusEventJson = null;
        } else {
          _tmpStatusEventJson = _cursor.getString(_cursorIndexOfStatusEventJson);
        }
        _result.setStatusEventJson(_tmpStatusEventJson);
        final String _tmpSupplyJson;
        if (_cursor.isNull(_cursorIndexOfSupplyJson)) {
          _tmpSupplyJson = null;
        } else {
          _tmpSupplyJson = _cursor.getString(_cursorIndexOfSupplyJson);
        }
        _result.setSupplyJson(_tmpSupplyJson);
        final String _tmpStatusStaticJson;
        if (_cursor.isNull(_cursorIndexOfStatusStaticJson)) {
          _tmpStatusStaticJson = null;
        } else {
          _tmpStatusStaticJson = _cursor.getString(_cursorIndexOfStatusStaticJson);
        }
        _result.setStatusStaticJson(_tmpStatusStaticJson);
        _result.setBleWifiTicket((byte) (_cursor.getShort(_cursorIndexOfBleWifiTicket)));
        final boolean _tmpIsForiegnBLE;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsForiegnBLE);
        _tmpIsForiegnBLE = _tmp_6 != 0;
        _result.isForiegnBLE = _tmpIsForiegnBLE;
        final String _tmpWxID;
        if (_cursor.isNull(_cursorIndexOfWxID)) {
          _tmpWxID = null;
        } else {
          _tmpWxID = _cursor.getString(_cursorIndexOfWxID);
        }
        _result.setWxID(_tmpWxID);
        final String _tmpWxVersion;
        if (_cursor.isNull(_cursorIndexOfWxVersion)) {
          _tmpWxVersion = null;
        } else {
          _tmpWxVersion = _cursor.getString(_cursorIndexOfWxVersion);
        }
        _result.setWxVersion(_tmpWxVersion);
        final String _tmpSupModifySnmp;
        if (_cursor.isNull(_cursorIndexOfSupModifySnmp)) {
          _tmpSupModifySnmp = null;
        } else {
          _tmpSupModifySnmp = _cursor.getString(_cursorIndexOfSupModifySnmp);
        }
        _result.setSupModifySnmp(_tmpSupModifySnmp);
        final String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        _result.setNickName(_tmpNickName);
        final boolean _tmpIsSupportRemotePrint;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfSupportRemotePrint);
        _tmpIsSupportRemotePrint = _tmp_7 != 0;
        _result.setSupportRemotePrint(_tmpIsSupportRemotePrint);
        final boolean _tmpIsRemotePrintOpen;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfRemotePrintOpen);
        _tmpIsRemotePrintOpen = _tmp_8 != 0;
        _result.setRemotePrintOpen(_tmpIsRemotePrintOpen);
        final String _tmpRemoteDeviceData;
        if (_cursor.isNull(_cursorIndexOfRemoteDeviceData)) {
          _tmpRemoteDeviceData = null;
        } else {
          _tmpRemoteDeviceData = _cursor.getString(_cursorIndexOfRemoteDeviceData);
        }
        _result.setRemoteDeviceData(_tmpRemoteDeviceData);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final String _tmpCustomSaleName;
        if (_cursor.isNull(_cursorIndexOfCustomSaleName)) {
          _tmpCustomSaleName = null;
        } else {
          _tmpCustomSaleName = _cursor.getString(_cursorIndexOfCustomSaleName);
        }
        _result.setCustomSaleName(_tmpCustomSaleName);
      } else {
        // No row with this unique name gives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one printer by serial number alone, whatever its pid.
  @Override
  public PrintBonjour getBindPrinterBySN(final String sn) {
    // Matches on printerSN only; two rows with the same serial but different pids are both
    // candidates, and whichever comes first is returned.
    final String _sql = "select * from bind_printer where printerSN =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null serial number binds NULL, matching nothing, so the result is null.
    if (sn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sn);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrinterUniqueName = CursorUtil.getColumnIndexOrThrow(_cursor, "printerUniqueName");
      final int _cursorIndexOfIs2023 = CursorUtil.getColumnIndexOrThrow(_cursor, "is2023");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPrintName = CursorUtil.getColumnIndexOrThrow(_cursor, "printName");
      final int _cursorIndexOfPrintOrginName = CursorUtil.getColumnIndexOrThrow(_cursor, "printOrginName");
      final int _cursorIndexOfPrintSeriesName = CursorUtil.getColumnIndexOrThrow(_cursor, "printSeriesName");
      final int _cursorIndexOfPrintIp = CursorUtil.getColumnIndexOrThrow(_cursor, "printIp");
      final int _cursorIndexOfPrintIpForIpV = CursorUtil.getColumnIndexOrThrow(_cursor, "printIpForIpV4");
      final int _cursorIndexOfPrintIpForIpV_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "printIpForIpV6");
      final int _cursorIndexOfPrintIpType = CursorUtil.getColumnIndexOrThrow(_cursor, "printIpType");
      final int _cursorIndexOfPingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "pingStatus");
      final int _cursorIndexOfServerName = CursorUtil.getColumnIndexOrThrow(_cursor, "serverName");
      final int _cursorIndexOfJBigFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "jBigFlag");
      final int _cursorIndexOfPrinterSN = CursorUtil.getColumnIndexOrThrow(_cursor, "printerSN");
      final int _cursorIndexOfPidpt = CursorUtil.getColumnIndexOrThrow(_cursor, "pidpt");
      final int _cursorIndexOfPidptValue = CursorUtil.getColumnIndexOrThrow(_cursor, "pidptValue");
      final int _cursorIndexOfDeviceCap = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceCap");
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
      final int _cursorIndexOfPrintSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "printSsid");
      final int _cursorIndexOfIsSupportNetPrint = CursorUtil.getColumnIndexOrThrow(_cursor, "isSupportNetPrint");
      final int _cursorIndexOfIsCover = CursorUtil.getColumnIndexOrThrow(_cursor, "isCover");
      final int _cursorIndexOfDidGetStatusStatic = CursorUtil.getColumnIndexOrThrow(_cursor, "didGetStatusStatic");
      final int _cursorIndexOfIs1820 = CursorUtil.getColumnIndexOrThrow(_cursor, "is1820");
      final int _cursorIndexOfConnectModel = CursorUtil.getColumnIndexOrThrow(_cursor, "connectModel");
      final int _cursorIndexOfInterfaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "interfaceName");
      final int _cursorIndexOfHalftoneCurve = CursorUtil.getColumnIndexOrThrow(_cursor, "halftone_curve");
      final int _cursorIndexOfPrinterStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "printerStatus");
      final int _cursorIndexOfStatusEventJson = CursorUtil.getColumnIndexOrThrow(_cursor, "statusEventJson");
      final int _cursorIndexOfSupplyJson = CursorUtil.getColumnIndexOrThrow(_cursor, "supply");
      final int _cursorIndexOfStatusStaticJson = CursorUtil.getColumnIndexOrThrow(_cursor, "statusStaticJson");
      final int _cursorIndexOfBleWifiTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "bleWifiTicket");
      final int _cursorIndexOfIsForiegnBLE = CursorUtil.getColumnIndexOrThrow(_cursor, "isForiegnBLE");
      final int _cursorIndexOfWxID = CursorUtil.getColumnIndexOrThrow(_cursor, "wxID");
      final int _cursorIndexOfWxVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "wxVersion");
      final int _cursorIndexOfSupModifySnmp = CursorUtil.getColumnIndexOrThrow(_cursor, "supModifySnmp");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfSupportRemotePrint = CursorUtil.getColumnIndexOrThrow(_cursor, "support_remote_print");
      final int _cursorIndexOfRemotePrintOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_print_open");
      final int _cursorIndexOfRemoteDeviceData = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_device_data");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCustomSaleName = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sale_name");
      final PrintBonjour _result;
      // Only the first matching row is mapped.
      if (_cursor.moveToFirst()) {
        _result = new PrintBonjour();
        final String _tmpPrinterUniqueName;
        if (_cursor.isNull(_cursorIndexOfPrinterUniqueName)) {
          _tmpPrinterUniqueName = null;
        } else {
          _tmpPrinterUniqueName = _cursor.getString(_cursorIndexOfPrinterUniqueName);
        }
        _result.setPrinterUniqueName(_tmpPrinterUniqueName);
        final boolean _tmpIs2023;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIs2023);
        _tmpIs2023 = _tmp != 0;
        _result.is2023 = _tmpIs2023;
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpPrintName;
        if (_cursor.isNull(_cursorIndexOfPrintName)) {
          _tmpPrintName = null;
        } else {
          _tmpPrintName = _cursor.getString(_cursorIndexOfPrintName);
        }
        _result.setPrintName(_tmpPrintName);
        final String _tmpPrintOrginName;
        if (_cursor.isNull(_cursorIndexOfPrintOrginName)) {
          _tmpPrintOrginName = null;
        } else {
          _tmpPrintOrginName = _cursor.getString(_cursorIndexOfPrintOrginName);
        }
        _result.setPrintOrginName(_tmpPrintOrginName);
        final String _tmpPrintSeriesName;
        if (_cursor.isNull(_cursorIndexOfPrintSeriesName)) {
          _tmpPrintSeriesName = null;
        } else {
          _tmpPrintSeriesName = _cursor.getString(_cursorIndexOfPrintSeriesName);
        }
        _result.setPrintSeriesName(_tmpPrintSeriesName);
        final String _tmpPrintIp;
        if (_cursor.isNull(_cursorIndexOfPrintIp)) {
          _tmpPrintIp = null;
        } else {
          _tmpPrintIp = _cursor.getString(_cursorIndexOfPrintIp);
        }
        _result.setPrintIp(_tmpPrintIp);
        final String _tmpPrintIpForIpV4;
        if (_cursor.isNull(_cursorIndexOfPrintIpForIpV)) {
          _tmpPrintIpForIpV4 = null;
        } else {
          _tmpPrintIpForIpV4 = _cursor.getString(_cursorIndexOfPrintIpForIpV);
        }
        _result.setPrintIpForIpV4(_tmpPrintIpForIpV4);
        final String _tmpPrintIpForIpV6;
        if (_cursor.isNull(_cursorIndexOfPrintIpForIpV_1)) {
          _tmpPrintIpForIpV6 = null;
        } else {
          _tmpPrintIpForIpV6 = _cursor.getString(_cursorIndexOfPrintIpForIpV_1);
        }
        _result.setPrintIpForIpV6(_tmpPrintIpForIpV6);
        _result.setPrintIpType(_cursor.getInt(_cursorIndexOfPrintIpType));
        _result.setPingStatus(_cursor.getInt(_cursorIndexOfPingStatus));
        final String _tmpServerName;
        if (_cursor.isNull(_cursorIndexOfServerName)) {
          _tmpServerName = null;
        } else {
          _tmpServerName = _cursor.getString(_cursorIndexOfServerName);
        }
        _result.setServerName(_tmpServerName);
        final String _tmpJBigFlag;
        if (_cursor.isNull(_cursorIndexOfJBigFlag)) {
          _tmpJBigFlag = null;
        } else {
          _tmpJBigFlag = _cursor.getString(_cursorIndexOfJBigFlag);
        }
        _result.setJBigFlag(_tmpJBigFlag);
        final String _tmpPrinterSN;
        if (_cursor.isNull(_cursorIndexOfPrinterSN)) {
          _tmpPrinterSN = null;
        } else {
          _tmpPrinterSN = _cursor.getString(_cursorIndexOfPrinterSN);
        }
        _result.setPrinterSN(_tmpPrinterSN);
        final String _tmpPidpt;
        if (_cursor.isNull(_cursorIndexOfPidpt)) {
          _tmpPidpt = null;
        } else {
          _tmpPidpt = _cursor.getString(_cursorIndexOfPidpt);
        }
        _result.setPidpt(_tmpPidpt);
        _result.setPidptValue(_cursor.getInt(_cursorIndexOfPidptValue));
        final String _tmpDeviceCap;
        if (_cursor.isNull(_cursorIndexOfDeviceCap)) {
          _tmpDeviceCap = null;
        } else {
          _tmpDeviceCap = _cursor.getString(_cursorIndexOfDeviceCap);
        }
        _result.setDeviceCap(_tmpDeviceCap);
        final String _tmpMacAddress;
        if (_cursor.isNull(_cursorIndexOfMacAddress)) {
          _tmpMacAddress = null;
        } else {
          _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        }
        _result.setMacAddress(_tmpMacAddress);
        final String _tmpPrintSsid;
        if (_cursor.isNull(_cursorIndexOfPrintSsid)) {
          _tmpPrintSsid = null;
        } else {
          _tmpPrintSsid = _cursor.getString(_cursorIndexOfPrintSsid);
        }
        _result.setPrintSsid(_tmpPrintSsid);
        final boolean _tmpIsSupportNetPrint;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSupportNetPrint);
        _tmpIsSupportNetPrint = _tmp_1 != 0;
        _result.setSupportNetPrint(_tmpIsSupportNetPrint);
        final boolean _tmpIsCover;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCover);
        _tmpIsCover = _tmp_2 != 0;
        _result.setCover(_tmpIsCover);
        final boolean _tmpDidGetStatusStatic;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDidGetStatusStatic);
        _tmpDidGetStatusStatic = _tmp_3 != 0;
        _result.setDidGetStatusStatic(_tmpDidGetStatusStatic);
        final boolean _tmpIs1820;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIs1820);
        _tmpIs1820 = _tmp_4 != 0;
        _result.is1820 = _tmpIs1820;
        _result.setConnectModel(_cursor.getInt(_cursorIndexOfConnectModel));
        final String _tmpInterfaceName;
        if (_cursor.isNull(_cursorIndexOfInterfaceName)) {
          _tmpInterfaceName = null;
        } else {
          _tmpInterfaceName = _cursor.getString(_cursorIndexOfInterfaceName);
        }
        _result.setInterfaceName(_tmpInterfaceName);
        final byte[] _tmpHalftone_curve;
        if (_cursor.isNull(_cursorIndexOfHalftoneCurve)) {
          _tmpHalftone_curve = null;
        } else {
          _tmpHalftone_curve = _cursor.getBlob(_cursorIndexOfHalftoneCurve);
        }
        _result.setHalftone_curve(_tmpHalftone_curve);
        final PrinterStatus _tmpPrinterStatus;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfPrinterStatus);
        // The converter throws on unrecognised status text, which leaves this lookup after the
        // finally block has cleaned up.
        _tmpPrinterStatus = __printerStatus_stringToEnum(_tmp_5);
        _result.setPrinterStatus(_tmpPrinterStatus);
        final String _tmpStatusEventJson;
        if (_cursor.isNull(_cursorIndexOfStatusEventJson)) {
          _tmpStatusEventJson = null;
        } else {
          _tmpStatusEventJson = _cursor.getString(_cursorIndexOfStatusEventJson);
        }
        _result.setStatusEventJson(_tmpStatusEventJson);
        final String _tmpSupplyJson;
        if (_cursor.isNull(_cursorIndexOfSupplyJson)) {
          _tmpSupplyJson = null;
        } else {
          _tmpSupplyJson = _cursor.getString(_cursorIndexOfSupplyJson);
        }
        _result.setSupplyJson(_tmpSupplyJson);
        final String _tmpStatusStaticJson;
        if (_cursor.isNull(_cursorIndexOfStatusStaticJson)) {
          _tmpStatusStaticJson = null;
        } else {
          _tmpStatusStaticJson = _cursor.getString(_cursorIndexOfStatusStaticJson);
        }
        _result.setStatusStaticJson(_tmpStatusStaticJson);
        _result.setBleWifiTicket((byte) (_cursor.getShort(_cursorIndexOfBleWifiTicket)));
        final boolean _tmpIsForiegnBLE;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsForiegnBLE);
        _tmpIsForiegnBLE = _tmp_6 != 0;
        _result.isForiegnBLE = _tmpIsForiegnBLE;
        final String _tmpWxID;
        if (_cursor.isNull(_cursorIndexOfWxID)) {
          _tmpWxID = null;
        } else {
          _tmpWxID = _cursor.getString(_cursorIndexOfWxID);
        }
        _result.setWxID(_tmpWxID);
        final String _tmpWxVersion;
        if (_cursor.isNull(_cursorIndexOfWxVersion)) {
          _tmpWxVersion = null;
        } else {
          _tmpWxVersion = _cursor.getString(_cursorIndexOfWxVersion);
        }
        _result.setWxVersion(_tmpWxVersion);
        final String _tmpSupModifySnmp;
        if (_cursor.isNull(_cursorIndexOfSupModifySnmp)) {
          _tmpSupModifySnmp = null;
        } else {
          _tmpSupModifySnmp = _cursor.getString(_cursorIndexOfSupModifySnmp);
        }
        _result.setSupModifySnmp(_tmpSupModifySnmp);
        final String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        _result.setNickName(_tmpNickName);
        final boolean _tmpIsSupportRemotePrint;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfSupportRemotePrint);
        _tmpIsSupportRemotePrint = _tmp_7 != 0;
        _result.setSupportRemotePrint(_tmpIsSupportRemotePrint);
        final boolean _tmpIsRemotePrintOpen;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfRemotePrintOpen);
        _tmpIsRemotePrintOpen = _tmp_8 != 0;
        _result.setRemotePrintOpen(_tmpIsRemotePrintOpen);
        final String _tmpRemoteDeviceData;
        if (_cursor.isNull(_cursorIndexOfRemoteDeviceData)) {
          _tmpRemoteDeviceData = null;
        } else {
          _tmpRemoteDeviceData = _cursor.getString(_cursorIndexOfRemoteDeviceData);
        }
        _result.setRemoteDeviceData(_tmpRemoteDeviceData);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final String _tmpCustomSaleName;
        if (_cursor.isNull(_cursorIndexOfCustomSaleName)) {
          _tmpCustomSaleName = null;
        } else {
          _tmpCustomSaleName = _cursor.getString(_cursorIndexOfCustomSaleName);
        }
        _result.setCustomSaleName(_tmpCustomSaleName);
      } else {
        // No row with this serial number gives null.
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and pooled query are released before the result or an exception leaves the method.
      _cursor.close();
      _statement.release();
    }
  }

  // Forwards to the default body in BindPrinterDao.DefaultImpls, passing this so that body works
  // on this DAO instance; the removal logic lives there, not in this class.
  @Override
  public void removeBindPrinter(final int pid, final String sn) {
    BindPrinterDao.DefaultImpls.removeBindPrinter(this, pid, sn);
  }

  // Forwards to the default body in BindPrinterDao.DefaultImpls for removal by serverName, again
  // passing this instance.
  @Override
  public void removeSpecialPrinter(final String serverName) {
    BindPrinterDao.DefaultImpls.removeSpecialPrinter(this, serverName);
  }

  // Forwards to BindPrinterDao.DefaultImpls.addBindPrinter with this instance; what it checks
  // before writing is decided there.
  @Override
  public void addBindPrinter(final PrintBonjour printBonjour) {
    BindPrinterDao.DefaultImpls.addBindPrinter(this, printBonjour);
  }

  // Forwards to the interface's default addBindPrinterBySn body with this instance.
  @Override
  public void addBindPrinterBySn(final PrintBonjour printBonjour) {
    BindPrinterDao.DefaultImpls.addBindPrinterBySn(this, printBonjour);
  }

  // Kotlin suspending function as seen from Java: the Continuation receives the result, and the
  // returned Object is either the finished result or the coroutine suspension marker. The body is
  // the interface default in DefaultImpls.
  @Override
  public Object updatePrinterCustomSaleName(final PrintBonjour printBonjour,
      final Continuation<? super Unit> $completion) {
    return BindPrinterDao.DefaultImpls.updatePrinterCustomSaleName(this, printBonjour, $completion);
  }

  // Forwards to the default addSpecialPrinter body with this instance.
  @Override
  public void addSpecialPrinter(final PrintBonjour printBonjour) {
    BindPrinterDao.DefaultImpls.addSpecialPrinter(this, printBonjour);
  }

  // Forwards to the default updateOnIoThread body; which thread it uses is decided there.
  @Override
  public void updateOnIoThread(final PrintBonjour printBonjour) {
    BindPrinterDao.DefaultImpls.updateOnIoThread(this, printBonjour);
  }

  // Forwards to the default updateConnectModel body; updatePrintConnectModel above, with its extra
  // parameter, is a separate method.
  @Override
  public void updateConnectModel(final int connectModel, final String printerSN) {
    BindPrinterDao.DefaultImpls.updateConnectModel(this, connectModel, printerSN);
  }

  // Reports that no TypeConverter classes are needed; PrinterStatus is handled by the two private
  // helpers below instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Turns a PrinterStatus into the text stored in the printerStatus column, using the constant's
  // name, so PRINTER_ERROR becomes PRINTER_ERROR.
  private String __printerStatus_enumToString(final PrinterStatus _value) {
    // A null status stays null, which callers bind as SQL NULL.
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case PRINTER_ONLINE: return "PRINTER_ONLINE";
      case PRINTER_ERROR: return "PRINTER_ERROR";
      case PRINTER_LOST: return "PRINTER_LOST";
      case PRINTER_CONNECTING: return "PRINTER_CONNECTING";
      // Any constant not listed above throws, so adding a value to PrinterStatus without extending
      // this switch makes every write of that value fail.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Inverse of __printerStatus_enumToString: maps stored text back to the matching PrinterStatus
  // constant.
  private PrinterStatus __printerStatus_stringToEnum(final String _value) {
    // A null string, as read from a NULL column, yields a null status on the entity.
    if (_value == null) {
      return null;
    }
    // The string switch compares with equals, so a stored value differing only in case, such as
    // printer_online, is not recognised.
    switch (_value) {
      case "PRINTER_ONLINE": return PrinterStatus.PRINTER_ONLINE;
      case "PRINTER_ERROR": return PrinterStatus.PRINTER_ERROR;
      case "PRINTER_LOST": return PrinterStatus.PRINTER_LOST;
      case "PRINTER_CONNECTING": return PrinterStatus.PRINTER_CONNECTING;
      // Unknown text throws IllegalArgumentException, which stops whichever reader called it
      // instead of leaving the status null.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
