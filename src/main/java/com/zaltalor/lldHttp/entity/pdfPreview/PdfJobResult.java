/*
 * Bundles the outcome of a PDF preview job: an id string, the PreviewJobSetting it ran with and
 * the FileMeta of the file. Each setter stores the reference it is given, and each field stays
 * null until set, so readers must allow for any of the three being absent.
 */
package com.zaltalor.lldHttp.entity.pdfPreview;

public class PdfJobResult {
    private String job_id;
    private PreviewJobSetting job_setting;
    private FileMeta file_meta;
    public void setJob_id(String job_id){
        this.job_id = job_id;
    }
    public String getJob_id(){
        return this.job_id;
    }
    public void setJob_setting(PreviewJobSetting job_setting){
        this.job_setting = job_setting;
    }
    public PreviewJobSetting getJob_setting(){
        return this.job_setting;
    }
    public void setFile_meta(FileMeta file_meta){
        this.file_meta = file_meta;
    }
    public FileMeta getFile_meta(){
        return this.file_meta;
    }
}
