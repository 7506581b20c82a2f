/*
 * Turns an interceptor into its retrying form based on the RetryAnno on its runtime class.
 */
package com.xiaojinzi.component.support;

import com.xiaojinzi.component.anno.RetryAnno;
import com.xiaojinzi.component.impl.RouterInterceptor;

/**
 * 与{@link RetryAnno}相关的支持类
 */
public class RouterRetrySupport {

    private RouterRetrySupport() {
    }

    /**
     * @param interceptorTarget 被{@link RetryAnno}标注的对象
     * @return 对结果进行加工
     */
    public static RouterInterceptor assemblyRetry(RouterInterceptor interceptorTarget) {
        RetryAnno retryAnno = interceptorTarget.getClass().getAnnotation(RetryAnno.class);
        if (retryAnno != null) {
            int count = retryAnno.value();
            // A count below 1 throws; a count of exactly 1, like a missing annotation, returns the
            // interceptor unchanged.
            if (count < 1) {
                throw new IllegalArgumentException("retry count must > 0");
            } else {
                // 只有当只需要再执行一次的时候才不需要特殊加工
                if (count != 1) {
                    // For example, value 3 wraps the target in a RetryRouterInterceptor with
                    // retryCount 3.
                    return new RetryRouterInterceptor(interceptorTarget, count);
                }
            }
        }
        return interceptorTarget;
    }

}
