/*
 * Schema step 9 to 10 adds two columns to scan_history: scan_index, an integer defaulting to 0 as
 * SQLite requires for NOT NULL additions, and a nullable scan_name. It then runs onPostMigrate.
 */
package db;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class PtDatabase_AutoMigration_9_10_Impl extends Migration {
      private final AutoMigrationSpec callback;

      public PtDatabase_AutoMigration_9_10_Impl() {
        super(9, 10);
        this.callback = new PtDatabase.AutoMigration();
      }

      @Override
      public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `scan_history` ADD COLUMN `scan_index` INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE `scan_history` ADD COLUMN `scan_name` TEXT DEFAULT NULL");
        callback.onPostMigrate(db);
      }
    }
