/*
 * Binds R.layout.activity_distrbution_wifi to three typed fields under a LinearLayout root: a
 * RecyclerView, an included title bar wrapped in ActivityTitleBinding, and a TextView. inflate
 * inflates unattached, adds the root to the parent on request, and calls bind. bind fetches
 * main_list, title_bar and tv_tip in that order and throws with the resource name of the first one
 * missing.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ActivityDistrbutionWifiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView mainList;

    @NonNull
    public final ActivityTitleBinding titleBar;

    @NonNull
    public final TextView tvTip;

    private ActivityDistrbutionWifiBinding(@NonNull LinearLayout rootView,
                                           @NonNull RecyclerView mainList, @NonNull ActivityTitleBinding titleBar,
                                           @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.mainList = mainList;
        this.titleBar = titleBar;
        this.tvTip = tvTip;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDistrbutionWifiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDistrbutionWifiBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind gets the layout root; the parent, if any, only lends
        // layout parameters.
        View root = inflater.inflate(R.layout.activity_distrbution_wifi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDistrbutionWifiBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.main_list;
            RecyclerView mainList = ViewBindings.findChildViewById(rootView, id);
            if (mainList == null) {
                break missingId;
            }

            id = R.id.title_bar;
            // Taken as a plain View, since only ActivityTitleBinding knows the type of the
            // included root.
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // May throw for ids missing inside the title layout, before tv_tip is looked up.
            ActivityTitleBinding binding_titleBar = ActivityTitleBinding.bind(titleBar);

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // The root is cast only here, after all three lookups pass; a root of another type
            // fails with ClassCastException, not with the missing-view message.
            return new ActivityDistrbutionWifiBinding((LinearLayout) rootView, mainList, binding_titleBar,
                    tvTip);
        }
        // id still holds the lookup that failed; for example, a layout without tv_tip is reported
        // by that entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
