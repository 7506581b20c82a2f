/*
 * Stores and edits bound printers as PrintBonjour rows in the BindedPrinter Room table. The
 * lookups find a row by SN, by pid plus SN, by serverName or by uniqueName. The SN lookups sort by
 * updateTime, so the row touched most recently wins. The add and remove helpers run their work on
 * runOnIoThread and call back into the DAO from PtDatabase.getInstance() to find an existing row
 * first. They then insert, update by copying the stored id, or delete that entity. The
 * single-column UPDATE queries change only the named fields of every row their WHERE matches.
 */
package db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import bean.PrintBonjour
import bean.PrinterStatus

import com.zaltalor.baselib.runOnIoThread
import com.zaltalor.baselib.utils.PtLogUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 绑定的打印机
@Dao
interface BindPrinterDao {
    // 获取所有绑定设备列表
    @Transaction
    @Query("select * from BindedPrinter order by id")
    fun getBindPrinterList(): List<PrintBonjour>

    /**
     * When several rows share an SN, LIMIT 1 returns the one with the largest updateTime, or null
     * if none match.
     */
    @Transaction
    @Query("select * from BindedPrinter WHERE printerSN = :sn ORDER BY updateTime DESC LIMIT 1")
    fun getBindPrinterBySN(sn: String): PrintBonjour?

    @Transaction
    @Query("select * from BindedPrinter WHERE serverName = :serverName")
    fun getBindPrinterByHostName(serverName: String): PrintBonjour?

    // 根据uniQuName 查询指定打印机信息
    @Transaction
    @Query("select * from BindedPrinter WHERE uniqueName = :uniqueName")
    fun getBindPrinterByUniQuName(uniqueName: String): PrintBonjour?


    @Transaction
    @Query("select * from BindedPrinter WHERE pidptValue = :pid AND printerSN = :sn ORDER BY updateTime DESC LIMIT 1")
    fun getBindPrinterByPidAndSN(pid: Int, sn: String): PrintBonjour?

    @Insert
    fun insert(data: PrintBonjour)

    @Delete
    fun delete(data: PrintBonjour)

    /**
     * The body looks up the newest row for this pid and SN and deletes that entity by its primary
     * key; when nothing matches it only writes an info log.
     */
    @Query("DELETE FROM BindedPrinter WHERE pidptValue= :pid AND printerSN= :sn")
    fun removeBindPrinter(pid: Int, sn: String) {
        runOnIoThread {
            getBindPrinterByPidAndSN(pid, sn)?.let {
                delete(it)
            } ?: PtLogUtils.i("BindPrinterDao", "removeBindPrinter no has device")
        }
    }

    /**
     * Same lookup-then-delete as removeBindPrinter, but matched on serverName.
     */
    @Query("DELETE FROM BindedPrinter WHERE serverName= :serverName")
    fun removeSpecialPrinter(serverName: String) {
        runOnIoThread {
            getBindPrinterByHostName(serverName)?.let {
                delete(it)
            } ?: PtLogUtils.i("BindPrinterDao", "removeBindPrinter no has device")
        }
    }

    /**
     * Writes the updateTime column that the SN lookups sort by, which makes this pid and SN row
     * the one those lookups return first.
     */
    @Query("UPDATE BindedPrinter SET updateTime = :updateTime WHERE pidptValue= :pid AND printerSN= :sn")
    fun updateDeviceUseTime(pid: Int, sn: String, updateTime: Long)


    /**
     * Marks use by serverName for rows identified by service name rather than pid and SN.
     */
    @Query("UPDATE BindedPrinter SET updateTime = :updateTime WHERE serverName = :serverName")
    fun updateDeviceUseTime(serverName: String, updateTime: Long)

    @Update
    fun update(data: PrintBonjour)

    @Query("UPDATE BindedPrinter SET customSaleName= :customSaleName WHERE id= :id")
    fun updateCustomSaleName(customSaleName: String, id: Int)

    @Query("DELETE FROM BindedPrinter")
    fun deleteAll()

    /**
     * Writes pid and serverName on every row with this SN; assigning printerSN = sn leaves the SN
     * itself unchanged.
     */
    @Query("UPDATE BindedPrinter SET printerSN= :sn,pidptValue= :pid,serverName= :serviceName  WHERE printerSN = :sn")
    fun updatePrintPidAndSn(pid: Int, sn: String, serviceName: String)

    /**
     * The update goes through the database singleton's DAO on the IO thread, not through this
     * instance directly.
     */
    fun updateOnIoThread(printBonjour: PrintBonjour) {
        runOnIoThread {
            PtDatabase.getInstance().bindPrinterDao().update(printBonjour)
        }
    }

    /**
     * Upsert keyed on pid plus SN. Example: incoming pid 3 and SN "A" match stored row id 7, so
     * the incoming id becomes 7 and all its fields overwrite row 7; with no match the object is
     * inserted as a new row.
     */
    fun addBindPrinter(printBonjour: PrintBonjour) {
        runOnIoThread {
            val bindPrinter = PtDatabase.getInstance().bindPrinterDao().getBindPrinterByPidAndSN(
                printBonjour.pidptValue,
                printBonjour.printerSN
            )
            if (bindPrinter == null) {
                PtDatabase.getInstance().bindPrinterDao().insert(printBonjour)
            } else {
                // @Update matches on the primary key, so copying the stored id is what makes it
                // hit the existing row; the caller's object is changed as well.
                printBonjour.id = bindPrinter.id
                PtDatabase.getInstance().bindPrinterDao().update(printBonjour)
            }
        }
    }

    /**
     * Performs the same pid-plus-SN lookup and upsert as addBindPrinter.
     */
    fun addBindPrinterBySn(printBonjour: PrintBonjour) {
        runOnIoThread {
            val bindPrinter = PtDatabase.getInstance().bindPrinterDao().getBindPrinterByPidAndSN(
                printBonjour.pidptValue,
                printBonjour.printerSN
            )
            if (bindPrinter == null) {
                PtDatabase.getInstance().bindPrinterDao().insert(printBonjour)
            } else {
                printBonjour.id = bindPrinter.id
                PtDatabase.getInstance().bindPrinterDao().update(printBonjour)
            }
        }
    }

    /**
     * Upsert keyed on serverName instead of pid and SN, with the same id-copy step before the
     * update.
     */
    fun addSpecialPrinter(printBonjour: PrintBonjour) {
        runOnIoThread {
            val bindPrinter = PtDatabase.getInstance().bindPrinterDao()
                .getBindPrinterByHostName(printBonjour.serverName)
            if (bindPrinter == null) {
                PtDatabase.getInstance().bindPrinterDao().insert(printBonjour)
            } else {
                printBonjour.id = bindPrinter.id
                PtDatabase.getInstance().bindPrinterDao().update(printBonjour)
            }
        }
    }

    /**
     * Only connectModel and printerSN appear in the statement, so every row with that SN gets the
     * new model.
     */
    @Query("UPDATE BindedPrinter SET printConnectModel = :connectModel WHERE printerSN = :printerSN")
    fun updatePrintConnectModel(connectModel: Int, printerSN: String, usbConnectModel: Int = 4)


    /**
     * Runs the connect-model update on the IO thread, leaving usbConnectModel at its default.
     */
    fun updateConnectModel(connectModel: Int, printerSN: String) {
        runOnIoThread {
            updatePrintConnectModel(connectModel, printerSN)
        }
    }

    @Query("UPDATE BindedPrinter SET printIp = :printIp WHERE pidptValue = :pid AND printerSN = :sn")
    fun updatePrintIp(pid: Int, sn: String, printIp: String)

    @Query("UPDATE BindedPrinter SET lanGlobalConnectStatus = :printerStatus WHERE pidptValue = :pid AND printerSN = :sn")
    fun updateLanConnectStatus(pid: Int, sn: String, printerStatus: PrinterStatus)


    /**
     * The WHERE tests isSupportRemotePrint = 1, not pid, so the value is written to every row
     * currently flagged.
     */
    @Query("UPDATE BindedPrinter SET isSupportRemotePrint = :supportRemotePrint WHERE isSupportRemotePrint = 1")
    fun updateSingRemoteDeviceSupport(pid: Int, supportRemotePrint: Boolean)

    /**
     * Resets the switch, remote data and nickname together on every row whose switch is currently
     * open.
     */
    @Query("UPDATE BindedPrinter SET isSwitchOpen = :newSwitch,remoteDeviceData = :remoteDeviceData,nickName=:emptyNickName WHERE isSwitchOpen = 1")
    fun clearRemoteDeviceData(newSwitch: Boolean, emptyNickName: String, remoteDeviceData: String)

    @Query("UPDATE BindedPrinter SET isSwitchOpen = :newSwitch WHERE pidptValue = :pid AND printerSN = :sn")
    fun updateSingRemoteDeviceSwitch(pid: Int, sn: String, newSwitch: Boolean)

    @Query("UPDATE BindedPrinter SET nickName = :nickName WHERE pidptValue = :pid AND printerSN = :sn")
    fun updateSingRemoteDeviceNickName(pid: Int, sn: String, nickName: String)

    /**
     * This overload sets the switch, remoteDeviceData and nickName in a single statement for one
     * pid and SN.
     */
    @Query("UPDATE BindedPrinter SET isSwitchOpen = :newSwitch, nickName = :nickName, remoteDeviceData =:remoteDeviceData  WHERE pidptValue = :pid AND printerSN = :sn")
    fun updateSingRemoteDeviceSwitch(pid: Int, sn: String, newSwitch: Boolean, remoteDeviceData: String, nickName: String)

    /**
     * Same status write as the pid and SN version, matched on serverName.
     */
    @Query("UPDATE BindedPrinter SET lanGlobalConnectStatus = :printerStatus WHERE serverName = :serviceName")
    fun updateLanConnectStatus(serviceName: String, printerStatus: PrinterStatus)


    /**
     * Suspends on Dispatchers.IO. A non-empty printerSNOrSerialNumber selects the pid-plus-SN
     * lookup; otherwise a non-empty serverName selects the host lookup. Example: SN "" and
     * serverName "x" looks up by "x".
     */
    suspend fun updatePrinterCustomSaleName(printBonjour: PrintBonjour) {
        withContext(Dispatchers.IO) {
            val bindPrinter: PrintBonjour? =
                if (!printBonjour.printerSNOrSerialNumber.isNullOrEmpty()) {
                    PtDatabase.getInstance().bindPrinterDao().getBindPrinterByPidAndSN(
                        printBonjour.pidptValue, printBonjour.printerSNOrSerialNumber
                    )
                } else if (!printBonjour.serverName.isNullOrEmpty()) {
                    PtDatabase.getInstance().bindPrinterDao()
                        .getBindPrinterByHostName(printBonjour.serverName)
                } else {
                    null
                }
            // Nothing is written when no stored row matches. The UPDATE is keyed by the id of the
            // row that was found, not by the caller's printBonjour.id.
            bindPrinter?.let {
                PtDatabase.getInstance().bindPrinterDao()
                    .updateCustomSaleName(printBonjour.customSaleName, it.id)
            }
        }
    }
}
