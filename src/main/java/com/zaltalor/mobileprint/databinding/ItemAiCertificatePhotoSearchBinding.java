/*
 * Wraps the item_ai_certificate_photo_search layout, whose root is a single AppCompatTextView
 * exposed both as the root and as the keyword field. The inflate overloads build the view
 * unattached, add it to the parent when asked, and pass it to bind, which only checks for null and
 * casts. Since there are no child lookups, the only failures are a null root or a root of another
 * type.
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

public final class ItemAiCertificatePhotoSearchBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    /**
     * Points to the same AppCompatTextView that getRoot returns, so changing its text changes the
     * root.
     */
    @NonNull
    public final AppCompatTextView atvItemCpsKeyWord;

    private ItemAiCertificatePhotoSearchBinding(@NonNull AppCompatTextView rootView,
                                                @NonNull AppCompatTextView atvItemCpsKeyWord) {
        this.rootView = rootView;
        this.atvItemCpsKeyWord = atvItemCpsKeyWord;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAiCertificatePhotoSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAiCertificatePhotoSearchBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_ai_certificate_photo_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAiCertificatePhotoSearchBinding bind(@NonNull View rootView) {
        // An explicit check is needed because @NonNull is not enforced at runtime; a null root
        // fails here with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The keyword view is the root itself, so there is no child to miss; a root that is not an
        // AppCompatTextView throws ClassCastException.
        AppCompatTextView atvItemCpsKeyWord = (AppCompatTextView) rootView;

        return new ItemAiCertificatePhotoSearchBinding((AppCompatTextView) rootView, atvItemCpsKeyWord
        );
    }
}
