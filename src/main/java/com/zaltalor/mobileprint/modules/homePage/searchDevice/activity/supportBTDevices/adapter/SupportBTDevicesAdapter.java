/*
 * Fills each row of the supported-device list from a HomePageEntity: the name goes into the text
 * view and the image resource into the image view.
 */
package com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.supportBTDevices.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.fragment.homePage.bean.HomePageEntity;

import java.util.List;

import recycler.CommonAdapter;
import recycler.base.ViewHolder;

public class SupportBTDevicesAdapter extends CommonAdapter<HomePageEntity> {
    public SupportBTDevicesAdapter(Context context, int layoutId, List<HomePageEntity> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, HomePageEntity addDeviceEntity, int position) {
        TextView name = holder.getView(R.id.name);
        // Reads the item from mDatas by position instead of using the entity parameter passed in.
        name.setText(mDatas.get(position).getName());

        ImageView img = holder.getView(R.id.deviceImg);
        // getImg is passed to setImageResource, so it must hold a valid drawable resource id.
        img.setImageResource(mDatas.get(position).getImg());

    }
}
