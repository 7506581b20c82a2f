/*
 * Inflates the empty-document placeholder and binds its ConstraintLayout root, an ImageView and a
 * tip TextView. bind treats the root itself as the emptyDocView field and looks up only the two
 * inner children by id, so an id on the root is never searched for.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class EmptyDocViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView, because bind stores the root here.
     */
    @NonNull
    public final ConstraintLayout emptyDocView;

    @NonNull
    public final ImageView ivDocumentPrintEmpty;

    @NonNull
    public final TextView tvDocumentPrintEmptyTip;

    private EmptyDocViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout emptyDocView, @NonNull ImageView ivDocumentPrintEmpty,
            @NonNull TextView tvDocumentPrintEmptyTip) {
        this.rootView = rootView;
        this.emptyDocView = emptyDocView;
        this.ivDocumentPrintEmpty = ivDocumentPrintEmpty;
        this.tvDocumentPrintEmptyTip = tvDocumentPrintEmptyTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyDocViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes from the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyDocViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false, so the inflated root is returned and attaching is left to the addView
        // that follows.
        View root = inflater.inflate(R.layout.empty_doc_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyDocViewBinding bind(@NonNull View rootView) {
        // A missing child breaks out of the block with its id left in `id`.
        int id;
        missingId: {
            // The root is reused here instead of being searched for, since the child lookups below
            // look beneath the root and would not return it.
            ConstraintLayout emptyDocView = (ConstraintLayout) rootView;

            // The image is checked before the tip, so a layout missing both reports
            // iv_document_print_empty.
            id = R.id.iv_document_print_empty;
            ImageView ivDocumentPrintEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivDocumentPrintEmpty == null) {
                break missingId;
            }

            id = R.id.tv_document_print_empty_tip;
            TextView tvDocumentPrintEmptyTip = ViewBindings.findChildViewById(rootView, id);
            if (tvDocumentPrintEmptyTip == null) {
                break missingId;
            }

            // The root is cast again for the rootView field; both casts throw ClassCastException
            // unless the root is a ConstraintLayout.
            return new EmptyDocViewBinding((ConstraintLayout) rootView, emptyDocView,
                    ivDocumentPrintEmpty, tvDocumentPrintEmptyTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
