/*
 * Wraps the recognized edge layout, which has a LinearLayout root holding a single required check
 * image. With only one child to find, bind throws directly instead of using a labeled block, and
 * names the missing id in the message.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

/**
 * A view binding class for the view_recognized_edge.xml layout.
 * This class provides type-safe access to the views in the layout.
 */
public final class ViewRecognizedEdgeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCheck;

    private ViewRecognizedEdgeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRecognizedEdgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRecognizedEdgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and then added by hand, so bind gets the LinearLayout root rather than
        // the parent. A null parent with attachToParent true fails in addView.
        View root = inflater.inflate(R.layout.view_recognized_edge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRecognizedEdgeBinding bind(@NonNull View rootView) {
        int id = R.id.ivCheck;
        ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
        if (ivCheck == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Casting requires the view passed to bind to be a LinearLayout, otherwise it throws
        // ClassCastException.
        return new ViewRecognizedEdgeBinding((LinearLayout) rootView, ivCheck);
    }
}
