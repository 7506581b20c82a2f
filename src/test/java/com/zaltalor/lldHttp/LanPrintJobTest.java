package com.zaltalor.lldHttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.GsonUtils;
import com.zaltalor.lldHttp.entity.base.LLDRequestResult;
import com.zaltalor.lldHttp.entity.common.ErrorResult;
import com.zaltalor.lldHttp.entity.common.JobTarget;
import com.zaltalor.lldHttp.entity.device.UtilDeviceStatusResult;
import com.zaltalor.lldHttp.entity.pdfPreview.PageMeta;
import com.zaltalor.lldHttp.entity.pdfPreview.PdfJobResult;
import com.zaltalor.lldHttp.entity.pdfPreview.PdfJobSetting;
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

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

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

    private PrinterStandIn printer;

    @Before
    public void pointClientAtPrinter() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        printer = PrinterStandIn.started(context.getCacheDir());
    }

    private PrintJobRequest request(String io) {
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
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> LLDHttpCloudApi.INSTANCE.createPrintJobSync(request, cont));
    }

    private LLDRequestResult<? extends PrintJobResult> send(String jobId, PrintJobInput2 input)
            throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> LLDHttpCloudApi.INSTANCE.sendPrintFileSync(jobId, input, cont));
    }

    private List<PrintJobResult> streamStatus(String jobId) throws InterruptedException {
        List<PrintJobResult> events = new ArrayList<>();
        List<ErrorResult> failures = new ArrayList<>();
        HttpStreamClient.INSTANCE.httpStreamRequest(printer.baseUrl() + "/print/" + jobId, null,
                HttpStreamClient.RequestType.GET, false, new HttpStreamEventListener() {
                    @Override
                    public void onDataStreamReceive(HttpStreamEntity jsonData) {
                        events.add(GsonUtils.fromJson(jsonData.getData(), PrintJobResult.class));
                    }

                    @Override
                    public void onFailure(ErrorResult result) {
                        failures.add(result);
                    }
                });
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end && failures.isEmpty()
                && (events.isEmpty() || !"completed".equals(events.get(events.size() - 1).getJob_info().getStatus()))) {
            Thread.sleep(20);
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

        List<ImageFile2> images = Arrays.asList(new ImageFile2("/sdcard/a.jpg", 0), new ImageFile2("/sdcard/b.jpg", 90));
        LLDRequestResult<? extends PrintJobResult> sent = send(jobId, new PrintJobInput2(images));
        assertTrue(sent.toErrorString(), sent.isSuccess());
        assertEquals(2, printer.lastPatch.getAsJsonObject("job_input").getAsJsonArray("image").size());

        List<PrintJobResult> events = streamStatus(jobId);
        assertEquals(3, events.size());
        assertEquals(50, events.get(0).getJob_progress().getProgress());
        assertEquals(100, events.get(1).getJob_progress().getProgress());
        assertEquals("completed", events.get(2).getJob_info().getStatus());
        assertTrue(LLDHttpCloudApi.INSTANCE.getPrintJobListSync().getData().getJob_ids().contains(jobId));
    }

    @Test
    public void refusalsAndTheRememberedFileKind() throws Exception {
        // A printer that is not on the network: the service's error reply becomes the result.
        LLDRequestResult<? extends PrintJobResult> refused = create("ipv4://127.0.0.2");
        assertFalse(refused.isSuccess());
        assertEquals(-11, refused.getReasonType());
        assertEquals("e_device_not_found", refused.getFailureReason());
        assertEquals(400, refused.getHttpStatusCode());

        // A PDF send is remembered: a later send with neither images nor a PDF path sends a PDF.
        String jobId = create(printer.printerIo).getData().getJob_id();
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
    public void statusOfThePrinterIsPolled() {
        printer.statusNames.add("paper_empty");
        LLDRequestResult<? extends UtilDeviceStatusResult> status =
                LLDHttpCloudApi.INSTANCE.utilDevicesStatus(printer.printerIo, printer.printerName);
        assertTrue(status.toErrorString(), status.isSuccess());
        assertEquals("success", status.getData().getResult());
        assertEquals("paper_empty", status.getData().getDynamic().getStatus().get(1).getName());

        LLDRequestResult<? extends UtilDeviceStatusResult> gone =
                LLDHttpCloudApi.INSTANCE.utilDevicesStatus("ipv4://127.0.0.2", printer.printerName);
        assertEquals("e_timeout", gone.getData().getResult());
        printer.statusNames.remove("paper_empty");
    }

    private LLDRequestResult<? extends PdfJobResult> preview(String text, String password) throws Exception {
        File pdf = File.createTempFile("doc", ".pdf");
        Files.write(pdf.toPath(), text.getBytes(StandardCharsets.ISO_8859_1));
        PdfJobSetting setting = new PdfJobSetting();
        setting.setJob_setting(new PreviewJobSetting(pdf.getAbsolutePath(), password));
        return LLDHttpCloudApi.INSTANCE.createPdfPreviewJobSync(setting);
    }

    @Test
    public void pdfPreviewCountsPagesAndRefusesALockedPdf() throws Exception {
        String pages = "%PDF-1.4\n1 0 obj<</Type /Catalog /Pages 2 0 R>>endobj\n"
                + "2 0 obj<</Type /Pages /Kids [3 0 R 4 0 R] /Count 2>>endobj\n"
                + "3 0 obj<</Type /Page /MediaBox [0 0 612 792]>>endobj\n"
                + "4 0 obj<</Type /Page /MediaBox [0 0 612 792]>>endobj\n";
        LLDRequestResult<? extends PdfJobResult> job = preview(pages + "trailer<</Root 1 0 R>>\n%%EOF", "");
        assertTrue(job.toErrorString(), job.isSuccess());
        assertEquals(2, job.getData().getFile_meta().getPage_count());
        LLDRequestResult<? extends PageMeta> meta = LLDHttpCloudApi.INSTANCE.getPreviewMeta(job.getData().getJob_id(), "1");
        assertEquals(612f, meta.getData().getWidth(), 0f);
        assertTrue(LLDHttpCloudApi.INSTANCE.deletePdfPreviewJobSync(job.getData().getJob_id()).isSuccess());

        LLDRequestResult<? extends PdfJobResult> locked =
                preview(pages + "trailer<</Root 1 0 R /Encrypt 5 0 R>>\n%%EOF", "");
        assertFalse(locked.isSuccess());
        assertEquals("e_pdf_security", locked.getErrorData().getDetails());
    }
}
