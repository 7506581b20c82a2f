/*
 * Binds the step_salename_third_content layout: a LinearLayout root holding a text input, a
 * RecyclerView and a warning text. Both inflate overloads end in bind, which looks up the three
 * children in order and builds the binding only when all are present. Otherwise it throws with the
 * resource name of the first child it could not find.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class StepSalenameThirdContentBinding implements ViewBinding {

    /**
     * LinearLayout root returned by getRoot with that narrower type.
     */
    private final LinearLayout rootView;
    @NonNull
    public final AppCompatEditText etSaleName;
    @NonNull
    public final RecyclerView rvSaleName;
    @NonNull
    public final AppCompatTextView tvWarning;

    private StepSalenameThirdContentBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText etSaleName, @NonNull RecyclerView rvSaleName, @NonNull AppCompatTextView tvWarning) {
        this.rootView = rootView;
        this.etSaleName = etSaleName;
        this.rvSaleName = rvSaleName;
        this.tvWarning = tvWarning;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StepSalenameThirdContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StepSalenameThirdContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the parent gives only layout params; attachToParent true needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.step_salename_third_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StepSalenameThirdContentBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // Checks etSaleName, then rvSaleName, then tvWarning; with rvSaleName and tvWarning both
        // absent, the error names rvSaleName.
        missingId:
        {
            id = R.id.etSaleName;
            // The generic lookup casts on assignment, so a view with this id that is not an
            // AppCompatEditText throws ClassCastException.
            AppCompatEditText etSaleName = ViewBindings.findChildViewById(rootView, id);
            if (etSaleName == null) {
                break missingId;
            }

            id = R.id.rvSaleName;
            RecyclerView rvSaleName = ViewBindings.findChildViewById(rootView, id);
            if (rvSaleName == null) {
                break missingId;
            }

            id = R.id.tvWarning;
            AppCompatTextView tvWarning = ViewBindings.findChildViewById(rootView, id);
            if (tvWarning == null) {
                break missingId;
            }

            // ClassCastException here if the layout root is not a LinearLayout.
            return new StepSalenameThirdContentBinding((LinearLayout) rootView, etSaleName, rvSaleName,
                    tvWarning);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
