/*
 * Shows copybook templates in a RecyclerView. Each row has a cover check box drawn with the
 * template's icon and a labelled check box showing the template name. Both check boxes mirror the
 * bean's checked flag, so their checked-state drawables and text colors reflect the current
 * choice. The row layout carries its position as a tag and reports taps to one shared listener;
 * the adapter does not change the flags itself.
 */
package com.zaltalor.mobileprint.modules.content.copybook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltalor.cloud.api.bean.WordTemplateBean;
import com.zaltalor.mobileprint.R;

import java.util.ArrayList;

public class WordTemplateListAdapter extends RecyclerView.Adapter<WordTemplateListAdapter.ViewHolder> {

    Context mContext;
    /**
     * The constructor replaces this with the caller's list, which is used without copying.
     */
    ArrayList<WordTemplateBean> mWordTemplateList = new ArrayList<>();

    public WordTemplateListAdapter(Context context, ArrayList<WordTemplateBean> wordTemplateList) {
        mContext = context;
        mWordTemplateList = wordTemplateList;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final CheckBox templateCover;
        private final CheckBox templateCheckBox;
        private final LinearLayout templateLayout;

        public ViewHolder(View view) {
            super(view);
            templateCover = (CheckBox) view.findViewById(R.id.template_icon);
            templateCheckBox = (CheckBox) view.findViewById(R.id.template_check_box);
            templateLayout = (LinearLayout) view.findViewById(R.id.template_layout);
        }

        public CheckBox getTemplateCover() {
            return templateCover;
        }

        public CheckBox getTemplateCheckBox() {
            return templateCheckBox;
        }

        public LinearLayout getTemplateLayout() {
            return templateLayout;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_copybook_template, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        viewHolder.getTemplateCheckBox().setText(mWordTemplateList.get(position).getTemplateName());
        // The color state list is resolved from a selector resource, so the label color follows
        // the check box's checked state.
        viewHolder.getTemplateCheckBox().setTextColor(ResourcesCompat.getColorStateList(mContext.getResources(), R.drawable.selector_content_text, null));
        // The cover's background is the template's own icon resource, looked up by id on each
        // bind.
        viewHolder.getTemplateCover().setBackground(ResourcesCompat.getDrawable(mContext.getResources(), mWordTemplateList.get(position).getTemplateIconResId(), null));
        viewHolder.getTemplateCheckBox().setChecked(mWordTemplateList.get(position).isChecked());
        // Cover and label are both set from the same flag, so they never disagree, even on
        // recycled rows.
        if (mWordTemplateList.get(position).isChecked()){
            viewHolder.getTemplateCover().setChecked(true);
            viewHolder.getTemplateCheckBox().setChecked(true);
        }else {
            viewHolder.getTemplateCover().setChecked(false);
            viewHolder.getTemplateCheckBox().setChecked(false);
        }
        // An Integer position tag that the listener reads to find the tapped template.
        viewHolder.getTemplateLayout().setTag(position);
        viewHolder.getTemplateLayout().setOnClickListener(onItemCheckClick);
    }

    @Override
    public int getItemCount() {
        return mWordTemplateList.size();
    }

    /**
     * Read at bind time, so set it before the list is first laid out.
     */
    public View.OnClickListener onItemCheckClick;
    public void setOnItemCheckClick(View.OnClickListener onItemCheckClick) {
        this.onItemCheckClick = onItemCheckClick;
    }
}
