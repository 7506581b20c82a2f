/*
 * Binds the item_operation_video_search_item layout: a LinearLayout root with an icon and a name
 * text view. The inflate overloads inflate the layout and hand the tree to bind, which finds the
 * two children and reuses the root as llSearchItem. getRoot and llSearchItem therefore return the
 * same view. A missing child makes bind throw a NullPointerException naming it.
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

@SuppressWarnings("UnusedReturnValue")
public final class ItemOperationVideoSearchItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivDeviceIcon;

    @NonNull
    public final LinearLayout llSearchItem;

    @NonNull
    public final TextView tvDeviceName;

    private ItemOperationVideoSearchItemBinding(@NonNull LinearLayout rootView,
        @NonNull AppCompatImageView ivDeviceIcon, @NonNull LinearLayout llSearchItem,
        @NonNull TextView tvDeviceName) {
        this.rootView = rootView;
        this.ivDeviceIcon = ivDeviceIcon;
        this.llSearchItem = llSearchItem;
        this.tvDeviceName = tvDeviceName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOperationVideoSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOperationVideoSearchItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root; a non-null parent is
        // required only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_operation_video_search_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOperationVideoSearchItemBinding bind(@NonNull View rootView) {
        int id;
        // Each break exits with id holding the lookup that failed. With lookups ordered icon then
        // name, a layout lacking both reports iv_device_icon.
        missingId:
        {
            id = R.id.iv_device_icon;
            AppCompatImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceIcon == null) {
                break missingId;
            }

            // The root is the search item itself, so it is cast instead of looked up. Because the
            // cast follows the icon check, a missing icon is reported before a wrong root type
            // throws ClassCastException.
            LinearLayout llSearchItem = (LinearLayout) rootView;

            id = R.id.tv_device_name;
            TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceName == null) {
                break missingId;
            }

            return new ItemOperationVideoSearchItemBinding((LinearLayout) rootView, ivDeviceIcon,
                llSearchItem, tvDeviceName);
        }
        // Runs only after a break, turning the failing id into its package:type/name resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
