package cn.norvavio.moffice.sdk.api.util;

/**
 * 打开文件参数配置
 */
public final class OpenParams {
    /**
     * 打开模式
     */
    public static final String OpenMode = "OpenMode";
}
