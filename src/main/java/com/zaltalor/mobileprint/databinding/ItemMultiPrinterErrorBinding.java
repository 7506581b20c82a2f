/*
 * Wraps the views of the item_multi_printer_error layout in typed fields so callers do not repeat
 * id lookups. Both inflate overloads build the layout's view tree and pass it to bind. bind looks
 * up four required children under the root, casts the root to LinearLayout and stores all of them
 * once in final fields. A binding exists only when every child was found; otherwise bind throws
 * and no object is created.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.view.RoundClipNestedScrollerView;
import com.example.model_common.view.RoundClipTextView;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.modules.myHome.message.widget.DotView;

/** Inflates and binds the multi-printer error row. */
public final class ItemMultiPrinterErrorBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which returns the same instance that bind
     * received.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundClipNestedScrollerView rnsContainer;

    @NonNull
    public final RoundClipTextView tvMessage;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final DotView viewIndex;

    private ItemMultiPrinterErrorBinding(@NonNull LinearLayout rootView,
            @NonNull RoundClipNestedScrollerView rnsContainer,
            @NonNull RoundClipTextView tvMessage,
            @NonNull AppCompatTextView tvTitle,
            @NonNull DotView viewIndex) {
        this.rootView = rootView;
        this.rnsContainer = rnsContainer;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
        this.viewIndex = viewIndex;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMultiPrinterErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false means the root gets no layout params from a
        // container, and the caller must add it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMultiPrinterErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so inflate returns the layout's own root rather than the
        // parent. A given parent still supplies layout params, and attaching is done by hand
        // below.
        View root = inflater.inflate(R.layout.item_multi_printer_error, parent, false);
        // attachToParent true requires a non-null parent; otherwise addView is called on null and
        // throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMultiPrinterErrorBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block while id still holds the id it was
        // looking for. Lookups run top to bottom, so if tv_message and tv_title are both absent,
        // the error names tv_message.
        missingId:
        {
            id = R.id.rns_container;
            RoundClipNestedScrollerView rnsContainer = ViewBindings.findChildViewById(rootView, id);
            if (rnsContainer == null) {
                break missingId;
            }

            id = R.id.tv_message;
            RoundClipTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_index;
            DotView viewIndex = ViewBindings.findChildViewById(rootView, id);
            if (viewIndex == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout, and any other root type throws
            // ClassCastException here. This check comes only after all four children were found.
            return new ItemMultiPrinterErrorBinding((LinearLayout) rootView, rnsContainer,
                    tvMessage, tvTitle, viewIndex);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
