package cn.norvavio.moffice.sdk.api.common;

import android.app.Activity;
import android.net.Uri;

import cn.norvavio.moffice.sdk.api.callback.ActivityCallback;
import cn.norvavio.moffice.sdk.api.callback.ResultCallback;

/**
 * 文件选取相关接口
 */
public interface FileManagerApi {
    /**
     * 选取文件
     */
    @Deprecated
    void selectFiles(Activity activity, ActivityCallback selectFileCallbak);

    /**
     * 选取文件
     */
    void selectFiles(Activity activity, ResultCallback<Uri> selectFileCallbak);
}
