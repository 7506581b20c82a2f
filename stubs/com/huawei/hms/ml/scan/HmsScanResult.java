// Stand-in for Huawei HMS Scan's HmsScanResult: the codes found in a frame.
package com.huawei.hms.ml.scan;

public class HmsScanResult {

    private final HmsScan[] mHmsScans;

    public HmsScanResult(HmsScan[] hmsScans) {
        mHmsScans = hmsScans;
    }

    public HmsScan[] getHmsScans() {
        return mHmsScans;
    }
}
