// Stand-in for the xiaojinzi Component runtime's Navigator: its interceptor chain, which runs the
// interceptors of a navigation one after another.
package com.xiaojinzi.component.impl;

import java.util.List;

public class Navigator {

    /**
     * proceed(request) runs the interceptor at index() and hands it the chain for index() + 1,
     * whose callback is this chain's callback(). An exception thrown by that interceptor goes to
     * callback().onError. Past the last interceptor the request has passed them all:
     * callback().onSuccess.
     */
    public static class InterceptorChain implements RouterInterceptor.Chain {

        private final List<RouterInterceptor> mInterceptors;
        private final int mIndex;
        private final RouterRequest mRequest;
        private final RouterInterceptor.Callback mCallback;

        public InterceptorChain(List<RouterInterceptor> interceptors, int index,
                                RouterRequest request, RouterInterceptor.Callback callback) {
            mInterceptors = interceptors;
            mIndex = index;
            mRequest = request;
            mCallback = callback;
        }

        protected int index() {
            return mIndex;
        }

        protected List<RouterInterceptor> interceptors() {
            return mInterceptors;
        }

        protected RouterInterceptor.Callback rawCallback() {
            return mCallback;
        }

        @Override
        public RouterRequest request() {
            return mRequest;
        }

        @Override
        public RouterInterceptor.Callback callback() {
            return mCallback;
        }

        @Override
        public void proceed(RouterRequest request) {
            RouterInterceptor.Callback callback = callback();
            if (callback.isEnd()) {
                return;
            }
            if (mIndex >= mInterceptors.size()) {
                callback.onSuccess(new RouterResult(request));
                return;
            }
            InterceptorChain next = new InterceptorChain(mInterceptors, mIndex + 1, request, callback);
            try {
                mInterceptors.get(mIndex).intercept(next);
            } catch (Exception e) {
                callback.onError(e);
            }
        }
    }
}
