// Stand-in for the xiaojinzi Component runtime's RouterResult: the request that went through.
package com.xiaojinzi.component.impl;

public class RouterResult {

    private final RouterRequest mOriginalRequest;
    private final RouterRequest mFinalRequest;

    public RouterResult(RouterRequest originalRequest, RouterRequest finalRequest) {
        mOriginalRequest = originalRequest;
        mFinalRequest = finalRequest;
    }

    public RouterRequest getOriginalRequest() {
        return mOriginalRequest;
    }

    public RouterRequest getFinalRequest() {
        return mFinalRequest;
    }
}
