/*
 * Binds the item_operation_video_group layout, whose root is a single TextView with no child
 * lookups. bind casts the root and stores it as both rootView and tvGroup, so the two fields
 * always refer to the same view.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltalor.mobileprint.R;

@SuppressWarnings("UnusedReturnValue")
public final class ItemOperationVideoGroupBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvGroup;

    private ItemOperationVideoGroupBinding(@NonNull TextView rootView, @NonNull TextView tvGroup) {
        this.rootView = rootView;
        this.tvGroup = tvGroup;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOperationVideoGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOperationVideoGroupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_operation_video_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOperationVideoGroupBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so a null root is rejected here with a
        // NullPointerException whose message is "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The whole layout is this TextView, so the root doubles as tvGroup; a root of another
        // type throws ClassCastException.
        TextView tvGroup = (TextView) rootView;

        return new ItemOperationVideoGroupBinding((TextView) rootView, tvGroup);
    }
}
