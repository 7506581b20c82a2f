/*
 * Abstract base for discovered printers, holding the discovery time, display name, series,
 * connection identifiers and foreign-device flag. Subclasses fill these fields and supply
 * getModel.
 */
package bean;

import android.text.TextUtils;

public abstract class NetDeviceBean {

    public boolean isForiegnDevice = false;

    public String originalForiegnSN = "";

    protected long findTime;
    protected String name;
    protected String series;
    public String wifiSSID;
    public String bleSSID;
    public String pidpt;

    public long getFindTime() {
        return findTime;
    }

    /**
     * Returns this so the call can be chained right after construction.
     */
    public NetDeviceBean setFindTime(long findTime) {
        this.findTime = findTime;
        return this;
    }

    public String getName() {
        return name;
    }

    public String getSeries() {
        return series;
    }

    public abstract  String getModel();
    /**
     * Simply the negation of isForiegnDevice.
     */
    public  boolean isDomestic(){
        return !isForiegnDevice;
    }

    @Override
    public String toString() {
        // Prints placeholder text instead of the model when getModel returns null or an empty
        // string.
        return "NetDeviceBean{" +
                "findTime=" + findTime +
                ", name='" + name + '\'' +
                ", series='" + series + '\'' +
                ", model='" + (!TextUtils.isEmpty(getModel()) ? getModel() : "为null") + '\'' +
                ", isForiegnDevice=" + isForiegnDevice +
                ", originalForiegnSN='" + originalForiegnSN + '\'' +
                ", pidpt='" + pidpt + '\'' +
                '}';
    }
}
