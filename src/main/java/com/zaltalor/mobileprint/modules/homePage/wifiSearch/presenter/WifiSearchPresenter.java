/*
 * Keeps a view's list of printers found over Bonjour in step with discovery. The constructor
 * registers a discovery callback and an EventBus subscription, and both funnel into refreshData,
 * as does a posted PostStatusEvent. detachView undoes both registrations, so it must be called to
 * stop updates. refreshData snapshots the discovered services on the UI thread, keeps those whose
 * model series is supported, refining the series from the printer's capability record when one
 * exists, and hands the result to the view.
 */
package com.zaltalor.mobileprint.modules.homePage.wifiSearch.presenter;

import android.app.Activity;

import bean.PostStatusEvent;
import bean.PrintBonjour;

import com.zaltalor.lldHttp.constant.ModelSeries;
import com.zaltalor.lldHttp.entity.devices.DeviceCapability;
import com.zaltalor.lldHttp.utils.PrinterCapabilityQueryUtil;
import com.zaltalor.mobileprint.base.BasePresenter;
import com.zaltalor.mobileprint.base.IBasePresenter;
import com.zaltalor.mobileprint.modules.homePage.wifiSearch.view.IWifiSearchView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import lld.BonjourUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiSearchPresenter extends BasePresenter<IWifiSearchView> implements IBasePresenter {

    private static final  String TAG = "WifiSearchPresenter";
    Activity activity;
    /**
     * Kept so detachView can pass the same instance to removeCallBack.
     */
    private BonjourUtils.BonjourCallBack bonjourCallBack;
    public WifiSearchPresenter(Activity activity, IWifiSearchView mView) {
        this.activity = activity;
        this.mView = mView;
        BonjourUtils.getInstance().addCallBack(bonjourCallBack = new BonjourUtils.BonjourCallBack() {
            @Override
            public void onServiceFound(int type, PrintBonjour sbair) {
                refreshData();
            }

            @Override
            public void onChange(Collection<PrintBonjour> bonjours, boolean flag){
                refreshData();
            }

            @Override
            public boolean onStopFound() {
                return false;
            }

            @Override
            public void onOverTime() {

            }
        });

        // Registration needs the @Subscribe method below, and onEventMainThread is then delivered
        // on the main thread.
        EventBus.getDefault().register(this);//事件订阅
    }

    @Override
    public void detachView() {
        // Unsubscribes and drops the discovery callback before the base class detaches the view.
        EventBus.getDefault().unregister(this);//事件订阅
        BonjourUtils.getInstance().removeCallBack(bonjourCallBack);
        super.detachView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PostStatusEvent event) {//接收界面提交过来的事件
        refreshData();
    }

    public void refreshData(){
        // Filtering and delivery run on the UI thread whichever thread triggered the refresh, so
        // getDataList is always called there.
        activity.runOnUiThread(()->{
            List<PrintBonjour> dataList=new ArrayList<>();
            List<PrintBonjour> dataList_new=new ArrayList<>();
            // Copies the map's values so the loop works on a snapshot rather than the live map.
            dataList.addAll(BonjourUtils.getInstance().getBonjourMap().values());

            for(int i=0;i<dataList.size();i++)
            {
                ModelSeries modelSeries;
                // The series is first derived from the advertised printer name and used as a gate:
                // unsupported names are dropped without any capability lookup.
                modelSeries = ModelSeries.fromModelName(dataList.get(i).getPrintName());
                //可以获取deviceInfo时,直接使用deviceInfo中model_series
                if (modelSeries.isSupportModelSeries()) {
                    DeviceCapability capability = PrinterCapabilityQueryUtil.INSTANCE.getCapability(dataList.get(i).getPrintName());
                    if (capability != null && capability.getDevice_info() != null) {
                        // When a capability record with device_info exists, its model_series
                        // string overrides the name-based series.
                        modelSeries = ModelSeries.fromString(capability.getDevice_info().getModel_series());
                    }
                    //不在model_series列表中,才显示
                    if(!new ArrayList<ModelSeries>(){}.contains(modelSeries)) {
                        dataList_new.add(dataList.get(i));
                    }
                }
            }
            // The list, possibly empty, is delivered only while mView is non-null.
            if(mView!=null) {
                mView.getDataList(dataList_new);
            }
        });
    }

    public void startSearch(){
    }

    public void stopSearch(){
        
    }
}
