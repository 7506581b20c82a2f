/*
 * Implements IBasePresenter with attach and detach doing nothing; no view is kept.
 */
package com.zaltalor.mobileprint.base

class EmptyBasePresenter<T : IBaseView> : IBasePresenter<T> {

    override fun attachView(view: T) {
        /** 无任何操作 */
    }

    override fun detachView() {
        /** 无任何操作 */
    }
}
