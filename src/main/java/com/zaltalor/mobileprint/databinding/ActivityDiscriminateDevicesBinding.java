/*
 * Binds R.layout.activity_discriminate_devices to typed fields: the LinearLayout root, an included
 * title bar wrapped in ActivityTitleBinding, and a RecyclerView. Both inflate methods inflate
 * without attaching, add the root to the parent on request, and end in bind. bind looks up the two
 * children in order and throws with the resource name of the first one absent, so an instance
 * exists only when every field is set.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ActivityDiscriminateDevicesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout dlPrintLayout;

    @NonNull
    public final ActivityTitleBinding includeTitle;

    @NonNull
    public final RecyclerView rvSupportBTDevices;

    private ActivityDiscriminateDevicesBinding(@NonNull LinearLayout rootView,
                                               @NonNull LinearLayout dlPrintLayout, @NonNull ActivityTitleBinding includeTitle,
                                               @NonNull RecyclerView rvSupportBTDevices) {
        this.rootView = rootView;
        this.dlPrintLayout = dlPrintLayout;
        this.includeTitle = includeTitle;
        this.rvSupportBTDevices = rvSupportBTDevices;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDiscriminateDevicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDiscriminateDevicesBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind needs; the
        // parent, if any, only supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_discriminate_devices, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDiscriminateDevicesBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // The root itself serves as dlPrintLayout, so it needs no lookup and cannot fail;
            // rootView and dlPrintLayout therefore hold the same object.
            LinearLayout dlPrintLayout = (LinearLayout) rootView;

            id = R.id.include_title;
            View includeTitle = ViewBindings.findChildViewById(rootView, id);
            if (includeTitle == null) {
                break missingId;
            }
            // The nested bind can throw on its own for ids missing inside the included title
            // layout.
            ActivityTitleBinding binding_includeTitle = ActivityTitleBinding.bind(includeTitle);

            id = R.id.rv_supportBTDevices;
            RecyclerView rvSupportBTDevices = ViewBindings.findChildViewById(rootView, id);
            if (rvSupportBTDevices == null) {
                break missingId;
            }

            // Both LinearLayout arguments are the same root, cast twice; the RecyclerView comes
            // only from the lookup above.
            return new ActivityDiscriminateDevicesBinding((LinearLayout) rootView, dlPrintLayout,
                    binding_includeTitle, rvSupportBTDevices);
        }
        // Reached only through a break, with id holding the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
