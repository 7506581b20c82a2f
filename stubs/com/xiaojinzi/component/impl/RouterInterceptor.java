// Stand-in for the xiaojinzi Component runtime's RouterInterceptor: one step of a navigation's
// interceptor chain.
package com.xiaojinzi.component.impl;

public interface RouterInterceptor {

    void intercept(Chain chain) throws Exception;

    interface Chain {

        RouterRequest request();

        Callback callback();

        /** Hands request on to the next interceptor. */
        void proceed(RouterRequest request);
    }

    interface Callback {

        void onSuccess(RouterResult result);

        void onError(Throwable error);

        boolean isComplete();

        boolean isCanceled();

        /** Complete or canceled: nothing more is reported. */
        boolean isEnd();
    }
}
