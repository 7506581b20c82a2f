/*
 * Passes each intercepted request along the chain unchanged, while holding a converter that is
 * never null.
 */
package adapter;

import app.interceptor.Interceptor2;
import app.interceptor.InterceptorChain;
import app.sentinel.EmptySentinelHolder;
import app.sentinel.Sentinel;
import net.garrobex.Response2;

public final class RequestAdapter<R, T> implements Interceptor2<R, T> {
    public final Sentinel converter2;

    public RequestAdapter(final Sentinel converter) {
        // A null converter is replaced by an empty holder, so converter2 is never null.
        if (converter == null) this.converter2 = new EmptySentinelHolder();
        else this.converter2 = converter;
    }

    @Override public final Response2<R> intercept(final InterceptorChain chain) throws Exception {
        return chain.proceed(chain.request);
    }
}
