/*
 * Wraps the item_attributes_list layout, exposing an image, a FrameLayout line and a title text as
 * typed fields. The inflate overloads build the tree without attaching, add it to the parent when
 * asked, and pass the root to bind. bind resolves the image, the line and the title by id in that
 * order and returns the binding only when all three are found. The first missing one makes bind
 * throw a NullPointerException whose message carries that view's resource name.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemAttributesListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivImage;

    /**
     * Declared as a FrameLayout, so the view with id line in the layout must be a FrameLayout or a
     * subclass for the lookup result to be usable.
     */
    @NonNull
    public final FrameLayout line;

    @NonNull
    public final TextView tvTitle;

    private ItemAttributesListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage,
                                      @NonNull FrameLayout line, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.line = line;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAttributesListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAttributesListBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the item root; the caller controls attachment
        // through attachToParent.
        View root = inflater.inflate(R.layout.item_attributes_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAttributesListBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        missingId: {
            // Order is image, line, title, so when several are missing the exception reports the
            // image first, then the line.
            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.line;
            FrameLayout line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other root type throws ClassCastException
            // after the lookups have passed.
            return new ItemAttributesListBinding((ConstraintLayout) rootView, ivImage, line, tvTitle);
        }
        // id holds the lookup that broke out of the block, and getResourceName turns it into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
