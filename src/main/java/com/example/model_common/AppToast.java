/*
 * Shows short or long text toasts, either through the platform's default toast or by inflating one
 * of several custom layouts into a centred or default-positioned Toast. Every show method first
 * cancels the toast held in the shared static field, so at most one toast from this class is on
 * screen at a time. It then builds a new toast from the Application stored by init. init must run
 * before any show method, because each one reads its context through app.get().
 */
package com.example.model_common;

import android.app.Application;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import java.lang.ref.WeakReference;

public class AppToast {
    /**
     * Weak reference to the Application set by init; it is null until init runs, and every show
     * call dereferences it, so a show call made before init throws NullPointerException.
     */
    private static WeakReference<Application> app;
    /**
     * The toast most recently shown by any method here; it is cancelled and replaced on each call,
     * so a new message does not wait behind the previous one.
     */
    private static Toast toast;

    public static void init(Application application) {
        app = new WeakReference<>(application);
    }
    /**
     * Uses the platform's own toast layout and position at short duration, unlike the other
     * methods, which inflate a custom view.
     */
    public static void showSystemToast(String toastText) {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        toast = Toast.makeText(app.get(), toastText, Toast.LENGTH_SHORT);
        toast.setText(toastText);
        toast.show();
    }

    /**
     * Inflates toast_custom_layout, fills its toast_custom_tv with the text and shows it centred
     * for the short duration; the view is inflated with a null parent because a toast view has no
     * container.
     */
    public static void showToast(String toastText) {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        View inflate = LayoutInflater.from(app.get()).inflate(R.layout.toast_custom_layout, null);
        TextView textView = (TextView) inflate.findViewById(R.id.toast_custom_tv);
        textView.setText(toastText);
        toast = new Toast(app.get());
        // Gravity CENTER with zero offsets places the toast in the middle of the screen instead of
        // the platform default position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(inflate);
        toast.show();
    }

    /**
     * Same steps as showToast but with the loading layout, which must also contain a
     * toast_custom_tv view, or findViewById returns null and setText throws.
     */
    public static void showToastWithLoading(String toastText) {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        View inflate = LayoutInflater.from(app.get()).inflate(R.layout.toast_with_loading_custom_layout, null);
        TextView textView = (TextView) inflate.findViewById(R.id.toast_custom_tv);
        textView.setText(toastText);
        toast = new Toast(app.get());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(inflate);
        toast.show();
    }

    /**
     * Identical to showToast except for the long duration.
     */
    public static void showToastLong(String toastText) {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        View inflate = LayoutInflater.from(app.get()).inflate(R.layout.toast_custom_layout, null);
        TextView textView = (TextView) inflate.findViewById(R.id.toast_custom_tv);
        textView.setText(toastText);
        toast = new Toast(app.get());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(inflate);
        toast.show();
    }

    /**
     * Follows the showToast steps with the newer-style layout; showToastNewLong below differs only
     * in the long duration.
     */
    public static void showToastNew(String toastText) {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        View inflate = LayoutInflater.from(app.get()).inflate(R.layout.toast_custom_layout_style_new, null);
        TextView textView = (TextView) inflate.findViewById(R.id.toast_custom_tv);
        textView.setText(toastText);
        toast = new Toast(app.get());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(inflate);
        toast.show();
    }

    public static void showToastNewLong(String toastText) {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        View inflate = LayoutInflater.from(app.get()).inflate(R.layout.toast_custom_layout_style_new, null);
        TextView textView = (TextView) inflate.findViewById(R.id.toast_custom_tv);
        textView.setText(toastText);
        toast = new Toast(app.get());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(inflate);
        toast.show();
    }

    /**
     * Sets no gravity, so the toast keeps the platform's default position, and it uses the long
     * duration.
     */
    public static void showBottomToast(String toastText) {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        View inflate = LayoutInflater.from(app.get()).inflate(R.layout.toast_custom_layout, null);
        TextView textView = (TextView) inflate.findViewById(R.id.toast_custom_tv);
        textView.setText(toastText);
        toast = new Toast(app.get());
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(inflate);
        toast.show();
    }

    /**
     * icon is a drawable resource id; as an Integer it is unboxed when passed to setImageResource,
     * so passing null throws NullPointerException.
     */
    public static void showToastWithIconAndText(String toastText, Integer icon) {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }

        View inflate = LayoutInflater.from(app.get()).inflate(R.layout.toast_layout_with_icon_text, null);

        TextView tvToastMessage = inflate.findViewById(R.id.tv_toast_message);
        AppCompatImageView ivIcon = inflate.findViewById(R.id.iv_icon);

        // 设置文本
        tvToastMessage.setText(toastText);

        // 设置图标（根据传入的图标参数）
        ivIcon.setImageResource(icon);

        toast = new Toast(app.get());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(inflate);
        toast.show();
    }

}
