/*
 * Declares the app's Room database: one abstract accessor per DAO for Room to implement, plus a
 * lazily built, process-wide instance stored in the file pt_db. getInstance uses double-checked
 * locking on a volatile field, so the first caller builds the instance and later callers get the
 * same object. The nested AutoMigrationSpec classes only log the schema version after a migration,
 * and MIGRATION_16_17 creates the user_token and user_info tables by hand.
 */
package db;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import db.aiDocument.AiAddDocumentDao;
import db.logRecord.ApDistributionDbLogDao;

import log.PrintLogCat;

import utils.CommonApp;

public abstract class PtDatabase extends RoomDatabase {

    private static final String TAG = "PtDatabase";
    /**
     * volatile lets the unlocked first check in getInstance see a fully built instance.
     */
    private static volatile PtDatabase _instance;

    public abstract PrintDao printDao();

    public abstract ScanDao scanDao();

    public abstract FaxDao faxDao();

    public abstract PtDao ptDao();

    public abstract FileDao fileDao();

    public abstract CategoriesDao categoriesDao();

    public abstract QuestionDao questionDao();

    public abstract BindPrinterDao bindPrinterDao();

    public abstract ApDistributionDbLogDao apDistributionDbLogDao();

    public abstract AiAddDocumentDao aiAddDocumentDao();

    public abstract UserInfoDao userInfoDao();

    public abstract UserTokenDao userTokenDao();


    public static PtDatabase getInstance() {
        if (_instance == null) {
            synchronized (PtDatabase.class) {
                // Rechecked inside the lock so two threads that both saw null do not build two
                // databases.
                if (_instance == null) {
                    // When no migration path exists from the stored version,
                    // fallbackToDestructiveMigration drops and recreates the tables, losing their
                    // rows, instead of failing. CommonApp.app supplies the context, so it must be
                    // set before the first call.
                    _instance = Room.databaseBuilder(CommonApp.app, PtDatabase.class, "pt_db")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return _instance;
    }


    /**
     * Room框架的自动迁移
     */
    static class AutoMigration implements AutoMigrationSpec {
        @Override
        public void onPostMigrate(SupportSQLiteDatabase db) {
            // Runs the interface's default hook first, then logs the version read from the
            // migrated database.
            AutoMigrationSpec.super.onPostMigrate(db);
            PrintLogCat.w(TAG, "AutoMigration onPostMigrate: Room完成了一次自动迁移,version:" + db.getVersion());
        }
    }

    static class AutoMigration_8_9 implements AutoMigrationSpec {

        @Override
        public void onPostMigrate(SupportSQLiteDatabase db) {
            AutoMigrationSpec.super.onPostMigrate(db);
            PrintLogCat.w(TAG, "AutoMigration_8_9 onPostMigrate: Room完成了一次删除自动迁移,version:" + db.getVersion());
        }
    }

    static class AutoMigration_23_24 implements AutoMigrationSpec {

        @Override
        public void onPostMigrate(SupportSQLiteDatabase db) {
            AutoMigrationSpec.super.onPostMigrate(db);
            PrintLogCat.w(TAG, "AutoMigration_23_24 onPostMigrate: Room完成了一次删除自动迁移,version:" + db.getVersion());
        }
    }

    /**
     * IF NOT EXISTS leaves either table untouched if it already exists, so running this over a
     * database that already has them is harmless.
     */
    public static final Migration MIGRATION_16_17 = new Migration(16, 17) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `user_token` (`id` TEXT NOT NULL, `access_token` TEXT, " +
                    "`refresh_token` TEXT, `token_type` TEXT, `expires_in` INTEGER NOT NULL, " +
                    "`create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`))");
            database.execSQL("CREATE TABLE IF NOT EXISTS `user_info` (`id` TEXT NOT NULL, `username` TEXT, `nickname` TEXT, `avatar` TEXT, `mobile` TEXT, `email` TEXT, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        }
    };
}
