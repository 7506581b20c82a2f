/*
 * Combines several PDF files into one with PDFBox, either in a single pass or in batches staged
 * through temporary files. The batch path writes each slice of inputs to a numbered file and then
 * reloads those files in index order to build the output. In both paths a source document stays
 * open until the document built from its pages has been saved, and every opened document is closed
 * in a finally block.
 */
package utils;

import com.tom_roush.pdfbox.pdmodel.PDDocument;

import fileUtils.FileUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PDFBatchMergeUtil {
    /**
     * Merges in two passes. Each batch of batchSize inputs is saved as a numbered temp PDF under
     * the external cache. The batch files are then joined in order into outputFile, and the
     * directory is removed. batchSize must be positive.
     */
    public static void mergePDFsInBatches(List<File> pdfFiles, int batchSize, File outputFile) throws IOException {
        // The fixed directory name is shared by the whole run; the outer finally empties and
        // removes it.
        String rootPdfPaht = FileUtil.getExternalCacheDir() + File.separator + "merge_pdf_temp/";
        File tempFileDir = new File(rootPdfPaht);
        if (!tempFileDir.exists()) {
            tempFileDir.mkdirs();
        }
        try {
        // For example, 7 files with batchSize 3 give ceil(7 / 3.0) = 3 batches.
        int totalBatches = (int) Math.ceil((double) pdfFiles.size() / batchSize);


        for (int i = 0; i < totalBatches; i++) {
            // With 7 files and size 3, the slices are [0,3), [3,6) and [6,7); min keeps the last
            // slice within the list.
            List<File> batch = pdfFiles.subList(i * batchSize, Math.min((i + 1) * batchSize, pdfFiles.size()));
            PDDocument mergedDocument = new PDDocument();
            List<PDDocument> documents = new ArrayList<>();
            try {

            for (File pdf : batch) {
                // The sources of a batch stay open until the batch is saved, as imported pages
                // still share their resources.
                PDDocument document = PDDocument.load(pdf);
                documents.add(document);
                    for (int j = 0; j < document.getNumberOfPages(); j++) {
                        mergedDocument.importPage(document.getPage(j));
                    }
            }

            // The index in the name lets the second pass reload the batches in their original
            // order.
            String tempBatchPath = tempFileDir + File.separator +  "batch_" + i + ".pdf";
            File tempBatchPdf = new File(tempBatchPath);

            mergedDocument.save(tempBatchPdf);
            } finally {
                // Each batch's merged and source documents are closed, even when a load or save
                // fails.
                mergedDocument.close();
                for (PDDocument document : documents) {
                    document.close();
                }
            }
        }

        PDDocument finalDocument = new PDDocument();
        List<PDDocument> tempDocuments = new ArrayList<>();
        try {
            for (int i = 0; i < totalBatches; i++) {
                // Each reloaded batch is kept open in tempDocuments until the final save, since
                // the added pages belong to it.
                PDDocument tempDocument = PDDocument.load(new File(tempFileDir + File.separator + "batch_" + i + ".pdf"));
                tempDocuments.add(tempDocument);
                for (int j = 0; j < tempDocument.getNumberOfPages(); j++) {
                    finalDocument.addPage(tempDocument.getPage(j));
                }
            }

            finalDocument.save(outputFile);
        } finally {
            finalDocument.close();
            for (PDDocument tempDocument : tempDocuments) {
                tempDocument.close();
            }
        }
        } finally {
        // This runs on success or failure, so the temporary files do not outlive the call.
        File[] tempFiles = tempFileDir.listFiles();
        for (File tempFile : tempFiles) {
            tempFile.delete();
        }
        // The directory is deleted only after its files are gone, because File.delete cannot
        // remove a non-empty directory.
        tempFileDir.delete()   ;
        }

    }

    /**
     * Single-pass variant: all inputs are open at once until the save, so memory grows with the
     * total input size.
     */
    public static void mergePDFs(List<File> pdfFiles, File outputFile) throws IOException {
        PDDocument finalDocument = new PDDocument();
        List<PDDocument> documents = new ArrayList<>();
        try {
        for (File pdf : pdfFiles) {
            PDDocument document = PDDocument.load(pdf);
            documents.add(document);
                for (int j = 0; j < document.getNumberOfPages(); j++) {
                    finalDocument.addPage(document.getPage(j));
                }
        }

        finalDocument.save(outputFile);
        } finally {
            finalDocument.close();
            for (PDDocument document : documents) {
                document.close();
            }
        }
    }
}
