/*
 * Calls LLDHttpCloudApi against a PrinterStandIn started on loopback: it creates print jobs, sends
 * their input, streams their status, polls the printer's status and runs PDF preview jobs. Suspend
 * API methods are called from Java through BuildersKt.runBlocking with an empty coroutine context;
 * the RxJava variants are blocked with blockingFirst. Each send is checked through the printer's
 * lastPatch, the JSON body it received last. Status is streamed through HttpStreamClient into
 * listener callbacks, and the test idles the main looper while it waits for a final status.
 */
package com.zaltalor.lldHttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.GsonUtils;
import com.zaltalor.lldHttp.apiHelper.LLDJsonStringFunc;
import com.zaltalor.lldHttp.entity.base.LLDRequestResult;
import com.zaltalor.lldHttp.entity.common.ErrorResult;
import com.zaltalor.lldHttp.entity.common.JobListInfo;
import com.zaltalor.lldHttp.entity.common.JobTarget;
import com.zaltalor.lldHttp.entity.device.UtilDeviceStatusResult;
import com.zaltalor.lldHttp.entity.pdfPreview.PageMeta;
import com.zaltalor.lldHttp.entity.pdfPreview.PdfJobResult;
import com.zaltalor.lldHttp.entity.pdfPreview.PdfJobSetting;
import com.zaltalor.lldHttp.entity.pdfPreview.PreviewImageInfo;
import com.zaltalor.lldHttp.entity.pdfPreview.PreviewJobSetting;
import com.zaltalor.lldHttp.entity.print.PrintJobRequest;
import com.zaltalor.lldHttp.entity.print.PrintJobResult;
import com.zaltalor.lldHttp.entity.print.PrintJobSetting;
import com.zaltalor.lldHttp.entity.print.sendFile.ImageFile2;
import com.zaltalor.lldHttp.entity.print.sendFile.PdfFile;
import com.zaltalor.lldHttp.entity.print.sendFile.PrintJobInput2;
import com.zaltalor.lldHttp.httpStream.HttpStreamClient;
import com.zaltalor.lldHttp.httpStream.HttpStreamEntity;
import com.zaltalor.lldHttp.httpStream.HttpStreamEventListener;
import com.zaltalor.lldHttp.standin.PrinterStandIn;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Printer jobs through the local print service's client (LLDHttpCloudApi), with the printer
 * stand-in on loopback and LLDHttpApiCloud's base URL pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public class LanPrintJobTest {

    /**
     * Set again before each test by pointClientAtPrinter.
     */
    private PrinterStandIn printer;

    @Before
    public void pointClientAtPrinter() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // The printer is started with the application's cache folder.
        printer = PrinterStandIn.started(context.getCacheDir());
    }

    private PrintJobRequest request(String io) {
        // Every job targets the given io address with the printer's name and asks for one copy on
        // ISO A4 media.
        PrintJobRequest request = new PrintJobRequest();
        request.setJob_target(new JobTarget(io, printer.printerName));
        PrintJobSetting setting = new PrintJobSetting();
        setting.setCopies(1);
        setting.setMedia_size("iso_a4_210x297mm");
        request.setJob_setting(setting);
        return request;
    }

    private LLDRequestResult<? extends PrintJobResult> create(String io) throws InterruptedException {
        PrintJobRequest request = request(io);
        // The lambda's cont is the Continuation that Kotlin passes as a suspend function's hidden
        // last argument. runBlocking blocks the test thread until the call returns its result.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> LLDHttpCloudApi.INSTANCE.createPrintJobSync(request, cont));
    }

    private LLDRequestResult<? extends PrintJobResult> send(String jobId, PrintJobInput2 input)
            throws InterruptedException {
        // Same blocking bridge as create, for sending a job's input.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> LLDHttpCloudApi.INSTANCE.sendPrintFileSync(jobId, input, cont));
    }

    /**
     * Collects events and failures from the stream listener. Waiting ends after 10 s, on the first
     * failure, or when the latest event's status is "completed" or "failed". On timeout the list
     * is returned as it is, possibly without a final status.
     */
    private List<PrintJobResult> streamStatus(String jobId) throws InterruptedException {
        List<PrintJobResult> events = new ArrayList<>();
        List<ErrorResult> failures = new ArrayList<>();
        HttpStreamClient.INSTANCE.httpStreamRequest(printer.baseUrl() + "/print/" + jobId, null,
                HttpStreamClient.RequestType.GET, false, new HttpStreamEventListener() {
                    @Override
                    public void onDataStreamReceive(HttpStreamEntity jsonData) {
                        // Each streamed chunk carries the JSON of one PrintJobResult.
                        events.add(GsonUtils.fromJson(jsonData.getData(), PrintJobResult.class));
                    }

                    @Override
                    public void onFailure(ErrorResult result) {
                        failures.add(result);
                    }
                });
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end && failures.isEmpty()
                && (events.isEmpty() || !Arrays.asList("completed", "failed").contains(events.get(events.size() - 1).getJob_info().getStatus()))) {
            Thread.sleep(20);
            // Idling the main looper lets listener callbacks that are posted there run and fill
            // the lists.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("stream failed: " + failures, failures.isEmpty());
        return events;
    }

    @Test
    public void imagesArePrintedPageByPage() throws Exception {
        LLDRequestResult<? extends PrintJobResult> created = create(printer.printerIo);
        assertTrue(created.toErrorString(), created.isSuccess());
        String jobId = created.getData().getJob_id();

        // Two image inputs, one with rotation 0 and one with 90.
        List<ImageFile2> images = Arrays.asList(new ImageFile2("/sdcard/a.jpg", 0), new ImageFile2("/sdcard/b.jpg", 90));
        LLDRequestResult<? extends PrintJobResult> sent = send(jobId, new PrintJobInput2(images));
        assertTrue(sent.toErrorString(), sent.isSuccess());
        // Both images go to the printer in a single body.
        assertEquals(2, printer.lastPatch.getAsJsonObject("job_input").getAsJsonArray("image").size());

        List<PrintJobResult> events = streamStatus(jobId);
        // With two pages the stream reports progress 50 after the first page (1 of 2), 100 after
        // the second (2 of 2), and then a "completed" status, three events in all.
        assertEquals(3, events.size());
        assertEquals(50, events.get(0).getJob_progress().getProgress());
        assertEquals(100, events.get(1).getJob_progress().getProgress());
        assertEquals("completed", events.get(2).getJob_info().getStatus());
        // getPrintJobListSync is called directly, without runBlocking, and the printer's job list
        // must name the finished job.
        assertTrue(LLDHttpCloudApi.INSTANCE.getPrintJobListSync().getData().getJob_ids().contains(jobId));

        // A job that receives only the empty list that ends the images prints nothing: it fails.
        String empty = create(printer.printerIo).getData().getJob_id();
        // An empty image list with an empty PDF path.
        send(empty, new PrintJobInput2(Collections.emptyList(), new PdfFile("")));
        List<PrintJobResult> nothing = streamStatus(empty);
        assertEquals("failed", nothing.get(nothing.size() - 1).getJob_info().getStatus());
    }

    @Test
    public void refusalsAndTheRememberedFileKind() throws Exception {
        // A printer that is not on the network: the service's error reply becomes the result.
        LLDRequestResult<? extends PrintJobResult> refused = create("ipv4://127.0.0.2");
        // For a target the printer does not answer, the error reply's reason type, failure text
        // and HTTP status are copied into the result.
        assertFalse(refused.isSuccess());
        assertEquals(-11, refused.getReasonType());
        assertEquals("e_device_not_found", refused.getFailureReason());
        assertEquals(400, refused.getHttpStatusCode());

        // A PDF send is remembered: a later send with neither images nor a PDF path sends a PDF.
        String jobId = create(printer.printerIo).getData().getJob_id();
        // The first send of this job gives a PDF path, and the printer receives a pdf input.
        send(jobId, new PrintJobInput2(Collections.emptyList(), new PdfFile("/sdcard/doc.pdf")));
        assertTrue(printer.lastPatch.getAsJsonObject("job_input").has("pdf"));
        LLDRequestResult<? extends PrintJobResult> again =
                send(jobId, new PrintJobInput2(Collections.emptyList(), new PdfFile("")));
        assertTrue(again.isSuccess());
        assertTrue(printer.lastPatch.getAsJsonObject("job_input").has("pdf"));

        // A job the printer does not know.
        LLDRequestResult<? extends PrintJobResult> missing =
                send("print-999", new PrintJobInput2(Collections.emptyList(), new PdfFile("/sdcard/doc.pdf")));
        assertFalse(missing.isSuccess());
        assertEquals("e_job_not_found", missing.getFailureReason());
    }

    @Test
    public void aSendWithNoFileAfterAPdfSendsAPdf() throws Exception {
        String jobId = create(printer.printerIo).getData().getJob_id();
        send(jobId, new PrintJobInput2(Collections.emptyList(), new PdfFile("/sdcard/doc.pdf")));
        // The RxJava variant with the one-argument PrintJobInput2, so no PdfFile is given at all;
        // the remembered PDF kind still applies.
        LLDRequestResult<PrintJobResult> last =
                LLDHttpCloudApi.INSTANCE.sendPrintFile(jobId, new PrintJobInput2(Collections.emptyList())).blockingFirst();
        assertTrue(last.toErrorString(), last.isSuccess());
        assertTrue(printer.lastPatch.getAsJsonObject("job_input").has("pdf"));
    }

    @Test
    public void aReplyParsedByAListOfKindsGivesItsData() throws Exception {
        String jobId = create(printer.printerIo).getData().getJob_id();
        // Calls the raw Retrofit-style service and parses the reply with LLDJsonStringFunc given a
        // one-entry list of result classes, so the job list arrives as typed data.
        LLDRequestResult<JobListInfo> list = LLDHttpApiCloud.getInstance().lldHttpService.getPrintJobList()
                .map(new LLDJsonStringFunc<>(Collections.singletonList(JobListInfo.class), "getPrintJobList", ""))
                .blockingFirst();
        assertTrue(list.toErrorString(), list.getData().getJob_ids().contains(jobId));
    }

    @Test
    public void statusOfThePrinterIsPolled() {
        // The added name is expected at index 1 of the status list, after the status the printer
        // already reports.
        printer.statusNames.add("paper_empty");
        LLDRequestResult<? extends UtilDeviceStatusResult> status =
                LLDHttpCloudApi.INSTANCE.utilDevicesStatus(printer.printerIo, printer.printerName);
        assertTrue(status.toErrorString(), status.isSuccess());
        assertEquals("success", status.getData().getResult());
        assertEquals("paper_empty", status.getData().getDynamic().getStatus().get(1).getName());
        // The black cartridge level the printer reports.
        assertEquals(80, status.getData().getDynamic().getSupply().getCartridge().getK());

        // For an unanswered address, the check reads only the data's result field, "e_timeout",
        // and not isSuccess.
        LLDRequestResult<? extends UtilDeviceStatusResult> gone =
                LLDHttpCloudApi.INSTANCE.utilDevicesStatus("ipv4://127.0.0.2", printer.printerName);
        assertEquals("e_timeout", gone.getData().getResult());
        // The added status is taken out again after the checks.
        printer.statusNames.remove("paper_empty");
    }

    /** A two-page PDF (a black square on page 2), locked with the password if one is given. */
    private LLDRequestResult<? extends PdfJobResult> preview(String lock, String password) throws Exception {
        // Both pages measure 612 by 792 points; the first page is left blank.
        File pdf = File.createTempFile("doc", ".pdf");
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage(new PDRectangle(612, 792)));
            PDPage second = new PDPage(new PDRectangle(612, 792));
            document.addPage(second);
            try (PDPageContentStream content = new PDPageContentStream(document, second)) {
                // PDF y grows upward, so y from 396 to 792 is the upper half of the 792-point page
                // and x from 0 to 306 is the left half of the 612-point width.
                content.addRect(0, 396, 306, 396); // the top left quarter
                content.fill();
            }
            // An empty lock leaves the file unprotected; otherwise the same string is set as both
            // owner and user password.
            if (!lock.isEmpty()) document.protect(new StandardProtectionPolicy(lock, lock, new AccessPermission()));
            document.save(pdf);
        }
        PdfJobSetting setting = new PdfJobSetting();
        // The password sent with the job can differ from the lock, and that difference is how the
        // test gets a refusal.
        setting.setJob_setting(new PreviewJobSetting(pdf.getAbsolutePath(), password));
        return LLDHttpCloudApi.INSTANCE.createPdfPreviewJobSync(setting);
    }

    @Test
    public void pdfPreviewCountsDrawsPagesAndRefusesALockedPdf() throws Exception {
        LLDRequestResult<? extends PdfJobResult> job = preview("", "");
        assertTrue(job.toErrorString(), job.isSuccess());
        assertEquals(2, job.getData().getFile_meta().getPage_count());
        String jobId = job.getData().getJob_id();
        // Page numbers are passed as strings and start at "1"; page 1 reports the 612-point width.
        LLDRequestResult<? extends PageMeta> meta = LLDHttpCloudApi.INSTANCE.getPreviewMeta(jobId, "1");
        assertEquals(612f, meta.getData().getWidth(), 0f);
        PreviewImageInfo size = new PreviewImageInfo();
        // Asking for 306 by 396 pixels halves the 612 by 792 page both ways. The black quarter
        // then covers about x 0 to 152 and y 0 to 197 from the top, so (50, 50) is black and (250,
        // 350) is white.
        size.setWidth(306);
        size.setHeight(396);
        size.setMode("e_bmp_mode_color");
        BufferedImage page = ImageIO.read(new ByteArrayInputStream(
                LLDHttpCloudApi.INSTANCE.getBmpByIndexSync(jobId, "2", size).getData()));
        assertEquals(306, page.getWidth());
        // The mask drops the alpha byte, so only the RGB value is compared.
        assertEquals(0x000000, page.getRGB(50, 50) & 0xFFFFFF);
        assertEquals(0xFFFFFF, page.getRGB(250, 350) & 0xFFFFFF);
        // The preview job is deleted once its pages have been checked.
        assertTrue(LLDHttpCloudApi.INSTANCE.deletePdfPreviewJobSync(jobId).isSuccess());

        LLDRequestResult<? extends PdfJobResult> locked = preview("secret", "");
        // A locked file with an empty password is refused, and the error details name the PDF
        // security failure.
        assertFalse(locked.isSuccess());
        assertEquals("e_pdf_security", locked.getErrorData().getDetails());
        // The same file opens when the matching password is given.
        assertTrue(preview("secret", "secret").isSuccess());
    }
}
