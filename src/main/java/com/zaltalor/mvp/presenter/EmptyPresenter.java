/*
 * Presenter with no logic of its own, typed to the empty view interface; it only hands its
 * lifecycle owner to the base presenter.
 */
package com.zaltalor.mvp.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.zaltalor.mvp.base.MvpBasePresenter;
import com.zaltalor.mvp.viewinterface.EmptyInterface;

public class EmptyPresenter extends MvpBasePresenter<EmptyInterface> {

    private final String TAG = "EmptyPresenter";


    public EmptyPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }
}
