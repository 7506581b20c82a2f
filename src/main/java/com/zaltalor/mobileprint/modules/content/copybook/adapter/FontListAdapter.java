/*
 * Binds font choices into a RecyclerView, one row per CopyBookFontBean. Each row shows the font's
 * name, its icon loaded through Glide, and a check box for the bean's selected flag. Row taps go
 * to a single shared listener, which reads the row position from the row layout's tag. The adapter
 * never changes the selected flags itself, so a change shows only after the beans are updated and
 * the adapter is notified.
 */
package com.zaltalor.mobileprint.modules.content.copybook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zaltalor.cloud.api.bean.CopyBookFontBean;
import com.zaltalor.mobileprint.R;

import java.util.ArrayList;

public class FontListAdapter extends RecyclerView.Adapter<FontListAdapter.ViewHolder> {

    Context mContext;
    /**
     * The constructor replaces this with the caller's list, which is used directly rather than
     * copied.
     */
    ArrayList<CopyBookFontBean> mFontList = new ArrayList<>();

    public FontListAdapter(Context context, ArrayList<CopyBookFontBean> fontBeans) {
        mContext = context;
        mFontList = fontBeans;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView fontNameTextView;
        private final ImageView fontCoverImageView;
        private final CheckBox fontCheckBtn;
        private final RelativeLayout fontLayout;

        public ViewHolder(View view) {
            super(view);
            fontNameTextView = (TextView) view.findViewById(R.id.font_name_tv);
            fontCoverImageView = (ImageView) view.findViewById(R.id.font_image_view);
            fontCheckBtn = (CheckBox) view.findViewById(R.id.font_check_btn);
            fontLayout = (RelativeLayout) view.findViewById(R.id.font_layout);
        }

        public TextView getFontNameTextView() {
            return fontNameTextView;
        }

        public ImageView getFontCoverImageView() {
            return fontCoverImageView;
        }

        public CheckBox getFontCheckBtn() {
            return fontCheckBtn;
        }

        public RelativeLayout getFontLayout() {
            return fontLayout;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_font_select, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        viewHolder.getFontNameTextView().setText(mFontList.get(position).getFontName());
        Glide.with(mContext).load(mFontList.get(position).getFontIconResId()).into(viewHolder.getFontCoverImageView());
        // The check box is set on every bind, so a recycled row never keeps the previous font's
        // state.
        viewHolder.getFontCheckBtn().setChecked(mFontList.get(position).isSelected());

        // The tag is a plain Integer position, which the listener reads to pick the font from the
        // list.
        viewHolder.getFontLayout().setTag(position);
        viewHolder.getFontLayout().setOnClickListener(onItemCheckClick);
    }

    @Override
    public int getItemCount() {
        return mFontList.size();
    }

    /**
     * Read at bind time, so set it before rows bind; otherwise they get whatever value the field
     * holds at that moment.
     */
    public View.OnClickListener onItemCheckClick;
    public void setOnItemCheckClick(View.OnClickListener onItemCheckClick) {
        this.onItemCheckClick = onItemCheckClick;
    }
}
