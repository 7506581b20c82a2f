/*
 * Binds a layout with six PicturePrintPreview slots to final typed fields. Both inflate overloads
 * build the view tree and pass its root to bind. bind finds the six slots in order and hands them
 * to the private constructor, and it also accepts a tree inflated elsewhere. The first missing
 * slot causes an exception that names its id.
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

public final class LayoutSixPreviewTemplateFiveBinding implements ViewBinding {
    /**
     * bind stores the same root view here and in clPreviewTemplate.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clPreviewTemplate;

    /**
     * Slots iv_preview_1 through iv_preview_6 in order; bind returns only when all six are found.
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
     * Private, so instances come only from bind, whose checks keep every field non-null.
     */
    private LayoutSixPreviewTemplateFiveBinding(@NonNull ConstraintLayout rootView,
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
     * With no parent the root's layout_* attributes are not applied, and the caller must attach
     * the root itself.
     */
    @NonNull
    public static LayoutSixPreviewTemplateFiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSixPreviewTemplateFiveBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params, but attach is false, so the root joins the parent only
        // through the branch below.
        View root = inflater.inflate(R.layout.layout_six_preview_template_five, parent, false);
        // attachToParent set to true requires a non-null parent, because addView is invoked on it
        // unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSixPreviewTemplateFiveBinding bind(@NonNull View rootView) {
        int id;
        // A root that is not a ConstraintLayout throws ClassCastException here, before any slot is
        // searched.
        ConstraintLayout clPreviewTemplate = (ConstraintLayout) rootView;
        // Each step records its id before searching, so a miss breaks to the throw with the
        // failing id in hand. For example, finding iv_preview_1 to iv_preview_3 but not
        // iv_preview_4 reports iv_preview_4.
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

            // All six slots resolved; the root is passed twice, as itself and as
            // clPreviewTemplate.
            return new LayoutSixPreviewTemplateFiveBinding((ConstraintLayout) rootView, clPreviewTemplate,
                    ivPreview1, ivPreview2, ivPreview3, ivPreview4, ivPreview5, ivPreview6);
        }
        // The resource name of the failing id, resolved through the root's Resources, forms the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
