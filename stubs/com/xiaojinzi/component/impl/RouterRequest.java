// Stand-in for the xiaojinzi Component runtime's RouterRequest: the target a navigation goes to.
package com.xiaojinzi.component.impl;

import android.net.Uri;

public class RouterRequest {

    public final Uri uri;

    public RouterRequest(Uri uri) {
        this.uri = uri;
    }

    @Override
    public String toString() {
        return "RouterRequest{uri=" + uri + "}";
    }
}
