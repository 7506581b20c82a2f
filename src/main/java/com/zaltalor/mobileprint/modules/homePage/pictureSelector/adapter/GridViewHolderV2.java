package com.zaltalor.mobileprint.modules.homePage.pictureSelector.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds one grid cell's views. The position is rewritten on every bind, and the click listener
 * reads it to find its item.
 */
class GridViewHolderV2 {

    /**
     * Item 的 滚动位置 ，（状态计算值， 更新TAG 图片）
     */
    public int position;
    /**
     * Item 的内容图片
     */
    public ImageView iv_content;
    /**
     * Item 的选中状态 Radio 图片（Layout）
     */
    public RelativeLayout selectRadioLayout;
    /**
     * Item 的拍照按钮（Layout）
     */
    public RelativeLayout takePhotoBtn;
    /**
     * Item 的选中状态 Radio 图片
     */
    public ImageView iv_pick_or_not;

    /**
     * Item 的图片选中角标
     */
    public TextView selectNumTv;

    /**
     * Item 的选中状态 灰色遮罩层
     */
    public View selectMaskLayerView;

}
