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

import java.io.File;
import java.util.List;
import java.util.concurrent.Executors;

import bean.PrintBonjour;
import db.aiDocument.AiDocumentBean;
import db.logRecord.ApDistributionDbLog;
import utils.CommonApp;

/**
 * Kept out of src/test/java until the db package compiles on main: it needs utils.CommonApp,
 * utils.DateUtils, com.zaltalor.baselib.runOnIoThread and bean.PrintBonjour (other parts). Passed
 * (6/6) against those in place; move it to src/test/java/db/ once they are merged.
 */
@RunWith(RobolectricTestRunner.class)
public class PtDatabaseTest {

    private Context context;
    private PtDatabase db;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        db = Room.inMemoryDatabaseBuilder(context, PtDatabase.class).allowMainThreadQueries().build();
    }

    @After
    public void tearDown() {
        db.close();
    }

    @Test
    public void opensFreshThroughGetInstance() throws Exception {
        CommonApp.app = ApplicationProvider.getApplicationContext();
        // Room refuses the main thread; the app reaches the database from worker threads.
        List<PrintHistory> list = Executors.newSingleThreadExecutor()
                .submit(() -> PtDatabase.getInstance().printDao().getPrintHistoryList()).get();
        assertTrue(list.isEmpty());
        assertEquals(25, PtDatabase.getInstance().getOpenHelper().getReadableDatabase().getVersion());
        assertEquals("pt_db", PtDatabase.getInstance().getOpenHelper().getDatabaseName());
    }

    @Test
    public void version7FileMigratesTo25KeepingHistoryRows() {
        File file = context.getDatabasePath("old.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE `web_history` (`history_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `history_url` TEXT, `update_time` INTEGER NOT NULL)");
        old.execSQL("CREATE TABLE `scan_history` (`scan_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `scan_path` TEXT, `scan_print_name` TEXT, `update_time` INTEGER NOT NULL, `type` TEXT, `scan_result` INTEGER NOT NULL)");
        old.execSQL("CREATE TABLE `fax_history` (`fax_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fax_name` TEXT, `fax_phone` TEXT, `fax_type` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)");
        old.execSQL("CREATE TABLE `print_history` (`print_history_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `print_name` TEXT, `print_path` TEXT, `print_orgin_name` TEXT, `print_ip` TEXT, `ssid` TEXT, `certificate` TEXT, `update_time` INTEGER NOT NULL, `print_result` INTEGER NOT NULL)");
        old.execSQL("CREATE TABLE `print_bonjour` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT)");
        old.execSQL("INSERT INTO web_history VALUES (1, 'https://a.example/', 100)");
        old.execSQL("INSERT INTO scan_history VALUES (4, '/scan/a.pdf', 'P1', 200, 'pdf', 1)");
        old.execSQL("INSERT INTO fax_history VALUES (5, 'Ann', '555', 1, 300)");
        old.execSQL("INSERT INTO print_history VALUES (6, 'P1', '/print/a.pdf', 'a.pdf', '10.0.0.2', 'wifi', 'c', 400, 1)");
        old.execSQL("INSERT INTO print_bonjour (name) VALUES ('gone')");
        old.setVersion(7);
        old.close();

        PtDatabase migrated = Room.databaseBuilder(context, PtDatabase.class, "old.db").allowMainThreadQueries().build();
        try {
            assertEquals("https://a.example/", migrated.ptDao().getWebHistory("https://a.example/").getHistoryUrl());
            ScanHistory scan = migrated.scanDao().getScanHistory("/scan/a.pdf");
            assertEquals(4, scan.getId());
            assertEquals(0, scan.getScanIndex());
            assertNull(scan.getScanName());
            FaxHistory fax = migrated.faxDao().getHistoryByPhone("555");
            assertEquals("Ann", fax.getFaxName());
            assertNull(fax.getFaxCompany());
            PrintHistory print = migrated.printDao().getPrintHistory("/print/a.pdf");
            assertEquals(6, print.getId());
            assertEquals(0, print.getPrintJobId());
            assertEquals(0, print.getMembershipResourceLevel());
            assertTrue(migrated.bindPrinterDao().getBindPrinterList().isEmpty());
            assertTrue(migrated.aiAddDocumentDao().getAiDocument().isEmpty());
            // 8 -> 9 drops print_bonjour with its rows.
            Cursor c = migrated.query("SELECT name FROM sqlite_master WHERE name = 'print_bonjour'", null);
            assertFalse(c.moveToFirst());
            c.close();
        } finally {
            migrated.close();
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
        db.fileDao().insert(older);
        db.fileDao().insert(newer);
        assertEquals("pdf", db.fileDao().getHistory("/local/a.pdf").getFileType());
        List<FileHistory> page = db.fileDao().getHistoryList(0, 1);
        assertEquals(1, page.size());
        assertEquals("/share/b.docx", page.get(0).getFilePath());
        assertEquals(1, db.fileDao().getLocalHistoryList("/local/%").size());
        assertEquals(1, db.fileDao().getHistoryByType("docx", 0, 10).size());
        db.fileDao().delete(db.fileDao().getHistory("/local/a.pdf"));
        assertNull(db.fileDao().getHistory("/local/a.pdf"));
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
        db.userTokenDao().update(token);
        assertEquals("a2", db.userTokenDao().getToken().getAccess_token());
        assertEquals(1, db.userTokenDao().getListById("u1").size());

        UserInfo info = new UserInfo();
        info.setId("u1");
        info.setMobile("13800000000");
        info.setMembershipEndTime(5);
        db.userInfoDao().insert(info);
        info.setNickname("Ann");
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

        long id = db.aiAddDocumentDao().insert(new AiDocumentBean(0, "Essay", "/ai/essay.docx", "text", 50, true, false));
        AiDocumentBean doc = db.aiAddDocumentDao().getCurrentAiDocument(id);
        assertEquals("Essay", doc.getTitle());
        assertEquals(50, doc.getFileCreateTime());
        assertTrue(doc.getEnableStyle());
        assertEquals(1, db.aiAddDocumentDao().getAiDocument("ssa").size());
        assertEquals("/ai/essay.docx", db.aiAddDocumentDao().getAllFilePath().get(0));

        ApDistributionDbLog log = new ApDistributionDbLog();
        log.setAppLogFileUrl("https://logs.example/a.log");
        log.setAppLogFilePath("/logs/a.log");
        log.setCreateTime("2024-01-01 10:00:00");
        db.apDistributionDbLogDao().insert(log);
        assertEquals("https://logs.example/a.log", db.apDistributionDbLogDao().queryByAppLogFilePath("/logs/a.log").getAppLogFileUrl());
        assertEquals(1, db.apDistributionDbLogDao().getApDistributionLogList(10).size());
    }
}
