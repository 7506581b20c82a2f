/*
 * Binds a layout holding seven PicturePrintPreview slots to typed final fields, so callers reach
 * each slot without their own id lookups. Both inflate overloads build the view tree and hand its
 * root to bind. bind looks up the slots in order and passes them to the private constructor, and
 * it also accepts a tree inflated elsewhere. A missing slot ends in an exception that names its
 * id.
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

public final class LayoutSevenPreviewTemplateSixBinding implements ViewBinding {
    /**
     * Root of the bound tree; bind casts the one root view for both fields, so this is the same
     * object as clPreviewTemplate.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clPreviewTemplate;

    /**
     * The seven slots follow the ids iv_preview_1 through iv_preview_7 in order, and each is
     * non-null once bind has returned.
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

    private LayoutSevenPreviewTemplateSixBinding(@NonNull ConstraintLayout rootView,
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
     * With no parent the root's layout_* attributes have nothing to resolve against, and the
     * caller must add the returned root to a container itself.
     */
    @NonNull
    public static LayoutSevenPreviewTemplateSixBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSevenPreviewTemplateSixBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from the
        // parent while leaving the view detached, so the root is attached only by the step below.
        View root = inflater.inflate(R.layout.layout_seven_preview_template_six, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSevenPreviewTemplateSixBinding bind(@NonNull View rootView) {
        int id;
        // A root that is not a ConstraintLayout fails here with a ClassCastException before any id
        // is searched.
        ConstraintLayout clPreviewTemplate = (ConstraintLayout) rootView;
        // Each lookup stores its id before searching, and a miss breaks out of this labeled block
        // to the throw, skipping the return. For example, if iv_preview_1 and iv_preview_2 are
        // found but iv_preview_3 is not, id still holds iv_preview_3 when the message is built.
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

            // Reached only after all seven lookups succeed; rootView is passed twice, once as the
            // root and once as clPreviewTemplate.
            return new LayoutSevenPreviewTemplateSixBinding((ConstraintLayout) rootView, clPreviewTemplate,
                    ivPreview1, ivPreview2, ivPreview3, ivPreview4, ivPreview5, ivPreview6, ivPreview7);
        }
        // The message gives the resource name of the first missing id, looked up through the
        // root's Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
