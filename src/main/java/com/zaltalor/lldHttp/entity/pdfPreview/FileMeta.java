/*
 * Holds the metadata read from one PDF: a page count plus version, producer, creator and two
 * dates, all stored as strings except the count. Every field has a plain getter and setter that
 * stores the value with no checks. The snake_case names, repeated in accessors such as
 * getPage_count, give property names such as page_count. PdfJobResult carries one of these as its
 * file_meta.
 */
package com.zaltalor.lldHttp.entity.pdfPreview;

public class FileMeta {
    /**
     * Defaults to 0 when never set, so a zero count cannot be told apart from a missing one.
     */
    private int page_count;
    private String pdf_version;
    private String pdf_producer;
    private String content_creator;
    /**
     * Both dates are raw strings; no format is parsed or checked here.
     */
    private String creation_date;
    private String modification_date;

    public void setPage_count(int page_count){
        this.page_count = page_count;
    }
    public int getPage_count(){
        return this.page_count;
    }
    public void setPdf_version(String pdf_version){
        this.pdf_version = pdf_version;
    }
    public String getPdf_version(){
        return this.pdf_version;
    }
    public void setPdf_producer(String pdf_producer){
        this.pdf_producer = pdf_producer;
    }
    public String getPdf_producer(){
        return this.pdf_producer;
    }
    public void setContent_creator(String content_creator){
        this.content_creator = content_creator;
    }
    public String getContent_creator(){
        return this.content_creator;
    }
    public void setCreation_date(String creation_date){
        this.creation_date = creation_date;
    }
    public String getCreation_date(){
        return this.creation_date;
    }
    public void setModification_date(String modification_date){
        this.modification_date = modification_date;
    }
    public String getModification_date(){
        return this.modification_date;
    }
}
