package com.pt.mobileapp.presenter.utility;

import android.view.View;

/**
 * The status monitor's floating window.
 */
public class MyWindowManager {

    /** the floating window while it is on the screen */
    private static View sFloatWindow;

    public static boolean isWindowShowing() {
        return sFloatWindow != null;
    }
}
