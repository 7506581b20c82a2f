/*
 * Password field that shows typed characters in plain text and masks them again five seconds after
 * the last edit, unless the user has chosen to show the password. A text watcher reveals the text
 * and restarts a main-thread timer, and the timer task puts the mask back and restores the caret.
 * Every switch goes through setAutoPasswordType, which also notifies the listener. The wrapped
 * input connection reports key events to the listener and turns a one-character backward delete
 * into a DEL key.
 */
package com.zaltalor.mobileprint.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import java.util.Objects;

/**
 * 密码输入框，输入时明文显示，五秒后自动隐藏
 */
public class AutoPasswordEditText extends EditText {

    private static final String TAG = "AutoPasswordEditText";

    /**
     * Each edit restarts the full 5000 ms, so typing at 0 s and again at 3 s masks the text at 8
     * s.
     */
    private static final long DELAY_MS = 5000L;
    /**
     * Bound to the main looper, so the masking task runs on the UI thread that owns the view.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * True only inside setAutoPasswordType. While it is set, the text watcher and
     * onSelectionChanged ignore callbacks fired by swapping the transformation method, so a swap
     * neither restarts the timer nor overwrites the saved caret.
     */
    private boolean isTransforming = false;
    private int currentCursorPosition = -1; // 记录上一次光标位置
    private AutoPasswordEditTextCallbackListener listener;

    public AutoPasswordEditText(Context context) {
        super(context);
        init();
    }

    public AutoPasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoPasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public boolean isDelAll() {
        return isDelAll;
    }

    public void setDelAll(boolean delAll) {
        isDelAll = delAll;
    }

    // 是否是手动点击的眼睛
    private boolean isVisibleByUser = false;

    private boolean isDelAll = false;

    /**
     * 手动点击后设置的状态
     */
    public void showHidePassWord(boolean show) {
        isVisibleByUser = show;
        if (show) {
            // 如果是手动显示，就不需要定时隐藏
            handler.removeCallbacks(transformToPassword);
        } else {
            // 如果是手动隐藏，就启动定时隐藏
            resetTimer();
        }
        // Applies the chosen display at once and tells the listener, then mSetSelection puts the
        // caret back at the recorded position.
        setAutoPasswordType(show);
        mSetSelection();
    }

    private void init() {
        // 输入时显示明文，并刷新定时器
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Outside a swap, each edit reveals the text and restarts the countdown. When the
                // user has chosen to show the text, the display and the timer are left as they
                // are.
                if (!isTransforming) {
                    // 不是手动点击的显示时，显示明文并定时隐藏
                    if (!isVisibleByUser) {
                        setAutoPasswordType(true);
                        resetTimer();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // The start of any selection is recorded, but only a collapsed caret is reapplied.
        if (!isTransforming) {
            currentCursorPosition = selStart;
            if (selStart == selEnd) {
                mSetSelection();
            }
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    // 定时器自动任务
    private final Runnable transformToPassword = new Runnable() {
        @Override
        public void run() {
            setAutoPasswordType(false);
            mSetSelection();
        }
    };

    private void resetTimer() {
        handler.removeCallbacks(transformToPassword);
        handler.postDelayed(transformToPassword, DELAY_MS);
    }

    /**
     * true removes the transformation so the text is plain; false installs a new
     * PasswordTransformationMethod. The listener receives the same flag, so true means shown.
     */
    private void setAutoPasswordType(boolean password) {
        isTransforming = true;
        if (password) {
            setTransformationMethod(null);
        } else {
            setTransformationMethod(new PasswordTransformationMethod());
        }
        if (listener != null) {
            listener.onShowHideCallback(password);
        }
        isTransforming = false;
    }

    //  修改后保证光标在用户点击位置
    private void mSetSelection() {
        // A position equal to the length is allowed, which puts the caret after the last
        // character; getText() returning null throws here.
        if (currentCursorPosition >= 0 && currentCursorPosition <= Objects.requireNonNull(getText()).length()) {
            setSelection(currentCursorPosition);
        }
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // 包装输入连接，以回调按键事件
        InputConnection inputConnection = super.onCreateInputConnection(outAttrs);
        return new MyInputConnection(inputConnection, true);
    }

    private class MyInputConnection extends InputConnectionWrapper {
        public MyInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            if (listener != null) {
                // The listener sees each key event before it reaches the wrapped connection, and
                // its return value does not stop delivery.
                listener.onKeyCallback(AutoPasswordEditText.this, event.getKeyCode(), event);
            }
            return super.sendKeyEvent(event);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // A one-character backward delete becomes a DEL down event sent through sendKeyEvent
            // above, so the listener also sees it; only a down event is sent.
            if (beforeLength == 1 && afterLength == 0) {
                // 发送删除键事件
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }

    public interface AutoPasswordEditTextCallbackListener {
        /**
         * 按键的回调
         *
         * @param view    输入框
         * @param keyCode 按键码
         * @param event   按键事件
         */
        void onKeyCallback(View view, int keyCode, KeyEvent event);

        /**
         * 显示隐藏 的回调
         *
         * @param showPassWord true 显示密码  false隐藏密码
         */
        void onShowHideCallback(boolean showPassWord);
    }

    public void setTypeCallbackListener(AutoPasswordEditTextCallbackListener listener) {
        // Holds one listener; a later call replaces it, and null turns both callbacks off.
        this.listener = listener;
    }
}
