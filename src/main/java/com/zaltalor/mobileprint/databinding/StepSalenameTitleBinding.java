/*
 * Binds the step_salename_title layout, whose only required child is the tvStepTitle text view.
 * inflate creates the tree and bind looks up that one child, returning a binding or throwing with
 * the child's resource name.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class StepSalenameTitleBinding implements ViewBinding {

    private final LinearLayout rootView;
    @NonNull
    public final AppCompatTextView tvStepTitle;

    private StepSalenameTitleBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvStepTitle) {
        this.rootView = rootView;
        this.tvStepTitle = tvStepTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StepSalenameTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StepSalenameTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches only when attachToParent is true, which then requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.step_salename_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StepSalenameTitleBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId:
        {
            // Only one check, so any failure here reports tvStepTitle.
            id = R.id.tvStepTitle;
            AppCompatTextView tvStepTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStepTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new StepSalenameTitleBinding((LinearLayout) rootView, tvStepTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
