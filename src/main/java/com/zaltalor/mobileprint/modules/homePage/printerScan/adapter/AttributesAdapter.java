package com.zaltalor.mobileprint.modules.homePage.printerScan.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.modules.homePage.printerScan.bean.AttributesBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Binds a list of AttributesBean rows and keeps a single selection in selectMap. Only the keys of
 * selectMap matter; the Integer value is always 1. convert sets each row's title, hides the
 * divider on the last row and shows the check image on the selected bean. A row click replaces the
 * selection with that row, redraws the list, then passes the click to onItemCheckClick. Callers
 * can set an initial selection through getSelectMap before the rows are drawn.
 */
public class AttributesAdapter extends BaseQuickAdapter<AttributesBean, BaseViewHolder> {
    public View.OnClickListener onItemCheckClick;
    private List<AttributesBean> beanList;
    private Map<AttributesBean,Integer> selectMap = new HashMap<>();

    public AttributesAdapter(int layoutResId, List<AttributesBean> data) {
        super(layoutResId, data);
        beanList = data;
    }

    public void setOnItemCheckClick(View.OnClickListener onItemCheckClick) {
        this.onItemCheckClick = onItemCheckClick;
    }

    @Override
    public void convert(BaseViewHolder holder, AttributesBean item) {
        // The position comes from indexOf, which matches by equals, so if two beans are equal both
        // rows bind to the first one's position.
        int pos = beanList.indexOf(item);
        ((TextView)holder.getView(R.id.tv_title)).setText(beanList.get(pos).getName());
        if (pos == beanList.size() - 1) {
            holder.getView(R.id.line).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.line).setVisibility(View.VISIBLE);
        }
        if (selectMap.containsKey(beanList.get(pos))) {
            holder.getView(R.id.iv_image).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_image).setVisibility(View.GONE);
        }

        // The row's position is stored as the view tag so the click handler can read the index
        // when the click happens.
        holder.getConvertView().setTag(pos);
        holder.getConvertView().setOnClickListener(v -> {
            int index = (int) v.getTag();
            // Tapping the row that is already selected keeps the selection and skips the redraw,
            // but the outside listener is still called.
            if (!selectMap.containsKey(beanList.get(index))) {
                selectMap.clear();
                selectMap.put(beanList.get(index), 1);
                notifyDataSetChanged();
            }
            if (onItemCheckClick != null) {
                onItemCheckClick.onClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from the list object passed to the constructor, which is the same list
        // the base class holds.
        return beanList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns the map's live key view, so it reflects later selection changes and is empty until
     * something is selected.
     */
    public Set<AttributesBean> getSelect() {
        return selectMap.keySet();
    }

    public Map<AttributesBean, Integer> getSelectMap() {
        return selectMap;
    }
}
