/*
 * Maps a layout of seven PicturePrintPreview slots onto final typed fields. Either inflate
 * overload creates the views and forwards the root to bind. bind resolves the seven slot ids one
 * after another and builds the instance through the private constructor, and it also works on a
 * tree inflated by other means. The binding keeps only these references and stops with an
 * exception at the first slot it cannot find.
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

public final class LayoutSevenPreviewTemplateThreeBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same view that bind casts and stores as clPreviewTemplate.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clPreviewTemplate;

    /**
     * The slots iv_preview_1 to iv_preview_7, looked up in this order; bind leaves none of them
     * null.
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
     * Private, so bind is the only path to an instance, and bind's null checks are what guarantee
     * every field is set.
     */
    private LayoutSevenPreviewTemplateThreeBinding(@NonNull ConstraintLayout rootView,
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
     * Inflates with a null parent, so root layout_* attributes are not resolved and attaching the
     * root is left to the caller.
     */
    @NonNull
    public static LayoutSevenPreviewTemplateThreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSevenPreviewTemplateThreeBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can create matching layout params; attach is
        // false here, so adding to the parent is handled only by the branch below.
        View root = inflater.inflate(R.layout.layout_seven_preview_template_three, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSevenPreviewTemplateThreeBinding bind(@NonNull View rootView) {
        int id;
        // The root must be a ConstraintLayout, or this cast throws before any slot is searched.
        ConstraintLayout clPreviewTemplate = (ConstraintLayout) rootView;
        // id is set before each search, so a null result breaks to the throw with id naming the
        // slot that failed; if all of iv_preview_1 to iv_preview_6 resolve but iv_preview_7 does
        // not, the message names iv_preview_7.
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

            // All seven slots were found; the root doubles as clPreviewTemplate.
            return new LayoutSevenPreviewTemplateThreeBinding((ConstraintLayout) rootView, clPreviewTemplate,
                    ivPreview1, ivPreview2, ivPreview3, ivPreview4, ivPreview5, ivPreview6, ivPreview7);
        }
        // The id is turned into its resource name through the root's Resources for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
