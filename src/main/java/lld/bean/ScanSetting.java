/*
 * Holds the options of one scan job, and all fields start null. toString renders source, mode,
 * resolution and paper, and leaves fileType out.
 */
package lld.bean;

public class ScanSetting {
    public String source;
    public String mode;
    public String resolution;
    public String fileType;
    public String paper;

    @Override
    public String toString() {
        return "\"scansetting\": {" +
                "\n\t\"source\": " + source +
                ",\n\t\"mode\": " + mode +
                ",\n\t\"resolution\": " + resolution +
                ",\n\t\"paper\": " + paper +
                "\n}";
    }
}
