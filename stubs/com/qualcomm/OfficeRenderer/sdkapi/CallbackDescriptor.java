// Stand-in for the office renderer SDK API's CallbackDescriptor: one status report of a render
// job.
package com.qualcomm.OfficeRenderer.sdkapi;

public class CallbackDescriptor {
    public int type;
    public int errorNumber;
    public String errorString;
    public String outputFileName;
    public int pageNumber;
    public String sheetName;
    public String details1;
    public String details2;
    public byte[] pageData;

    @Override
    public String toString() {
        return "CallbackDescriptor{type=" + type + ", errorNumber=" + errorNumber
                + ", errorString=" + errorString + ", outputFileName=" + outputFileName
                + ", pageNumber=" + pageNumber + ", sheetName=" + sheetName + "}";
    }
}
