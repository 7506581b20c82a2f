/*
 * Inflates the empty mistakes-collection layout and binds its ConstraintLayout root and one
 * CustomErrorPageView. Both inflate overloads call bind, which needs only the one child and throws
 * with its resource name if it is absent.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

import widget.CustomErrorPageView;

public final class EmptyMistakesCollectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomErrorPageView errorPage;

    private EmptyMistakesCollectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomErrorPageView errorPage) {
        this.rootView = rootView;
        this.errorPage = errorPage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyMistakesCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyMistakesCollectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here, so this returns the inflated root, and the parent is attached to
        // only through addView below.
        View root = inflater.inflate(R.layout.empty_mistakes_collection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyMistakesCollectionBinding bind(@NonNull View rootView) {
        // With a single child there is no chain of lookups, so the missing-view error is thrown
        // inline.
        int id = R.id.error_page;
        CustomErrorPageView errorPage = ViewBindings.findChildViewById(rootView, id);
        if (errorPage == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException unless the layout's root is a ConstraintLayout.
        return new EmptyMistakesCollectionBinding((ConstraintLayout) rootView, errorPage);
    }
}
