/*
 * Mirrors a printer capability record: device info plus fax, print and scan capabilities. Scan is
 * split into flatbed, feeder and duplex feeder sources. Every class is a plain holder: setters
 * store the given reference as is, and getters return it, with no validation or defaults. Unset
 * fields therefore read as null or false. The nested classes are non-static inner classes, so each
 * instance is tied to an enclosing PrinterDeviceCapability, and serializing one also serializes
 * that outer object.
 */
package bean;

import java.io.Serializable;
import java.util.List;

public class PrinterDeviceCapability implements Serializable {

    /**
     * Any of the four parts may be null until its setter runs, so callers must check before
     * reading into it.
     */
    private Device_info device_info; //打印机信息
    private Fax_capability fax_capability; //传真参数
    private Print_capability print_capability; //打印参数
    private Scan_capability scan_capability; //扫描参数

    /**
     * Stores the caller's object itself, so later changes to it show through getDevice_info.
     */
    public void setDevice_info(Device_info device_info) {
        this.device_info = device_info;
    }
    public Device_info getDevice_info() {
        return device_info;
    }

    public void setFax_capability(Fax_capability fax_capability) {
        this.fax_capability = fax_capability;
    }
    public Fax_capability getFax_capability() {
        return fax_capability;
    }

    public void setPrint_capability(Print_capability print_capability) {
        this.print_capability = print_capability;
    }
    public Print_capability getPrint_capability() {
        return print_capability;
    }

    public void setScan_capability(Scan_capability scan_capability) {
        this.scan_capability = scan_capability;
    }
    public Scan_capability getScan_capability() {
        return scan_capability;
    }

    /**
     * Identifiers and feature flags for one model. The String fields are kept as given with no
     * parsing, and the three booleans are false when never set.
     */
    public class Device_info implements Serializable {
        private String e_fax;
        private String e_print;
        private String e_scan;
        private String e_status_dynamic;
        private String e_status_static;
        private boolean is_ble;
        private boolean is_wifi_2_4GHz;
        private boolean is_wifi_5GHz;
        private String model_icon;
        private String model_name;
        private String model_series;
        private String usb_pid;
        private String usb_vid;

        public void setE_fax(String e_fax) {
            this.e_fax = e_fax;
        }

        public String getE_fax() {
            return e_fax;
        }

        public void setE_print(String e_print) {
            this.e_print = e_print;
        }

        public String getE_print() {
            return e_print;
        }

        public void setE_scan(String e_scan) {
            this.e_scan = e_scan;
        }

        public String getE_scan() {
            return e_scan;
        }

        public void setE_status_dynamic(String e_status_dynamic) {
            this.e_status_dynamic = e_status_dynamic;
        }

        public String getE_status_dynamic() {
            return e_status_dynamic;
        }

        public void setE_status_static(String e_status_static) {
            this.e_status_static = e_status_static;
        }

        public String getE_status_static() {
            return e_status_static;
        }

        public void setIs_ble(boolean is_ble) {
            this.is_ble = is_ble;
        }

        /**
         * Boolean getters here use the get prefix rather than is.
         */
        public boolean getIs_ble() {
            return is_ble;
        }

        public void setIs_wifi_2_4GHz(boolean is_wifi_2_4GHz) {
            this.is_wifi_2_4GHz = is_wifi_2_4GHz;
        }

        public boolean getIs_wifi_2_4GHz() {
            return is_wifi_2_4GHz;
        }

        public void setIs_wifi_5GHz(boolean is_wifi_5GHz) {
            this.is_wifi_5GHz = is_wifi_5GHz;
        }

        public boolean getIs_wifi_5GHz() {
            return is_wifi_5GHz;
        }

        public void setModel_icon(String model_icon) {
            this.model_icon = model_icon;
        }

        public String getModel_icon() {
            return model_icon;
        }

        public void setModel_name(String model_name) {
            this.model_name = model_name;
        }

        public String getModel_name() {
            return model_name;
        }

        public void setModel_series(String model_series) {
            this.model_series = model_series;
        }

        public String getModel_series() {
            return model_series;
        }

        public void setUsb_pid(String usb_pid) {
            this.usb_pid = usb_pid;
        }

        public String getUsb_pid() {
            return usb_pid;
        }

        public void setUsb_vid(String usb_vid) {
            this.usb_vid = usb_vid;
        }

        public String getUsb_vid() {
            return usb_vid;
        }
    }

    /**
     * Fax options as string lists for paper size and resolution.
     */
    public class Fax_capability implements Serializable {
        private List<String> paper;
        private List<String> resolution;

        /**
         * The list is kept by reference, not copied, so a caller that later edits it changes what
         * getPaper returns.
         */
        public void setPaper(List<String> paper) {
            this.paper = paper;
        }

        public List<String> getPaper() {
            return paper;
        }

        public void setResolution(List<String> resolution) {
            this.resolution = resolution;
        }

        public List<String> getResolution() {
            return resolution;
        }
    }

    /**
     * Print options as string lists. Besides the fields PrintBean.Printsetting has, this type also
     * carries density.
     */
    public class Print_capability implements Serializable {
        private List<String> collate;
        private List<String> duplex;
        private List<String> feeder;
        private List<String> mode;
        private List<String> paper;
        private List<String> paper_type;
        private List<String> density;

        public void setCollate(List<String> collate) {
            this.collate = collate;
        }

        public List<String> getCollate() {
            return collate;
        }

        public void setDuplex(List<String> duplex) {
            this.duplex = duplex;
        }

        public List<String> getDuplex() {
            return duplex;
        }

        public void setFeeder(List<String> feeder) {
            this.feeder = feeder;
        }

        public List<String> getFeeder() {
            return feeder;
        }

        public void setMode(List<String> mode) {
            this.mode = mode;
        }

        public List<String> getMode() {
            return mode;
        }

        public void setPaper(List<String> paper) {
            this.paper = paper;
        }

        public List<String> getPaper() {
            return paper;
        }

        public void setPaper_type(List<String> paper_type) {
            this.paper_type = paper_type;
        }

        public List<String> getPaper_type() {
            return paper_type;
        }

        public void setDensity(List<String> density) {
            this.density = density;
        }

        public List<String> getDensity() {
            return density;
        }

    }

    /**
     * One capability object per scan source, each of which may be null if never set.
     */
    public class Scan_capability implements Serializable {
        private Adf adf;
        private Adf_duplex adf_duplex;
        private Fb fb;

        public void setAdf(Adf adf) {
            this.adf = adf;
        }

        public Adf getAdf() {
            return adf;
        }

        public void setAdf_duplex(Adf_duplex adf_duplex) {
            this.adf_duplex = adf_duplex;
        }

        public Adf_duplex getAdf_duplex() {
            return adf_duplex;
        }

        public void setFb(Fb fb) {
            this.fb = fb;
        }

        public Fb getFb() {
            return fb;
        }

    }

    /**
     * Flatbed options. Fb, Adf and Adf_duplex have identical fields but are distinct types, so a
     * value of one cannot be stored in a field typed as another.
     */
    public class Fb implements Serializable {
        private List<String> mode;
        private List<String> paper;
        private List<String> resolution;

        public void setMode(List<String> mode) {
            this.mode = mode;
        }

        public List<String> getMode() {
            return mode;
        }

        public void setPaper(List<String> paper) {
            this.paper = paper;
        }

        public List<String> getPaper() {
            return paper;
        }

        public void setResolution(List<String> resolution) {
            this.resolution = resolution;
        }

        public List<String> getResolution() {
            return resolution;
        }

    }

    /**
     * Feeder options, with the same field set as Fb.
     */
    public class Adf implements Serializable {
        private List<String> mode;
        private List<String> paper;
        private List<String> resolution;

        public void setMode(List<String> mode) {
            this.mode = mode;
        }

        public List<String> getMode() {
            return mode;
        }

        public void setPaper(List<String> paper) {
            this.paper = paper;
        }

        public List<String> getPaper() {
            return paper;
        }

        public void setResolution(List<String> resolution) {
            this.resolution = resolution;
        }

        public List<String> getResolution() {
            return resolution;
        }

    }

    /**
     * Duplex feeder options, again with the same field set as Fb.
     */
    public class Adf_duplex implements Serializable {
        private List<String> mode;
        private List<String> paper;
        private List<String> resolution;

        /**
         * As elsewhere in this class, the list is stored without copying.
         */
        public void setMode(List<String> mode) {
            this.mode = mode;
        }

        public List<String> getMode() {
            return mode;
        }

        public void setPaper(List<String> paper) {
            this.paper = paper;
        }

        public List<String> getPaper() {
            return paper;
        }

        public void setResolution(List<String> resolution) {
            this.resolution = resolution;
        }

        public List<String> getResolution() {
            return resolution;
        }

    }
}
