/*
 * Binds the item_operation_video_search layout, whose RelativeLayout root is exposed both
 * privately through getRoot and publicly as clSearchHistoryItem. Its only required child is
 * tv_series_name. With a single lookup, bind checks it inline and needs no labeled block, throwing
 * a NullPointerException with the resource name when it is absent.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

@SuppressWarnings("UnusedReturnValue")
public final class ItemOperationVideoSearchBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout clSearchHistoryItem;

    @NonNull
    public final TextView tvSeriesName;

    private ItemOperationVideoSearchBinding(@NonNull RelativeLayout rootView,
        @NonNull RelativeLayout clSearchHistoryItem, @NonNull TextView tvSeriesName) {
        this.rootView = rootView;
        this.clSearchHistoryItem = clSearchHistoryItem;
        this.tvSeriesName = tvSeriesName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOperationVideoSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOperationVideoSearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_operation_video_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOperationVideoSearchBinding bind(@NonNull View rootView) {
        // The cast runs before the lookup, so a root that is not a RelativeLayout fails with
        // ClassCastException before a missing child could be reported.
        RelativeLayout clSearchHistoryItem = (RelativeLayout) rootView;

        int id = R.id.tv_series_name;
        TextView tvSeriesName = ViewBindings.findChildViewById(rootView, id);
        // The only required child; its resource name is resolved to package:type/name so the
        // message identifies it.
        if (tvSeriesName == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // rootView and clSearchHistoryItem receive the same object.
        return new ItemOperationVideoSearchBinding((RelativeLayout) rootView, clSearchHistoryItem,
            tvSeriesName);
    }
}
