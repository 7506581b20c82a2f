package cn.norvavio.moffice.sdk.api.common;

import android.os.Bundle;

/**
 * Registered through FileApi.addEventListener under one of the ApiEvent names.
 */
public interface EventListener {
    /**
     * 事件回调
     * @param event 事件类型
     * @param bundle 事件参数
     */
    void onEvent(String event, Bundle bundle);
}
