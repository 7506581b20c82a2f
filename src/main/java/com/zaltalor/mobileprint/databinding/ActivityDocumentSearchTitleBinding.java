/*
 * Binds the search title layout, a LinearLayout root holding a search text field and two image
 * views, into typed fields. inflate builds R.layout.activity_document_search_title and passes the
 * root to bind. bind looks up the three children by id and returns an instance only when all of
 * them exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

/**
 * 文件搜索页头部
 */
@SuppressWarnings("all")
public final class ActivityDocumentSearchTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivSearchDel;

    @NonNull
    public final ImageView ivSearchImg;

    /**
     * Not a child view: bind assigns the root itself here, so llSearch and getRoot() return the
     * same LinearLayout.
     */
    @NonNull
    public final LinearLayout llSearch;

    private ActivityDocumentSearchTitleBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etSearch, @NonNull ImageView ivSearchDel,
            @NonNull ImageView ivSearchImg, @NonNull LinearLayout llSearch) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ivSearchDel = ivSearchDel;
        this.ivSearchImg = ivSearchImg;
        this.llSearch = llSearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDocumentSearchTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDocumentSearchTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater even when attaching, so the returned view is the layout
        // root rather than the parent. addView below then attaches it, which requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_document_search_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDocumentSearchTitleBinding bind(@NonNull View rootView) {
        // Looks up every required child view; on the first one missing, breaks out with its id.
        int id;
        missingId:
        {
            // Checked in this order, so when several views are absent the message names et_search
            // first, then iv_search_del, then iv_searchImg.
            id = R.id.et_search;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.iv_search_del;
            ImageView ivSearchDel = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchDel == null) {
                break missingId;
            }

            id = R.id.iv_searchImg;
            ImageView ivSearchImg = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchImg == null) {
                break missingId;
            }

            // The cast happens only after the child lookups, so a root that is not a LinearLayout
            // throws ClassCastException here only when all three children exist.
            LinearLayout llSearch = (LinearLayout) rootView;

            return new ActivityDocumentSearchTitleBinding((LinearLayout) rootView, etSearch,
                    ivSearchDel, ivSearchImg, llSearch);
        }
        // Reached only through break. For example, a missing iv_search_del yields a message ending
        // in id/iv_search_del.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
