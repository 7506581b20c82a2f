/*
 * Binds the popupwindow_time_log layout, whose only required child is the contentTextView text
 * view. inflate creates the view tree and passes it to bind, which looks up that child and builds
 * the binding or throws if it is absent.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class PopupwindowTimeLogBinding implements ViewBinding {

    private final LinearLayout rootView;
    @NonNull
    public final TextView contentTextView;

    private PopupwindowTimeLogBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTextView) {
        this.rootView = rootView;
        this.contentTextView = contentTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupwindowTimeLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupwindowTimeLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the parent only supplies layout params; attachToParent true with a
        // null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.popupwindow_time_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupwindowTimeLogBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId:
        {
            // Only one lookup, so a failure here always reports content_textView.
            id = R.id.content_textView;
            TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
            if (contentTextView == null) {
                break missingId;
            }

            // ClassCastException is thrown here if the root of the layout is not a LinearLayout.
            return new PopupwindowTimeLogBinding((LinearLayout) rootView, contentTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
