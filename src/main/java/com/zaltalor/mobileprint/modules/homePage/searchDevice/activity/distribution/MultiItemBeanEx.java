/*
 * Row model for the Wi-Fi list. The constructor argument is returned by getItemType and also
 * serves as the row's layout id. A tip row carries a name, and a network row carries a ScanResult
 * whose frequency decides its band.
 */
package com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.distribution;

import android.net.wifi.ScanResult;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultiItemBeanEx implements MultiItemEntity {
    private String name;
    /**
     * Kept apart from getItemType, which returns fieldType.
     */
    private int type=0;
    private int fieldType;
    private ScanResult scanResult;

    public MultiItemBeanEx(int field) {
        this.fieldType = field;
    }

    public String getName() {
        return name;
    }

    public MultiItemBeanEx setName(String name) {
        this.name = name;
        return this;
    }

    public int getType() {
        return type;
    }

    public MultiItemBeanEx setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    public int getItemType() {
        return fieldType;
    }

    public ScanResult getScanResult() {
        return scanResult;
    }

    public MultiItemBeanEx setBean(ScanResult bean) {
        this.scanResult = bean;
        return this;
    }

    /**
     * Frequency is in MHz and both bounds are exclusive: 2412 counts as 2.4 GHz and 5180 as 5 GHz,
     * while values outside both ranges fall in neither. setBean must have been called first,
     * because scanResult starts as null.
     */
    public boolean is24G(){
        return scanResult.frequency>2400&&scanResult.frequency<2500;
    }
    public boolean is5G(){
        return scanResult.frequency>4900&&scanResult.frequency<5900;
    }

}
