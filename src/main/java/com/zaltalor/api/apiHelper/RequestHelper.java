/*
 * Runs a Retrofit call synchronously and turns its outcome into a BooleanResult, keeping the
 * payload in this helper for later reads. loadData handles single-object envelopes and
 * loadDataList list envelopes. Both apply the same checks in order: null call, HTTP success, then
 * a non-null body with a success flag and code 200. Each failure sets a negative reason type: -32
 * null call, -11 non-success HTTP, -21 null body, -13 body code 403, -12 any other failing body,
 * -31 exception. Successful HTTP responses also record the server's Date header, and a failed call
 * leaves the previously stored payload untouched.
 */
package com.zaltalor.api.apiHelper;

import com.zaltalor.api.entity.BooleanResult;
import com.zaltalor.api.entity.ResultBean;
import com.zaltalor.api.entity.ResultListBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 远程服务请求助手
 */
public class RequestHelper<T> {
    /**
     * 服务器端响应时间
     */
    private Date serviceDate;

    /**
     * 多条数据结果
     */
    private List<T> dataList = new ArrayList<>();

    /**
     * 分页后的数据结果
     */
    private List<T> pageDataList = new ArrayList<>();

    /**
     * 单条数据结果
     */
    private T dataObject;

    /**
     * 获取数据的类名，用于异常调试提示
     */
    private String dataClassName;

    /**
     * dataClassName is only used inside the reason strings, so each failure message names the data
     * being fetched.
     */
    public RequestHelper(String dataClassName) {
        this.dataClassName = dataClassName;
    }

    /**
     * 进行单条记录请求
     *
     * @param call Retrofit 实例对象
     */
    public BooleanResult loadData(Call<ResultBean<T>> call) {
        // The result starts as false with an empty reason; every branch below either sets it true
        // or fills in reason and reasonType before returning.
        BooleanResult result = new BooleanResult(false, "");
        try {
            if (call != null) {
                // execute() blocks the calling thread until the response or a failure arrives.
                Response<ResultBean<T>> response = call.execute();

                // Status code and message are recorded before any other check, so they are also
                // available on the failure paths.
                result.setHttpStatusCode(response.code());
                result.setHttpStatusMsg(response.message());
                // 请求成功
                if (response.isSuccessful()) {
                    // 解析获取服务器端日期时间
                    getServiceDate(response.headers());
                    ResultBean<T> body = response.body();
                    // 请求结果正常
                    if (body != null && body.isSuccess() && (body.getCode() == 200)) {
                        // The stored object is replaced only here; if the body's data is null, the
                        // result is still true and dataObject becomes null.
                        dataObject = body.getData();
                        result.setTrue(true);
                        result.setRequestCode(body.getCode());
                        result.setReasonType(0);
                        return result;
                    } else {
                        // 请求异常
                        if (body != null) {
                            result.setRequestCode(body.getCode());

                            // Body code 403 is reported as rate limiting (-13); every other code,
                            // including 200 with a false success flag, is reported as -12.
                            if (body.getCode() == 403) {
                                result.setReason("拉取 " + dataClassName + " 数据失败：该接口被限流 : " + body.getCode() + " 原因： " + body.getMessage());
                                result.setReasonType(-13);
                            } else {
                                result.setReason("拉取 " + dataClassName + " 数据失败：请求结果Result 结果码code不为0 : " + body.getCode() + " 原因： " + body.getMessage());
                                result.setReasonType(-12);
                            }
                        } else {
                            result.setReason("拉取 " + dataClassName + " 数据失败：请求结果Result 结果为null");
                            result.setReasonType(-21);
                        }

                        return result;
                    }

                } else {
                    // response.toString() carries the HTTP status into the reason text.
                    result.setReason("拉取 " + dataClassName + " 数据失败：response.isSuccessful() 为false，HTTP 码为： " + response.toString());
                    result.setReasonType(-11);
                    return result;
                }
            } else {
                result.setReason("拉取 " + dataClassName + " 数据异常： 传入的call 实例对象为null");
                result.setReasonType(-32);
                return result;
            }
        } catch (Exception e) {
            // Everything thrown, including IOException from execute(), is caught here, so this
            // method never throws; the message goes into both reason and exceptionMsg.
            e.printStackTrace();
            result.setReason("拉取 " + dataClassName + " 数据异常： " + e.getMessage());
            result.setExceptionMsg(e.getMessage());
            result.setReasonType(-31);
            return result;
        }
    }

    /**
     * 进行多条记录请求
     *
     * @param call Retrofit 实例对象
     */
    public BooleanResult loadDataList(Call<ResultListBean<T>> call) {
        BooleanResult result = new BooleanResult(false, "");
        try {
            if (call != null) {
                Response<ResultListBean<T>> response = call.execute();
                result.setHttpStatusCode(response.code());
                result.setHttpStatusMsg(response.message());
                // 请求成功
                if (response.isSuccessful()) {
                    // 解析获取服务器端日期时间
                    getServiceDate(response.headers());
                    ResultListBean<T> body = response.body();
                    // 请求结果正常
                    if (body != null && body.isSuccess() && (body.getCode() == 200)) {
                        // The list reference is replaced rather than appended to, so earlier
                        // results are discarded and getDataList returns the body's own list.
                        dataList = body.getData();
                        result.setTrue(true);
                        result.setRequestCode(body.getCode());
                        result.setReasonType(0);
                        return result;
                    } else {
                        // 请求异常
                        if (body != null) {
                            result.setRequestCode(body.getCode());

                            if (body.getCode() == 403) {
                                result.setReason("拉取 " + dataClassName + " 数据失败：该接口被限流 : " + body.getCode() + " 原因： " + body.getMessage());
                                result.setReasonType(-13);
                            } else {
                                result.setReason("拉取 " + dataClassName + " 数据失败：请求结果Result 结果码code不为0 : " + body.getCode() + " 原因： " + body.getMessage());
                                result.setReasonType(-12);
                            }
                        } else {
                            result.setReason("拉取 " + dataClassName + " 数据失败：请求结果Result 结果为null");
                            result.setReasonType(-21);
                        }

                        return result;
                    }

                } else {
                    result.setReason("拉取 " + dataClassName + " 数据失败：response.isSuccessful() 为false，HTTP 码为： " + response.toString());
                    result.setReasonType(-11);
                    return result;
                }
            } else {
                result.setReason("拉取 " + dataClassName + " 数据异常： 传入的call 实例对象为null");
                result.setReasonType(-32);
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
            result.setReason("拉取 " + dataClassName + " 数据异常： " + e.getMessage());
            result.setExceptionMsg(e.getMessage());
            result.setReasonType(-31);
            return result;
        }
    }

    /**
     * 获取服务器端返回的日期时间
     *
     * @param headers 协议响应头
     */
    private void getServiceDate(Headers headers) {
        // The previous serviceDate is kept when the header is missing or cannot be parsed as an
        // HTTP date, so the value reflects the latest response with a valid Date header.
        if (headers != null) {
            Date date = headers.getDate("Date");
            if (date != null) {
                serviceDate = date;
            }
        }
    }

    public List<T> getDataList() {
        return dataList;
    }

    public void clearDataList() {
        // Clears the current list in place, which also empties any reference a caller got from
        // getDataList.
        this.dataList.clear();
    }

    public T getDataObject() {
        return dataObject;
    }

    public void clearDataObject() {
        dataObject = null;
    }

    public Date getServiceDate() {
        return serviceDate;
    }
}
