package com.qualcomm.directoffice;

import com.tom_roush.pdfbox.io.MemoryUsageSetting;
import com.tom_roush.pdfbox.multipdf.PDFMergerUtility;

import java.io.File;
import java.io.IOException;

/**
 * PDF helpers over pdfbox-android.
 */
public final class PdfBoxUtil {

    private PdfBoxUtil() {
    }

    /**
     * Joins the PDFs at pdfPaths, in order, into outFile (replaced if it exists).
     */
    public static void pdfMerge(String[] pdfPaths, File outFile) throws IOException {
        PDFMergerUtility merger = new PDFMergerUtility();
        for (String path : pdfPaths) {
            merger.addSource(new File(path));
        }
        merger.setDestinationFileName(outFile.getAbsolutePath());
        merger.mergeDocuments(MemoryUsageSetting.setupTempFileOnly());
    }
}
