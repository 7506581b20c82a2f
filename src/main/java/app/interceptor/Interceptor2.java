/*
 * One pipeline step; intercept receives a chain already advanced past it.
 */
package app.interceptor;

import net.garrobex.Response2;

public interface Interceptor2<R, T> {
    Response2<R> intercept(InterceptorChain chain) throws Exception;
}
