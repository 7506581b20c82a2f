/*
 * Binds the recyclerview_head layout, which has no child views with ids, so the binding holds only
 * its LinearLayout root. bind checks the argument for null and casts it; nothing else can fail.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltalor.mobileprint.R;

public final class RecyclerviewHeadBinding implements ViewBinding {

    private final LinearLayout rootView;

    private RecyclerviewHeadBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerviewHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerviewHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the parent only lends layout params; attachToParent true with a null
        // parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.recyclerview_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerviewHeadBinding bind(@NonNull View rootView) {
        // A null argument fails here with the message rootView, since the annotation does not stop
        // null at runtime.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Casts without checking children; a root that is not a LinearLayout throws
        // ClassCastException.
        return new RecyclerviewHeadBinding((LinearLayout) rootView);
    }
}
