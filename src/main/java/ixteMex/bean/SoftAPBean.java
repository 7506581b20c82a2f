package ixteMex.bean;

/**
 * A Wi-Fi network seen by a scan: its name, access point and signal level.
 */
public class SoftAPBean {
    private String ssid;
    private String bssid;
    private int level;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getBssid() {
        return bssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
