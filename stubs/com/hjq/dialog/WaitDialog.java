// Stand-in for the com.hjq.dialog WaitDialog: a spinner with a message.
package com.hjq.dialog;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hjq.base.BaseDialog;

public final class WaitDialog {

    private WaitDialog() {
    }

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private CharSequence mMessage;

        public Builder(Context context) {
            super(context);
            setCancelable(false);
        }

        public Builder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        @Override
        protected View createContentView() {
            int padding = dip(mContext, 24);
            LinearLayout layout = new LinearLayout(mContext);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            layout.setPadding(padding, padding, padding, padding);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xCC000000);
            background.setCornerRadius(dip(mContext, 8));
            layout.setBackground(background);
            layout.addView(new ProgressBar(mContext));
            if (mMessage != null && mMessage.length() > 0) {
                TextView text = new TextView(mContext);
                text.setTextColor(0xFFFFFFFF);
                text.setGravity(Gravity.CENTER);
                text.setPadding(0, padding / 2, 0, 0);
                text.setText(mMessage);
                layout.addView(text);
            }
            return layout;
        }
    }

    static int dip(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
