/*
 * Binds the activity_bap_search_device layout, giving typed access to its ten required views, one
 * of them the included title wrapped as an ActivityTitleBinding. inflate builds the tree without
 * attaching and passes it to bind. bind checks each id in field order and stops at the first
 * missing view with a NullPointerException naming it. Only a fully resolved tree produces an
 * instance, so every public field is non-null once a binding exists.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.modules.homePage.searchDevice.SearchDeviceList;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityBapSearchDeviceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgSearchGif;

    @NonNull
    public final ActivityTitleBinding includeTitle;

    /**
     * Typed as SearchDeviceList, so the view under R.id.recyclerView must be that class; a view of
     * another class there fails with ClassCastException in bind.
     */
    @NonNull
    public final SearchDeviceList recyclerView;

    @NonNull
    public final SmartRefreshLayout refresh;

    /**
     * A plain TextView here, although another binding uses the same search id for a
     * CustomSearchView; each layout's id is looked up independently.
     */
    @NonNull
    public final TextView search;

    @NonNull
    public final TextView searchError;

    @NonNull
    public final LinearLayout searchResult;

    @NonNull
    public final ConstraintLayout searching;

    @NonNull
    public final TextView tvChineseTip2;

    @NonNull
    public final TextView tvTips;

    /**
     * Four parameters are TextView, so their order must stay in step with the new call in bind,
     * where a swap would compile but attach the wrong text views.
     */
    private ActivityBapSearchDeviceBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgSearchGif, @NonNull ActivityTitleBinding includeTitle,
            @NonNull SearchDeviceList recyclerView, @NonNull SmartRefreshLayout refresh,
            @NonNull TextView search, @NonNull TextView searchError,
            @NonNull LinearLayout searchResult, @NonNull ConstraintLayout searching,
            @NonNull TextView tvChineseTip2, @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.imgSearchGif = imgSearchGif;
        this.includeTitle = includeTitle;
        this.recyclerView = recyclerView;
        this.refresh = refresh;
        this.search = search;
        this.searchError = searchError;
        this.searchResult = searchResult;
        this.searching = searching;
        this.tvChineseTip2 = tvChineseTip2;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBapSearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBapSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params for the root; attaching is left to the check below.
        View root = inflater.inflate(R.layout.activity_bap_search_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBapSearchDeviceBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.img_search_gif;
            ImageView imgSearchGif = ViewBindings.findChildViewById(rootView, id);
            if (imgSearchGif == null) {
                break missingId;
            }

            id = R.id.include_title;
            View includeTitle = ViewBindings.findChildViewById(rootView, id);
            if (includeTitle == null) {
                break missingId;
            }
            // The nested binding resolves the included title's children, and any exception it
            // raises passes straight to the caller uncaught.
            ActivityTitleBinding binding_includeTitle = ActivityTitleBinding.bind(includeTitle);

            id = R.id.recyclerView;
            SearchDeviceList recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh;
            SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            // Lookup order matches field order, which decides which id is reported when several
            // views are missing: only the earliest is named.
            id = R.id.search;
            TextView search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            id = R.id.search_error;
            TextView searchError = ViewBindings.findChildViewById(rootView, id);
            if (searchError == null) {
                break missingId;
            }

            id = R.id.search_result;
            LinearLayout searchResult = ViewBindings.findChildViewById(rootView, id);
            if (searchResult == null) {
                break missingId;
            }

            id = R.id.searching;
            ConstraintLayout searching = ViewBindings.findChildViewById(rootView, id);
            if (searching == null) {
                break missingId;
            }

            id = R.id.tv_chinese_tip2;
            TextView tvChineseTip2 = ViewBindings.findChildViewById(rootView, id);
            if (tvChineseTip2 == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // Root cast to LinearLayout; a different root type throws ClassCastException instead
            // of the missing-view error.
            return new ActivityBapSearchDeviceBinding((LinearLayout) rootView, imgSearchGif,
                    binding_includeTitle, recyclerView, refresh, search, searchError, searchResult,
                    searching, tvChineseTip2, tvTips);
        }
        // Reached only via break. For example, with search_error and tv_tips both absent, id stops
        // at R.id.search_error and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
