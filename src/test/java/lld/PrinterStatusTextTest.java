/*
 * Checks that printer status names and numeric codes turn into the texts and kinds the app shows,
 * through the per-series tables in StatusMonitorMapping and StatusHelper. Only the first test goes
 * over loopback: it adds a front-cover-open status name to the printer started in setUp, asks for
 * that printer's status with utilDevicesStatus, and looks the reported name up in the 4020 series
 * table. The other tests read table entries directly, and some pass them through
 * StatusMonitorManagerNew's getNewDynamicStatus, which fills a colour or a paper type name into
 * the texts.
 */
package lld;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.example.model_common.R;
import com.zaltalor.lldHttp.LLDHttpCloudApi;
import com.zaltalor.lldHttp.entity.base.LLDRequestResult;
import com.zaltalor.lldHttp.entity.device.UtilDeviceStatusResult;
import com.zaltalor.lldHttp.entity.device.net.DeviceDynamicStatus;
import com.zaltalor.lldHttp.entity.device.net.ErrorType;
import com.zaltalor.lldHttp.entity.device.net.SubErrorType;
import com.zaltalor.lldHttp.standin.PrinterStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import utils.CommonApp;

/**
 * The status the chosen printer reports (the printer stand-in on loopback) is shown through the
 * status tables of its model series.
 */
@RunWith(RobolectricTestRunner.class)
public class PrinterStatusTextTest {

    /**
     * Static, and reassigned by every setUp, so each test uses the instance that its own setUp
     * started.
     */
    private static PrinterStandIn printer;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        CommonApp.app = ApplicationProvider.getApplicationContext(); // as App.onCreate does
        printer = PrinterStandIn.started(context.getCacheDir());
    }

    @Test
    public void reportedStatusShowsItsTexts() {
        // The name is added before the query so the printer reports it; the finally block takes it
        // out even when an assertion fails, so later tests do not see a cover that is still open.
        printer.statusNames.add(StatusMonitorMapping.STATUS_E_PRINT_FRONT_COVER_OPEN);
        try {
            LLDRequestResult<? extends UtilDeviceStatusResult> result =
                    LLDHttpCloudApi.INSTANCE.utilDevicesStatus(printer.printerIo, printer.printerName);
            assertTrue(result.toErrorString(), result.isSuccess());
            // Reads the name of the entry at index 1 of the dynamic status list, so the test
            // depends on the added status being reported second.
            String reported = result.getData().getDynamic().getStatus().get(1).getName();

            // The series table is keyed by status name; a name it lacks gives null, as
            // tonerStatesKeepTheirOwnKind shows with "ready".
            DeviceDynamicStatus shown = StatusMonitorMapping.e_model_series_4020.get(reported);
            assertEquals(context.getString(R.string.status_n_error_cover_open_1), shown.getStatus());
            assertEquals(context.getString(R.string.resume_n_error_cover_open_1), shown.getResume());
            assertEquals(ErrorType.error, shown.getErrorType());
        } finally {
            printer.statusNames.remove(StatusMonitorMapping.STATUS_E_PRINT_FRONT_COVER_OPEN);
        }
    }

    @Test
    public void tonerStatesKeepTheirOwnKind() {
        // Toner states do not get the generic error kind: empty black toner has its own error type
        // and the colorK sub-type, while near empty is only a warning.
        DeviceDynamicStatus empty = StatusMonitorMapping.e_model_series_4020.get("STATUS_E_PRINT_TONER_EMPTY_K");
        assertEquals(ErrorType.errorBlackTonerLifeEnd, empty.getErrorType());
        assertEquals(SubErrorType.colorK, empty.getSubErrorType());
        DeviceDynamicStatus nearEmpty = StatusMonitorMapping.e_model_series_4020.get("STATUS_W_PRINT_TONER_NEAR_EMPTY_K");
        assertEquals(ErrorType.warning, nearEmpty.getErrorType());
        // A name the series does not know shows nothing.
        assertNull(StatusMonitorMapping.e_model_series_4020.get("ready"));
    }

    @Test
    public void aColourStatusNamesItsColour() {
        DeviceDynamicStatus table = StatusMonitorMapping.e_model_series_7125.get("STATUS_W_PRINT_TONER_EMPTY_C");
        // Called with an empty paper type and null as the last argument; the result must still
        // name cyan in both the status and the resume text.
        DeviceDynamicStatus shown = StatusMonitorManagerNew.Companion.getNewDynamicStatus(table, "", null);
        String cyan = context.getString(R.string.status_n_error_tonner_Cr);
        assertTrue(shown.getStatus(), shown.getStatus().contains(cyan));
        assertTrue(shown.getResume(), shown.getResume().contains(cyan));
    }

    @Test
    public void statusCodeGivesStatusAndResumeText() {
        // The 7125 table maps an integer code to a two-element array, status text then resume
        // text; code 0 has no entry.
        assertArrayEquals(new String[]{
                context.getString(R.string.status_n_error_cover_open_2023),
                context.getString(R.string.resume_n_error_cover_open_2)
        }, StatusHelper.statusStrings_7125.get(0x3010_4000));
        assertNull(StatusHelper.statusStrings_7125.get(0));
    }

    @Test
    public void aPaperTypeTheAppHasNoTextForShowsItsName() {
        DeviceDynamicStatus table = StatusMonitorMapping.e_model_series_7125.get("STATUS_E_PRINT_TRAY1_PAPER_TYPE_MISMATCH");
        // Given a paper type name with no app text, the resume must contain the raw name and must
        // not contain the word "null".
        DeviceDynamicStatus shown = StatusMonitorManagerNew.Companion.getNewDynamicStatus(table, "paper_heavyweight", null);
        assertTrue(shown.getResume(), shown.getResume().contains("paper_heavyweight"));
        assertFalse(shown.getResume(), shown.getResume().contains("null"));
    }
}
