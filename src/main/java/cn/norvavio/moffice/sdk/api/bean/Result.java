package cn.norvavio.moffice.sdk.api.bean;

/**
 * 通用结果: code 0 is success, any other code a failure described by msg; data carries the
 * payload of a successful call (for example the output Uri of a conversion).
 */
public class Result<T> {
    public int code;
    public String msg;
    public T data;

    @Override
    public String toString() {
        return "Result{code=" + code + ", msg='" + msg + "', data=" + data + '}';
    }
}
