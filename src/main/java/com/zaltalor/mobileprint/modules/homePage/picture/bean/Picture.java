package com.zaltalor.mobileprint.modules.homePage.picture.bean;

/**
 * EventBus event posted once a printer has been added or connected; it carries the code of the
 * step that posted it (5 after a Bluetooth add, 16 after a connect).
 */
public class Picture {

    private final int type;

    public Picture(int type) {
        this.type = type;
    }
}
