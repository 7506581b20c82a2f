package com.qualcomm.OfficeRenderer.ips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.qualcomm.OfficeRenderer.sdkapi.CallbackDescriptor;
import com.qualcomm.OfficeRenderer.sdkapi.IPSSettings;
import com.tom_roush.pdfbox.pdmodel.PDDocument;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.text.PDFTextStripper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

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
        assertEquals(4, callbacks.size());
        assertEquals(6, callbacks.get(3).type); // the document is finished
    }

    /** A Word file's paragraphs and an Excel file's rows, as saved by an office suite (a zip of XML parts). */
    @Test
    public void wordAndExcelFilesBecomePdfOfTheirText() throws Exception {
        File docx = zip("letter.docx", "word/document.xml",
                "<w:document><w:body><w:p><w:r><w:t>Dear reader,</w:t></w:r></w:p>"
                        + "<w:p><w:r><w:t xml:space=\"preserve\">fish &amp; </w:t></w:r><w:r><w:t>chips</w:t></w:r></w:p>"
                        + "</w:body></w:document>");
        File xlsx = zip("sums.xlsx", "xl/sharedStrings.xml", "<sst><si><t>Total</t></si></sst>",
                "xl/worksheets/sheet1.xml", "<worksheet><sheetData><row r=\"1\"><c r=\"A1\" t=\"s\"><v>0</v></c>"
                        + "<c r=\"B1\"><v>42</v></c></row></sheetData></worksheet>");
        File outDir = new File(context.getCacheDir(), "out3");

        assertEquals(5, convert(docx, outDir));
        assertEquals(5, convert(xlsx, outDir));

        assertEquals("Dear reader,\nfish & chips\n", text(new File(outDir, "letter.docx.pdf")));
        assertEquals("Total 42\n", text(new File(outDir, "sums.xlsx.pdf")));
        assertEquals(6, callbacks.get(callbacks.size() - 1).type);
    }

    private File zip(String name, String... entries) throws Exception {
        File file = new File(context.getCacheDir(), name);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (int i = 0; i < entries.length; i += 2) {
                out.putNextEntry(new ZipEntry(entries[i]));
                out.write(entries[i + 1].getBytes("UTF-8"));
            }
        }
        return file;
    }

    private static String text(File pdf) throws Exception {
        try (org.apache.pdfbox.pdmodel.PDDocument document = Loader.loadPDF(pdf)) {
            return new PDFTextStripper().getText(document).replace("\r", "");
        }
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
