/*
 * Inflates the empty-history placeholder and binds its ConstraintLayout root, an ImageView and a
 * tip TextView. It has the same field names and child ids as the empty-document binding, but
 * inflates R.layout.empty_history_view. bind reuses the root as emptyDocView and looks up only the
 * two children.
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

public final class EmptyHistoryViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView: bind assigns the cast root to both fields.
     */
    @NonNull
    public final ConstraintLayout emptyDocView;

    @NonNull
    public final ImageView ivDocumentPrintEmpty;

    @NonNull
    public final TextView tvDocumentPrintEmptyTip;

    private EmptyHistoryViewBinding(@NonNull ConstraintLayout rootView,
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
    public static EmptyHistoryViewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not resolved into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyHistoryViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attach false so the returned view is the new root; parent supplies
        // only layout params, and addView below attaches it on request.
        View root = inflater.inflate(R.layout.empty_history_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyHistoryViewBinding bind(@NonNull View rootView) {
        // A missing child breaks out of the block with its id left in `id`.
        int id;
        missingId: {
            // The root is taken directly because the lookups below search beneath the root and do
            // not return it.
            ConstraintLayout emptyDocView = (ConstraintLayout) rootView;

            // The image is checked before the tip, so if both are missing the message names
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

            // Both this cast and the one above throw ClassCastException unless the layout's root
            // is a ConstraintLayout.
            return new EmptyHistoryViewBinding((ConstraintLayout) rootView, emptyDocView,
                    ivDocumentPrintEmpty, tvDocumentPrintEmptyTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
