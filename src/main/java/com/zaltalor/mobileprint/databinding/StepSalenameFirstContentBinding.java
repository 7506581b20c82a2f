/*
 * Binds the step_salename_first_content layout, whose ConstraintLayout root holds three image
 * views (ivBehind, ivFront, ivTop) and two text views (tvTips, tvTips2). Both inflate overloads
 * funnel into bind, which looks up the five children in order and only then calls the private
 * constructor. If any child is absent, binding stops at the first missing one and throws with its
 * resource name, so a returned binding always has all five references set.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class StepSalenameFirstContentBinding implements ViewBinding {

    /**
     * Typed as ConstraintLayout so getRoot gives callers the root without a cast.
     */
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView ivBehind;
    @NonNull
    public final AppCompatImageView ivFront;
    @NonNull
    public final AppCompatImageView ivTop;
    @NonNull
    public final AppCompatTextView tvTips;
    @NonNull
    public final AppCompatTextView tvTips2;

    private StepSalenameFirstContentBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBehind, @NonNull AppCompatImageView ivFront, @NonNull AppCompatImageView ivTop, @NonNull AppCompatTextView tvTips, @NonNull AppCompatTextView tvTips2) {
        this.rootView = rootView;
        this.ivBehind = ivBehind;
        this.ivFront = ivFront;
        this.ivTop = ivTop;
        this.tvTips = tvTips;
        this.tvTips2 = tvTips2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StepSalenameFirstContentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StepSalenameFirstContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches afterwards only when attachToParent is true; that path
        // needs a non-null parent or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.step_salename_first_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StepSalenameFirstContentBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // Checks run ivBehind, ivFront, ivTop, tvTips, tvTips2; if ivTop and tvTips2 were both
        // missing, the message would name ivTop.
        missingId:
        {
            id = R.id.ivBehind;
            // The generic lookup casts on assignment, so an id matching a view that is not an
            // AppCompatImageView throws ClassCastException instead of returning null.
            AppCompatImageView ivBehind = ViewBindings.findChildViewById(rootView, id);
            if (ivBehind == null) {
                break missingId;
            }

            id = R.id.ivFront;
            AppCompatImageView ivFront = ViewBindings.findChildViewById(rootView, id);
            if (ivFront == null) {
                break missingId;
            }

            id = R.id.ivTop;
            AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.tvTips;
            AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tvTips2;
            AppCompatTextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTips2 == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException if the layout's top view is not a
            // ConstraintLayout.
            return new StepSalenameFirstContentBinding((ConstraintLayout) rootView, ivBehind, ivFront,
                    ivTop, tvTips, tvTips2);
        }
        // Gives the missing view's resource name, so the error points at the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
