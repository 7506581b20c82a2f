/*
 * Packs an Android Intent and Context into a RequestConfig with retryCount 1 and returns a Result2
 * built from this sender and that config. enabled is copied once from Config2, which defaults to
 * false.
 */
package net.garrobex;

import android.content.Context;
import android.content.Intent;

import call.Dispatcher;
import call.Result2;
import request.RequestConfig;

public final class IntentSender {

    public final boolean enabled;

    public IntentSender(Config2 builder) {
        new Dispatcher();
        this.enabled = builder.enabled;
    }

    public static final class Config2 {
        public boolean enabled = false;
    }

    public final Result2 send(Intent intent, Context context) throws Exception {
        RequestConfig.RequestConfigBuilder<Intent> builder = new RequestConfig.RequestConfigBuilder<>();
        builder.body = intent;
        builder.context = context;
        builder.retryCount = 1;
        RequestConfig<Intent> config = new RequestConfig<>(builder);
        return new Result2(this, config);
    }
}
