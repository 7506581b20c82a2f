// Stand-in for the xiaojinzi Component runtime's RouterResult: the request that went through.
package com.xiaojinzi.component.impl;

public class RouterResult {

    public final RouterRequest finalRequest;

    public RouterResult(RouterRequest finalRequest) {
        this.finalRequest = finalRequest;
    }
}
