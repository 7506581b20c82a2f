/*
 * Binds the search bar layout to typed fields: an edit text with a search icon and a delete icon
 * inside a RelativeLayout root. inflate loads the layout and hands its root to bind. bind looks up
 * the three children by id and throws with the first missing id's name if one is absent.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class LayoutSearchBinding implements ViewBinding {
    /**
     * Same object as search; both hold the inflated root that getRoot returns.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatEditText etSearch;

    @NonNull
    public final AppCompatImageView ivSearchDel;

    @NonNull
    public final AppCompatImageView ivSearchImg;

    @NonNull
    public final RelativeLayout search;

    private LayoutSearchBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatEditText etSearch, @NonNull AppCompatImageView ivSearchDel,
            @NonNull AppCompatImageView ivSearchImg, @NonNull RelativeLayout search) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ivSearchDel = ivSearchDel;
        this.ivSearchImg = ivSearchImg;
        this.search = search;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here; attaching happens in the
        // addView call below.
        View root = inflater.inflate(R.layout.layout_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSearchBinding bind(@NonNull View rootView) {
        // id is set before each lookup so the failure path can name the view that was not found,
        // e.g. R.id.iv_search_del if the delete icon is absent.
        int id;
        missingId: {
            id = R.id.et_search;
            AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.iv_search_del;
            AppCompatImageView ivSearchDel = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchDel == null) {
                break missingId;
            }

            id = R.id.iv_searchImg;
            AppCompatImageView ivSearchImg = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchImg == null) {
                break missingId;
            }

            // The root is cast instead of looked up, so a root that is not a RelativeLayout ends
            // in ClassCastException, not the missing-view exception.
            RelativeLayout search = (RelativeLayout) rootView;

            return new LayoutSearchBinding((RelativeLayout) rootView, etSearch, ivSearchDel,
                    ivSearchImg, search);
        }
        // Only the first missing id is reported; lookups after it are not attempted.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
