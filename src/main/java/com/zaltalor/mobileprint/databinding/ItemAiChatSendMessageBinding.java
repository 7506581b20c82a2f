/*
 * Wraps the item_ai_chat_send_message layout, whose whole content is one AppCompatTextView
 * returned by getRoot with no other fields. The inflate overloads build it unattached, add it to
 * the parent only when asked, and hand it to bind, which null-checks and casts the root before
 * storing it.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zaltalor.mobileprint.R;

public final class ItemAiChatSendMessageBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    private ItemAiChatSendMessageBinding(@NonNull AppCompatTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAiChatSendMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAiChatSendMessageBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps the return value the text view itself; with attachToParent
        // true the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_ai_chat_send_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAiChatSendMessageBinding bind(@NonNull View rootView) {
        // A null root is rejected here with the message "rootView", since the @NonNull annotation
        // does not stop null at runtime.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast requires the root to be an AppCompatTextView and throws ClassCastException
        // otherwise.
        return new ItemAiChatSendMessageBinding((AppCompatTextView) rootView);
    }
}
