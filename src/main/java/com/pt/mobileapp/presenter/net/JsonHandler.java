/*
 * Turns a JSON string into a result of the chosen type.
 */
package com.pt.mobileapp.presenter.net;

/**
 *  json解析
 */

public interface JsonHandler<Result> {

    Result parseJson(String json);

}
