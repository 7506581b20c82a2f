/*
 * Binds the step_salename_second_content layout: a ConstraintLayout root with an icon image, a
 * tips text and two title texts. inflate builds the view tree and passes it to bind, which
 * resolves the four children in a fixed order before calling the private constructor. A missing
 * child ends binding with a NullPointerException naming that child's resource.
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

public final class StepSalenameSecondContentBinding implements ViewBinding {

    /**
     * Root of the layout; getRoot returns it as ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView ivIcon1;
    @NonNull
    public final AppCompatTextView tvTips;
    @NonNull
    public final AppCompatTextView tvTitle1;
    @NonNull
    public final AppCompatTextView tvTitle2;

    private StepSalenameSecondContentBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivIcon1, @NonNull AppCompatTextView tvTips, @NonNull AppCompatTextView tvTitle1, @NonNull AppCompatTextView tvTitle2) {
        this.rootView = rootView;
        this.ivIcon1 = ivIcon1;
        this.tvTips = tvTips;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StepSalenameSecondContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StepSalenameSecondContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; addView below does it, only when attachToParent is true,
        // and then parent must not be null.
        View root = inflater.inflate(R.layout.step_salename_second_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StepSalenameSecondContentBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // Order of checks is ivIcon1, tvIcon-free texts tvTips, tvTitle1, tvTitle2; the first one
        // not found decides the id in the error.
        missingId:
        {
            id = R.id.ivIcon1;
            AppCompatImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon1 == null) {
                break missingId;
            }

            id = R.id.tvTips;
            // Each lookup's assigned type must match the layout's view, because the generic result
            // is cast here and a mismatch throws ClassCastException.
            AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tvTitle1;
            AppCompatTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle1 == null) {
                break missingId;
            }

            id = R.id.tvTitle2;
            AppCompatTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle2 == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new StepSalenameSecondContentBinding((ConstraintLayout) rootView, ivIcon1, tvTips,
                    tvTitle1, tvTitle2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
