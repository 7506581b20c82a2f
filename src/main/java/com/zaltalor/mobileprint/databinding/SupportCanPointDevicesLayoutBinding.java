/*
 * Binds the support_can_point_devices_layout layout: a LinearLayout root with a button, a title
 * text, a RecyclerView and a secondary title text. The inflate overloads produce the view tree and
 * hand it to bind, which resolves the four children in a fixed order before calling the private
 * constructor. Binding stops at the first missing child and throws with that child's resource
 * name, so every returned instance has all four references.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class SupportCanPointDevicesLayoutBinding implements ViewBinding {

    /**
     * Root of the layout; getRoot returns it typed as LinearLayout.
     */
    private final LinearLayout rootView;
    @NonNull
    public final Button dialogGotIt;
    @NonNull
    public final TextView dialogTittleTextView;
    @NonNull
    public final RecyclerView rvScpSupportDevices;
    @NonNull
    public final TextView tvScpSecondaryTitle;

    private SupportCanPointDevicesLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button dialogGotIt, @NonNull TextView dialogTittleTextView, @NonNull RecyclerView rvScpSupportDevices, @NonNull TextView tvScpSecondaryTitle) {
        this.rootView = rootView;
        this.dialogGotIt = dialogGotIt;
        this.dialogTittleTextView = dialogTittleTextView;
        this.rvScpSupportDevices = rvScpSupportDevices;
        this.tvScpSecondaryTitle = tvScpSecondaryTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SupportCanPointDevicesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SupportCanPointDevicesLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the parent only lends layout params; the addView below attaches when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.support_can_point_devices_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SupportCanPointDevicesLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // Checks dialog_got_it, dialog_tittle_textView, rv_scp_support_devices,
        // tv_scp_secondary_title in that order; the first absent one is named in the error.
        missingId:
        {
            id = R.id.dialog_got_it;
            Button dialogGotIt = ViewBindings.findChildViewById(rootView, id);
            if (dialogGotIt == null) {
                break missingId;
            }

            id = R.id.dialog_tittle_textView;
            TextView dialogTittleTextView = ViewBindings.findChildViewById(rootView, id);
            if (dialogTittleTextView == null) {
                break missingId;
            }

            id = R.id.rv_scp_support_devices;
            // The generic lookup casts on assignment, so a view with this id that is not a
            // RecyclerView throws ClassCastException.
            RecyclerView rvScpSupportDevices = ViewBindings.findChildViewById(rootView, id);
            if (rvScpSupportDevices == null) {
                break missingId;
            }

            id = R.id.tv_scp_secondary_title;
            TextView tvScpSecondaryTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScpSecondaryTitle == null) {
                break missingId;
            }

            // ClassCastException here if the layout root is not a LinearLayout.
            return new SupportCanPointDevicesLayoutBinding((LinearLayout) rootView, dialogGotIt,
                    dialogTittleTextView, rvScpSupportDevices, tvScpSecondaryTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
