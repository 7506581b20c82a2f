package com.zaltalor.mobileprint.utils;

import android.content.Context;

/**
 * Utils用于
 * <br /> span的联系结合使用
 */
public class HtmlUtils {
    /**
     * 日志过滤key
     */
    private static final String TAG = "HtmlUtils";

    /**
     * 换行
     */
    public static final String BR = "<br />";

    /**
     * 加粗
     */
    public static final String OVER_BOLD = "<b>";

    /**
     * 加粗结束 <b> 标签结束
     */
    public static final String OVER_BOLD_END = "</b>";


    /***
     * 结束结束 font标签
     */
    public static final String FRONT_END = "</font>";

    /**
     * 拼接 <font color="red">  这个标签开头
     * @param context
     * @param colorId
     * @return
     */
    public static String getFrontColorHead(Context context,int colorId) {
        return getFrontColorHead(context.getResources().getColor(colorId));
    }

    /**
     * 拼接 <font color="red">  这个标签开头
     * @param color
     * @return
     */
    public static String getFrontColorHead(int color) {
        // Uses the RGB form, so alpha is lost, e.g. 0x80FF0000 gives <font color="#ff0000">. Close
        // the tag with FRONT_END.
        return  "<font color=\"" + ColorUtils.color2HexRGB(color) + "\">";
    }

}
