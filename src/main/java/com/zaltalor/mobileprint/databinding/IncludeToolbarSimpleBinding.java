/*
 * Wraps the include_toolbar_simple layout, exposing a back image, the title text, and a title
 * container that is the root LinearLayout itself. inflate builds the view tree unattached, adds it
 * to the parent when asked, and passes the root to bind. bind looks up the back image and the
 * title by id and casts the root for the container. A missing child makes bind throw a
 * NullPointerException carrying that view's resource name; otherwise the binding holds the root
 * and all three views.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class IncludeToolbarSimpleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    /**
     * Holds the same object as the private root field, because bind assigns the root to it instead
     * of searching for a child.
     */
    @NonNull
    public final LinearLayout tittleLayout;

    @NonNull
    public final TextView tvTitle;

    private IncludeToolbarSimpleBinding(@NonNull LinearLayout rootView,
                                        @NonNull AppCompatImageView ivBack, @NonNull LinearLayout tittleLayout,
                                        @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tittleLayout = tittleLayout;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeToolbarSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeToolbarSimpleBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding by hand means the returned view is always the inflated
        // root, never the parent, which bind needs.
        View root = inflater.inflate(R.layout.include_toolbar_simple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeToolbarSimpleBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // No lookup is needed because the root plays this role, so only the cast can fail
            // here. id is left unchanged, so a failure on tv_title below is still reported under
            // tv_title.
            LinearLayout tittleLayout = (LinearLayout) rootView;

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new IncludeToolbarSimpleBinding((LinearLayout) rootView, ivBack, tittleLayout,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
