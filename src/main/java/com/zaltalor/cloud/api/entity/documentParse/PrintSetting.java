/*
 * Groups the options for one print job: copies, colour mode, duplex, collate order, paper size,
 * paper type and feeder. It also holds a page range, given both as start and end numbers and as a
 * range string. The string options use the values of the constants declared at the top, but the
 * setters accept any string without checking. The constructor sets everything except the numeric
 * page range, which stays 0 to 0 until set through its setters or its public fields.
 */
package com.zaltalor.cloud.api.entity.documentParse;

public class PrintSetting {
    public final static String COLOR_TYPE_RGB = "color";  // 打印模式：彩印
    public final static String COLOR_TYPE_BLACK_WHITE = "bg"; // 打印模式：黑白

    public final static String PRINT_TYPE_SIMPLEX = "simplex";  //单面打印
    public final static String PRINT_TYPE_DUPLEX_LONG_EDGE = "duplex_longedge";  //双面打印：长边装订
    public final static String PRINT_TYPE_DUPLEX_SHORT_EDGE = "duplex_short_edge";  //双面打印：短边装订

    public final static String COLLATE_TYPE_COLLATE = "collate";  //打印顺序：整理打印
    public final static String COLLATE_TYPE_NO_COLLATE = "nocollate";  //打印顺序：非整理打印

    public final static String PAPER_SIZE_A5 = "A5"; //纸张尺寸A5
    public final static String PAPER_SIZE_A4 = "A4"; //纸张尺寸A4
    public final static String PAPER_SIZE_LETTER = "Letter"; //纸张尺寸Letter

    public final static String PAPER_TYPE_PLAIN = "plain"; // 纸张类型：普通
    public final static String PAPER_TYPE_THICK = "thick"; // 纸张类型：厚纸
    public final static String PAPER_TYPE_CARD_STOCK = "cardstock"; // 纸张类型：卡纸
    public final static String PAPER_TYPE_TRANSPARENCY = "transparency"; // 纸张类型：幻灯片纸
    public final static String PAPER_TYPE_LABEL = "label"; // 纸张类型：标签
    public final static String PAPER_TYPE_ENVELOPE = "envelope"; // 纸张类型：信封
    public final static String PAPER_TYPE_TISSUE = "tissue"; // 纸张类型：薄纸

    public final static String FEEDER_TYPE_AUTO = "auto"; // 自动进纸
    public final static String FEEDER_TYPE_MANUAL_TRAY = "manualtray"; // 手动托盘进纸
    public final static String FEEDER_TYPE_TRAY_1 = "tray1"; // 托盘1进纸
    public final static String FEEDER_TYPE_TRAY_2 = "tray2"; // 托盘2进纸
    public final static String FEEDER_TYPE_AUTO_TRAY = "auto_tray"; // 自动匹配纸盘进纸

    //打印份数
    private int numOfCopies;

    //打印模式  ：color:彩印 ， bg(black and white)： 黑白打印
    private String mode;

    //打印类型：双面打印/单面打印
    private String duplex;

    //打印顺序:
    private String collate;

    // 纸张尺寸
    private String paperSize;

    //纸张类型
    private String paperType;

    //进纸
    private String feeder;

    //设定打印页码范围（包括开始和结束页码）
    public int printPageRangeStart = 0;
    /**
     * Both bounds are public and also have setters; neither path checks that start is not after
     * end, or that either value is positive.
     */
    public int printPageRangeEnd = 0;

    public int getPrintPageRangeStart() {
        return printPageRangeStart;
    }

    /**
     * 设置打印开始页码
     * @param printPageRangeStart
     */
    public void setPrintPageRangeStart(int printPageRangeStart) {
        this.printPageRangeStart = printPageRangeStart;
    }

    public int getPrintPageRangeEnd() {
        return printPageRangeEnd;
    }

    /**
     *  设置打印结束页码
     * @param printPageRangeEnd
     */
    public void setPrintPageRangeEnd(int printPageRangeEnd) {
        this.printPageRangeEnd = printPageRangeEnd;
    }

    //打印范围
    private String range;

    public int getNumOfCopies() {
        return numOfCopies;
    }

    /**
     * Stored as given; zero or negative counts are not rejected here.
     */
    public void setNumOfCopies(int numOfCopies) {
        this.numOfCopies = numOfCopies;
    }

    public String getMode() {
        return mode;
    }

    /**
     * Takes COLOR_TYPE_RGB or COLOR_TYPE_BLACK_WHITE by the field's own comment, but any string,
     * including null, is stored.
     */
    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getDuplex() {
        return duplex;
    }

    /**
     * Takes one of the PRINT_TYPE string constants rather than a boolean, so single-sided printing
     * is expressed as a value here too.
     */
    public void setDuplex(String duplex) {
        this.duplex = duplex;
    }

    public String getCollate() {
        return collate;
    }

    public void setCollate(String collate) {
        this.collate = collate;
    }

    public String getPaperSize() {
        return paperSize;
    }

    public void setPaperSize(String paperSize) {
        this.paperSize = paperSize;
    }

    public String getPaperType() {
        return paperType;
    }

    public void setPaperType(String paperType) {
        this.paperType = paperType;
    }

    public String getFeeder() {
        return feeder;
    }

    /**
     * Takes a FEEDER_TYPE constant value; unknown strings are stored unchanged.
     */
    public void setFeeder(String feeder) {
        this.feeder = feeder;
    }

    public String getRange() {
        return range;
    }

    /**
     * Kept apart from printPageRangeStart and printPageRangeEnd; nothing here keeps the two forms
     * in step.
     */
    public void setRange(String range) {
        this.range = range;
    }

    /**
     * Seven of the parameters are Strings, in the order mode, duplex, collate, paperSize,
     * paperType, feeder, range, so swapping two still compiles. The numeric page range is not a
     * parameter.
     */
    public PrintSetting(int numOfCopies, String mode, String duplex, String collate, String paperSize, String paperType, String feeder, String range) {
        this.numOfCopies = numOfCopies;
        this.mode = mode;
        this.duplex = duplex;
        this.collate = collate;
        this.paperSize = paperSize;
        this.paperType = paperType;
        this.feeder = feeder;
        this.range = range;
    }

    @Override
    public String toString() {
        // Prints both the numeric page range and the range string, so a mismatch between them
        // shows up in the output.
        return "PrintSetting{" +
                "numOfCopies=" + numOfCopies +
                ", mode='" + mode + '\'' +
                ", duplex='" + duplex + '\'' +
                ", collate='" + collate + '\'' +
                ", paperSize='" + paperSize + '\'' +
                ", paperType='" + paperType + '\'' +
                ", feeder='" + feeder + '\'' +
                ", printPageRangeStart=" + printPageRangeStart +
                ", printPageRangeEnd=" + printPageRangeEnd +
                ", range='" + range + '\'' +
                '}';
    }
}
