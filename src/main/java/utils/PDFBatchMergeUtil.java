/*
 * Combines several PDF files into one output file with PDFBox. mergePDFsInBatches first merges
 * fixed-size groups into temporary files in a cache directory, then joins those files into the
 * output and deletes them along with the directory. mergePDFs copies every page of every input
 * into one document in a single pass. In both, each source document is closed right after its
 * pages are taken.
 */
package utils;

import com.tom_roush.pdfbox.pdmodel.PDDocument;

import fileUtils.FileUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class PDFBatchMergeUtil {
    public static void mergePDFsInBatches(List<File> pdfFiles, int batchSize, File outputFile) throws IOException {
        String rootPdfPaht = FileUtil.getExternalCacheDir() + File.separator + "merge_pdf_temp/";
        File tempFileDir = new File(rootPdfPaht);
        if (!tempFileDir.exists()) {
            tempFileDir.mkdirs();
        }
        // For example, 25 files with batchSize 10 give ceil(2.5) = 3 batches covering indexes 0-9,
        // 10-19 and 20-24; the end of the last subList is capped at the list size.
        int totalBatches = (int) Math.ceil((double) pdfFiles.size() / batchSize);


        for (int i = 0; i < totalBatches; i++) {
            List<File> batch = pdfFiles.subList(i * batchSize, Math.min((i + 1) * batchSize, pdfFiles.size()));
            PDDocument mergedDocument = new PDDocument();

            for (File pdf : batch) {
                PDDocument document = PDDocument.load(pdf);
                try {
                    for (int j = 0; j < document.getNumberOfPages(); j++) {
                        mergedDocument.importPage(document.getPage(j));
                    }
                } finally {
                    document.close();
                }
            }

            // Each batch is saved as batch_<i>.pdf in the temp directory, and the merged document
            // is closed after saving, before the next batch starts.
            String tempBatchPath = tempFileDir + File.separator +  "batch_" + i + ".pdf";
            File tempBatchPdf = new File(tempBatchPath);

            mergedDocument.save(tempBatchPdf);
            mergedDocument.close();
        }

        PDDocument finalDocument = new PDDocument();
        // The final pass takes every file listed in the temp directory, so anything else stored
        // there is merged as well.
        File[] tempFiles = tempFileDir.listFiles();
        for (File tempFile : tempFiles) {
            PDDocument tempDocument = PDDocument.load(tempFile);
            try {
                for (int j = 0; j < tempDocument.getNumberOfPages(); j++) {
                    finalDocument.addPage(tempDocument.getPage(j));
                }
            } finally {
                tempDocument.close();
            }
        }

        finalDocument.save(outputFile);
        finalDocument.close();

        // The directory is listed again and emptied after the output is saved, so that the
        // directory itself can then be removed.
        tempFiles = tempFileDir.listFiles();
        for (File tempFile : tempFiles) {
            tempFile.delete();
        }
        tempFileDir.delete()   ;

    }

    public static void mergePDFs(List<File> pdfFiles, File outputFile) throws IOException {
        PDDocument finalDocument = new PDDocument();

        for (File pdf : pdfFiles) {
            PDDocument document = PDDocument.load(pdf);
            try {
                for (int j = 0; j < document.getNumberOfPages(); j++) {
                    finalDocument.addPage(document.getPage(j));
                }
            } finally {
                document.close();
            }
        }

        finalDocument.save(outputFile);
        finalDocument.close();
    }
}
