/*
 * Static helpers for an Android app: external storage state and root path, null-or-empty checks
 * for collections, screen metrics and dp-to-pixel conversion, showing and hiding the soft
 * keyboard, turning a packed int into a dotted IPv4 string, checking whether location providers
 * are enabled, and widening a view's touch area. The class holds no state; the methods read system
 * services or display metrics from the Context or View passed in, and expandTouchArea uses dip2px
 * to convert its padding.
 */
package com.pt.mobileapp.presenter.utility;

import android.content.Context;
import android.graphics.Rect;
import android.location.LocationManager;
import android.os.Build;
import android.os.Environment;
import android.view.TouchDelegate;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Util {

    public static final String TAG = Util.class.getSimpleName();

    /**
     * 获取外部存储的状态
     *
     * @return
     */
    public static String getExternalStorageState() {
        return Environment.getExternalStorageState();
    }

    /**
     * 判断外部存储是否可用
     *
     * @return
     */
    public static boolean getExternalStoreState() {
        // True only when the state equals MEDIA_MOUNTED; read-only mounts and every other state
        // give false.
        if (Environment.MEDIA_MOUNTED.equals(getExternalStorageState())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取外部存储根目录的file
     *
     * @return
     */
    public static File getExternalStorageFile() {
        return Environment.getExternalStorageDirectory();
    }

    /**
     * 获取外部存储根目录的绝对地址
     *
     * @return
     */
    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * A null list and an empty list both count as empty, so callers need no separate null check;
     * the Set and Map overloads keep the same rule.
     */
    public static boolean isEmpty(List<? extends Object> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmpty(Set<? extends Object> set) {
        return set == null || set.isEmpty();
    }

    public static boolean isEmpty(Map<? extends Object, ? extends Object> map) {
        return map == null || map.isEmpty();
    }

    /**
     * 获取屏宽
     *
     * @return
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取屏高
     *
     * @return
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取屏宽密度
     *
     * @return
     */
    public static float getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * Adding 0.5 before the int cast rounds non-negative results to nearest: at density 2.0, 10.3
     * dp gives 20.6 + 0.5 = 21.1, cast to 21.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = getScreenDensity(context);
        return (int) (dpValue * scale + 0.5);
    }

    /**
     * 关闭软键盘
     * hideSoftInput
     *
     * @param view void
     */
    public static void hideSoftInput(View view) {
        // The keyboard service is reached through the view's context, so a null view just returns.
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides only while the input method reports itself active, using the token of the view's
        // application window and no flags.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    /**
     * 打开软键盘
     * showSoftInput
     *
     * @param view void
     */
    public static void showSoftInput(View view) {
        if (view == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);

    }

    public static String intToIp(int ip){
        return (ip & 0xFF)
                + "." + ((ip >> 8) & 0xFF)
                + "." + ((ip >> 16) & 0xFF)
                + "." + (ip >> 24 & 0xFF) ;
    }

    /**
     * For one brand string, matched ignoring case, on API 28 (P) or newer only the GPS provider
     * counts; in every other case either GPS or the network provider being enabled gives true.
     */
    public static boolean isOPen(final Context context) {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 通过GPS卫星定位
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "gps:" + gps);
        // 通过WLAN或移动网络确定的位置
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "network:" + network);
        String phoneName = Build.BRAND;
        if (phoneName.toLowerCase().equals("vivo".toLowerCase())) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "vivo");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "vivo android 9.0");
                // vivo android 9.0及以上只看GPS
                if (gps) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常 return true)Exit...");
                    return true;
                }
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常 return false)Exit...");
                return false;
            } else {
                // Below P that brand follows the general rule; if neither provider is on, control
                // falls through to the final false.
                if (gps || network) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常 return true)Exit...");
                    return true;
                }
            }
        } else {
            if (gps || network) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常 return true)Exit...");
                return true;
            }
        }
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常 return false)Exit...");
        return false;
    }

    /**
     * 把target的点击区域扩展（单位dp），通过其父View的TouchDelegate实现。
     *
     * @param context
     * @param parent
     * @param target
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    public static <T extends View> void expandTouchArea(final Context context, View parent, final T target, final int left, final int top, final int right, final int bottom) {
        // Posting to the parent's queue defers the work to a later UI-thread pass, so the target's
        // hit rectangle is read after layout has had a chance to set it rather than during this
        // call.
        parent.post(new Runnable() {

            @Override
            public void run() {
                Rect bounds = new Rect();
                target.getHitRect(bounds);
                // Each edge moves out by its own dp value: top 10 at density 3.0 raises the top
                // edge by 30 px.
                bounds.top -= Util.dip2px(context, top);
                bounds.bottom += Util.dip2px(context, bottom);
                bounds.left -= Util.dip2px(context, left);
                bounds.right += Util.dip2px(context, right);

                TouchDelegate touchDelegate = new TouchDelegate(bounds, target);

                // The delegate goes on the target's actual parent, not on the parent argument,
                // which only supplies the queue; a parent that is not a View gets nothing. A View
                // holds a single TouchDelegate, so a later call for a sibling under the same
                // parent replaces this one.
                if (View.class.isInstance(target.getParent())) {
                    ((View) target.getParent()).setTouchDelegate(touchDelegate);
                }
            }
        });

    }


}
