// Stand-in for the com.hjq.base dialog framework's BaseDialog: a framework Dialog built by a
// Builder from a content view.
package com.hjq.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** Collects the settings of a dialog; create() builds it and show() builds and shows it. */
    @SuppressWarnings("unchecked")
    public abstract static class Builder<B extends Builder<?>> {

        protected final Context mContext;
        private boolean mCancelable = true;

        protected Builder(Context context) {
            mContext = context;
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return (B) this;
        }

        /** The dialog's content. */
        protected abstract View createContentView();

        /** Called once the dialog exists, before it is returned. */
        protected void onCreated(BaseDialog dialog) {
        }

        public BaseDialog create() {
            BaseDialog dialog = new BaseDialog(mContext);
            dialog.setContentView(createContentView());
            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
            onCreated(dialog);
            return dialog;
        }

        public BaseDialog show() {
            BaseDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
