/*
 * Adapter base for the Wi-Fi list that maps each item type, which is a layout id, to that same
 * layout. Rows are therefore inflated straight from MultiItemBeanEx.getItemType. convert binds
 * nothing, so subclasses fill the rows.
 */
package com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.distribution;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltalor.mobileprint.R;

import java.util.List;

public abstract class MultiItemAdapter extends BaseMultiItemQuickAdapter<MultiItemBeanEx, BaseViewHolder> {

    public MultiItemAdapter(List<MultiItemBeanEx> data) {
        super(data);
        addItemType(R.layout.item_distribution_wifi,R.layout.item_distribution_wifi);
        addItemType(R.layout.item_distribution_wifi_tip,R.layout.item_distribution_wifi_tip);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemBeanEx item) {

    }
}
