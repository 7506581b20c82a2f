/*
 * Holds typed references to the four children of the scan code login tip layout, which sit under a
 * LinearLayout root: a close image, a computer image and two text views. inflate builds the view
 * tree and passes its root to bind. bind looks the views up one at a time and throws as soon as
 * one is absent, so any returned instance has all four set.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

/**
 * A view binding class for the view_scan_code_login_tip.xml layout.
 * This class provides type-safe access to the views in the layout.
 */
public final class ViewScanCodeLoginTipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivComputer;

    @NonNull
    public final AppCompatTextView tvComputerTerminalTip;

    @NonNull
    public final AppCompatTextView tvCopy;

    private ViewScanCodeLoginTipBinding(
            @NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatImageView ivComputer,
            @NonNull AppCompatTextView tvComputerTerminalTip,
            @NonNull AppCompatTextView tvCopy) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivComputer = ivComputer;
        this.tvComputerTerminalTip = tvComputerTerminalTip;
        this.tvCopy = tvCopy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewScanCodeLoginTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewScanCodeLoginTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation followed by a manual addView keeps the layout's own root as bind's
        // input. A null parent is only allowed when attachToParent is false.
        View root = inflater.inflate(R.layout.view_scan_code_login_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewScanCodeLoginTipBinding bind(@NonNull View rootView) {
        // Reused for each lookup. Each miss throws immediately with its own id, so no later lookup
        // runs after a failure; if iv_close and tv_copy were both absent, only iv_close would be
        // named.
        int id;

        // The resource ids are snake_case while the fields are camelCase, so renaming a view in
        // the XML means updating these R.id constants rather than the field names.
        id = R.id.iv_close;
        AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
        if (ivClose == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.iv_computer;
        AppCompatImageView ivComputer = ViewBindings.findChildViewById(rootView, id);
        if (ivComputer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_computer_terminal_tip;
        AppCompatTextView tvComputerTerminalTip = ViewBindings.findChildViewById(rootView, id);
        if (tvComputerTerminalTip == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_copy;
        AppCompatTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
        if (tvCopy == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The cast assumes a LinearLayout root. The arguments must follow ivClose, ivComputer,
        // tvComputerTerminalTip, tvCopy: both images share a type and both texts share a type, so
        // a swap would compile but bind the wrong views.
        return new ViewScanCodeLoginTipBinding(
                (LinearLayout) rootView, ivClose, ivComputer, tvComputerTerminalTip, tvCopy);
    }
}
