// Stand-in for the xiaojinzi Component runtime's Config: the application the runtime works for.
package com.xiaojinzi.component;

import android.app.Application;

public final class Config {

    private final Application mApplication;

    private Config(Builder builder) {
        mApplication = builder.mApplication;
    }

    public Application getApplication() {
        return mApplication;
    }

    public static Builder with(Application application) {
        return new Builder(application);
    }

    public static final class Builder {

        private final Application mApplication;

        private Builder(Application application) {
            if (application == null) {
                throw new NullPointerException("application is null");
            }
            mApplication = application;
        }

        public Config build() {
            return new Config(this);
        }
    }
}
