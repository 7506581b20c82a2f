package com.zaltalor.mobileprint.wxapi.presenter;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * What the WeChat entry screen asks of its presenter: deal with an answer from WeChat.
 */
public interface IWXEntryPresenter {

    void dealWeiXinResp(BaseResp resp);
}
