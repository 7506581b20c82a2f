/*
 * Inflates the layout that offers taking a picture or picking from the gallery, and binds its
 * LinearLayout root and three TextViews. Each inflate path ends in bind, which looks up the
 * children by id and builds the binding only when all of them are found.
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

public final class DialogTakePictureAndGalleryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvPickGallery;

    @NonNull
    public final TextView tvTakePictureCopy;

    private DialogTakePictureAndGalleryBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvCancel, @NonNull TextView tvPickGallery,
            @NonNull TextView tvTakePictureCopy) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvPickGallery = tvPickGallery;
        this.tvTakePictureCopy = tvTakePictureCopy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTakePictureAndGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes have no container to resolve against;
        // pass a parent to keep them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTakePictureAndGalleryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so the returned view is the inflated root and
        // attaching is left to the addView below.
        View root = inflater.inflate(R.layout.dialog_take_picture_and_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTakePictureAndGalleryBinding bind(@NonNull View rootView) {
        // A missing child breaks out of the block with its id left in `id`.
        int id;
        // Lookups run cancel, gallery, then take-picture; the first missing child stops the chain,
        // so if tvCancel and tvTakePictureCopy are both absent the error names tv_cancel.
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_pick_gallery;
            TextView tvPickGallery = ViewBindings.findChildViewById(rootView, id);
            if (tvPickGallery == null) {
                break missingId;
            }

            id = R.id.tv_take_picture_copy;
            TextView tvTakePictureCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvTakePictureCopy == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new DialogTakePictureAndGalleryBinding((LinearLayout) rootView, tvCancel,
                    tvPickGallery, tvTakePictureCopy);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
