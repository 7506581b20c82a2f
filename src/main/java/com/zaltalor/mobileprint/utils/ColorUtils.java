package com.zaltalor.mobileprint.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

public class ColorUtils {

    /**
     * 颜色int值 转 颜色16进制字符串
     * @param context
     * @param colorId
     * @return
     */
    public static String color2HexARGB(Context context,int colorId) {
        return color2HexARGB(context.getResources().getColor(colorId));
    }

    /**
     * 颜色int值 转 颜色16进制字符串
     * @param color
     * @return
     */
    public static String color2HexARGB(int color) {
        // Each channel is 0..255, so toHexString yields one or two lowercase digits. The padding
        // below makes every channel exactly two digits, e.g. 0x0A gives "a" and then "0a".
        String a = Integer.toHexString(Color.alpha(color));
        String r = Integer.toHexString(Color.red(color));
        String g = Integer.toHexString(Color.green(color));
        String b = Integer.toHexString(Color.blue(color));

        a = a.length() == 1 ? "0" + a : a;

        r = r.length() == 1 ? "0" + r : r;

        g = g.length() == 1 ? "0" + g : g;

        b = b.length() == 1 ? "0" + b : b;

        // The result is always "#aarrggbb" in lowercase, e.g. opaque red 0xFFFF0000 gives
        // "#ffff0000".
        return (new StringBuffer("#")).append(a).append(r).append(g).append(b).toString();
    }

    /**
     * 颜色int值 转 颜色16进制字符串
     * 这个方法截取了 16进制 argb 值 的后面6位
     * @param context
     * @param colorId
     * @return
     */
    public static String color2HexRGB(Context context,int colorId) {
        return color2HexRGB(context.getResources().getColor(colorId));
    }

    /**
     * 颜色int值 转 颜色16进制字符串
     * 这个方法截取了 16进制 argb 值 的后面6位
     * @param color
     * @return
     */
    public static String color2HexRGB(int color) {
        // Alpha is dropped, so a half-transparent 0x80FF0000 also gives "#ff0000".
        String r = Integer.toHexString(Color.red(color));
        String g = Integer.toHexString(Color.green(color));
        String b = Integer.toHexString(Color.blue(color));

        r = r.length() == 1 ? "0" + r : r;
        g = g.length() == 1 ? "0" + g : g;
        b = b.length() == 1 ? "0" + b : b;

        return (new StringBuffer("#")).append(r).append(g).append(b).toString();
    }

    /**
     * 颜色16进制字符串  转  颜色int值
     * @return
     */
    public static int hexARGB2Color(String colorStr) {
        // Null or "" returns 0, which is transparent black. Any other string that Color.parseColor
        // cannot read throws IllegalArgumentException.
        if (TextUtils.isEmpty(colorStr)) {
            return 0;
        }
        return Color.parseColor(colorStr);
    }

}
