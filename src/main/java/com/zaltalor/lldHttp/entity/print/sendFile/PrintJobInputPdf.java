package com.zaltalor.lldHttp.entity.print.sendFile;

/**
 * job_input of a print or fax job that sends one PDF.
 */
public class PrintJobInputPdf {
    private PdfFile pdf;

    public PrintJobInputPdf(PdfFile pdf) {
        this.pdf = pdf;
    }

    public PdfFile getPdf() {
        return pdf;
    }
}
