/*
 * Gives typed access to the item_my_home layout, whose root is a ConstraintLayout. The inflate
 * overloads inflate the layout and defer to bind, which collects a divider, two icons and a label
 * from under the root. The same root object is stored twice: as the private rootView returned by
 * getRoot and as the public itemRootLayout. Any missing child makes bind throw instead of
 * returning a partial binding.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

@SuppressWarnings("UnusedReturnValue")
public final class ItemMyHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    /**
     * The root view itself, not a child, so it always refers to the same object as getRoot.
     */
    @NonNull
    public final ConstraintLayout itemRootLayout;

    @NonNull
    public final ImageView ivItemMyHomeEndIcon;

    @NonNull
    public final AppCompatImageView ivItemMyHomeIcon;

    @NonNull
    public final TextView tvItemMyHomeLabel;

    private ItemMyHomeBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
        @NonNull ConstraintLayout itemRootLayout, @NonNull ImageView ivItemMyHomeEndIcon,
        @NonNull AppCompatImageView ivItemMyHomeIcon, @NonNull TextView tvItemMyHomeLabel) {
        this.rootView = rootView;
        this.divider = divider;
        this.itemRootLayout = itemRootLayout;
        this.ivItemMyHomeEndIcon = ivItemMyHomeEndIcon;
        this.ivItemMyHomeIcon = ivItemMyHomeIcon;
        this.tvItemMyHomeLabel = tvItemMyHomeLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout root is what gets bound. The optional parent only
        // shapes the root's layout params until the manual addView below, which needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_my_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyHomeBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order divider, end icon, icon, label. A break leaves id on the first
        // one that failed, and that id is the one reported.
        missingId:
        {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The root carries this layout's root id, so it is taken by a cast instead of a
            // lookup. The cast sits after the divider check, so a missing divider is reported
            // before a wrong root type could throw ClassCastException.
            ConstraintLayout itemRootLayout = (ConstraintLayout) rootView;

            id = R.id.iv_item_my_home_end_icon;
            ImageView ivItemMyHomeEndIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivItemMyHomeEndIcon == null) {
                break missingId;
            }

            id = R.id.iv_item_my_home_icon;
            AppCompatImageView ivItemMyHomeIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivItemMyHomeIcon == null) {
                break missingId;
            }

            id = R.id.tv_item_my_home_label;
            TextView tvItemMyHomeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvItemMyHomeLabel == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as itemRootLayout, both pointing
            // at the same ConstraintLayout.
            return new ItemMyHomeBinding((ConstraintLayout) rootView, divider, itemRootLayout,
                ivItemMyHomeEndIcon, ivItemMyHomeIcon, tvItemMyHomeLabel);
        }
        // Only reachable by a break. The numeric id is resolved to its package:type/name resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
