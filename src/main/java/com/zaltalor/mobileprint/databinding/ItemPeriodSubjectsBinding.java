/*
 * Binds the item_period_subjects layout, a LinearLayout root holding a CommonRadioGroup and a
 * period-name text view. Both inflate overloads end in bind. bind looks up the radio group and
 * then the text view, and casts the root only once both are present. A missing child produces a
 * NullPointerException carrying its resource name instead of a binding.
 */
package com.zaltalor.mobileprint.databinding;

import telledex.CommonRadioGroup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

@SuppressWarnings("UnusedReturnValue")
public final class ItemPeriodSubjectsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CommonRadioGroup rgSubjects;

    @NonNull
    public final TextView tvPeriodName;

    private ItemPeriodSubjectsBinding(@NonNull LinearLayout rootView,
        @NonNull CommonRadioGroup rgSubjects, @NonNull TextView tvPeriodName) {
        this.rootView = rootView;
        this.rgSubjects = rgSubjects;
        this.tvPeriodName = tvPeriodName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPeriodSubjectsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPeriodSubjectsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout root; the optional parent gives it layout params,
        // and addView attaches it only when attachToParent is true with a non-null parent.
        View root = inflater.inflate(R.layout.item_period_subjects, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPeriodSubjectsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run rg_subjects then tv_period_name, and a break leaves id on the first one
        // missing, which the thrown message reports.
        missingId:
        {
            id = R.id.rg_subjects;
            CommonRadioGroup rgSubjects = ViewBindings.findChildViewById(rootView, id);
            if (rgSubjects == null) {
                break missingId;
            }

            id = R.id.tv_period_name;
            TextView tvPeriodName = ViewBindings.findChildViewById(rootView, id);
            if (tvPeriodName == null) {
                break missingId;
            }

            // Casting to LinearLayout assumes that is the layout root's type; a different type
            // throws ClassCastException here.
            return new ItemPeriodSubjectsBinding((LinearLayout) rootView, rgSubjects, tvPeriodName);
        }
        // Only a break reaches this point. The numeric id becomes its package:type/name resource
        // name in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
