/*
 * Binds the item_overseas_common_problem layout, a ConstraintLayout root with an image view and a
 * text view. The inflate overloads build the tree and delegate to bind. bind resolves the image
 * first and then the text, and it either returns a fully populated binding or throws a
 * NullPointerException naming the first child not found.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

@SuppressWarnings("UnusedReturnValue")
public final class ItemOverseasCommonProblemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final TextView tvName;

    private ItemOverseasCommonProblemBinding(@NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView ivBack, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOverseasCommonProblemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOverseasCommonProblemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the layout root as the returned view even with a parent. The parent
        // then only supplies layout params until addView, which needs it non-null.
        View root = inflater.inflate(R.layout.item_overseas_common_problem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOverseasCommonProblemBinding bind(@NonNull View rootView) {
        int id;
        // id changes before each of the two lookups. If iv_back is missing, the break leaves id at
        // iv_back, and tv_name is never searched.
        missingId:
        {
            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The ConstraintLayout cast throws ClassCastException for another root type, but only
            // after both children were found.
            return new ItemOverseasCommonProblemBinding((ConstraintLayout) rootView, ivBack, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
