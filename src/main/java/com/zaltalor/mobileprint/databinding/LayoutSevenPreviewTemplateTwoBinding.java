/*
 * Gives typed access to the seven PicturePrintPreview slots of a ConstraintLayout-rooted layout.
 * The inflate overloads create the tree and pass its root to bind. bind can also wrap a tree
 * inflated elsewhere, and it checks each slot in order before the private constructor stores them.
 * If any slot is absent, bind throws instead of returning a partial binding.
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
import com.zaltalor.mobileprint.widget.PicturePrintPreview;

public final class LayoutSevenPreviewTemplateTwoBinding implements ViewBinding {
    /**
     * The same object as clPreviewTemplate, because bind uses the single root view for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clPreviewTemplate;

    /**
     * Holds the view found for iv_preview_1; the remaining six fields follow the ids iv_preview_2
     * to iv_preview_7 in order.
     */
    @NonNull
    public final PicturePrintPreview ivPreview1;

    @NonNull
    public final PicturePrintPreview ivPreview2;

    @NonNull
    public final PicturePrintPreview ivPreview3;

    @NonNull
    public final PicturePrintPreview ivPreview4;

    @NonNull
    public final PicturePrintPreview ivPreview5;

    @NonNull
    public final PicturePrintPreview ivPreview6;

    @NonNull
    public final PicturePrintPreview ivPreview7;

    /**
     * Only bind calls this, after confirming every argument is non-null.
     */
    private LayoutSevenPreviewTemplateTwoBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull ConstraintLayout clPreviewTemplate,
                                                 @NonNull PicturePrintPreview ivPreview1,
                                                 @NonNull PicturePrintPreview ivPreview2,
                                                 @NonNull PicturePrintPreview ivPreview3,
                                                 @NonNull PicturePrintPreview ivPreview4,
                                                 @NonNull PicturePrintPreview ivPreview5,
                                                 @NonNull PicturePrintPreview ivPreview6,
                                                 @NonNull PicturePrintPreview ivPreview7) {
        this.rootView = rootView;
        this.clPreviewTemplate = clPreviewTemplate;
        this.ivPreview1 = ivPreview1;
        this.ivPreview2 = ivPreview2;
        this.ivPreview3 = ivPreview3;
        this.ivPreview4 = ivPreview4;
        this.ivPreview5 = ivPreview5;
        this.ivPreview6 = ivPreview6;
        this.ivPreview7 = ivPreview7;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so root layout_* attributes are dropped and the caller attaches the root
     * wherever it belongs.
     */
    @NonNull
    public static LayoutSevenPreviewTemplateTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSevenPreviewTemplateTwoBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params suited to that
        // parent; actual attachment is left to the check below.
        View root = inflater.inflate(R.layout.layout_seven_preview_template_two, parent, false);
        // parent has to be non-null when attachToParent is true, as addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSevenPreviewTemplateTwoBinding bind(@NonNull View rootView) {
        int id;
        // Casting up front means a non-ConstraintLayout root fails with a ClassCastException
        // before the slot lookups.
        ConstraintLayout clPreviewTemplate = (ConstraintLayout) rootView;
        // The labeled block lets any failed lookup jump past the return to the throw, with id
        // still set to the slot being searched. For example, a tree lacking only iv_preview_5
        // passes four lookups and then reports iv_preview_5.
        missingId: {
            id = R.id.iv_preview_1;
            PicturePrintPreview ivPreview1 = ViewBindings.findChildViewById(rootView, id);
            if (ivPreview1 == null) {
                break missingId;
            }

            id = R.id.iv_preview_2;
            PicturePrintPreview ivPreview2 = ViewBindings.findChildViewById(rootView, id);
            if (ivPreview2 == null) {
                break missingId;
            }

            id = R.id.iv_preview_3;
            PicturePrintPreview ivPreview3 = ViewBindings.findChildViewById(rootView, id);
            if (ivPreview3 == null) {
                break missingId;
            }

            id = R.id.iv_preview_4;
            PicturePrintPreview ivPreview4 = ViewBindings.findChildViewById(rootView, id);
            if (ivPreview4 == null) {
                break missingId;
            }

            id = R.id.iv_preview_5;
            PicturePrintPreview ivPreview5 = ViewBindings.findChildViewById(rootView, id);
            if (ivPreview5 == null) {
                break missingId;
            }

            id = R.id.iv_preview_6;
            PicturePrintPreview ivPreview6 = ViewBindings.findChildViewById(rootView, id);
            if (ivPreview6 == null) {
                break missingId;
            }

            id = R.id.iv_preview_7;
            PicturePrintPreview ivPreview7 = ViewBindings.findChildViewById(rootView, id);
            if (ivPreview7 == null) {
                break missingId;
            }

            // Only reached with all seven slots present; rootView fills both the root and
            // clPreviewTemplate parameters.
            return new LayoutSevenPreviewTemplateTwoBinding((ConstraintLayout) rootView, clPreviewTemplate,
                    ivPreview1, ivPreview2, ivPreview3, ivPreview4, ivPreview5, ivPreview6, ivPreview7);
        }
        // Turns the failed id into its resource name for a readable message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
