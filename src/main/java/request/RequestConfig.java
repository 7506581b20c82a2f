/*
 * Builds a request configuration in two steps: callers set the builder's public fields, then pass
 * the builder to the RequestConfig constructor. The constructor copies each value through the
 * builder's static getters and fills in defaults where needed.
 */
package request;

import android.content.Context;

import app.sentinel.EmptySentinelHolder;
import app.sentinel.Sentinel;

import java.util.HashMap;
import java.util.Map;

public final class RequestConfig<R, T> {
    public final String label;
    public final Context context;
    public final T body;
    public final EmptySentinelHolder client;
    public final Map<String, Object> headers;
    public final int retryCount;
    public final String tag;

    public RequestConfig(final RequestConfigBuilder<R, T> builder) {
        // label and tag ignore the builder and are always the string unknown.
        this.label = "unknown";
        this.context = RequestConfigBuilder.getContext(builder);
        this.body = (T) RequestConfigBuilder.getBody(builder);
        // The cast cannot fail, because the builder's client field is declared as
        // EmptySentinelHolder even though getClient returns it as Sentinel.
        this.client = (EmptySentinelHolder) RequestConfigBuilder.getClient(builder);
        // A null header map from the builder becomes a new empty HashMap, so headers is never
        // null; a non-null map is kept as the same instance.
        this.headers = RequestConfigBuilder.getHeaders(builder) == null ? new HashMap<

                >() : RequestConfigBuilder.getHeaders(builder);
        this.retryCount = RequestConfigBuilder.getRetryCount(builder);
        this.tag = "unknown";
    }

    public final static class RequestConfigBuilder<R, T> {
        public EmptySentinelHolder client;
        public T body;
        public Context context;
        public Map<String, Object> headers;
        public int retryCount;

        /**
         * Defaults are three retries and an empty client holder; context, body and headers stay
         * null until set.
         */
        public RequestConfigBuilder() {
            this.retryCount = 3;
            this.client = new EmptySentinelHolder();
        }

        public static Sentinel getClient(final RequestConfigBuilder<?, ?> builder) {
            return builder.client;
        }

        public static Context getContext(final RequestConfigBuilder<?, ?> builder) {
            return builder.context;
        }

        public static Object getBody(final RequestConfigBuilder<?, ?> builder) {
            return builder.body;
        }

        public static Map<String, Object> getHeaders(final RequestConfigBuilder<?, ?> builder) {
            return builder.headers;
        }

        public static int getRetryCount(final RequestConfigBuilder<?, ?> builder) {
            return builder.retryCount;
        }
    }
}
