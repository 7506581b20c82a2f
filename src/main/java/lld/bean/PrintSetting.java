/*
 * Holds one print job's options as public mutable fields, each starting at a default, so callers
 * set only what differs. toString renders most fields as a brace-wrapped, tab-indented key list,
 * and clone yields a field-by-field copy that can be adjusted without touching the source.
 */
package lld.bean;

public class PrintSetting implements Cloneable{
    public int numOfCopies = 1;
    public String mode = "monochrome";
    public String duplex = "simplex";
    public String collate = "collate";
    public String paper = "A4";
    public String feeder = "auto";
    public String paperType = "plain_1";
    public int gammaIndex = 0;
    public int halftoneIndex = 0;
    public boolean enableTextEnhancement = false;
    public String docName = "";
    public int printingType = 0;
    public String tonerDensityLevel = "default";
    public boolean cropPrintMargins = false;

    @Override
    public String toString() {
        return "\"printsetting\": {" +
                "\n\t\"numOfCopies\": " + numOfCopies +
                ",\n\t\"mode\": " + mode +
                ",\n\t\"duplex\": " + duplex +
                ",\n\t\"collate\": " + collate +
                ",\n\t\"paper\": " + paper +
                ",\n\t\"feeder\": " + feeder +
                ",\n\t\"gammaIndex\": " + gammaIndex +
                ",\n\t\"halftoneIndex\": " + halftoneIndex +
                ",\n\t\"enableTextEnhancement\": " + enableTextEnhancement +
                ",\n\t\"docName\": " + docName +
                ",\n\t\"printingType\": " + printingType +
                ",\n\t\"tonerDensityLevel\": " + tonerDensityLevel +
                "\n}";
    }
    @Override
    public PrintSetting clone() {
        try {
            // Object.clone copies every field; the String fields share immutable instances, so
            // reassigning a field on the copy leaves the original unchanged.
            return (PrintSetting) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        // Since the class implements Cloneable, super.clone does not throw here, so this null is
        // not reached.
        return null;
    }
}
