/*
 * Holds the settings of one print job: copies, colour mode, duplex, collate, paper, feeder, file
 * type, file size and page range. The string settings are meant to take the values of the public
 * constants declared below, but nothing checks this, so any string, or null, is stored exactly as
 * given. Two constructors fill either seven or all ten fields. Every field is also public, so the
 * getters and setters are not the only way to read or change it.
 */
package lld;

/**
 * 打印参数
 */
public class PrintAttributes {

    /**
     * 打印份数
     */
    public int numOfCopies;

    /**
     * 色彩模式
     */
    public String mode;

    /**
     * 双面模式
     */
    public String duplex;

    /**
     * 分页模式
     */
    public String collate;

    /**
     * 纸张尺寸
     */
    public String paper;

    /**
     * 进纸方式
     */
    public String feeder;

    /**
     * 文件类型
     */
    public String fileType;

    /**
     * 文件大小
     */
    public int fileSize = 0;

    /**
     * 打印起始范围
     */
    public int printPageRangeStart = 0;

    /**
     * 打印结束范围
     */
    public int printPageRangeEnd = 0;

    /**
     * 色彩模式：彩色
     */
    public static final String COLOR_MODE_COLOR = "color";
    /**
     * 色彩模式：黑白
     */
    public static final String COLOR_MODE_MONOCHROME = "bw";

    /**
     * 双面模式：单面
     */
    public static final String DUPLEX_MODE_SIMPLEX = "simplex";
    /**
     * 双面模式：短边双面
     */
    public static final String DUPLEX_MODE_SHORT_EDGE = "duplex_short_edge";
    /**
     * 双面模式：长边双面
     */
    public static final String DUPLEX_MODE_LONG_EDGE = "duplex_long_edge";

    /**
     * 分页模式：分页
     */
    public static final String COLLATE_MODE_COLLATE = "collate";
    /**
     * 分页模式：不分页
     */
    public static final String COLLATE_MODE_NONE = "non-collate";

    /**
     * 进纸模式：打印机默认
     */
    public static final String FEEDER_AUTO = "auto";
    /**
     * 进纸模式：自动进纸
     */
    public static final String FEEDER_AUTO_TRAY = "auto_tray";
    /**
     * 进纸模式：纸盒1
     */
    public static final String FEEDER_TRAY1 = "tray1";
    /**
     * 进纸模式：纸盒2
     */
    public static final String FEEDER_TRAY2 = "tray2";
    /**
     * 进纸模式：手送
     */
    public static final String FEEDER_MULTI_FUNCTION_TRAY = "multipurpose";

    /**
     * 纸张大小：A4
     */
    public static final String MEDIA_SIZE_A4 = "A4";
    /**
     * 纸张大小：A5
     */
    public static final String MEDIA_SIZE_A5 = "A5";
    /**
     * 纸张大小：A5_Hor
     */
    public static final String MEDIA_SIZE_A5_HOR = "A5_Hor";
    /**
     * 纸张大小：Letter
     */
    public static final String MEDIA_SIZE_LETTER = "Letter";

    /**
     * Leaves every String field null and numOfCopies, fileSize and both page-range bounds at 0,
     * for callers that fill the object through its setters.
     */
    public PrintAttributes() {
    }

    /**
     * The parameter order (duplex, paper, collate) differs from the field order. Because all three
     * are Strings, swapped arguments still compile and land in the wrong field. fileSize,
     * printPageRangeStart and printPageRangeEnd keep their default of 0.
     */
    public PrintAttributes(int numOfCopies, String mode, String duplex, String paper, String collate, String feeder, String fileType) {
        this.numOfCopies = numOfCopies;
        this.mode = mode;
        this.collate = collate;
        this.duplex = duplex;
        this.paper = paper;
        this.feeder = feeder;
        this.fileType = fileType;
    }

    /**
     * Takes the same argument order as the seven-argument constructor, plus size and range. There
     * is no check that start is at most end or that the counts are non-negative; for example,
     * copies -1 and range 5..2 are stored unchanged.
     */
    public PrintAttributes(int numOfCopies, String mode, String duplex, String paper, String collate, String feeder, String fileType, int fileSize, int printPageRangeStart, int printPageRangeEnd) {
        this.numOfCopies = numOfCopies;
        this.mode = mode;
        this.duplex = duplex;
        this.paper = paper;
        this.collate = collate;
        this.feeder = feeder;
        this.fileType = fileType;
        this.fileSize = fileSize;
        this.printPageRangeStart = printPageRangeStart;
        this.printPageRangeEnd = printPageRangeEnd;
    }

    public int getNumOfCopies() {
        return numOfCopies;
    }

    /**
     * This setter, like every other one here, assigns with no validation, so 0 or negative copies
     * are accepted.
     */
    public void setNumOfCopies(int numOfCopies) {
        this.numOfCopies = numOfCopies;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getDuplex() {
        return duplex;
    }

    public void setDuplex(String duplex) {
        this.duplex = duplex;
    }

    public String getPaper() {
        return paper;
    }

    public void setPaper(String paper) {
        this.paper = paper;
    }

    public String getFeeder() {
        return feeder;
    }

    public void setFeeder(String feeder) {
        this.feeder = feeder;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public int getPrintPageRangeStart() {
        return printPageRangeStart;
    }

    public void setPrintPageRangeStart(int printPageRangeStart) {
        this.printPageRangeStart = printPageRangeStart;
    }

    public int getPrintPageRangeEnd() {
        return printPageRangeEnd;
    }

    public void setPrintPageRangeEnd(int printPageRangeEnd) {
        this.printPageRangeEnd = printPageRangeEnd;
    }

    public String getCollate() {
        return collate;
    }

    /**
     * The value is stored as given. Only COLLATE_MODE_COLLATE and COLLATE_MODE_NONE are defined
     * for it, and they are not enforced.
     */
    public void setCollate(String collate) {
        this.collate = collate;
    }
}
