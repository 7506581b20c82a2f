/*
 * Single-method callback that delivers a WXAppletDocumentDataBean to its implementer.
 */
package com.zaltalor.weixin.api;

import com.zaltalor.weixin.api.entity.WXAppletDocumentDataBean;

public interface WxRespCallBack {
    void onResp(WXAppletDocumentDataBean dataBean);
}
