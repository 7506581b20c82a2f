/*
 * Schema step 22 to 23 appends a nullable supply column to bind_printer, so existing rows get
 * NULL. The 23 to 24 rebuild later copies this column into the new table.
 */
package db;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class PtDatabase_AutoMigration_22_23_Impl extends Migration {
      private final AutoMigrationSpec callback;

      public PtDatabase_AutoMigration_22_23_Impl() {
        super(22, 23);
        this.callback = new PtDatabase.AutoMigration();
      }

      @Override
      public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `bind_printer` ADD COLUMN `supply` TEXT DEFAULT NULL");
        callback.onPostMigrate(db);
      }
    }
