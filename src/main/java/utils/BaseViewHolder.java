package utils;

import android.view.View;

/**
 * The row holder of BaseQuickAdapter: its view and the child views found in it.
 */
public class BaseViewHolder extends com.zaltalor.baselib.adapter.BaseViewHolder {

    public BaseViewHolder(View convertView) {
        super(convertView);
    }

    public View getConvertView() {
        return itemView;
    }

    public View getView(int viewId) {
        return itemView.findViewById(viewId);
    }
}
