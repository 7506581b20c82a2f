/*
 * Inflates the share dialog layout and binds its LinearLayout root, a HeightRecyclerView list and
 * a cancel TextView. Both inflate methods go through bind, which finds the two children by id and
 * hands them to the private constructor.
 */
package com.zaltalor.mobileprint.databinding;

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

import utils.HeightRecyclerView;

public final class DialogShareBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HeightRecyclerView mainList;

    @NonNull
    public final TextView tvCancel;

    private DialogShareBinding(@NonNull LinearLayout rootView,
            @NonNull HeightRecyclerView mainList, @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.mainList = mainList;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false always returns the inflated root; parent only shapes its layout params,
        // and the addView below attaches it on request.
        View root = inflater.inflate(R.layout.dialog_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShareBinding bind(@NonNull View rootView) {
        // A missing child breaks out of the block with its id left in `id`.
        int id;
        // mainList is looked up before tvCancel, so when both are missing the exception names
        // main_list.
        missingId: {
            id = R.id.main_list;
            HeightRecyclerView mainList = ViewBindings.findChildViewById(rootView, id);
            if (mainList == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new DialogShareBinding((LinearLayout) rootView, mainList, tvCancel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
