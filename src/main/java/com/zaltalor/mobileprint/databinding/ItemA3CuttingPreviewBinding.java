/*
 * Wraps the item_a3_cutting_preview layout, exposing the cutting image, the delete image and a
 * RelativeLayout container as typed fields. The inflate overloads build the view tree unattached,
 * add it to the parent when asked, and pass the root to bind. bind looks up the three children by
 * id in a fixed order and constructs the binding only once every one is found. On the first
 * missing view it throws a NullPointerException whose message carries that view's resource name.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemA3CuttingPreviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivCutting;

    @NonNull
    public final AppCompatImageView ivDelete;

    @NonNull
    public final RelativeLayout rlContainer;

    /**
     * Private, so instances come only from bind with every view already resolved and non-null.
     */
    private ItemA3CuttingPreviewBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull AppCompatImageView ivCutting, @NonNull AppCompatImageView ivDelete,
                                        @NonNull RelativeLayout rlContainer) {
        this.rootView = rootView;
        this.ivCutting = ivCutting;
        this.ivDelete = ivDelete;
        this.rlContainer = rlContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemA3CuttingPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemA3CuttingPreviewBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false so inflate returns the item root itself; the optional
        // addView below is the only place the view joins the parent.
        View root = inflater.inflate(R.layout.item_a3_cutting_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemA3CuttingPreviewBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        missingId: {
            // Lookups run in the order cutting image, delete image, container, so when several are
            // missing the exception names the first one in that order.
            id = R.id.iv_cutting;
            AppCompatImageView ivCutting = ViewBindings.findChildViewById(rootView, id);
            if (ivCutting == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.rl_container;
            RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlContainer == null) {
                break missingId;
            }

            // The layout root must be a ConstraintLayout, otherwise this cast throws
            // ClassCastException after all lookups have succeeded.
            return new ItemA3CuttingPreviewBinding((ConstraintLayout) rootView, ivCutting, ivDelete,
                    rlContainer);
        }
        // The resource name of whichever id failed last is turned into readable text for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
