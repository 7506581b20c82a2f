/*
 * Maps a six-slot PicturePrintPreview layout onto typed final fields. The inflate overloads
 * inflate the tree and forward the root to bind, and bind can also wrap a tree inflated elsewhere.
 * bind checks the six slot ids one by one and only then calls the private constructor. An absent
 * slot ends in an exception rather than a partial binding.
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

public final class LayoutSixPreviewTemplateFourBinding implements ViewBinding {
    /**
     * The same view as clPreviewTemplate; bind casts the one root for both fields.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clPreviewTemplate;

    /**
     * Found through id iv_preview_1; the next five fields follow iv_preview_2 to iv_preview_6 in
     * order.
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

    /**
     * Reached only from bind, after every argument has been checked for null.
     */
    private LayoutSixPreviewTemplateFourBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull ConstraintLayout clPreviewTemplate,
                                                @NonNull PicturePrintPreview ivPreview1,
                                                @NonNull PicturePrintPreview ivPreview2,
                                                @NonNull PicturePrintPreview ivPreview3,
                                                @NonNull PicturePrintPreview ivPreview4,
                                                @NonNull PicturePrintPreview ivPreview5,
                                                @NonNull PicturePrintPreview ivPreview6) {
        this.rootView = rootView;
        this.clPreviewTemplate = clPreviewTemplate;
        this.ivPreview1 = ivPreview1;
        this.ivPreview2 = ivPreview2;
        this.ivPreview3 = ivPreview3;
        this.ivPreview4 = ivPreview4;
        this.ivPreview5 = ivPreview5;
        this.ivPreview6 = ivPreview6;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout_* attributes are dropped and attaching it is
     * up to the caller.
     */
    @NonNull
    public static LayoutSixPreviewTemplateFourBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSixPreviewTemplateFourBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root matching layout params and
        // leaves attachment to the branch below.
        View root = inflater.inflate(R.layout.layout_six_preview_template_four, parent, false);
        // parent must be non-null whenever attachToParent is true, as addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSixPreviewTemplateFourBinding bind(@NonNull View rootView) {
        int id;
        // The root has to be a ConstraintLayout, or this cast throws before the slot lookups
        // begin.
        ConstraintLayout clPreviewTemplate = (ConstraintLayout) rootView;
        // A null lookup breaks out of this block past the return, and id still names the slot
        // searched. For example, a tree lacking only iv_preview_6 passes five lookups and then
        // reports iv_preview_6.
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

            // Every slot was found, so the root fills both the root and clPreviewTemplate
            // parameters.
            return new LayoutSixPreviewTemplateFourBinding((ConstraintLayout) rootView, clPreviewTemplate, ivPreview1,
                    ivPreview2, ivPreview3, ivPreview4, ivPreview5, ivPreview6);
        }
        // The missing id is turned into its resource name so the message identifies the slot.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
