/*
 * Copies user-supplied IPS settings into this internal object field by field, and rejects a null
 * source with a NullPointerException. Input path, directories, page range and sheet name overwrite
 * the current value only when the source value is non-null. Watermark and password are normalized
 * so that blank text becomes null. toString summarizes a few path and mode fields for logging.
 */
package com.qualcomm.OfficeRenderer.ips;

import com.qualcomm.OfficeRenderer.sdkapi.IPSSettings;

class IPSSettingsInternal extends IPSSettings {

    void copy(IPSSettings other) {
        if (other == null)
            throw new NullPointerException("User-supplied IPS settings are null");

        this.inputStream = other.inputStream;
        this.outputFileFormat = other.outputFileFormat;
        this.isFilePerPage = other.isFilePerPage;

        this.useDraftMode = other.useDraftMode;

        // A null in the source keeps this object's current value rather than clearing it.
        if (other.inputFilePath != null)
            this.inputFilePath = other.inputFilePath;

        if (other.outputFileDirectory != null)
            this.outputFileDirectory = other.outputFileDirectory;

        if (other.resourcesDirectory != null)
            this.resourcesDirectory = other.resourcesDirectory;

        this.colorMode = other.colorMode;

        this.pageOrientation = other.pageOrientation;

        this.nupNumber = other.nupNumber;

        this.nupOrder = other.nupOrder;

        this.nupBorder = other.nupBorder;

        this.nupOrientation = other.nupOrientation;

        this.ignorePrintArea = other.ignorePrintArea;

        this.fitPagesHigh = other.fitPagesHigh;
        this.fitPagesWide = other.fitPagesWide;

        this.resolution = other.resolution;

        this.doScanMode = other.doScanMode;

        if (other.pageRange != null)
            this.pageRange = other.pageRange;

        if (other.excelSheetName != null)
            this.excelSheetName = other.excelSheetName;

        this.memoryAllocation = other.memoryAllocation;

        this.selectAllSheets = other.selectAllSheets;

        this.enableCustomFonts = other.enableCustomFonts;

        this.hardwareAcceleration = other.hardwareAcceleration;

        // For example, a watermark of "   " trims to empty, so null is stored. " Draft " is kept
        // as given, untrimmed.
        this.watermark = ((other.watermark != null) && (! other.watermark.trim().isEmpty())) ?
                other.watermark : null;

        this.thumbnails = other.thumbnails;

        // Passwords follow the same rule as the watermark: blank ones become null and others are
        // kept unchanged.
        this.password = ((other.password != null) && (! other.password.trim().isEmpty())) ?
                other.password : null;

        this.localeIdentifier = other.localeIdentifier;
    }

    /** Returns a string representation of the object. In general, the
     * {@code toString} method returns a string that
     * "textually represents" this object. The result should
     * be a concise but informative representation that is easy for a
     * person to read.
     *
     * @return a string representation of the object.
     */
    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("Settings: ");
        sb.append("resourceDirectory: " + this.resourcesDirectory + ";");
        sb.append("outputFileDirectory: " + this.outputFileDirectory + ";");
        sb.append("inputFilePath: " + this.inputFilePath + ";");
        sb.append("useDraftMode: " + (this.useDraftMode ? "true":"false") + ";");

        // The stream is described only when it is present, so toString is never called on null.
        if (inputStream != null) {
            sb.append("iiputStream: " + this.inputStream.toString() + ";");
        }
        return sb.toString();
    }
}
