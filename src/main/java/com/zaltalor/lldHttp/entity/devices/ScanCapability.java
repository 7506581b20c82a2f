/*
 * Holds one ScanBaseArray for each of the sources named fb, adf and adf_duplex. A source left null
 * has no options here, and each value is returned as the same reference that was set.
 */
package com.zaltalor.lldHttp.entity.devices;

import com.zaltalor.lldHttp.entity.scan.ScanBaseArray;

public class ScanCapability {
    private ScanBaseArray fb;
    private ScanBaseArray adf;
    private ScanBaseArray adf_duplex;

    public ScanBaseArray getFb() {
        return fb;
    }

    public void setFb(ScanBaseArray fb) {
        this.fb = fb;
    }

    public ScanBaseArray getAdf() {
        return adf;
    }

    public void setAdf(ScanBaseArray adf) {
        this.adf = adf;
    }

    public ScanBaseArray getAdf_duplex() {
        return adf_duplex;
    }

    public void setAdf_duplex(ScanBaseArray adf_duplex) {
        this.adf_duplex = adf_duplex;
    }
}
