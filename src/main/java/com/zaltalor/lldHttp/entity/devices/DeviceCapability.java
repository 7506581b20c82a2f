/*
 * Bundles a device's DeviceInfo with its print, scan and fax capability objects so they pass
 * around as one value. Each part is set separately and may stay null, so readers must check a
 * capability before using it. References are stored and returned unchanged, with no copying.
 */
package com.zaltalor.lldHttp.entity.devices;

public class DeviceCapability {
    private DeviceInfo device_info;
    private PrintCapability print_capability;
    private ScanCapability scan_capability;
    private FaxCapability fax_capability;

    public void setDevice_info(DeviceInfo device_info) {
        this.device_info = device_info;
    }

    public DeviceInfo getDevice_info() {
        return device_info;
    }

    public void setPrint_capability(PrintCapability print_capability) {
        this.print_capability = print_capability;
    }

    public PrintCapability getPrint_capability() {
        return print_capability;
    }

    public void setScan_capability(ScanCapability scan_capability) {
        this.scan_capability = scan_capability;
    }

    public ScanCapability getScan_capability() {
        return scan_capability;
    }

    public void setFax_capability(FaxCapability fax_capability) {
        this.fax_capability = fax_capability;
    }

    public FaxCapability getFax_capability() {
        return fax_capability;
    }
}
