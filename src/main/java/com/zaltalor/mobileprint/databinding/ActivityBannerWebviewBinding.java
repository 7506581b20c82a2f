/*
 * Binds the activity_banner_webview layout, exposing its fl_web frame and the included common
 * title as a nested binding. bind checks both by id and throws on the first one absent.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.databinding.ActivityCommonTitleBinding;
import com.zaltalor.mobileprint.R;

public final class ActivityBannerWebviewBinding implements ViewBinding {
    /**
     * Exposed via getRoot typed as LinearLayout, matching the cast performed in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flWeb;

    @NonNull
    public final ActivityCommonTitleBinding includeTitle;

    private ActivityBannerWebviewBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flWeb, @NonNull ActivityCommonTitleBinding includeTitle) {
        this.rootView = rootView;
        this.flWeb = flWeb;
        this.includeTitle = includeTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBannerWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the caller must add the returned root
        // to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBannerWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_banner_webview, parent, false);
        // Attachment happens here instead of inside the inflater call, so bind always receives the
        // layout's own root, not the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBannerWebviewBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.fl_web;
            FrameLayout flWeb = ViewBindings.findChildViewById(rootView, id);
            if (flWeb == null) {
                break missingId;
            }

            id = R.id.include_title;
            View includeTitle = ViewBindings.findChildViewById(rootView, id);
            if (includeTitle == null) {
                break missingId;
            }
            // The include_title view is the root of the included layout, so
            // ActivityCommonTitleBinding.bind resolves its children. Any exception from that call
            // is not caught here.
            ActivityCommonTitleBinding binding_includeTitle = ActivityCommonTitleBinding.bind(includeTitle);

            // The cast to LinearLayout means a tree with a different root type fails with
            // ClassCastException instead of the missing-view message.
            return new ActivityBannerWebviewBinding((LinearLayout) rootView, flWeb,
                    binding_includeTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
