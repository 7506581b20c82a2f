package com.zaltalor.onesdk;

public final class R {

    private R() {
    }
}
