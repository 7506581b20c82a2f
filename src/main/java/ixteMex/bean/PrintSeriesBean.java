/*
 * Holds one printer model's attributes, filled by Gson from a series.xml entry, with the XML
 * attribute function mapped onto the type field. getName prefers series over name whenever series
 * is non-empty, and getGdiToInt turns the gdi platform string into a numeric code that the project
 * check shifts.
 */
package ixteMex.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class PrintSeriesBean {
    private String name; //型号名称
    private String series;
    private String gdi; //C_PLATFORM, M_PLATFORM
    @SerializedName("function")
    private String type; //机型功能类别
    private String project;

    public String getName() {
        //兼容系列名称大写字母和小写字母并存的问题
        if(!TextUtils.isEmpty(series)){
            // For example, the series ABC SERIES is returned as ABC series.
            return series.replace("SERIES","series");
        }
        // Reached when series is null or empty; here SERIES becomes Series, and a null name throws
        // NullPointerException.
        return name.replace("SERIES","Series");
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public int getGdiToInt() throws Exception{
        // M_PLATFORM gives 0, or 3 when isSN1820 holds, and C_PLATFORM gives 1, or 4; a null gdi
        // makes the switch throw NullPointerException, and any other string throws
        // PRINT_LANGUAGE_UNKNOWN.
        switch (gdi) {
            case "M_PLATFORM":
                if (isSN1820()) {
                    return 3;
                } else {
                    return 0;
                }
            case "C_PLATFORM":
                if (isSN1820()) {
                    return 4;
                } else {
                    return 1;
                }
            default:
                throw new Exception("PRINT_LANGUAGE_UNKNOWN");
        }
    }

    public String getGdi() {
        return gdi;
    }

    public void setGdi(String gdi) {
        this.gdi = gdi;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }
    /**
     * 特殊项目适配使用的参数
     */
    public boolean isSN1820(){
        return "".equals(this.project);
    }

    @Override
    public String toString() {
        return "PrintSeriesBean{" +
                "name='" + name + '\'' +
                ", series='" + series + "" +
                gdi + '\'' +
                ", type='" + type + '\'' +
                ", project='" + project + '\'' +
                '}';
    }
}
