/*
 * Wraps the item_ai_prompt_label layout, whose root is a single LinearGradientTextView exposed
 * both by getRoot and by the label field. The inflate overloads build the view unattached, add it
 * to the parent when asked, and pass it to bind. bind rejects a null root and casts it, so no
 * missing-child error can arise.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.widget.LinearGradientTextView;

public final class ItemAiPromptLabelBinding implements ViewBinding {
    @NonNull
    private final LinearGradientTextView rootView;

    /**
     * The same object as the root view; the label and the item are one widget.
     */
    @NonNull
    public final LinearGradientTextView atvAiPromptLabel;

    private ItemAiPromptLabelBinding(@NonNull LinearGradientTextView rootView,
                                     @NonNull LinearGradientTextView atvAiPromptLabel) {
        this.rootView = rootView;
        this.atvAiPromptLabel = atvAiPromptLabel;
    }

    @Override
    @NonNull
    public LinearGradientTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAiPromptLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAiPromptLabelBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, supplies layout params only; addView below attaches it when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_ai_prompt_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAiPromptLabelBinding bind(@NonNull View rootView) {
        // A null root stops here with the message "rootView", because @NonNull is not checked at
        // runtime.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must itself be a LinearGradientTextView, otherwise this cast throws
        // ClassCastException.
        LinearGradientTextView atvAiPromptLabel = (LinearGradientTextView) rootView;

        return new ItemAiPromptLabelBinding((LinearGradientTextView) rootView, atvAiPromptLabel);
    }
}
