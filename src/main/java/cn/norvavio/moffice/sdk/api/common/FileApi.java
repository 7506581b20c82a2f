package cn.norvavio.moffice.sdk.api.common;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import cn.norvavio.moffice.sdk.api.bean.FileType;
import cn.norvavio.moffice.sdk.api.bean.Result;

import java.util.List;

/**
 * Opening a file adds broadcast flags to the bundle for each ApiEvent that has a listener, so
 * those events can be delivered.
 */
public interface FileApi {
    /**
     * 打开文件
     * @param file 待打开的文件
     */
    Result openFile(Context context, Uri file);

    /**
     * 打开文件
     * @param file 待打开的文件
     */
    Result openFile(Context context, Uri file, Bundle bundleParam);

    /**
     * 多文件打开
     */
    Result openFiles(Context context, List<Uri> file);

    /**
     * 新建并打开一个文件
     * @param fileType 文件类型
     */
    Result newFile(Context context, FileType fileType);

    /**
     * 注册事件监听
     * @param context 上下文
     * @param apiEvent 事件类型
     * @param eventListener 事件回调
     */
    void addEventListener(Context context, String apiEvent, EventListener eventListener);

    /**
     * 移除事件监听
     * @param context 上下文
     */
    void removeEventListener(Context context);


}
