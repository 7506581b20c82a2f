/*
 * Inflates the dialog_wx layout and binds its ConstraintLayout root to a LinearLayout container
 * and three TextViews: a title and cancel and confirm buttons. Both inflate overloads funnel into
 * bind, which requires all four children and passes them to the private constructor. getRoot
 * returns the ConstraintLayout itself, so callers that add it to a dialog get the whole tree.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class DialogWxBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds a LinearLayout even though it sits under a ConstraintLayout root; code that casts or
     * adds constraints to it must treat it as a LinearLayout.
     */
    @NonNull
    public final LinearLayout clLayout;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView wxTvCancelButton;

    @NonNull
    public final TextView wxTvConfirmButton;

    private DialogWxBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout clLayout,
            @NonNull TextView tvTitle, @NonNull TextView wxTvCancelButton,
            @NonNull TextView wxTvConfirmButton) {
        this.rootView = rootView;
        this.clLayout = clLayout;
        this.tvTitle = tvTitle;
        this.wxTvCancelButton = wxTvCancelButton;
        this.wxTvConfirmButton = wxTvConfirmButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWxBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root's layout_ attributes are not turned into layout params; supply
        // a parent to keep them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attach is always false, this returns the inflated ConstraintLayout, and the
        // parent matters only for layout params until addView runs.
        View root = inflater.inflate(R.layout.dialog_wx, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWxBinding bind(@NonNull View rootView) {
        // A missing child breaks out of the block with its id left in `id`.
        int id;
        // Checks run cl_layout, tv_title, cancel, confirm; the first null breaks out with its id
        // kept, so a layout missing both buttons reports wx_tv_cancel_button.
        missingId: {
            id = R.id.cl_layout;
            LinearLayout clLayout = ViewBindings.findChildViewById(rootView, id);
            if (clLayout == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.wx_tv_cancel_button;
            TextView wxTvCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (wxTvCancelButton == null) {
                break missingId;
            }

            id = R.id.wx_tv_confirm_button;
            TextView wxTvConfirmButton = ViewBindings.findChildViewById(rootView, id);
            if (wxTvConfirmButton == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new DialogWxBinding((ConstraintLayout) rootView, clLayout, tvTitle,
                    wxTvCancelButton, wxTvConfirmButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
