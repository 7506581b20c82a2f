/*
 * Walks an interceptor list in order through immutable chain objects. Each proceed call builds a
 * new chain at index + 1, carrying the request passed in and the same throwOnError flag, and hands
 * it to the interceptor at the current index, so an interceptor calling proceed on its chain runs
 * the next one.
 */
package app.interceptor;

import java.util.List;
import request.RequestConfig;
import net.garrobex.Response2;

public final class InterceptorChain<R, T> {
    public final List<Interceptor2<R, T>> interceptors;
    // 当前要执行的拦截器下标
    public final int index;
    public final RequestConfig<R, T> request;
    public final boolean throwOnError;

    public InterceptorChain(List<Interceptor2<R, T>> interceptors, int index, RequestConfig<R, T> request, boolean throwOnError) {
        if (interceptors == null) {
            throw new AssertionError();
        }
        this.interceptors = interceptors;

        this.index = index;

        this.request = request;
        this.throwOnError = throwOnError;
    }

    public final Response2<R> proceed(RequestConfig<R, T> request) throws Exception {
        // The last interceptor in the list must produce a response itself, because proceeding past
        // the end fails here.
        if (index >= interceptors.size()) {
            throw new AssertionError("最后一个拦截器，无法将请求继续往下传递");
        }

        InterceptorChain<R, T> next = new InterceptorChain<>(interceptors,
                index + 1, request, throwOnError);

        Interceptor2<R, T> interceptor = interceptors.get(index);

        return interceptor.intercept(next);
    }
}
