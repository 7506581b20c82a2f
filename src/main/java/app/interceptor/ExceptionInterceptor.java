/*
 * Runs the rest of the interceptor chain and catches any exception from it, rethrowing it wrapped
 * in WrappedException when the chain's throwOnError is set, or otherwise returning a failure
 * response with code 1009 and the exception's message.
 */
package app.interceptor;

import app.error.WrappedException;
import net.garrobex.Response2;
import app.log.LogMessageBuilder;

/**
 * 异常处理拦截器
 */
public final class ExceptionInterceptor<R, T> implements Interceptor2<R, T> {

    @Override
    public final Response2<R> intercept(InterceptorChain chain) throws Exception {
        try {
            return chain.proceed(chain.request); // proceed：让请求继续往下传递
        } catch (Exception e) {
            if (chain.throwOnError) {
                throw new WrappedException(e);
            } else {
                return Response2.failure(1009, LogMessageBuilder.create("").append(e.getMessage())
                        .toString(), e);
            }
        }
    }
}
