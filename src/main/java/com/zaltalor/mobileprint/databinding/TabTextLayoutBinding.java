/*
 * Binds the tab_text_layout layout, whose root is itself a TextView, so no child lookup happens.
 * The root and the tvTabText field refer to the same object, both set from the view given to bind.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltalor.mobileprint.R;

public final class TabTextLayoutBinding implements ViewBinding {

    private final TextView rootView;
    @NonNull
    public final TextView tvTabText;

    private TabTextLayoutBinding(@NonNull TextView rootView, @NonNull TextView tvTabText) {
        this.rootView = rootView;
        this.tvTabText = tvTabText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        // Returns the same object as tvTabText.
        return rootView;
    }

    @NonNull
    public static TabTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabTextLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false; attaching happens only via addView when attachToParent is true, which
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.tab_text_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabTextLayoutBinding bind(@NonNull View rootView) {
        // Null is rejected here with the message rootView, since the annotation is not checked at
        // runtime.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself is the text view; a root of another type throws ClassCastException.
        TextView tvTabText = (TextView) rootView;

        return new TabTextLayoutBinding((TextView) rootView, tvTabText);
    }
}
