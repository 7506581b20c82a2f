/*
 * Presenter that only holds the Activity and view it is built with, and adds no behaviour.
 */
package com.zaltalor.mobileprint.modules.content.testpaper.presenter;

import android.app.Activity;

import com.zaltalor.mobileprint.base.BasePresenter;
import com.zaltalor.mobileprint.modules.content.testpaper.view.IPhoneScanView;

@Deprecated(since = "在TestPaperRetrofitActivity有用到，暂时不删除")
public class PhoneScanPresenter extends BasePresenter<IPhoneScanView> implements IPhoneScanPresenter {

    Activity activity ;

    public PhoneScanPresenter(Activity activity,IPhoneScanView mView) {
        this.activity = activity ;
        // mView is the field inherited from BasePresenter, set here directly.
        this.mView=mView;
    }





}
