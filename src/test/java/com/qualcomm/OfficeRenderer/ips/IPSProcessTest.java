package com.qualcomm.OfficeRenderer.ips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.qualcomm.OfficeRenderer.sdkapi.CallbackDescriptor;
import com.qualcomm.OfficeRenderer.sdkapi.IPSSettings;
import com.tom_roush.pdfbox.pdmodel.PDDocument;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Office file to PDF through IPSProcess over the renderer stand-in (ShadowIPS). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowIPS.class)
public class IPSProcessTest {

    private final Context context = ApplicationProvider.getApplicationContext();
    private final List<CallbackDescriptor> callbacks = new ArrayList<>();

    private int convert(File input, File outDir) {
        IPSProcess process = new IPSProcess(new File(context.getCacheDir(), "ips").getPath());
        process.setCallbackHandler(callbacks::add);
        IPSSettings settings = new IPSSettings();
        settings.inputFilePath = input.getPath();
        settings.outputFileDirectory = outDir.getPath();
        settings.outputFileFormat = 2;
        process.setSettings(settings);
        return process.startJob();
    }

    @Test
    public void officeFileBecomesPdfNamedAfterInput() throws Exception {
        File input = new File(context.getCacheDir(), "report.txt");
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 100; i++) {
            text.append("line ").append(i).append('\n');
        }
        Files.write(input.toPath(), text.toString().getBytes("UTF-8"));
        File outDir = new File(context.getCacheDir(), "out");
        File stale = new File(outDir, "report.txt.pdf");
        outDir.mkdirs();
        Files.write(stale.toPath(), new byte[]{1, 2, 3});

        assertEquals(5, convert(input, outDir));

        try (PDDocument pdf = PDDocument.load(stale)) {
            assertEquals(3, pdf.getNumberOfPages());
        }
        assertTrue(callbacks.isEmpty());
    }

    @Test
    public void unreadableInputIsReportedToHandlerAndWritesNothing() {
        File input = new File(context.getCacheDir(), "missing.docx");
        File outDir = new File(context.getCacheDir(), "out2");

        assertEquals(5, convert(input, outDir));

        assertFalse(new File(outDir, "missing.docx.pdf").exists());
        assertEquals(1, callbacks.size());
        assertEquals(7, callbacks.get(0).type);
        assertEquals(3, callbacks.get(0).errorNumber);
    }
}
