// Stand-in for the com.hjq.dialog ToastDialog: a short message box that closes itself after its
// duration (milliseconds; a negative duration keeps it open until dismissed).
package com.hjq.dialog;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.hjq.base.BaseDialog;

public final class ToastDialog {

    private ToastDialog() {
    }

    public enum Type {
        NORMAL, FINISH, ERROR, WARN
    }

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private Type mType = Type.NORMAL;
        private CharSequence mMessage;
        private int mDuration = 2000;

        public Builder(Context context) {
            super(context);
            setCancelable(false);
        }

        public Builder setType(Type type) {
            mType = type;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        public Builder setDuration(int duration) {
            mDuration = duration;
            return this;
        }

        @Override
        protected View createContentView() {
            int padding = WaitDialog.dip(mContext, 20);
            TextView text = new TextView(mContext);
            text.setGravity(Gravity.CENTER);
            text.setTextColor(0xFFFFFFFF);
            text.setPadding(padding, padding, padding, padding);
            text.setText(mMessage);
            GradientDrawable background = new GradientDrawable();
            // The type only changes the background colour here; the library's ToastDialog shows an
            // icon for FINISH, ERROR and WARN.
            background.setColor(mType == Type.ERROR ? 0xE0B03030 : mType == Type.WARN ? 0xE0B08020 : 0xCC000000);
            background.setCornerRadius(WaitDialog.dip(mContext, 8));
            text.setBackground(background);
            return text;
        }

        @Override
        protected void onCreated(final BaseDialog dialog) {
            if (mDuration < 0) {
                return;
            }
            final int duration = mDuration;
            dialog.setOnShowListener(d -> dialog.getWindow().getDecorView().postDelayed(() -> {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }, duration));
        }
    }
}
