package com.pt.mobileapp.presenter.utility;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * A row of menu entries shown where the screen was touched, for a long-pressed list item.
 */
public class PopupList {

    public interface PopupListListener {
        /** whether to show the menu for the item at position */
        boolean showPopupList(View parentView, View itemView, int position);

        /** the entry menuIndex was chosen for the item at contextPosition */
        void onPopupListClick(View contextView, int contextPosition, int menuIndex);
    }

    private final Context mContext;
    private PopupWindow mPopupWindow;

    public PopupList(Context context) {
        mContext = context;
    }

    /**
     * Shows items as a row at the screen point (rawX, rawY) over anchor; choosing one closes the
     * row and tells the listener.
     */
    public void showPopupListWindow(final View anchor, final int contextPosition, float rawX, float rawY,
                                    List<String> items, final PopupListListener listener) {
        if (listener != null && !listener.showPopupList(anchor, anchor, contextPosition)) {
            return;
        }
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setBackgroundColor(Color.parseColor("#CC000000"));
        int padding = Util.dip2px(mContext, 10);
        for (int i = 0; i < items.size(); i++) {
            TextView entry = new TextView(mContext);
            entry.setText(items.get(i));
            entry.setTextColor(Color.WHITE);
            entry.setPadding(padding, padding, padding, padding);
            final int menuIndex = i;
            entry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                    if (listener != null) {
                        listener.onPopupListClick(anchor, contextPosition, menuIndex);
                    }
                }
            });
            row.addView(entry);
        }
        mPopupWindow = new PopupWindow(row, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int x = Math.max(0, (int) rawX - row.getMeasuredWidth() / 2);
        int y = Math.max(0, (int) rawY - row.getMeasuredHeight());
        mPopupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }
}
