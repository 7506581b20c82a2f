/*
 * Schema step 7 to 8 adds nullable fax_company and fax_address text columns to fax_history,
 * leaving existing rows with NULL in both, then calls the spec's onPostMigrate hook.
 */
package db;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class PtDatabase_AutoMigration_7_8_Impl extends Migration {
      private final AutoMigrationSpec callback;

      public PtDatabase_AutoMigration_7_8_Impl() {
        super(7, 8);
        this.callback = new PtDatabase.AutoMigration();
      }

      @Override
      public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `fax_history` ADD COLUMN `fax_company` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `fax_history` ADD COLUMN `fax_address` TEXT DEFAULT NULL");
        callback.onPostMigrate(db);
      }
    }
