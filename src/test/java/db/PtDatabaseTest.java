/*
 * Tests the app's Room database in three ways. Most DAO tests use a fresh in-memory PtDatabase
 * built before each test and closed after it, with main-thread queries allowed so calls run
 * inline. The migration tests write an old-version SQLite file by hand, close it and reopen it
 * through Room under the same name, so Room runs the migration steps up to version 25; the test
 * then reads the old rows back through the DAOs. The remaining tests go through
 * PtDatabase.getInstance() and the static DAO helpers, running queries through SignedIn.off and
 * polling with SignedIn.waitUntil after writes.
 */
package db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import com.zaltalor.cloud.api.bean.UserInfo;
import com.zaltalor.cloud.api.bean.UserToken;
import com.zaltalor.cloud.api.entity.question.QuestionData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.zaltalor.mobileprint.modules.content.SignedIn;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

import bean.PrintBonjour;
import db.aiDocument.AiDocumentBean;
import db.logRecord.ApDistributionDbLog;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import utils.CommonApp;

/**
 * The app's database: it opens fresh, older files open through the given migrations, and the
 * queries the app's jobs use return what was stored.
 */
@RunWith(RobolectricTestRunner.class)
public class PtDatabaseTest {

    /** The tables of a version 7 file. */
    private static final String[] VERSION_7 = {
            "CREATE TABLE `web_history` (`history_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `history_url` TEXT, `update_time` INTEGER NOT NULL)",
            "CREATE TABLE `scan_history` (`scan_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `scan_path` TEXT, `scan_print_name` TEXT, `update_time` INTEGER NOT NULL, `type` TEXT, `scan_result` INTEGER NOT NULL)",
            "CREATE TABLE `fax_history` (`fax_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fax_name` TEXT, `fax_phone` TEXT, `fax_type` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)",
            "CREATE TABLE `print_history` (`print_history_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `print_name` TEXT, `print_path` TEXT, `print_orgin_name` TEXT, `print_ip` TEXT, `ssid` TEXT, `certificate` TEXT, `update_time` INTEGER NOT NULL, `print_result` INTEGER NOT NULL)",
            "CREATE TABLE `print_bonjour` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT)"};

    private Context context;
    private PtDatabase db;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        // A new in-memory database for each test, so no rows carry over between tests; allowing
        // main-thread queries lets the DAO calls below run directly on the test thread.
        db = Room.inMemoryDatabaseBuilder(context, PtDatabase.class).allowMainThreadQueries().build();
    }

    @After
    public void tearDown() {
        // Closing an in-memory Room database discards its contents.
        db.close();
    }

    @Test
    public void opensFreshThroughGetInstance() throws Exception {
        // The singleton tests set the application context first; getInstance is only reached after
        // this assignment.
        CommonApp.app = ApplicationProvider.getApplicationContext();
        // Room refuses the main thread; the app reaches the database from worker threads.
        List<WebHistory> list = Executors.newSingleThreadExecutor()
                .submit(() -> PtDatabase.getInstance().ptDao().getWebHistoryList()).get();
        assertTrue(list.isEmpty());
        // The singleton file is pt_db at schema version 25, the same version the migration tests
        // end at.
        assertEquals(25, PtDatabase.getInstance().getOpenHelper().getReadableDatabase().getVersion());
        assertEquals("pt_db", PtDatabase.getInstance().getOpenHelper().getDatabaseName());
    }

    @Test
    public void version7FileMigratesTo25KeepingHistoryRows() {
        File file = context.getDatabasePath("old.db");
        // The databases directory may not exist yet in a fresh Robolectric app, so it is created
        // before SQLite opens the file.
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        for (String table : VERSION_7) {
            old.execSQL(table);
        }
        // Rows carry fixed ids, so the assertions below can check that migrations keep each id.
        old.execSQL("INSERT INTO web_history VALUES (1, 'https://a.example/', 100)");
        old.execSQL("INSERT INTO scan_history VALUES (4, '/scan/a.pdf', 'P1', 200, 'pdf', 1)");
        old.execSQL("INSERT INTO fax_history VALUES (5, 'Ann', '555', 1, 300)");
        old.execSQL("INSERT INTO print_history VALUES (6, 'P1', '/print/a.pdf', 'a.pdf', '10.0.0.2', 'wifi', 'c', 400, 1)");
        // This row goes into a table that a later step drops; the query at the end of the test
        // checks the table is gone.
        old.execSQL("INSERT INTO print_bonjour (name) VALUES ('gone')");
        // Stamping version 7 makes Room open the file as a version 7 database and apply its
        // migration steps from there.
        old.setVersion(7);
        old.close();

        // The same file name makes Room open the file just written and migrate it before the first
        // query returns.
        PtDatabase migrated = Room.databaseBuilder(context, PtDatabase.class, "old.db").allowMainThreadQueries().build();
        try {
            assertEquals("https://a.example/", migrated.ptDao().getWebHistory("https://a.example/").getHistoryUrl());
            ScanHistory scan = migrated.scanDao().getScanHistory("/scan/a.pdf");
            assertEquals(4, scan.getId());
            // Columns added after version 7 read back as defaults: 0 for the scan index and null
            // for the scan name.
            assertEquals(0, scan.getScanIndex());
            assertNull(scan.getScanName());
            FaxHistory fax = migrated.faxDao().getHistoryByPhone("555");
            assertEquals("Ann", fax.getFaxName());
            assertNull(fax.getFaxCompany());
            PrintHistory print = migrated.printDao().getPrintHistory("/print/a.pdf");
            assertEquals(6, print.getId());
            // Print job id and membership level, added later, come back as 0 on the migrated row.
            assertEquals(0, print.getPrintJobId());
            assertEquals(0, print.getMembershipResourceLevel());
            // Tables created by later steps exist and start empty.
            assertTrue(migrated.bindPrinterDao().getBindPrinterList().isEmpty());
            assertTrue(migrated.aiAddDocumentDao().getAiDocument().isEmpty());
            // 8 -> 9 drops print_bonjour with its rows.
            Cursor c = migrated.query("SELECT name FROM sqlite_master WHERE name = 'print_bonjour'", null);
            // No row in sqlite_master means the table no longer exists.
            assertFalse(c.moveToFirst());
            c.close();
        } finally {
            migrated.close();
        }
    }

    @Test
    public void version20FileMigratesTo25KeepingAccountPrinterQuestionAndLogRows() {
        // A version 20 file as the given steps 7 -> 20 leave it, holding the rows of a signed-in
        // user with a bound printer; 20 -> 25 then runs as the app opens it.
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(context).name("v20.db")
                        .callback(new SupportSQLiteOpenHelper.Callback(20) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase d) {
                                // onCreate runs only because v20.db does not exist yet; it
                                // rebuilds the version 20 schema from the version 7 tables plus
                                // each generated auto-migration ending at or below 20.
                                for (String table : VERSION_7) {
                                    d.execSQL(table);
                                }
                                // getAutoMigrations is handed an empty map of auto-migration
                                // specs; steps ending above 20 are skipped here so that Room
                                // applies them on open.
                                for (Migration step : new PtDatabase_Impl().getAutoMigrations(Collections.emptyMap())) {
                                    if (step.endVersion <= 20) {
                                        step.migrate(d);
                                    }
                                }
                                // Column values follow the version 20 table layout; the rows stand
                                // for a signed-in user, one bound printer, a committed question
                                // and an uploaded log.
                                d.execSQL("INSERT INTO user_token VALUES ('u1', 'a1', 'r1', 'bearer', 7200, 1, 2)");
                                d.execSQL("INSERT INTO user_info (id, nickname, create_time, update_time) VALUES ('u1', 'Ann', 1, 2)");
                                d.execSQL("INSERT INTO bind_printer (id, printerSN, pidptValue, serverName, modelType, is2023, printIpType, pingStatus, isSupportNetPrint, isCover, didGetStatusStatic, is1820, connectModel, bleWifiTicket, isForiegnBLE, support_remote_print, remote_print_open, update_time) VALUES (3, 'SN1', 7, 'printer-1', 'm', 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 5)");
                                d.execSQL("INSERT INTO question_data (question_id, area_type, prompt_period, update_time, isCommit, commit_time, last_show_time, banner_image_url) VALUES ('q1', 'CN', 0, 0, 1, 0, 0, 'b.png')");
                                d.execSQL("INSERT INTO ap_distribution_log (app_log_file_path, app_log_file_url, is_upload_file_success, is_upload_cloud_success, create_time) VALUES ('/logs/a.log', 'https://logs.example/a.log', 1, 0, '2024')");
                            }

                            @Override
                            public void onUpgrade(SupportSQLiteDatabase d, int from, int to) {
                            }
                        }).build());
        // Opening for write creates the file and runs onCreate, so the version reads 20.
        assertEquals(20, helper.getWritableDatabase().getVersion());
        // The helper must close before Room reopens the same file and runs steps 20 to 25.
        helper.close();

        PtDatabase migrated = Room.databaseBuilder(context, PtDatabase.class, "v20.db").allowMainThreadQueries().build();
        try {
            assertEquals("a1", migrated.userTokenDao().getToken().getAccess_token());
            UserInfo user = migrated.userInfoDao().getUserInfo();
            assertEquals("Ann", user.getNickname());
            // The membership end time column arrives after version 20 and reads 0 on the migrated
            // row.
            assertEquals(0, user.getMembershipEndTime());
            // 23 -> 24 rebuilds bind_printer without modelType and keeps the row and its id.
            PrintBonjour printer = migrated.bindPrinterDao().getBindPrinterByPidAndSN(7, "SN1");
            assertEquals(3, printer.getId());
            assertEquals("printer-1", printer.getServerName());
            // The custom sale name is not in the version 20 table and is null after migration.
            assertNull(printer.getCustomSaleName());
            assertTrue(migrated.questionDao().getQuestionData("q1").isCommit());
            assertTrue(migrated.apDistributionDbLogDao().queryByAppLogFilePath("/logs/a.log").isUploadFileSuccess());
        } finally {
            migrated.close();
        }
    }

    @Test
    public void fileSearchesAsTheDocumentListRunsThem() throws Exception {
        CommonApp.app = ApplicationProvider.getApplicationContext();
        // The whole insert-and-search sequence runs through SignedIn.off, which returns the
        // block's list of results.
        List<List<FileHistory>> found = SignedIn.off(() -> {
            FileDao.insertHistory("/fs-share/report.docx", "Word");
            FileDao.insertHistory("/fs-share/photo.pdf", "PDF");
            FileDao.insertHistory("/fs-local/notes.docx", "Word");
            // Result order matters: the assertions below pick each list by its index, e.g. index 4
            // is the share search with no name filter.
            return Arrays.asList(
                    FileDao.getAllHistory("report", 0, 10),
                    FileDao.getHistoryListByType("Word", "notes", 0, 10),
                    FileDao.getLocalDocumentList("/fs-local/", "notes", 0, 0),
                    FileDao.getLocalDocumentListByType("/fs-local/", "Word", "notes", 0, 10),
                    FileDao.getAllHistoryByShare("/fs-share/", null),
                    FileDao.getAllHistoryByShare("/fs-share/", "photo"),
                    FileDao.getHistoryListByTypeAndShare("PDF", "/fs-share/", "photo"));
        });
        assertEquals("/fs-share/report.docx", found.get(0).get(0).getFilePath());
        assertEquals("/fs-local/notes.docx", found.get(1).get(0).getFilePath());
        // The local-document search finds notes.docx only, since report and photo live under
        // /fs-share/.
        assertEquals(1, found.get(2).size());
        assertEquals(1, found.get(3).size());
        // With a null name filter, the share search returns both /fs-share/ files.
        assertEquals(2, found.get(4).size());
        assertEquals("/fs-share/photo.pdf", found.get(5).get(0).getFilePath());
        assertEquals(1, found.get(6).size());
    }

    @Test
    public void repeatPrintsAndRebindsWriteThroughTheAppDatabase() throws Exception {
        CommonApp.app = ApplicationProvider.getApplicationContext();
        // The static insert helper's row is not there at once, so each step polls the row count.
        PrintDao.insertHistory("/rp/a.pdf", new PrintHistory("P1", "/rp/a.pdf", "a.pdf", "10.0.0.2", "c", 1, 1));
        SignedIn.waitUntil(() -> count("/rp/a.pdf") == 1);
        // A second print of the same path adds a row instead of replacing the first: the count
        // goes from 1 to 2.
        PrintDao.insertHistory("/rp/a.pdf", new PrintHistory("P1", "/rp/a.pdf", "a.pdf", "10.0.0.2", "c", 2, 1));
        SignedIn.waitUntil(() -> count("/rp/a.pdf") == 2);
        PrintHistory repeat = SignedIn.off(() -> PtDatabase.getInstance().printDao().getPrintHistoryByName("/rp/a.pdf"));
        // The repeat gets print index 1, and its file name gains that index before the extension:
        // a.pdf becomes a(1).pdf.
        assertEquals(1, repeat.getPrintIndex());
        assertEquals("a(1).pdf", repeat.getPrintFileName());

        BindPrinterDao printers = PtDatabase.getInstance().bindPrinterDao();
        PrintBonjour first = new PrintBonjour();
        first.setPidptValue(9);
        first.setPrinterSN("RB1");
        first.setServerName("old-name");
        // The bound row is polled for, as with the print history above.
        printers.addBindPrinter(first);
        SignedIn.waitUntil(() -> bound(9, "RB1") != null);
        PrintBonjour again = new PrintBonjour();
        again.setPidptValue(9);
        again.setPrinterSN("RB1");
        again.setServerName("new-name");
        // Same pid and serial as the first bind, with a new server name.
        printers.addBindPrinter(again);
        SignedIn.waitUntil(() -> "new-name".equals(bound(9, "RB1").getServerName()));
        long rows = SignedIn.off(() -> printers.getBindPrinterList().stream().filter(p -> "RB1".equals(p.getPrinterSN())).count());
        // The rebind updated the existing row, leaving one row for RB1, which now carries
        // new-name.
        assertEquals(1, rows);
    }

    /** A sale name chosen for a printer found on the network is kept on that printer's bound row. */
    @Test
    public void aSaleNameChosenForAFoundPrinterIsKept() throws Exception {
        CommonApp.app = ApplicationProvider.getApplicationContext();
        BindPrinterDao printers = PtDatabase.getInstance().bindPrinterDao();
        PrintBonjour bind = new PrintBonjour();
        bind.setPidptValue(12);
        bind.setPrinterSN("CS1");
        printers.addBindPrinter(bind);
        SignedIn.waitUntil(() -> bound(12, "CS1") != null);
        PrintBonjour found = new PrintBonjour();
        found.setPidptValue(12);
        found.setPrinterSN("CS1");
        found.setCustomSaleName("Office");
        // updatePrinterCustomSaleName is a Kotlin suspend function, so Java calls it inside
        // runBlocking and passes the continuation; runBlocking returns after it completes, so no
        // wait is needed before reading back.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> printers.updatePrinterCustomSaleName(found, cont));
        // The sale name, set on a separate object holding only pid and serial, lands on the row
        // bound earlier.
        assertEquals("Office", bound(12, "CS1").getCustomSaleName());
    }

    /**
     * Wraps the checked exception of SignedIn.off in an AssertionError so the helper fits inside
     * waitUntil lambdas.
     */
    private static int count(String path) {
        try {
            return SignedIn.off(() -> (int) PtDatabase.getInstance().printDao().getPrintHistoryList().stream()
                    .filter(h -> path.equals(h.getPrintPath())).count());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns null while no row matches, which the waits above use to tell that the printer is not
     * bound yet.
     */
    private static PrintBonjour bound(int pid, String sn) {
        try {
            return SignedIn.off(() -> PtDatabase.getInstance().bindPrinterDao().getBindPrinterByPidAndSN(pid, sn));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void historyDaosReturnWhatWasStored() {
        PrintHistory print = new PrintHistory("P1", "/print/a.pdf", "a.pdf", "10.0.0.2", "c", 400, 1);
        db.printDao().insert(print);
        PrintHistory storedPrint = db.printDao().getPrintHistory("/print/a.pdf");
        assertEquals("P1", storedPrint.getPrintName());
        assertEquals(1, db.printDao().getPrintHistoryList().size());

        FaxHistory fax = new FaxHistory();
        fax.setFaxName("Ann");
        fax.setFaxPhone("555");
        fax.setFaxType(1);
        fax.setUpdateTime(300);
        // insert returns the new row id, which the lookup by phone must match.
        long faxId = db.faxDao().insert(fax);
        assertEquals(faxId, db.faxDao().getHistoryByPhone("555").getId());
        assertEquals(1, db.faxDao().getHistoryList().size());

        ScanHistory scan = new ScanHistory();
        scan.setScanName("a.pdf");
        scan.setScanPath("/scan/a.pdf");
        scan.setIsSuccess(1);
        db.scanDao().insert(scan);
        assertEquals("a.pdf", db.scanDao().getScanHistoryByName("a.pdf").getScanName());

        FileHistory newer = new FileHistory();
        newer.setFileName("/share/b.docx");
        newer.setFilePath("/share/b.docx");
        newer.setFileType("docx");
        newer.setUpdateTime(20);
        FileHistory older = new FileHistory();
        older.setFileName("/local/a.pdf");
        older.setFilePath("/local/a.pdf");
        older.setFileType("pdf");
        older.setUpdateTime(10);
        // Older is inserted first, yet the page of one below holds newer, the row with update time
        // 20 against 10.
        db.fileDao().insert(older);
        db.fileDao().insert(newer);
        assertEquals("pdf", db.fileDao().getHistory("/local/a.pdf").getFileType());
        List<FileHistory> page = db.fileDao().getHistoryList(0, 1);
        assertEquals(1, page.size());
        assertEquals("/share/b.docx", page.get(0).getFilePath());
        // A LIKE pattern: only /local/a.pdf starts with /local/.
        assertEquals(1, db.fileDao().getLocalHistoryList("/local/%").size());
        assertEquals(1, db.fileDao().getHistoryByType("docx", 0, 10).size());
        // Delete is handed the entity read back from the database rather than a newly built one.
        db.fileDao().delete(db.fileDao().getHistory("/local/a.pdf"));
        assertNull(db.fileDao().getHistory("/local/a.pdf"));
    }

    @Test
    public void faxHistoryListsTheLatestUpdateFirst() {
        FaxHistory newer = new FaxHistory();
        newer.setFaxPhone("666");
        newer.setUpdateTime(200);
        FaxHistory older = new FaxHistory();
        older.setFaxPhone("555");
        older.setUpdateTime(100);
        // Newer is inserted first, so the list order cannot come from insert order alone: update
        // time 200 sorts before 100.
        db.faxDao().insert(newer);
        db.faxDao().insert(older);
        assertEquals("666", db.faxDao().getHistoryList().get(0).getFaxPhone());
    }

    @Test
    public void scansAreListedByTheirType() {
        ScanHistory pdf = new ScanHistory();
        pdf.setScanName("Scan 1");
        pdf.setScanPath("/scan/1");
        pdf.setType("pdf");
        ScanHistory jpg = new ScanHistory();
        jpg.setScanName("Scan 2");
        jpg.setScanPath("/scan/2");
        jpg.setType("jpg");
        db.scanDao().insert(pdf);
        db.scanDao().insert(jpg);
        // A LIKE pattern with a leading wildcard: the type pdf ends in pdf, while jpg does not.
        List<ScanHistory> pdfs = db.scanDao().getHistoryByType("%pdf");
        assertEquals(1, pdfs.size());
        assertEquals("/scan/1", pdfs.get(0).getScanPath());
    }

    @Test
    public void boundPrintersAreFoundByPidAndSn() {
        PrintBonjour printer = new PrintBonjour();
        printer.setPidptValue(7);
        printer.setPrinterSN("SN1");
        printer.setServerName("printer-1");
        db.bindPrinterDao().insert(printer);
        PrintBonjour stored = db.bindPrinterDao().getBindPrinterByPidAndSN(7, "SN1");
        assertNotNull(stored);
        assertEquals("printer-1", stored.getServerName());
        // The sale name is updated by row id, taken from the stored row because the inserted
        // object had none set.
        db.bindPrinterDao().updateCustomSaleName("Office", stored.getId());
        assertEquals("Office", db.bindPrinterDao().getBindPrinterByPidAndSN(7, "SN1").getCustomSaleName());
        assertEquals(1, db.bindPrinterDao().getBindPrinterList().size());
    }

    @Test
    public void userTokenAndInfoKeepOneRow() {
        UserToken token = new UserToken();
        token.setId("u1");
        token.setAccess_token("a1");
        token.setRefresh_token("r1");
        token.setExpires_in(7200);
        db.userTokenDao().insert(token);
        token.setAccess_token("a2");
        // Update after insert rewrites the same row, leaving one row for u1 with access token a2.
        db.userTokenDao().update(token);
        assertEquals("a2", db.userTokenDao().getToken().getAccess_token());
        assertEquals(1, db.userTokenDao().getListById("u1").size());

        UserInfo info = new UserInfo();
        info.setId("u1");
        info.setMobile("13800000000");
        info.setMembershipEndTime(5);
        db.userInfoDao().insert(info);
        info.setNickname("Ann");
        // A second insert with the same id replaces the row rather than adding one; the single row
        // returns Ann and still holds membership end time 5, since the same object was reinserted.
        db.userInfoDao().insert(info);
        UserInfo stored = db.userInfoDao().getUserInfo();
        assertEquals("Ann", stored.getNickname());
        assertEquals(5, stored.getMembershipEndTime());
        db.userInfoDao().clear();
        assertNull(db.userInfoDao().getUserInfo());
    }

    @Test
    public void questionsAiDocumentsAndLogsReturnWhatWasStored() {
        QuestionData question = new QuestionData();
        question.setQuestionId("q1");
        question.setAreaType("CN");
        db.questionDao().insert(question);
        assertEquals("CN", db.questionDao().getQuestionData("q1").getAreaType());
        QuestionData newer = new QuestionData();
        newer.setQuestionId("q2");
        newer.setAreaType("CN");
        newer.setCreateTime("2024-02-01 00:00:00");
        db.questionDao().insert(newer);
        // For area CN, the local lookup returns q2, the question with a create time set; q1 has
        // none.
        assertEquals("q2", db.questionDao().getQuestionDataByLocal("CN").getQuestionId());
        // Deletion is by area type, so q1, also CN, goes with it.
        db.questionDao().deleteQuestionData("CN");
        assertNull(db.questionDao().getQuestionData("q1"));

        // Id 0 lets Room assign the key, which insert returns; 50 is the file create time read
        // back below.
        long id = db.aiAddDocumentDao().insert(new AiDocumentBean(0, "Essay", "/ai/essay.docx", "text", 50, true, false));
        AiDocumentBean doc = db.aiAddDocumentDao().getCurrentAiDocument(id);
        assertEquals("Essay", doc.getTitle());
        assertEquals(50, doc.getFileCreateTime());
        assertTrue(doc.getEnableStyle());
        // Search matches part of a title: ssa occurs inside Essay.
        assertEquals(1, db.aiAddDocumentDao().getAiDocument("ssa").size());
        assertEquals("/ai/essay.docx", db.aiAddDocumentDao().getAllFilePath().get(0));
        // The document list drops documents created at or before the cut-off and keeps later ones.
        db.aiAddDocumentDao().insert(new AiDocumentBean(0, "Later", "/ai/later.docx", "text", 500, false, false));
        // The cut-off of 50 equals Essay's create time, so Essay goes; Later, created at 500,
        // stays.
        db.aiAddDocumentDao().deleteExpireDocumentData(50);
        assertEquals("Later", db.aiAddDocumentDao().getAiDocument().get(0).getTitle());
        assertEquals(1, db.aiAddDocumentDao().getAiDocument().size());

        ApDistributionDbLog log = new ApDistributionDbLog();
        log.setAppLogFileUrl("https://logs.example/a.log");
        log.setAppLogFilePath("/logs/a.log");
        log.setCreateTime("2024-01-01 10:00:00");
        db.apDistributionDbLogDao().insert(log);
        assertEquals("https://logs.example/a.log", db.apDistributionDbLogDao().queryByAppLogFilePath("/logs/a.log").getAppLogFileUrl());
        assertEquals(1, db.apDistributionDbLogDao().getApDistributionLogList(10).size());
    }
}
