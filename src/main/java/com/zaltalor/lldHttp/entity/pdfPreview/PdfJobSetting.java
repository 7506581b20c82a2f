/*
 * Wraps a single PreviewJobSetting under the job_setting name, stored by reference and null until
 * set.
 */
package com.zaltalor.lldHttp.entity.pdfPreview;

public class PdfJobSetting {
    private PreviewJobSetting job_setting;
    public void setJob_setting(PreviewJobSetting job_setting){
        this.job_setting = job_setting;
    }
    public PreviewJobSetting getJob_setting(){
        return this.job_setting;
    }
}
