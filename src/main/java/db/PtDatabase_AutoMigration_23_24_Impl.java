/*
 * Rebuilds bind_printer for the step from version 23 to 24, because the new layout drops a column.
 * A replacement table is created, rows are copied across, the old table is dropped, and the
 * replacement takes its name. The four statements must run in that order, and onPostMigrate runs
 * only after the rename.
 */
package db;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class PtDatabase_AutoMigration_23_24_Impl extends Migration {
      private final AutoMigrationSpec callback;

      public PtDatabase_AutoMigration_23_24_Impl() {
        super(23, 24);
        // Unlike most steps here, this one uses a separate spec class, AutoMigration_23_24, for
        // its post-migration hook.
        this.callback = new PtDatabase.AutoMigration_23_24();
      }

      @Override
      public void migrate(SupportSQLiteDatabase db) {
        // The new layout is the old bind_printer minus modelType, with supply and custom_sale_name
        // placed among the other columns. Because the column order differs, the copy must name
        // every column explicitly.
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_bind_printer` (`printerUniqueName` TEXT, `is2023` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `printName` TEXT, `printOrginName` TEXT, `printSeriesName` TEXT, `printIp` TEXT, `printIpForIpV4` TEXT, `printIpForIpV6` TEXT, `printIpType` INTEGER NOT NULL, `pingStatus` INTEGER NOT NULL, `serverName` TEXT, `jBigFlag` TEXT, `printerSN` TEXT, `pidpt` TEXT, `pidptValue` INTEGER NOT NULL, `deviceCap` TEXT, `macAddress` TEXT, `printSsid` TEXT, `isSupportNetPrint` INTEGER NOT NULL, `isCover` INTEGER NOT NULL, `didGetStatusStatic` INTEGER NOT NULL, `is1820` INTEGER NOT NULL, `connectModel` INTEGER NOT NULL, `interfaceName` TEXT, `halftone_curve` BLOB, `printerStatus` TEXT, `statusEventJson` TEXT, `supply` TEXT, `statusStaticJson` TEXT, `bleWifiTicket` INTEGER NOT NULL, `isForiegnBLE` INTEGER NOT NULL, `wxID` TEXT, `wxVersion` TEXT, `supModifySnmp` TEXT, `nickName` TEXT, `support_remote_print` INTEGER NOT NULL, `remote_print_open` INTEGER NOT NULL, `remote_device_data` TEXT, `update_time` INTEGER NOT NULL, `custom_sale_name` TEXT)");
        // Copying id keeps each printer's primary key unchanged. modelType appears in neither
        // list, so its stored values are discarded. Every column of the new table is filled from
        // the same-named old column.
        db.execSQL("INSERT INTO `_new_bind_printer` (`printIpForIpV4`,`printIpType`,`didGetStatusStatic`,`printIpForIpV6`,`printerUniqueName`,`printIp`,`serverName`,`connectModel`,`statusStaticJson`,`wxID`,`pingStatus`,`supply`,`support_remote_print`,`update_time`,`jBigFlag`,`pidpt`,`statusEventJson`,`remote_print_open`,`is1820`,`printerSN`,`id`,`interfaceName`,`pidptValue`,`deviceCap`,`printSeriesName`,`remote_device_data`,`custom_sale_name`,`supModifySnmp`,`nickName`,`printOrginName`,`isSupportNetPrint`,`printSsid`,`printerStatus`,`is2023`,`macAddress`,`bleWifiTicket`,`halftone_curve`,`printName`,`isCover`,`wxVersion`,`isForiegnBLE`) SELECT `printIpForIpV4`,`printIpType`,`didGetStatusStatic`,`printIpForIpV6`,`printerUniqueName`,`printIp`,`serverName`,`connectModel`,`statusStaticJson`,`wxID`,`pingStatus`,`supply`,`support_remote_print`,`update_time`,`jBigFlag`,`pidpt`,`statusEventJson`,`remote_print_open`,`is1820`,`printerSN`,`id`,`interfaceName`,`pidptValue`,`deviceCap`,`printSeriesName`,`remote_device_data`,`custom_sale_name`,`supModifySnmp`,`nickName`,`printOrginName`,`isSupportNetPrint`,`printSsid`,`printerStatus`,`is2023`,`macAddress`,`bleWifiTicket`,`halftone_curve`,`printName`,`isCover`,`wxVersion`,`isForiegnBLE` FROM `bind_printer`");
        // The drop must come before the rename, because otherwise the name bind_printer would
        // still be taken.
        db.execSQL("DROP TABLE `bind_printer`");
        // After the rename, queries against bind_printer see the rebuilt table holding the copied
        // rows.
        db.execSQL("ALTER TABLE `_new_bind_printer` RENAME TO `bind_printer`");
        callback.onPostMigrate(db);
      }
    }
