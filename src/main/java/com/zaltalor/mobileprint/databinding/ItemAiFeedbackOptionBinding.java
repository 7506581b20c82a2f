/*
 * Wraps the item_ai_feedback_option layout, whose root is a single LinearGradientTextView exposed
 * both by getRoot and by the option field. The inflate overloads build the view unattached, add it
 * to the parent when asked, and pass it to bind. bind does no child lookups: it rejects a null
 * root and casts the root to fill both references.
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

public final class ItemAiFeedbackOptionBinding implements ViewBinding {
    @NonNull
    private final LinearGradientTextView rootView;

    /**
     * Holds the same LinearGradientTextView as the root, so text or style set here is the whole
     * item's appearance.
     */
    @NonNull
    public final LinearGradientTextView atvAiFeedBackOption;

    private ItemAiFeedbackOptionBinding(@NonNull LinearGradientTextView rootView,
                                        @NonNull LinearGradientTextView atvAiFeedBackOption) {
        this.rootView = rootView;
        this.atvAiFeedBackOption = atvAiFeedBackOption;
    }

    @Override
    @NonNull
    public LinearGradientTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAiFeedbackOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAiFeedbackOptionBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_ai_feedback_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAiFeedbackOptionBinding bind(@NonNull View rootView) {
        // Checks for null explicitly because @NonNull is only an annotation; a null root fails
        // with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // There is no child to look up because the option text is the root, and only a root of
        // another type can fail, with ClassCastException.
        LinearGradientTextView atvAiFeedBackOption = (LinearGradientTextView) rootView;

        return new ItemAiFeedbackOptionBinding((LinearGradientTextView) rootView, atvAiFeedBackOption
        );
    }
}
