// Stand-in for the xiaojinzi Component runtime's RouterRequest: the target a navigation goes to.
package com.xiaojinzi.component.impl;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

public class RouterRequest {

    public final Context context;
    public final Uri uri;
    public final Bundle bundle;

    public RouterRequest(Context context, Uri uri, Bundle bundle) {
        this.context = context;
        this.uri = uri;
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    @Override
    public String toString() {
        return "RouterRequest{uri=" + uri + "}";
    }
}
