/*
 * Binds a preview template layout to typed fields ivPreview1 to ivPreview7: seven
 * PicturePrintPreview views under a ConstraintLayout root. The inflate overloads load the layout
 * resource and pass its root to bind. bind casts the root, looks up the seven previews in order
 * from 1 to 7 and builds the holder. If any preview is absent, bind throws, naming the first
 * missing id. The fields and ids match the other seven-preview bindings here; only the inflated
 * layout resource differs.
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

public final class LayoutSevenPreviewTemplateFiveBinding implements ViewBinding {
    /**
     * Same object as clPreviewTemplate; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clPreviewTemplate;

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
     * Private, so instances exist only after bind has found all seven previews.
     */
    private LayoutSevenPreviewTemplateFiveBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clPreviewTemplate, @NonNull PicturePrintPreview ivPreview1,
            @NonNull PicturePrintPreview ivPreview2, @NonNull PicturePrintPreview ivPreview3,
            @NonNull PicturePrintPreview ivPreview4, @NonNull PicturePrintPreview ivPreview5,
            @NonNull PicturePrintPreview ivPreview6, @NonNull PicturePrintPreview ivPreview7) {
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

    @NonNull
    public static LayoutSevenPreviewTemplateFiveBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent: the root gets no container layout params and stays detached until the caller
        // adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSevenPreviewTemplateFiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent with attach set to false lets the inflater build matching layout
        // params, while attaching is done by the addView below, so bind sees the same root either
        // way.
        View root = inflater.inflate(R.layout.layout_seven_preview_template_five, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSevenPreviewTemplateFiveBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; when a lookup returns null the block is left
        // with id still set, e.g. to R.id.iv_preview_4 if the fourth preview is absent.
        int id;
        missingId: {
            // This cast runs before id is first set, so a root that is not a ConstraintLayout
            // throws ClassCastException here rather than the missing-view exception.
            ConstraintLayout clPreviewTemplate = (ConstraintLayout) rootView;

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

            // Reached only when all seven previews were found; the root is stored both as the
            // getRoot value and as clPreviewTemplate.
            return new LayoutSevenPreviewTemplateFiveBinding((ConstraintLayout) rootView,
                    clPreviewTemplate, ivPreview1, ivPreview2, ivPreview3, ivPreview4, ivPreview5,
                    ivPreview6, ivPreview7);
        }
        // getResourceName turns the numeric id into its resource name for the message; only the
        // first missing preview is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
