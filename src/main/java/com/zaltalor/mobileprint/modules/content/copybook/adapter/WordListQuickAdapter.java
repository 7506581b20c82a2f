/*
 * Displays word book resources through BaseQuickAdapter, which supplies the data list, view holder
 * and context and calls convert for each row. Each row shows an icon, a trimmed name and a check
 * box for the item's selected flag. Three views in the row (the row itself, the icon and the
 * select area) are tagged with the same adapter position. All three report to one shared listener,
 * which must tell them apart by view id.
 */
package com.zaltalor.mobileprint.modules.content.copybook.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltalor.cloud.api.bean.WordBookBean;
import com.zaltalor.mobileprint.R;

import java.util.List;

public class WordListQuickAdapter extends BaseQuickAdapter<WordBookBean.WordBookMenu.WordBookResource, BaseViewHolder> {

    public WordListQuickAdapter(int layoutResId, @Nullable List<WordBookBean.WordBookMenu.WordBookResource> data) {
        super(layoutResId, data);
    }

    public WordListQuickAdapter(@Nullable List<WordBookBean.WordBookMenu.WordBookResource> data) {
        super(data);
    }

    public WordListQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WordBookBean.WordBookMenu.WordBookResource item) {
        Glide.with(mContext).load(item.getIcon()).into((ImageView) helper.getView(R.id.word_list_icon));
        helper.getView(R.id.item_word_list).setTag(helper.getAdapterPosition());
        helper.getView(R.id.item_word_list).setOnClickListener(onItemCheckClick);
        helper.getView(R.id.word_list_icon).setTag(helper.getAdapterPosition());
        helper.getView(R.id.word_list_icon).setOnClickListener(onItemCheckClick);

        ((TextView) helper.getView(R.id.word_list_name_tv)).setText(item.getName().trim());
        FrameLayout view = (FrameLayout) helper.getView(R.id.word_list_select_layout);
        view.setTag(helper.getAdapterPosition());
        view.setOnClickListener(onItemCheckClick);
        ((CheckBox) helper.getView(R.id.word_list_select_btn)).setChecked(item.isSelected());
        // Only the first row hides its divider. The else branch restores it on recycled rows.
        if (helper.getAdapterPosition() == 0){
            helper.getView(R.id.item_word_divider).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.item_word_divider).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Read each time a row converts, so set it before the list is shown.
     */
    public View.OnClickListener onItemCheckClick;
    public void setOnItemCheckClick(View.OnClickListener onItemCheckClick) {
        this.onItemCheckClick = onItemCheckClick;
    }
}
