/*
 * Schema step 8 to 9 removes the print_bonjour table and all its rows, then runs the hook of the
 * separate AutoMigration_8_9 spec.
 */
package db;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class PtDatabase_AutoMigration_8_9_Impl extends Migration {
      private final AutoMigrationSpec callback;

      public PtDatabase_AutoMigration_8_9_Impl() {
        super(8, 9);
        this.callback = new PtDatabase.AutoMigration_8_9();
      }

      @Override
      public void migrate(SupportSQLiteDatabase db) {
        // There is no IF EXISTS here, so the step throws if print_bonjour is absent.
        db.execSQL("DROP TABLE `print_bonjour`");
        callback.onPostMigrate(db);
      }
    }
