/*
 * Moves the schema from version 18 to 19. Two columns are appended to print_history and the
 * bind_printer table is created. The spec's onPostMigrate runs last, after every statement has
 * succeeded.
 */
package db;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class PtDatabase_AutoMigration_18_19_Impl extends Migration {
      private final AutoMigrationSpec callback;

      public PtDatabase_AutoMigration_18_19_Impl() {
        super(18, 19);
        this.callback = new PtDatabase.AutoMigration();
      }

      @Override
      public void migrate(SupportSQLiteDatabase db) {
        // SQLite requires a default when adding a NOT NULL column, so each existing print_history
        // row gets print_job_id 0.
        db.execSQL("ALTER TABLE `print_history` ADD COLUMN `print_job_id` INTEGER NOT NULL DEFAULT 0");
        // Nullable with a NULL default, so existing rows read NULL for print_fail_msg.
        db.execSQL("ALTER TABLE `print_history` ADD COLUMN `print_fail_msg` TEXT DEFAULT NULL");
        // This bind_printer layout still has modelType, which the 23 to 24 step rebuilds the table
        // without. IF NOT EXISTS skips creation when the table already exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bind_printer` (`printerUniqueName` TEXT, `is2023` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `printName` TEXT, `printOrginName` TEXT, `printSeriesName` TEXT, `printIp` TEXT, `printIpForIpV4` TEXT, `printIpForIpV6` TEXT, `printIpType` INTEGER NOT NULL, `pingStatus` INTEGER NOT NULL, `serverName` TEXT, `jBigFlag` TEXT, `printerSN` TEXT, `pidpt` TEXT, `pidptValue` INTEGER NOT NULL, `deviceCap` TEXT, `macAddress` TEXT, `printSsid` TEXT, `isSupportNetPrint` INTEGER NOT NULL, `isCover` INTEGER NOT NULL, `didGetStatusStatic` INTEGER NOT NULL, `is1820` INTEGER NOT NULL, `connectModel` INTEGER NOT NULL, `interfaceName` TEXT, `halftone_curve` BLOB, `modelType` TEXT, `printerStatus` TEXT, `statusEventJson` TEXT, `statusStaticJson` TEXT, `bleWifiTicket` INTEGER NOT NULL, `isForiegnBLE` INTEGER NOT NULL, `wxID` TEXT, `wxVersion` TEXT, `supModifySnmp` TEXT, `nickName` TEXT, `support_remote_print` INTEGER NOT NULL, `remote_print_open` INTEGER NOT NULL, `remote_device_data` TEXT, `update_time` INTEGER NOT NULL)");
        callback.onPostMigrate(db);
      }
    }
