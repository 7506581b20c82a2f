/*
 * Schema step 20 to 21 adds membership and rank columns to user_info, a membership_resource_level
 * column to both scan_history and print_history, and resource columns to print_history, then calls
 * onPostMigrate.
 */
package db;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class PtDatabase_AutoMigration_20_21_Impl extends Migration {
      private final AutoMigrationSpec callback;

      public PtDatabase_AutoMigration_20_21_Impl() {
        super(20, 21);
        this.callback = new PtDatabase.AutoMigration();
      }

      @Override
      public void migrate(SupportSQLiteDatabase db) {
        // Each NOT NULL integer column carries DEFAULT 0 because SQLite rejects adding a NOT NULL
        // column without one, so existing rows read 0.
        db.execSQL("ALTER TABLE `user_info` ADD COLUMN `membership_start_time` INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE `user_info` ADD COLUMN `userRank` INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE `user_info` ADD COLUMN `onlineNum` INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE `user_info` ADD COLUMN `membership_end_time` INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE `user_info` ADD COLUMN `endTime` TEXT DEFAULT NULL");
        // The same column name needs one ALTER per table, since each ALTER TABLE changes a single
        // table.
        db.execSQL("ALTER TABLE `scan_history` ADD COLUMN `membership_resource_level` INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE `print_history` ADD COLUMN `membership_resource_level` INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE `print_history` ADD COLUMN `resource_type` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `print_history` ADD COLUMN `resource_id` TEXT DEFAULT NULL");
        callback.onPostMigrate(db);
      }
    }
