/*
 * Retries a wrapped router interceptor by running it inside a private interceptor chain. intercept
 * builds a list that holds retryCount references to the target, followed by one continuation
 * interceptor. It then proceeds a RetryInterceptorChain from index 0 with the outer chain's
 * callback. That chain gives interceptors a wrapped callback: success goes straight to the raw
 * callback, while an error starts a fresh chain one index further on until the last target entry,
 * whose error is reported. The continuation resumes the outer chain with the current request.
 */
package com.xiaojinzi.component.support;

import com.xiaojinzi.component.impl.Navigator;
import com.xiaojinzi.component.impl.RouterInterceptor;
import com.xiaojinzi.component.impl.RouterRequest;
import com.xiaojinzi.component.impl.RouterResult;

import java.util.ArrayList;
import java.util.List;

public class RetryRouterInterceptor implements RouterInterceptor {

    /**
     * 组件当前类的中间件对象
     */
    private RouterInterceptor target;

    /**
     * {@link #target}需要执行的次数
     */
    private int retryCount;

    /**
     * Rejects a null target through Utils.checkNullPointer; retryCount is stored unchecked and
     * sets how many target entries the list gets.
     */
    public RetryRouterInterceptor(RouterInterceptor interceptorTarget, int retryCount) {
        Utils.checkNullPointer(interceptorTarget);
        this.target = interceptorTarget;
        this.retryCount = retryCount;
    }

    @Override
    public void intercept(Chain outChain) throws Exception {
        // 老的回调对象
        Callback callback = outChain.callback();

        List<RouterInterceptor> tempInterceptors;

        // 重试次数大于1,自己再多加一个中间件,更轻松的享受责任链的控制
        tempInterceptors = new ArrayList<>(this.retryCount + 1);
        // 添加多个自己标注的中间件
        for (int i = 0; i < this.retryCount; i++) {
            tempInterceptors.add(target);
        }
        // Last entry: resumes the outer chain with the request this inner chain carries, so the
        // outer chain moves on only from here.
        tempInterceptors.add(new RouterInterceptor() {
            @Override
            public void intercept(Chain chain) throws Exception {
                // 继续让后面的执行
                outChain.proceed(chain.request());
            }
        });

        // 创建一个新的拦截链,新的中间件是被标注的中间件多加一个Continue,这样做就可以完美的实现重试
        // 的功能了
        Navigator.InterceptorChain newChain = new RetryInterceptorChain(tempInterceptors, 0, outChain.request(), callback);
        // 执行中间件链拦截
        newChain.proceed(outChain.request());
    }

    /**
     * 重试拦截器链
     */
    public class RetryInterceptorChain extends Navigator.InterceptorChain {

        private Callback mRetryCallback = new Callback() {
            @Override
            public boolean isCanceled() {
                return rawCallback().isCanceled();
            }

            @Override
            public boolean isComplete() {
                return rawCallback().isComplete();
            }

            @Override
            public boolean isEnd() {
                return rawCallback().isEnd();
            }

            @Override
            public void onError(Throwable error) {
                // Example with retryCount 3: the list has size 4. An error on the chain at index 0
                // or 1 builds a new chain at index 1 or 2, and an error at index 2 goes to the raw
                // callback.
                if (index() == interceptors().size() - 2) {
                    // 现在是重试的最后一次了,直接用原始的回调执行
                    rawCallback().onError(error);
                } else {
                    RetryInterceptorChain retryInterceptorChain = new RetryInterceptorChain(
                            interceptors(),
                            index() + 1,
                            request(),
                            rawCallback()
                    );
                    retryInterceptorChain.proceed(request());
                }
            }

            @Override
            public void onSuccess(RouterResult result) {
                // 回调成功,就用原始的执行
                rawCallback().onSuccess(result);
            }
        };

        public RetryInterceptorChain(List<RouterInterceptor> interceptors, int index, RouterRequest request, Callback callback) {
            super(interceptors, index, request, callback);
        }

        /**
         * Returns the wrapper instead of the raw callback, so errors reported through this chain
         * reach onError above.
         */
        @Override
        public Callback callback() {
            // 对回调进行包装
            return mRetryCallback;
        }

    }

}
