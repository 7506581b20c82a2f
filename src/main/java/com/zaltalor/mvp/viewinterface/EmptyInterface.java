/*
 * View contract declaring nothing beyond the base view interface; the empty presenter is typed to
 * it.
 */
package com.zaltalor.mvp.viewinterface;

import com.zaltalor.mvp.base.MvpBaseInterface;

public interface EmptyInterface extends MvpBaseInterface {

}
