/*
 * Binds the activity_attributes layout: inflate builds the tree, and bind looks up its list and
 * included title bar by id before constructing the holder, throwing if either is missing.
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

public final class ActivityAttributesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView mainList;

    @NonNull
    public final ActivityTitleBinding titleBar;

    /**
     * Private, so instances come only from bind, which has already checked every argument.
     */
    private ActivityAttributesBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView mainList, @NonNull ActivityTitleBinding titleBar) {
        this.rootView = rootView;
        this.mainList = mainList;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAttributesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAttributesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached even when attachToParent is true, because the addView below does the
        // attaching. With attachToParent true and a null parent, that addView call fails.
        View root = inflater.inflate(R.layout.activity_attributes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAttributesBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.main_list;
            RecyclerView mainList = ViewBindings.findChildViewById(rootView, id);
            if (mainList == null) {
                break missingId;
            }

            id = R.id.title_bar;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // titleBar is bound through ActivityTitleBinding rather than stored as a plain view,
            // and any exception from that nested bind propagates uncaught.
            ActivityTitleBinding binding_titleBar = ActivityTitleBinding.bind(titleBar);

            return new ActivityAttributesBinding((LinearLayout) rootView, mainList,
                    binding_titleBar);
        }
        // If main_list is missing, id still holds R.id.main_list and title_bar is never searched,
        // so only the first absent view is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
