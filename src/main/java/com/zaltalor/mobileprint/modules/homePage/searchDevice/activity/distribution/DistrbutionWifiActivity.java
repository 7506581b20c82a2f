/*
 * Lists nearby Wi-Fi networks so the user can pick one for the device to join, and returns the
 * pick to the caller as the activity result. setData reads the scan results held by the
 * SearchDeviceUtils singleton and filters them. It removes duplicates and sorts by signal, 2.4 GHz
 * networks ahead of 5 GHz ones. onStart registers this activity as the scan callback and starts a
 * Wi-Fi scan, and each onRefreshDevice rebuilds the list. onStop stops the scan. The "isSupport5G"
 * extra, read in initData, decides whether 5 GHz networks can be chosen.
 */
package com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.distribution;

import android.app.Activity;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltalor.baselib.utils.PtToastUtils;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.BaseMvpActivity;
import com.zaltalor.mobileprint.base.EmptyBasePresenter;
import com.zaltalor.mobileprint.base.IBaseView;
import com.zaltalor.mobileprint.databinding.ActivityDistrbutionWifiBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lld.SearchDeviceUtils;

import ixteMex.printUtils.PrintUtils;

import utils.ResString;
import utils.TextUtils;

/**
 * 配网核对
 */
public class DistrbutionWifiActivity extends BaseMvpActivity<EmptyBasePresenter<IBaseView>,
        ActivityDistrbutionWifiBinding> implements SearchDeviceUtils.SearchDeviceCallBack {
    private RecyclerView mainList;
    private MultiItemAdapter mainAdapter;
    /**
     * The adapter is built over this list, and the click listener indexes into it. setData clears
     * and refills this same list in place, so the adapter sees the new rows after
     * notifyDataSetChanged.
     */
    private List<MultiItemBeanEx> beanList=new ArrayList<>();
    /**
     * When true, every row is drawn as selectable and every click returns a result. When false,
     * rows that are not 2.4 GHz are greyed out and clicking them only shows a toast.
     */
    private boolean isSupport5G=false;

    @Override
    protected ActivityDistrbutionWifiBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityDistrbutionWifiBinding.inflate(layoutInflater);
    }

    @Override
    protected void initTitleBarLayout() {
        super.initTitleBarLayout();
        // 给标题栏设置 padding top
        binding.titleBar.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0);
    }

    @Override
    public void initView() {
        initTitle("WLAN");
        // Only for devices whose model is "WIFI", the tip offers a direct connection. Tapping it
        // returns type "connectPrinter" with code 1001, which the caller can tell apart from a
        // chosen network (code 0).
        if (SearchDeviceUtils.getInstance().getNetDeviceBean().getModel().equals("WIFI")) {
            TextView tv_tip = findViewById(R.id.tv_tip);
            // The two title resources are joined into one format string, and the PT_Direct_Btn
            // text is passed as the format argument. setSpanColor then colours that same text
            // blue.
            SpannableString spannableString = new SpannableString(String.format(ResString.getString(R.string.PT_ConfigNet_Available_WLAN_Title) + ResString.getString(R.string.PT_ConfigNet_Direct_If_WiFi_UnAvailable), ResString.getString(R.string.PT_Direct_Btn)));
            TextUtils.setSpanColor(spannableString, ResString.getString(R.string.PT_Direct_Btn), getResources().getColor(R.color.text_blue86));
            tv_tip.setText(spannableString);
            tv_tip.setOnClickListener((v)->{
                Intent intent = new Intent();
                intent.putExtra("type", "connectPrinter");
                intent.putExtra("code", 1001);
                setResult(Activity.RESULT_OK, intent);
                finish();
            });
        }
        mainList = findViewById(R.id.main_list);
        mainList.setLayoutManager(new LinearLayoutManager(this));
        mainAdapter = new MultiItemAdapter(beanList) {
            @Override
            protected void convert(BaseViewHolder holder, MultiItemBeanEx item) {
                super.convert(holder, item);
                int type = item.getItemType();
                // Item types are layout ids. Tip rows show only their name.
                if (type == R.layout.item_distribution_wifi_tip) {
                    TextView tv_title = holder.getView(R.id.tv_title);
                    tv_title.setText(item.getName());
                } else if (type == R.layout.item_distribution_wifi) {
                    TextView tv_title = holder.getView(R.id.tv_title);
                    TextView tv_context = holder.getView(R.id.tv_context);
                    ImageView iv_image = holder.getView(R.id.iv_image);
                    tv_title.setText(item.getScanResult().SSID);
                    // A row looks usable when its network is 2.4 GHz or the device supports 5 GHz.
                    // Otherwise the row is greyed out and labelled as 5G.
                    if(item.is24G()||isSupport5G){
                        tv_title.setTextColor(getResources().getColor(R.color.color_3));
                        // Security is judged from the capabilities text alone.
                        // "[WPA2-PSK-CCMP][ESS]" contains "PSK" and gets the encrypted icon, while
                        // "[ESS]" has neither "PSK" nor "SAE" and is shown as open.
                        if(item.getScanResult().capabilities.indexOf("PSK")==-1&&item.getScanResult().capabilities.indexOf("SAE")==-1){
                            iv_image.setImageDrawable(getResources().getDrawable(R.mipmap.icon_wifi_nopwd_yes));
                            tv_context.setText(ResString.getString(R.string.PT_ConfigNet_Open_WLAN_Title));
                        }else {
                            tv_context.setText(ResString.getString(R.string.PT_ConfigNet_Encryption_WLAN_Title));
                            iv_image.setImageDrawable(getResources().getDrawable(R.mipmap.icon_wifi_yes));
                        }
                    }else{
                        tv_title.setTextColor(getResources().getColor(R.color.color_9));
                        tv_context.setTextColor(getResources().getColor(R.color.color_9));
                        tv_context.setText(ResString.getString(R.string.PT_ConfigNet_5G_WLAN_Title));
                        if(item.getScanResult().capabilities.indexOf("PSK")==-1&&item.getScanResult().capabilities.indexOf("SAE")==-1){
                            iv_image.setImageDrawable(getResources().getDrawable(R.mipmap.icon_wifi_nopwd_no));
                        }else {
                            iv_image.setImageDrawable(getResources().getDrawable(R.mipmap.icon_wifi_no));
                        }
                    }
                    // The divider is hidden only under the last row. indexOf scans the whole list
                    // on every bind to find the row's position.
                    if (beanList.indexOf(item) != beanList.size() - 1) {
                        holder.getView(R.id.line).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.line).setVisibility(View.GONE);
                    }
                }
            }
        };
        mainAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Clicks on tip rows do nothing. A 5 GHz pick on a device without 5 GHz support shows
            // a toast and keeps the screen open.
            if (beanList.get(position).getItemType() == R.layout.item_distribution_wifi) {
                ScanResult scanResult = beanList.get(position).getScanResult();
                if(beanList.get(position).is24G()||isSupport5G) {
                    Intent intent = new Intent();
                    // Code 0 marks a chosen network, returned together with its SSID and BSSID.
                    intent.putExtra("code", 0);
                    intent.putExtra("ssid", scanResult.SSID);
                    intent.putExtra("bssid", scanResult.BSSID);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }else{
                    PtToastUtils.showShort(ResString.getString(R.string.PT_ConfigNet_5G_WLAN_Tip));
                }
            }
        });
        mainList.setAdapter(mainAdapter);

    }

    @Override
    public void initData() {
        // The flag must be read before setData, because the filtering depends on it. setData also
        // calls mainAdapter.notifyDataSetChanged, so mainAdapter must already exist at this point.
        isSupport5G=getIntent().getBooleanExtra("isSupport5G",false);
        setData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The callback is set before the scan starts, so scan updates reach onRefreshDevice.
        SearchDeviceUtils.getInstance().setCallBack(this);
        SearchDeviceUtils.getInstance().startWifiScan();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Scanning stops while the screen is hidden, and onStart restarts it.
        SearchDeviceUtils.getInstance().stopScan();
    }

    private void setData() {
        beanList.clear();
        List<ScanResult> scanResults = SearchDeviceUtils.getInstance().getWifiData();
        List<MultiItemBeanEx> wifiList24G = new ArrayList<>();
        List<MultiItemBeanEx> wifiList5G = new ArrayList<>();
        // For "WIFI" models the device name is used as the SSID to hide. For other models the part
        // after the first dash is used, so "AB-1234" gives "1234". A name with no dash leaves ssid
        // empty, and nothing is hidden.
        String ssid = "";
        if (SearchDeviceUtils.getInstance().getNetDeviceBean().getModel().equals("WIFI")) {
            ssid = SearchDeviceUtils.getInstance().getNetDeviceBean().getName();
        }else{
            String[] str=SearchDeviceUtils.getInstance().getNetDeviceBean().getName().split("-");
            if(str.length>1){
                ssid=str[1];
            }
        }
        for (ScanResult item : scanResults) {
            if (android.text.TextUtils.isEmpty(item.SSID)) {
                continue;
            }
            if (PrintUtils.isPrintSsid(item.SSID)) {
                continue;
            }
            MultiItemBeanEx bean = new MultiItemBeanEx(R.layout.item_distribution_wifi).setBean(item);
            // With 5 GHz support the own-network filter is skipped. Every network goes into
            // wifiList24G whatever its band, which yields one list sorted by signal.
            if(isSupport5G){
                if (!isHas(wifiList24G, bean)) {
                    wifiList24G.add(bean);
                }
            }else{
                if(SearchDeviceUtils.getInstance().getNetDeviceBean().getModel().equals("WIFI")){
                    if(ssid.equals(item.SSID)){
                        continue;
                    }
                }else if(!ssid.isEmpty()&&item.SSID.contains(ssid)){
                    continue;
                }
                if (bean.is24G()) {
                    if (!isHas(wifiList24G, bean)) {
                        wifiList24G.add(bean);
                    }
                } else if (bean.is5G()) {
                    if (!isHas(wifiList5G, bean)) {
                        wifiList5G.add(bean);
                    }
                } else {
                    // Networks that are neither 2.4 GHz nor 5 GHz are logged and left out of the
                    // list.
                    Log.w("ceshi", "未知频道");
                }
            }

        }
        // All 2.4 GHz entries come first, then the 5 GHz ones, each group strongest first.
        beanList.addAll(bubbleSort(wifiList24G));
        beanList.addAll(bubbleSort(wifiList5G));
        mainAdapter.notifyDataSetChanged();
    }

    /**
     * Sorts by ScanResult.level in descending order. Level is in dBm, so -40 comes before -70. A
     * swap happens only on a strict less-than, so equal levels keep their scan order. The result
     * is a fixed-size Arrays.asList view, which addAll copies into beanList.
     */
    private List<MultiItemBeanEx> bubbleSort(List<MultiItemBeanEx> list) {
        MultiItemBeanEx[] array = list.toArray(new MultiItemBeanEx[0]);// 待排序的数组
        for (int i = 0; i < list.size() - 1; i++) {// 外层循环控制排序趟数
            for (int j = 0; j < list.size() - 1 - i; j++) {// 内层循环控制每一趟排序多少次
                if (array[j].getScanResult().level < array[j + 1].getScanResult().level) {
                    MultiItemBeanEx temp = array[j];
                    array[j] = array[j + 1];
                    array[j + 1] = temp;
                }
            }
        }
        return Arrays.asList(array);
    }

    /**
     * Two entries count as duplicates when both SSID and capabilities match; BSSID is not
     * compared. So the first access point seen for a network is kept, while the same SSID with
     * different security stays as a separate row.
     */
    private boolean isHas(List<MultiItemBeanEx> list, MultiItemBeanEx item) {
        for (MultiItemBeanEx itemBean : list) {
            if (item.getScanResult().SSID.equals(itemBean.getScanResult().SSID)) {
                if(item.getScanResult().capabilities.equals(itemBean.getScanResult().capabilities)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onRefreshDevice() {
        // Every scan update rebuilds the whole list from the latest scan results.
        setData();
    }

    @Override
    public void onError() {

    }
}
