/*
 * A plain settings holder with no checks on its values. A new bean starts with both cancel flags
 * false, layoutResID 0, contentTextSize 0, buttonType and listener null, and contentGravity at
 * Gravity.CENTER.
 */
package dialogbean;

import android.view.Gravity;

/**
 * What GlobleDialog shows: besides the texts of BaseBean, its layout, buttons, and who hears the
 * button clicks.
 */
public class DialogBean extends BaseBean {

    public enum DialogButtonType {
        OneButton,
        TwoButton,
        NoButton
    }

    public interface DialogClickListener {
        /**
         * btnId: 0 left, 1 center, 2 right.
         */
        void onClick(int btnId);
    }

    /**
     * Both flags stay false until their setters are called.
     */
    private boolean cancelable;
    private boolean outCancelable;
    /**
     * 0 until set; nothing here checks that it names an existing layout.
     */
    private int layoutResID;
    private int contentGravity = Gravity.CENTER;
    /** 0: the dialog's default size. */
    private float contentTextSize;
    /**
     * Null until setButtonType is called, so a reader of the bean must handle a bean with no type.
     */
    private DialogButtonType buttonType;
    /**
     * Null unless set, so a bean can carry no listener at all.
     */
    private DialogClickListener listener;

    public boolean isCancelable() {
        return cancelable;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public boolean isOutCancelable() {
        return outCancelable;
    }

    public void setOutCancelable(boolean outCancelable) {
        this.outCancelable = outCancelable;
    }

    public int getLayoutResID() {
        return layoutResID;
    }

    public void setLayoutResID(int layoutResID) {
        this.layoutResID = layoutResID;
    }

    public int getContentGravity() {
        return contentGravity;
    }

    public float getContentTextSize() {
        return contentTextSize;
    }

    public DialogButtonType getButtonType() {
        return buttonType;
    }

    public void setButtonType(DialogButtonType buttonType) {
        this.buttonType = buttonType;
    }

    public DialogClickListener getListener() {
        return listener;
    }

    public void setListener(DialogClickListener listener) {
        this.listener = listener;
    }
}
