/*
 * Receives a request's outcome: a response, or an error as exception or text.
 */
package com.pt.mobileapp.presenter.net;

public interface HttpCallback<Response> {


    void onSuccess(Response response);

    void onError(Exception error);

    void onError(String error);
}
