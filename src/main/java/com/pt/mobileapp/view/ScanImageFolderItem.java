package com.pt.mobileapp.view;

import android.graphics.Bitmap;

/**
 * One folder of scanned images, as a row of the folder list shows it: id, thumbnail, name,
 * creation time, image count and the path of its first image.
 */
public class ScanImageFolderItem {
    public String scanimage_folderID;
    public Bitmap scanimage_folder_icon_iv;
    public String scanimage_folder_title_tv;
    public String scanimage_folder_createtime_tv;
    public String scanimage_folder_imagestotal_tv;
    public String scanimage_file_path;

    public ScanImageFolderItem(String folderID, Bitmap folderIcon, String folderTitle, String folderCreateTime,
                               String imagesTotal, String firstFilePath) {
        this.scanimage_folderID = folderID;
        this.scanimage_folder_icon_iv = folderIcon;
        this.scanimage_folder_title_tv = folderTitle;
        this.scanimage_folder_createtime_tv = folderCreateTime;
        this.scanimage_folder_imagestotal_tv = imagesTotal;
        this.scanimage_file_path = firstFilePath;
    }
}
