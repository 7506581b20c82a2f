/*
 * Per-cell view references plus the position they are bound to, stored as the convertView's tag by
 * GridViewAdapter for reuse.
 */
package com.zaltalor.mobileprint.modules.homePage.certificate.activity.seletePicture.adapter;

import android.view.View;
import android.widget.ImageView;

class GridViewHolder {
    public ImageView iv_content;
    public ImageView camera;//拍照
    public ImageView iv_pick_or_not;
    public View v_gray_masking;
    public View v_white_masking;
    public int position;
}
