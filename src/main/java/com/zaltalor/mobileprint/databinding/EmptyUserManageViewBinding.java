/*
 * Inflates the empty user-manage layout and binds only its ConstraintLayout root, since no child
 * views are referenced. bind checks for null and casts the root.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltalor.mobileprint.R;

public final class EmptyUserManageViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private EmptyUserManageViewBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyUserManageViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null as parent means the root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyUserManageViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false, so the returned view is the new root and attaching is done by addView
        // below.
        View root = inflater.inflate(R.layout.empty_user_manage_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyUserManageViewBinding bind(@NonNull View rootView) {
        // With no child lookups to fail first, this check keeps a null root from reaching the
        // constructor and fails with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new EmptyUserManageViewBinding((ConstraintLayout) rootView);
    }
}
