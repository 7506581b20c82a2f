package app.interceptor;

import app.launch.StartActivityAction;
import net.garrobex.Response2;

/**
 * The last interceptor of a chain: carries the request out by starting its Intent, and gives
 * the result back up the chain.
 */
public final class ResultInterceptor<R, T> implements Interceptor2<R, T> {

    @SuppressWarnings("unchecked")
    @Override
    public final Response2<R> intercept(InterceptorChain chain) throws Exception {
        return (Response2<R>) (Response2<?>) new StartActivityAction().intercept(chain);
    }
}
