/*
 * Immutable result with a code, message and body, copied from a mutable Builder; code 0 means
 * success, and failure() fills a builder with a code, message and exception.
 */
package net.garrobex;

public final class Response2<T> {

    public final int code;
    public final String message;
    public final T body;

    public static <T> Response2<T> failure(int code, String msg, Exception exception) {
        Builder<T> builder = new Builder<>();
        builder.code = code;
        builder.message = msg;
        builder.exception = exception;
        return new Response2<>(builder);
    }

    @Override
    public String toString() {
        return "Response{" +
                "code=" + code +
                ", message='" + message + '}';
    }

    public Response2(Builder<T> builder) {
        this.code = builder.code;
        this.message = builder.message;
        this.body = builder.body;
    }

    public final boolean isSuccess() {
        return code == 0;
    }

    public static final class Builder<T> {
        public String message;
        public T body;
        public Exception exception;
        /**
         * Defaults to 0, so a builder whose code is never set yields a response that isSuccess
         * reports as successful.
         */
        public int code = 0;

        public Builder() {
        }
    }
}
