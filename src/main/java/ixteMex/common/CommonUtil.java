/*
 * Converts dp to pixels by screen density, rounded; 10 dp at density 2.75 gives 28.
 */
package ixteMex.common;

import android.content.Context;

public class CommonUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
