package com.pt.mobileapp.view;

import android.graphics.Bitmap;

/**
 * One scanned image file of a folder, as a row of the file list shows it (the texts come from the
 * ScanImageFile table).
 */
public class ScanImageFileItem {
    public String scanimage_fileID;
    public String scanimage_folderID;
    public String scanimage_file_path;
    public String scanimage_file_size;
    public Bitmap scanimage_file_icon_iv;
    public String scanimage_file_title_tv;
    public String scanimage_file_createtime_tv;
    /** "true" when the row is chosen */
    public String scanimage_file_imageschoose_cb;
    /** how many files the folder holds */
    public String scanimage_file_total;

    public ScanImageFileItem(String fileID, String folderID, String filePath, String fileSize, Bitmap fileIcon,
                             String fileTitle, String fileCreateTime, String imagesChoose, String fileTotal) {
        this.scanimage_fileID = fileID;
        this.scanimage_folderID = folderID;
        this.scanimage_file_path = filePath;
        this.scanimage_file_size = fileSize;
        this.scanimage_file_icon_iv = fileIcon;
        this.scanimage_file_title_tv = fileTitle;
        this.scanimage_file_createtime_tv = fileCreateTime;
        this.scanimage_file_imageschoose_cb = imagesChoose;
        this.scanimage_file_total = fileTotal;
    }
}
