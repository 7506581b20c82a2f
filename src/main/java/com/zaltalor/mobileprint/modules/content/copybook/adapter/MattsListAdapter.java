/*
 * Supplies a GridView with image cells, one per drawable resource id in the given int array.
 * Inflated cells are reused through a holder kept in each view's tag. The copybook header row
 * builds a fresh instance of this adapter each time it binds.
 */
package com.zaltalor.mobileprint.modules.content.copybook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zaltalor.mobileprint.R;

public class MattsListAdapter extends BaseAdapter {

    Context mContext;
    int[] mWordStringList;
    int parentPos;

    public MattsListAdapter(Context context, int[] wordList) {
        mContext = context;
        mWordStringList = wordList;
    }

    public int getCount() {
        // A null array yields an empty grid instead of failing.
        if (mWordStringList != null) {
            return mWordStringList.length;
        }
        return 0;
    }

    public Object getItem(int paramInt) {
        return mWordStringList[paramInt];
    }

    /**
     * Every cell reports id 0, so items are told apart by position only.
     */
    public long getItemId(int paramInt) {
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new cell inflates its layout and stores its holder in the tag. A recycled cell gets
        // the holder back from the tag, so findViewById runs once per cell.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_matts_word, parent, false);
            viewHolder.rootLayout = (FrameLayout) convertView.findViewById(R.id.matts_layout);
            viewHolder.mattsImage = (ImageView) convertView.findViewById(R.id.matts_image);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.mattsImage.setImageResource(mWordStringList[position]);
        return convertView;
    }

    static class ViewHolder {
        public FrameLayout rootLayout;
        public ImageView mattsImage;
    }
}
