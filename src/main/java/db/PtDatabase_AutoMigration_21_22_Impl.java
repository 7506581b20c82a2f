/*
 * Schema step 21 to 22 appends a nullable custom_sale_name column to bind_printer, which must
 * already exist or the ALTER fails, then runs the spec's hook.
 */
package db;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class PtDatabase_AutoMigration_21_22_Impl extends Migration {
      private final AutoMigrationSpec callback;

      public PtDatabase_AutoMigration_21_22_Impl() {
        super(21, 22);
        this.callback = new PtDatabase.AutoMigration();
      }

      @Override
      public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `bind_printer` ADD COLUMN `custom_sale_name` TEXT DEFAULT NULL");
        callback.onPostMigrate(db);
      }
    }
