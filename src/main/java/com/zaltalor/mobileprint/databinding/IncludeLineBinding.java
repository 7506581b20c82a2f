/*
 * Wraps the include_line layout, exposing only its root view and no child fields, so binding
 * cannot fail on a missing child. The inflate overloads build the tree unattached, add it to the
 * parent when asked, and then pass it to bind, which checks the root and stores it.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltalor.mobileprint.R;

public final class IncludeLineBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private IncludeLineBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeLineBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at runtime, so this check turns a null root into
        // a NullPointerException named "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new IncludeLineBinding(rootView);
    }
}
