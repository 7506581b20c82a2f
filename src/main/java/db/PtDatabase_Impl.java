/*
 * Backs the app's local SQLite store through Room. createOpenHelper wraps a RoomOpenHelper
 * delegate around the configuration Room supplies. That delegate creates twelve tables on a new
 * file, drops them on a destructive migration, and compares each table's columns against a fixed
 * expected shape when the helper asks for validation, such as after migrations. Opening the file
 * assigns mDatabase and starts the invalidation tracker, whose watched table list must name the
 * same twelve tables. Upgrades from schema version 7 to 25 come from the chained auto-migrations
 * that getAutoMigrations returns. Each DAO accessor builds its implementation on first call and
 * returns that same instance afterwards.
 */
package db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import db.aiDocument.AiAddDocumentDao;
import db.aiDocument.AiAddDocumentDao_Impl;
import db.logRecord.ApDistributionDbLogDao;
import db.logRecord.ApDistributionDbLogDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class. The create SQL, the validation blocks, the drop and delete lists and
 * the tracker's table list all describe the same twelve tables. Adding, renaming or changing a
 * column or table therefore means editing every one of them together. If any of them disagrees,
 * opening, migrating or observing fails.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PtDatabase_Impl extends PtDatabase {
  // Each DAO field starts null and is filled at most once by its accessor below. Because the field
  // is volatile, the unlocked first read in the accessor sees a fully constructed implementation
  // once another thread has stored it.
  private volatile PtDao _ptDao;

  private volatile ScanDao _scanDao;

  private volatile FaxDao _faxDao;

  private volatile PrintDao _printDao;

  private volatile FileDao _fileDao;

  private volatile CategoriesDao _categoriesDao;

  private volatile QuestionDao _questionDao;

  private volatile UserTokenDao _userTokenDao;

  private volatile UserInfoDao _userInfoDao;

  private volatile ApDistributionDbLogDao _apDistributionDbLogDao;

  private volatile BindPrinterDao _bindPrinterDao;

  private volatile AiAddDocumentDao _aiAddDocumentDao;

  // Room calls this while initialising the database. The helper it returns has not opened the file
  // yet. The create, migrate, validate and open callbacks below therefore run on the first
  // getWritableDatabase or getReadableDatabase call, not here.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version number 25 is compared with the version stored in the file. A file with no schema
    // gets createAllTables and then onCreate. A file at a lower version is stepped up through
    // migrations and then passed to onValidateSchema. onOpen runs last in every case.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(25) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT stops SQLite from reusing the rowid of a deleted history row for a later
        // insert. update_time is NOT NULL with no default, so every insert must supply it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `web_history` (`history_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `history_url` TEXT, `update_time` INTEGER NOT NULL)");
        // membership_resource_level is the only column in scan_history with a DEFAULT, so an
        // insert that omits it stores 0. Its validation entry declares the default as "0";
        // changing either side alone makes the comparison fail.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scan_history` (`scan_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `scan_name` TEXT, `scan_index` INTEGER NOT NULL, `scan_path` TEXT, `scan_print_name` TEXT, `update_time` INTEGER NOT NULL, `type` TEXT, `scan_result` INTEGER NOT NULL, `membership_resource_level` INTEGER NOT NULL DEFAULT 0)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `fax_history` (`fax_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fax_name` TEXT, `fax_phone` TEXT, `fax_company` TEXT, `fax_address` TEXT, `fax_type` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)");
        // print_job_id and membership_resource_level are the two print_history columns with
        // DEFAULT 0. The other NOT NULL integers, print_index, update_time and print_result, have
        // no default and must be given on insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `print_history` (`print_history_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `print_name` TEXT, `print_file_name` TEXT, `print_index` INTEGER NOT NULL, `print_path` TEXT, `print_orgin_name` TEXT, `print_ip` TEXT, `ssid` TEXT, `certificate` TEXT, `update_time` INTEGER NOT NULL, `print_result` INTEGER NOT NULL, `print_job_id` INTEGER NOT NULL DEFAULT 0, `print_fail_msg` TEXT, `membership_resource_level` INTEGER NOT NULL DEFAULT 0, `resource_id` TEXT, `resource_type` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `file_history` (`print_history_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `file_name` TEXT, `file_path` TEXT, `file_type` TEXT, `update_time` INTEGER NOT NULL)");
        // categories has a TEXT primary key with no AUTOINCREMENT, so the caller supplies
        // categories_id, and a second row with an existing id conflicts with the first. The free
        // and two availability flags are NOT NULL integers with no default.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`categories_id` TEXT NOT NULL, `categories_name` TEXT, `categories_depth` INTEGER NOT NULL, `categories_parent_id` TEXT, `categories_children_count` INTEGER NOT NULL, `free` INTEGER NOT NULL, `preschoolMemberAvailable` INTEGER NOT NULL, `schoolMemberAvailable` INTEGER NOT NULL, PRIMARY KEY(`categories_id`))");
        // question_data uses id as an integer key. question_id is a separate NOT NULL text column
        // without any unique index, so two rows may hold the same question_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `question_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `question_id` TEXT NOT NULL, `question_url` TEXT, `area_type` TEXT, `question_plan_type` TEXT, `popup_image_url` TEXT, `ios_version_code` TEXT, `android_version_code` TEXT, `start_time` TEXT, `end_time` TEXT, `prompt_period` INTEGER NOT NULL, `intercept_sign` TEXT, `update_time` INTEGER NOT NULL, `create_time` TEXT, `isCommit` INTEGER NOT NULL, `commit_time` INTEGER NOT NULL, `last_show_time` INTEGER NOT NULL, `banner_image_url` TEXT)");
        // user_token is keyed by a caller-supplied TEXT id rather than a generated number.
        // expires_in and both timestamps are NOT NULL with no default.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_token` (`id` TEXT NOT NULL, `access_token` TEXT, `refresh_token` TEXT, `token_type` TEXT, `expires_in` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The last four integers, from membership_start_time to onlineNum, default to 0. Their
        // validation entries below carry the matching "0" defaults.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_info` (`id` TEXT NOT NULL, `username` TEXT, `nickname` TEXT, `avatar` TEXT, `mobile` TEXT, `email` TEXT, `endTime` TEXT, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `membership_start_time` INTEGER NOT NULL DEFAULT 0, `membership_end_time` INTEGER NOT NULL DEFAULT 0, `userRank` INTEGER NOT NULL DEFAULT 0, `onlineNum` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        // The two is_upload flags are NOT NULL integers. create_time is a nullable TEXT column in
        // this table, unlike the INTEGER timestamps used elsewhere.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ap_distribution_log` (`log_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `app_json_file_url` TEXT, `app_log_file_url` TEXT, `fw_json_file_url` TEXT, `fw_log_file_url` TEXT, `app_json_file_path` TEXT, `app_log_file_path` TEXT, `fw_json_file_path` TEXT, `fw_log_file_path` TEXT, `is_upload_file_success` INTEGER NOT NULL, `is_upload_cloud_success` INTEGER NOT NULL, `create_time` TEXT)");
        // bind_printer lists its AUTOINCREMENT key id third, after printerUniqueName and is2023.
        // Column position does not matter to validation, which matches columns by name.
        // halftone_curve is the only BLOB column in the whole schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bind_printer` (`printerUniqueName` TEXT, `is2023` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `printName` TEXT, `printOrginName` TEXT, `printSeriesName` TEXT, `printIp` TEXT, `printIpForIpV4` TEXT, `printIpForIpV6` TEXT, `printIpType` INTEGER NOT NULL, `pingStatus` INTEGER NOT NULL, `serverName` TEXT, `jBigFlag` TEXT, `printerSN` TEXT, `pidpt` TEXT, `pidptValue` INTEGER NOT NULL, `deviceCap` TEXT, `macAddress` TEXT, `printSsid` TEXT, `isSupportNetPrint` INTEGER NOT NULL, `isCover` INTEGER NOT NULL, `didGetStatusStatic` INTEGER NOT NULL, `is1820` INTEGER NOT NULL, `connectModel` INTEGER NOT NULL, `interfaceName` TEXT, `halftone_curve` BLOB, `printerStatus` TEXT, `statusEventJson` TEXT, `supply` TEXT, `statusStaticJson` TEXT, `bleWifiTicket` INTEGER NOT NULL, `isForiegnBLE` INTEGER NOT NULL, `wxID` TEXT, `wxVersion` TEXT, `supModifySnmp` TEXT, `nickName` TEXT, `support_remote_print` INTEGER NOT NULL, `remote_print_open` INTEGER NOT NULL, `remote_device_data` TEXT, `update_time` INTEGER NOT NULL, `custom_sale_name` TEXT)");
        // title, filePath and content are NOT NULL text, so an insert that passes null for any of
        // them fails with a constraint error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ai_document` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `filePath` TEXT NOT NULL, `content` TEXT NOT NULL, `file_create_time` INTEGER NOT NULL, `enableStyle` INTEGER NOT NULL, `enableSave` INTEGER NOT NULL)");
        // room_master_table holds the identity string that the helper checks on later opens. It is
        // created in the same createAllTables pass as the entity tables, so a newly created file
        // always has it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the single row with id 42 instead of adding another. The
        // string written here must equal the first hash passed to RoomOpenHelper at the end of
        // this delegate, or a later open is refused as an unexpected schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2ae458e4b5722ecff68023ca085ca5ba')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `web_history`");
        _db.execSQL("DROP TABLE IF EXISTS `scan_history`");
        _db.execSQL("DROP TABLE IF EXISTS `fax_history`");
        _db.execSQL("DROP TABLE IF EXISTS `print_history`");
        _db.execSQL("DROP TABLE IF EXISTS `file_history`");
        _db.execSQL("DROP TABLE IF EXISTS `categories`");
        _db.execSQL("DROP TABLE IF EXISTS `question_data`");
        _db.execSQL("DROP TABLE IF EXISTS `user_token`");
        _db.execSQL("DROP TABLE IF EXISTS `user_info`");
        _db.execSQL("DROP TABLE IF EXISTS `ap_distribution_log`");
        _db.execSQL("DROP TABLE IF EXISTS `bind_printer`");
        _db.execSQL("DROP TABLE IF EXISTS `ai_document`");
        // mCallbacks is null when no callbacks were registered, hence the guard. The list size is
        // read once before the loop starts.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be assigned before the tracker is initialised and before the callbacks
        // run, because both work against this open connection.
        mDatabase = _db;
        // Prepares the invalidation tracker on this connection, so that change notifications for
        // the tables named in createInvalidationTracker work from this point on.
        internalInitInvalidationTracker(_db);
        // Callbacks run last, so they see a database with its tracker already prepared.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column takes the column name, the type affinity, the NOT NULL flag, the position in
        // the primary key (1 for the single key column, 0 otherwise), the default as SQL text or
        // null, and the source marker. The map capacity, 3 here, equals the table's column count.
        final HashMap<String, TableInfo.Column> _columnsWebHistory = new HashMap<String, TableInfo.Column>(3);
        // history_id is INTEGER, NOT NULL and primary key position 1, which matches the INTEGER
        // PRIMARY KEY AUTOINCREMENT NOT NULL column in the create SQL.
        _columnsWebHistory.put("history_id", new TableInfo.Column("history_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebHistory.put("history_url", new TableInfo.Column("history_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebHistory.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The foreign key set is empty, so the real table must have no foreign keys either.
        final HashSet<TableInfo.ForeignKey> _foreignKeysWebHistory = new HashSet<TableInfo.ForeignKey>(0);
        // The index set is empty, so an index added to this table in SQL without a matching entry
        // here would make validation fail.
        final HashSet<TableInfo.Index> _indicesWebHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWebHistory = new TableInfo("web_history", _columnsWebHistory, _foreignKeysWebHistory, _indicesWebHistory);
        // Reads the table's actual columns, foreign keys and indices from the open file. A table
        // that is absent comes back with no columns, so the comparison fails.
        final TableInfo _existingWebHistory = TableInfo.read(_db, "web_history");
        // TableInfo equality compares the name, columns, foreign keys and indices. The order of
        // the puts into the HashMap has no effect.
        if (!_infoWebHistory.equals(_existingWebHistory)) {
          // The message names the table, then the entity class in parentheses, then both shapes.
          // For example, a missing update_time would print "web_history(db.WebHistory)." with
          // Expected listing three columns and Found listing two.
          return new RoomOpenHelper.ValidationResult(false, "web_history(db.WebHistory).\n"
                  + " Expected:\n" + _infoWebHistory + "\n"
                  + " Found:\n" + _existingWebHistory);
        }
        // Nine columns, matching the nine in the scan_history create statement.
        final HashMap<String, TableInfo.Column> _columnsScanHistory = new HashMap<String, TableInfo.Column>(9);
        _columnsScanHistory.put("scan_id", new TableInfo.Column("scan_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanHistory.put("scan_name", new TableInfo.Column("scan_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanHistory.put("scan_index", new TableInfo.Column("scan_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanHistory.put("scan_path", new TableInfo.Column("scan_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanHistory.put("scan_print_name", new TableInfo.Column("scan_print_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanHistory.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanHistory.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanHistory.put("scan_result", new TableInfo.Column("scan_result", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is the SQL text "0", written as a string. Declaring null here while the
        // table says DEFAULT 0, or the other way round, fails the comparison.
        _columnsScanHistory.put("membership_resource_level", new TableInfo.Column("membership_resource_level", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScanHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScanHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScanHistory = new TableInfo("scan_history", _columnsScanHistory, _foreignKeysScanHistory, _indicesScanHistory);
        final TableInfo _existingScanHistory = TableInfo.read(_db, "scan_history");
        if (!_infoScanHistory.equals(_existingScanHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "scan_history(db.ScanHistory).\n"
                  + " Expected:\n" + _infoScanHistory + "\n"
                  + " Found:\n" + _existingScanHistory);
        }
        // Seven columns: one key, four nullable text fields and two NOT NULL integers.
        final HashMap<String, TableInfo.Column> _columnsFaxHistory = new HashMap<String, TableInfo.Column>(7);
        _columnsFaxHistory.put("fax_id", new TableInfo.Column("fax_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaxHistory.put("fax_name", new TableInfo.Column("fax_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaxHistory.put("fax_phone", new TableInfo.Column("fax_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaxHistory.put("fax_company", new TableInfo.Column("fax_company", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaxHistory.put("fax_address", new TableInfo.Column("fax_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaxHistory.put("fax_type", new TableInfo.Column("fax_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaxHistory.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFaxHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFaxHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFaxHistory = new TableInfo("fax_history", _columnsFaxHistory, _foreignKeysFaxHistory, _indicesFaxHistory);
        final TableInfo _existingFaxHistory = TableInfo.read(_db, "fax_history");
        if (!_infoFaxHistory.equals(_existingFaxHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "fax_history(db.FaxHistory).\n"
                  + " Expected:\n" + _infoFaxHistory + "\n"
                  + " Found:\n" + _existingFaxHistory);
        }
        // Sixteen columns. This is the widest history table.
        final HashMap<String, TableInfo.Column> _columnsPrintHistory = new HashMap<String, TableInfo.Column>(16);
        // print_history_id is the only column with key position 1. Every other entry passes 0.
        _columnsPrintHistory.put("print_history_id", new TableInfo.Column("print_history_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrintHistory.put("print_name", new TableInfo.Column("print_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrintHistory.put("print_file_name", new TableInfo.Column("print_file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrintHistory.put("print_index", new TableInfo.Column("print_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrintHistory.put("print_path", new TableInfo.Column("print_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrintHistory.put("print_orgin_name", new TableInfo.Column("print_orgin_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrintHistory.put("print_ip", new TableInfo.Column("print_ip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrintHistory.put("ssid", new TableInfo.Column("ssid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrintHistory.put("certificate", new TableInfo.Column("certificate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrintHistory.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrintHistory.put("print_result", new TableInfo.Column("print_result", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // print_job_id carries default "0", matching DEFAULT 0 in the create SQL. The same holds
        // for membership_resource_level two entries below.
        _columnsPrintHistory.put("print_job_id", new TableInfo.Column("print_job_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsPrintHistory.put("print_fail_msg", new TableInfo.Column("print_fail_msg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrintHistory.put("membership_resource_level", new TableInfo.Column("membership_resource_level", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsPrintHistory.put("resource_id", new TableInfo.Column("resource_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrintHistory.put("resource_type", new TableInfo.Column("resource_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrintHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrintHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrintHistory = new TableInfo("print_history", _columnsPrintHistory, _foreignKeysPrintHistory, _indicesPrintHistory);
        final TableInfo _existingPrintHistory = TableInfo.read(_db, "print_history");
        if (!_infoPrintHistory.equals(_existingPrintHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "print_history(db.PrintHistory).\n"
                  + " Expected:\n" + _infoPrintHistory + "\n"
                  + " Found:\n" + _existingPrintHistory);
        }
        // Five columns. The key column is named print_history_id here as well, and must keep that
        // exact name to match the file_history create SQL.
        final HashMap<String, TableInfo.Column> _columnsFileHistory = new HashMap<String, TableInfo.Column>(5);
        _columnsFileHistory.put("print_history_id", new TableInfo.Column("print_history_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileHistory.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileHistory.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileHistory.put("file_type", new TableInfo.Column("file_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileHistory.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFileHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFileHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFileHistory = new TableInfo("file_history", _columnsFileHistory, _foreignKeysFileHistory, _indicesFileHistory);
        final TableInfo _existingFileHistory = TableInfo.read(_db, "file_history");
        if (!_infoFileHistory.equals(_existingFileHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "file_history(db.FileHistory).\n"
                  + " Expected:\n" + _infoFileHistory + "\n"
                  + " Found:\n" + _existingFileHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsCategories = new HashMap<String, TableInfo.Column>(8);
        // A TEXT key: NOT NULL, position 1, with no AUTOINCREMENT behind it.
        _columnsCategories.put("categories_id", new TableInfo.Column("categories_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("categories_name", new TableInfo.Column("categories_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("categories_depth", new TableInfo.Column("categories_depth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("categories_parent_id", new TableInfo.Column("categories_parent_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("categories_children_count", new TableInfo.Column("categories_children_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("free", new TableInfo.Column("free", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("preschoolMemberAvailable", new TableInfo.Column("preschoolMemberAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("schoolMemberAvailable", new TableInfo.Column("schoolMemberAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategories = new TableInfo("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
        final TableInfo _existingCategories = TableInfo.read(_db, "categories");
        if (!_infoCategories.equals(_existingCategories)) {
          // The entity class named in this message sits outside the db package, unlike the history
          // tables above.
          return new RoomOpenHelper.ValidationResult(false, "categories(com.zaltalor.cloud.api.bean.CategoriesBean).\n"
                  + " Expected:\n" + _infoCategories + "\n"
                  + " Found:\n" + _existingCategories);
        }
        // Eighteen columns. No column has a default, so each NOT NULL integer must be set on
        // insert.
        final HashMap<String, TableInfo.Column> _columnsQuestionData = new HashMap<String, TableInfo.Column>(18);
        _columnsQuestionData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // question_id is NOT NULL but has key position 0; only id at position 1 is the key.
        _columnsQuestionData.put("question_id", new TableInfo.Column("question_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionData.put("question_url", new TableInfo.Column("question_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionData.put("area_type", new TableInfo.Column("area_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionData.put("question_plan_type", new TableInfo.Column("question_plan_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionData.put("popup_image_url", new TableInfo.Column("popup_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionData.put("ios_version_code", new TableInfo.Column("ios_version_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionData.put("android_version_code", new TableInfo.Column("android_version_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionData.put("start_time", new TableInfo.Column("start_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionData.put("end_time", new TableInfo.Column("end_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionData.put("prompt_period", new TableInfo.Column("prompt_period", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionData.put("intercept_sign", new TableInfo.Column("intercept_sign", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionData.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionData.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionData.put("isCommit", new TableInfo.Column("isCommit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionData.put("commit_time", new TableInfo.Column("commit_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionData.put("last_show_time", new TableInfo.Column("last_show_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionData.put("banner_image_url", new TableInfo.Column("banner_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestionData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestionData = new TableInfo("question_data", _columnsQuestionData, _foreignKeysQuestionData, _indicesQuestionData);
        final TableInfo _existingQuestionData = TableInfo.read(_db, "question_data");
        if (!_infoQuestionData.equals(_existingQuestionData)) {
          return new RoomOpenHelper.ValidationResult(false, "question_data(com.zaltalor.cloud.api.entity.question.QuestionData).\n"
                  + " Expected:\n" + _infoQuestionData + "\n"
                  + " Found:\n" + _existingQuestionData);
        }
        final HashMap<String, TableInfo.Column> _columnsUserToken = new HashMap<String, TableInfo.Column>(7);
        // user_token's key is TEXT, so its entry uses type "TEXT" with position 1, unlike the
        // integer keys above.
        _columnsUserToken.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserToken.put("access_token", new TableInfo.Column("access_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserToken.put("refresh_token", new TableInfo.Column("refresh_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserToken.put("token_type", new TableInfo.Column("token_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserToken.put("expires_in", new TableInfo.Column("expires_in", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserToken.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserToken.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserToken = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserToken = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserToken = new TableInfo("user_token", _columnsUserToken, _foreignKeysUserToken, _indicesUserToken);
        final TableInfo _existingUserToken = TableInfo.read(_db, "user_token");
        if (!_infoUserToken.equals(_existingUserToken)) {
          return new RoomOpenHelper.ValidationResult(false, "user_token(com.zaltalor.cloud.api.bean.UserToken).\n"
                  + " Expected:\n" + _infoUserToken + "\n"
                  + " Found:\n" + _existingUserToken);
        }
        // Thirteen columns. The last four have defaults.
        final HashMap<String, TableInfo.Column> _columnsUserInfo = new HashMap<String, TableInfo.Column>(13);
        _columnsUserInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // membership_start_time, membership_end_time, userRank and onlineNum each expect default
        // "0", mirroring the four DEFAULT 0 clauses in the user_info create SQL.
        _columnsUserInfo.put("membership_start_time", new TableInfo.Column("membership_start_time", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("membership_end_time", new TableInfo.Column("membership_end_time", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("userRank", new TableInfo.Column("userRank", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("onlineNum", new TableInfo.Column("onlineNum", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInfo = new TableInfo("user_info", _columnsUserInfo, _foreignKeysUserInfo, _indicesUserInfo);
        final TableInfo _existingUserInfo = TableInfo.read(_db, "user_info");
        if (!_infoUserInfo.equals(_existingUserInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "user_info(com.zaltalor.cloud.api.bean.UserInfo).\n"
                  + " Expected:\n" + _infoUserInfo + "\n"
                  + " Found:\n" + _existingUserInfo);
        }
        // Twelve columns: one key, eight nullable URL and path texts, two NOT NULL flags and a
        // nullable text create_time.
        final HashMap<String, TableInfo.Column> _columnsApDistributionLog = new HashMap<String, TableInfo.Column>(12);
        _columnsApDistributionLog.put("log_id", new TableInfo.Column("log_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApDistributionLog.put("app_json_file_url", new TableInfo.Column("app_json_file_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApDistributionLog.put("app_log_file_url", new TableInfo.Column("app_log_file_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApDistributionLog.put("fw_json_file_url", new TableInfo.Column("fw_json_file_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApDistributionLog.put("fw_log_file_url", new TableInfo.Column("fw_log_file_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApDistributionLog.put("app_json_file_path", new TableInfo.Column("app_json_file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApDistributionLog.put("app_log_file_path", new TableInfo.Column("app_log_file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApDistributionLog.put("fw_json_file_path", new TableInfo.Column("fw_json_file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApDistributionLog.put("fw_log_file_path", new TableInfo.Column("fw_log_file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both upload flags are INTEGER NOT NULL without defaults.
        _columnsApDistributionLog.put("is_upload_file_success", new TableInfo.Column("is_upload_file_success", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApDistributionLog.put("is_upload_cloud_success", new TableInfo.Column("is_upload_cloud_success", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApDistributionLog.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApDistributionLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApDistributionLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApDistributionLog = new TableInfo("ap_distribution_log", _columnsApDistributionLog, _foreignKeysApDistributionLog, _indicesApDistributionLog);
        final TableInfo _existingApDistributionLog = TableInfo.read(_db, "ap_distribution_log");
        if (!_infoApDistributionLog.equals(_existingApDistributionLog)) {
          return new RoomOpenHelper.ValidationResult(false, "ap_distribution_log(db.logRecord.ApDistributionDbLog).\n"
                  + " Expected:\n" + _infoApDistributionLog + "\n"
                  + " Found:\n" + _existingApDistributionLog);
        }
        // Forty-one columns, the largest table. A single mismatched name, type, nullability or
        // default among them fails the whole open.
        final HashMap<String, TableInfo.Column> _columnsBindPrinter = new HashMap<String, TableInfo.Column>(41);
        _columnsBindPrinter.put("printerUniqueName", new TableInfo.Column("printerUniqueName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindPrinter.put("is2023", new TableInfo.Column("is2023", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is the key at position 1 even though it is the third entry put into the map.
        _columnsBindPrinter.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindPrinter.put("printName", new TableInfo.Column("printName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindPrinter.put("printOrginName", new TableInfo.Column("printOrginName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindPrinter.put("printSeriesName", new TableInfo.Column("printSeriesName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindPrinter.put("printIp", new TableInfo.Column("printIp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindPrinter.put("printIpForIpV4", new TableInfo.Column("printIpForIpV4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindPrinter.put("printIpForIpV6", new TableInfo.Column("printIpForIpV6", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindPrinter.put("printIpType", new TableInfo.Column("printIpType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindPrinter.put("pingStatus", new TableInfo.Column("pingStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindPrinter.put("serverName", new TableInfo.Column("serverName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindPrinter.put("jBigFlag", new TableInfo.Column("jBigFlag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindPrinter.put("printerSN", new TableInfo.Column("printerSN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindPrinter.put("pidpt", new TableInfo.Column("pidpt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindPrinter.put("pidptValue", new TableInfo.Column("pidptValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindPrinter.put("deviceCap", new TableInfo.Column("deviceCap", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindPrinter.put("macAddress", new TableInfo.Column("macAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindPrinter.put("printSsid", new TableInfo.Column("printSsid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindPrinter.put("isSupportNetPrint", new TableInfo.Column("isSupportNetPrint", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindPrinter.put("isCover", new TableInfo.Column("isCover", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindPrinter.put("didGetStatusStatic", new TableInfo.Column("didGetStatusStatic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindPrinter.put("is1820", new TableInfo.Column("is1820", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindPrinter.put("connectModel", new TableInfo.Column("connectModel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindPrinter.put("interfaceName", new TableInfo.Column("interfaceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // halftone_curve is expected with BLOB affinity and may be null.
        _columnsBindPrinter.put("halftone_curve", new TableInfo.Column("halftone_curve", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindPrinter.put("printerStatus", new TableInfo.Column("printerStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindPrinter.put("statusEventJson", new TableInfo.Column("statusEventJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindPrinter.put("supply", new TableInfo.Column("supply", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindPrinter.put("statusStaticJson", new TableInfo.Column("statusStaticJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindPrinter.put("bleWifiTicket", new TableInfo.Column("bleWifiTicket", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Names are compared exactly, so isForiegnBLE must keep this spelling both here and in the
        // create SQL.
        _columnsBindPrinter.put("isForiegnBLE", new TableInfo.Column("isForiegnBLE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindPrinter.put("wxID", new TableInfo.Column("wxID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindPrinter.put("wxVersion", new TableInfo.Column("wxVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindPrinter.put("supModifySnmp", new TableInfo.Column("supModifySnmp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindPrinter.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindPrinter.put("support_remote_print", new TableInfo.Column("support_remote_print", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindPrinter.put("remote_print_open", new TableInfo.Column("remote_print_open", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindPrinter.put("remote_device_data", new TableInfo.Column("remote_device_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindPrinter.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBindPrinter.put("custom_sale_name", new TableInfo.Column("custom_sale_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBindPrinter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBindPrinter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBindPrinter = new TableInfo("bind_printer", _columnsBindPrinter, _foreignKeysBindPrinter, _indicesBindPrinter);
        final TableInfo _existingBindPrinter = TableInfo.read(_db, "bind_printer");
        if (!_infoBindPrinter.equals(_existingBindPrinter)) {
          return new RoomOpenHelper.ValidationResult(false, "bind_printer(bean.PrintBonjour).\n"
                  + " Expected:\n" + _infoBindPrinter + "\n"
                  + " Found:\n" + _existingBindPrinter);
        }
        // Seven columns, all NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsAiDocument = new HashMap<String, TableInfo.Column>(7);
        _columnsAiDocument.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // title, filePath and content are marked NOT NULL, matching the TEXT NOT NULL columns in
        // the create statement.
        _columnsAiDocument.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiDocument.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiDocument.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiDocument.put("file_create_time", new TableInfo.Column("file_create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiDocument.put("enableStyle", new TableInfo.Column("enableStyle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiDocument.put("enableSave", new TableInfo.Column("enableSave", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAiDocument = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAiDocument = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAiDocument = new TableInfo("ai_document", _columnsAiDocument, _foreignKeysAiDocument, _indicesAiDocument);
        final TableInfo _existingAiDocument = TableInfo.read(_db, "ai_document");
        if (!_infoAiDocument.equals(_existingAiDocument)) {
          return new RoomOpenHelper.ValidationResult(false, "ai_document(db.aiDocument.AiDocumentBean).\n"
                  + " Expected:\n" + _infoAiDocument + "\n"
                  + " Found:\n" + _existingAiDocument);
        }
        // Reached only after all twelve tables have matched. A valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2ae458e4b5722ecff68023ca085ca5ba", "3232eb389dfd07d901eb6eff9d5a4652");
    // The name comes from the Room configuration. A null name gives an in-memory database that is
    // not kept on disk.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration decides which SQLite implementation backs the helper. The
    // RoomOpenHelper callback set above drives all schema work whatever factory is used.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The shadow table map is empty because no FTS tables exist.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // The view map is empty because the schema declares no views.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "web_history","scan_history","fax_history","print_history","file_history","categories","question_data","user_token","user_info","ap_distribution_log","bind_printer","ai_document");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were allowed when the
    // database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The database's own beginTransaction is used instead of the connection's, so Room's
      // transaction bookkeeping, including the invalidation tracker, sees this work.
      super.beginTransaction();
      // No foreign keys link these tables, so the order of the deletes does not matter.
      _db.execSQL("DELETE FROM `web_history`");
      _db.execSQL("DELETE FROM `scan_history`");
      _db.execSQL("DELETE FROM `fax_history`");
      _db.execSQL("DELETE FROM `print_history`");
      _db.execSQL("DELETE FROM `file_history`");
      _db.execSQL("DELETE FROM `categories`");
      _db.execSQL("DELETE FROM `question_data`");
      _db.execSQL("DELETE FROM `user_token`");
      _db.execSQL("DELETE FROM `user_info`");
      _db.execSQL("DELETE FROM `ap_distribution_log`");
      _db.execSQL("DELETE FROM `bind_printer`");
      _db.execSQL("DELETE FROM `ai_document`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally, so the transaction closes even if a delete throws. Without
      // setTransactionSuccessful it rolls back.
      super.endTransaction();
      // A FULL checkpoint moves write-ahead log content into the main file before VACUUM. The
      // returned cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller already held an outer
      // transaction, the nested endTransaction leaves it open, and the vacuum is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the space freed by the deletes is returned rather than kept as free
        // pages.
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Twelve entries, one per DAO accessor below.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PtDao.class, PtDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScanDao.class, ScanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FaxDao.class, FaxDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PrintDao.class, PrintDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FileDao.class, FileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoriesDao.class, CategoriesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuestionDao.class, QuestionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserTokenDao.class, UserTokenDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserInfoDao.class, UserInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ApDistributionDbLogDao.class, ApDistributionDbLogDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BindPrinterDao.class, BindPrinterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AiAddDocumentDao.class, AiAddDocumentDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Eighteen consecutive steps from 7 to 25. Each one moves the schema up by exactly one
    // version, with no gaps, so the last must end at 25, the version given to
    // RoomOpenHelper.Delegate.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[]{
        new PtDatabase_AutoMigration_7_8_Impl(),
        new PtDatabase_AutoMigration_8_9_Impl(),
        new PtDatabase_AutoMigration_9_10_Impl(),
        new PtDatabase_AutoMigration_10_11_Impl(),
        new PtDatabase_AutoMigration_11_12_Impl(),
        new PtDatabase_AutoMigration_12_13_Impl(),
        new PtDatabase_AutoMigration_13_14_Impl(),
        new PtDatabase_AutoMigration_14_15_Impl(),
        new PtDatabase_AutoMigration_15_16_Impl(),
        new PtDatabase_AutoMigration_16_17_Impl(),
        new PtDatabase_AutoMigration_17_18_Impl(),
        new PtDatabase_AutoMigration_18_19_Impl(),
        new PtDatabase_AutoMigration_19_20_Impl(),
        new PtDatabase_AutoMigration_20_21_Impl(),
        new PtDatabase_AutoMigration_21_22_Impl(),
        new PtDatabase_AutoMigration_22_23_Impl(),
        new PtDatabase_AutoMigration_23_24_Impl(),
        new PtDatabase_AutoMigration_24_25_Impl()});
    // Arrays.asList returns a fixed-size list backed by this array, so elements can be replaced
    // but not added or removed.
    return _autoMigrations;
  }

  @Override
  public PtDao ptDao() {
    if (_ptDao != null) {
      return _ptDao;
    } else {
      // Every accessor locks the same object, this database. First calls to different accessors
      // made at the same moment therefore wait briefly for one another, while later calls skip the
      // lock entirely.
      synchronized(this) {
        // The second check inside the lock stops a thread that waited on the lock from replacing
        // the instance another thread has just stored.
        if(_ptDao == null) {
          // The implementation receives this database instance in its constructor.
          _ptDao = new PtDao_Impl(this);
        }
        return _ptDao;
      }
    }
  }

  @Override
  public ScanDao scanDao() {
    if (_scanDao != null) {
      return _scanDao;
    } else {
      synchronized(this) {
        if(_scanDao == null) {
          _scanDao = new ScanDao_Impl(this);
        }
        return _scanDao;
      }
    }
  }

  @Override
  public FaxDao faxDao() {
    if (_faxDao != null) {
      return _faxDao;
    } else {
      synchronized(this) {
        if(_faxDao == null) {
          _faxDao = new FaxDao_Impl(this);
        }
        return _faxDao;
      }
    }
  }

  @Override
  public PrintDao printDao() {
    if (_printDao != null) {
      return _printDao;
    } else {
      synchronized(this) {
        if(_printDao == null) {
          _printDao = new PrintDao_Impl(this);
        }
        return _printDao;
      }
    }
  }

  @Override
  public FileDao fileDao() {
    if (_fileDao != null) {
      return _fileDao;
    } else {
      synchronized(this) {
        if(_fileDao == null) {
          _fileDao = new FileDao_Impl(this);
        }
        return _fileDao;
      }
    }
  }

  @Override
  public CategoriesDao categoriesDao() {
    if (_categoriesDao != null) {
      return _categoriesDao;
    } else {
      synchronized(this) {
        if(_categoriesDao == null) {
          _categoriesDao = new CategoriesDao_Impl(this);
        }
        return _categoriesDao;
      }
    }
  }

  @Override
  public QuestionDao questionDao() {
    if (_questionDao != null) {
      return _questionDao;
    } else {
      synchronized(this) {
        if(_questionDao == null) {
          _questionDao = new QuestionDao_Impl(this);
        }
        return _questionDao;
      }
    }
  }

  @Override
  public UserTokenDao userTokenDao() {
    if (_userTokenDao != null) {
      return _userTokenDao;
    } else {
      synchronized(this) {
        if(_userTokenDao == null) {
          _userTokenDao = new UserTokenDao_Impl(this);
        }
        return _userTokenDao;
      }
    }
  }

  @Override
  public UserInfoDao userInfoDao() {
    if (_userInfoDao != null) {
      return _userInfoDao;
    } else {
      synchronized(this) {
        if(_userInfoDao == null) {
          _userInfoDao = new UserInfoDao_Impl(this);
        }
        return _userInfoDao;
      }
    }
  }

  @Override
  public ApDistributionDbLogDao apDistributionDbLogDao() {
    if (_apDistributionDbLogDao != null) {
      return _apDistributionDbLogDao;
    } else {
      synchronized(this) {
        if(_apDistributionDbLogDao == null) {
          _apDistributionDbLogDao = new ApDistributionDbLogDao_Impl(this);
        }
        return _apDistributionDbLogDao;
      }
    }
  }

  @Override
  public BindPrinterDao bindPrinterDao() {
    if (_bindPrinterDao != null) {
      return _bindPrinterDao;
    } else {
      synchronized(this) {
        if(_bindPrinterDao == null) {
          _bindPrinterDao = new BindPrinterDao_Impl(this);
        }
        return _bindPrinterDao;
      }
    }
  }

  @Override
  public AiAddDocumentDao aiAddDocumentDao() {
    if (_aiAddDocumentDao != null) {
      return _aiAddDocumentDao;
    } else {
      synchronized(this) {
        if(_aiAddDocumentDao == null) {
          _aiAddDocumentDao = new AiAddDocumentDao_Impl(this);
        }
        return _aiAddDocumentDao;
      }
    }
  }
}
