/*
 * Records which print options a device supports: a boolean enable flag plus mode, duplex, collate,
 * paper and feeder, each held as a raw String. Values pass through the public fields or the
 * accessors unchanged, and no parsing or format rule is defined here. toString renders all six
 * fields for logging.
 */
package lld;

/**
 * 打印参数支持
 */
public class PrintCapability {
    /**
     * 是否支持该属性
     */
    public boolean enable;
    /**
     * 是否支持黑白彩色
     */
    public String mode;

    /**
     * 是否支持打印纸双面选择
     */
    public String duplex;

    /**
     * 是否支持多拷贝
     */
    public String collate;

    /**
     * 支持的打印纸尺寸
     */
    public String paper;

    /**
     * 进纸方式
     */
    public String feeder;

    /**
     * 是否支持打印
     */
    public boolean getEnable() {
        return enable;
    }

    /**
     * 设置是否支持打印
     *
     * @param enable 是否支持打印
     */
    public void setEnable(boolean enable) {
        // A plain assignment. The field is public, so code can also change it without calling this
        // method.
        this.enable = enable;
    }

    /**
     * 是否支持黑白彩色
     */
    public String getMode() {
        return mode;
    }

    /**
     * 设置是否支持黑白彩色
     *
     * @param mode 是否支持黑白彩色
     */
    public void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * 是否支持打印纸双面选择
     */
    public String getDuplex() {
        return duplex;
    }

    /**
     * 设置是否支持打印纸双面选择
     *
     * @param duplex 是否支持打印纸双面选择
     */
    public void setDuplex(String duplex) {
        this.duplex = duplex;
    }

    /**
     * 是否支持多拷贝
     */
    public String getCollate() {
        return collate;
    }

    /**
     * 设置是否支持多拷贝
     *
     * @param collate 是否支持多拷贝
     */
    public void setCollate(String collate) {
        this.collate = collate;
    }

    /**
     * 获取支持的打印纸尺寸
     */
    public String getPaper() {
        return paper;
    }

    /**
     * 设置支持的打印纸尺寸
     *
     * @param paper 打印纸尺寸
     */
    public void setPaper(String paper) {
        this.paper = paper;
    }

    /**
     * 获取进纸方式
     */
    public String getFeeder() {
        return feeder;
    }

    /**
     * 设置进纸方式
     *
     * @param feeder 进纸方式
     */
    public void setFeeder(String feeder) {
        this.feeder = feeder;
    }

    /**
     * Prints the fields in alphabetical order rather than declaration order. A null string field
     * appears as the text "null".
     */
    @Override
    public String toString() {
        return "PrintCapability [collate=" + collate +
                ", duplex=" + duplex +
                ", enable=" + enable +
                ", feeder=" + feeder +
                ", mode=" + mode +
                ", paper=" + paper + "]";
    }
}
