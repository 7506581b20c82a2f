// Stand-in for the office renderer SDK API's IPSSettings: the options of one render job.
package com.qualcomm.OfficeRenderer.sdkapi;

public class IPSSettings {
    public IInputStream inputStream;
    public String inputFilePath;
    public String outputFileDirectory;
    public String resourcesDirectory;
    public int outputFileFormat;
    public boolean isFilePerPage;
    public boolean useDraftMode;
    public int colorMode;
    public int pageOrientation;
    public int nupNumber;
    public int nupOrder;
    public int nupBorder;
    public int nupOrientation;
    public boolean ignorePrintArea;
    public int fitPagesHigh;
    public int fitPagesWide;
    public int resolution;
    public int doScanMode;
    public String pageRange;
    public String excelSheetName;
    public int memoryAllocation;
    public boolean selectAllSheets;
    public boolean enableCustomFonts;
    public boolean hardwareAcceleration;
    public String watermark;
    public boolean thumbnails;
    public String password;
    public String localeIdentifier;
}
