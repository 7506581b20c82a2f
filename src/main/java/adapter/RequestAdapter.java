package adapter;

import app.interceptor.Interceptor2;
import app.interceptor.InterceptorChain;
import app.sentinel.EmptySentinelHolder;
import app.sentinel.Sentinel;
import net.garrobex.Response2;

public final class RequestAdapter<R, T> implements Interceptor2<R, T> {
    public final Sentinel client;

    /**
     * A null client is replaced with an EmptySentinelHolder, so the client field is never null.
     */
    public RequestAdapter(final Sentinel client) {
        if (client == null) this.client = new EmptySentinelHolder();
        else this.client = client;
    }

    /**
     * Passes the chain's own request on unchanged.
     */
    @Override public final Response2<R> intercept(final InterceptorChain chain) throws Exception {
        return chain.proceed(chain.request);
    }
}
