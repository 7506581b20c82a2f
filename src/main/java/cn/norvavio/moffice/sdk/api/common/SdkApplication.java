package cn.norvavio.moffice.sdk.api.common;

import android.content.Context;

/**
 * The WPS package name comes from SDK state, and the SDK version name is a constant.
 */
public interface SdkApplication {
    /**
     * 获取WPS版本名
     * @param context 上下文
     * @return WPS版本名
     */
    String getWpsVersionName(Context context);

    /**
     * 获取WPS包名
     * @return WPS包名
     */
    String getWpsPackageName();

    /**
     * 获取当前SDK版本名
     * @return SDK版本名
     */
    String getSdkVersionName();
}
