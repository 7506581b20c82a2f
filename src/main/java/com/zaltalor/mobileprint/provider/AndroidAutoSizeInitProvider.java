/*
 * Content provider that decides at startup whether the AutoSize screen adaptation library
 * initialises: phones run InitProvider's normal onCreate, and tablets skip it.
 */
package com.zaltalor.mobileprint.provider;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.InitProvider;

public class AndroidAutoSizeInitProvider extends InitProvider {
    private final static String TAG = "AndroidAutoSizeInitProvider";

    @Override
    public boolean onCreate() {
        Log.i(TAG, "onCreate: 此时今日头条屏幕适配库是否初始化 = " + AutoSize.checkInit());
        if (!isPad(getContext())) {
            Log.i(TAG, "onCreate: 当前设备判定为【手机】设备，走屏幕适配库的初始化流程");
            return super.onCreate();
        } else {
            Log.i(TAG, "onCreate: 当前设备判定为【平板】设备，禁用屏幕适配功能");
            // Returning true reports the provider as created while skipping super.onCreate, so
            // AutoSize is not initialised on tablets.
            return true;
        }
    }

    /**
     * 规定大于等于平板视为Pad
     */
    public boolean isPad(Context context) {
        // Masks screenLayout down to its size bits: LARGE and XLARGE count as a tablet, while
        // SMALL, NORMAL and UNDEFINED (0) do not.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
