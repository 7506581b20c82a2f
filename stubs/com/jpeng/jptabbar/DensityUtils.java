// Stand-in for JPTabBar's DensityUtils: dp to pixel conversion.
package com.jpeng.jptabbar;

import android.content.Context;

public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
