package com.pt.mobileapp.presenter.commonfunction;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens a screen of this package by its class name, unless it is the screen in use.
 */
public class CommonUIManage {

    private static final String VIEW_PACKAGE = "com.pt.mobileapp.view.";

    /**
     * Starts the screen named expectUIName from currentActivity: for a result with that request
     * code when requestCode is given, plainly when it is null.
     *
     * @return true when the screen was started; false when there is no current screen, it already
     * is that screen, or no screen has that name
     */
    public static boolean checkAllowAccessExpectUI(Activity currentActivity, String expectUIName, String requestCode) {
        if (currentActivity == null || expectUIName == null
                || currentActivity.getClass().getSimpleName().equals(expectUIName)) {
            return false;
        }
        Class<?> expectUI;
        try {
            expectUI = Class.forName(VIEW_PACKAGE + expectUIName);
        } catch (ClassNotFoundException e) {
            return false;
        }
        Intent intent = new Intent(currentActivity, expectUI);
        if (requestCode == null) {
            currentActivity.startActivity(intent);
        } else {
            currentActivity.startActivityForResult(intent, Integer.parseInt(requestCode));
        }
        return true;
    }
}
