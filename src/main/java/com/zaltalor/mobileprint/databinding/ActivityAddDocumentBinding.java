/*
 * Binds the add document page: inflate builds R.layout.activity_add_document and passes its root
 * to bind, which finds the title and content editors, the print button, the clear, copy and save
 * controls, the word count text and the scroll container by ID. The title bar comes from the
 * shared common module and is wrapped in ActivityCommonTitleBinding. Each lookup runs in turn, and
 * the first one that finds nothing makes bind throw a NullPointerException naming that view's
 * resource ID, so no partly filled binding is ever returned.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.databinding.ActivityCommonTitleBinding;
import com.zaltalor.mobileprint.R;

/**
 * 描述：新增文档页面
 */
public final class ActivityAddDocumentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnPrint;

    @NonNull
    public final ConstraintLayout clClearAndSave;

    /**
     * Typed as LinearLayout, so the element with ID cl_operation in the layout must be a
     * LinearLayout for the later field access to work.
     */
    @NonNull
    public final LinearLayout clOperation;

    @NonNull
    public final AppCompatEditText etContent;

    @NonNull
    public final AppCompatEditText etTitle;

    /**
     * Comes from the common module's title binding rather than this package's
     * ActivityTitleBinding, so its child fields follow that layout.
     */
    @NonNull
    public final ActivityCommonTitleBinding includeTitle;

    @NonNull
    public final AppCompatImageView ivTitleDel;

    @NonNull
    public final NestedScrollView nsvContent;

    @NonNull
    public final TextView tvClear;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvWords;

    /**
     * Private; bind is the only caller, and it passes views it has already checked for null.
     */
    private ActivityAddDocumentBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton btnPrint, @NonNull ConstraintLayout clClearAndSave,
            @NonNull LinearLayout clOperation, @NonNull AppCompatEditText etContent,
            @NonNull AppCompatEditText etTitle, @NonNull ActivityCommonTitleBinding includeTitle,
            @NonNull AppCompatImageView ivTitleDel, @NonNull NestedScrollView nsvContent,
            @NonNull TextView tvClear, @NonNull TextView tvCopy, @NonNull TextView tvSave,
            @NonNull TextView tvWords) {
        this.rootView = rootView;
        this.btnPrint = btnPrint;
        this.clClearAndSave = clClearAndSave;
        this.clOperation = clOperation;
        this.etContent = etContent;
        this.etTitle = etTitle;
        this.includeTitle = includeTitle;
        this.ivTitleDel = ivTitleDel;
        this.nsvContent = nsvContent;
        this.tvClear = tvClear;
        this.tvCopy = tvCopy;
        this.tvSave = tvSave;
        this.tvWords = tvWords;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddDocumentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddDocumentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root comes back instead of the parent, while the
        // parent, if given, still shapes its layout params.
        View root = inflater.inflate(R.layout.activity_add_document, parent, false);
        // With attachToParent true, a null parent leads to a NullPointerException from this
        // addView call.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so the same views are resolved either way.
        return bind(root);
    }

    @NonNull
    public static ActivityAddDocumentBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this block to the shared error path, and the last
        // assigned id tells which view it was.
        missingId:
        {
            // The ID is assigned before the search so the error path can report it even though the
            // local variable is out of scope there.
            id = R.id.btn_print;
            AppCompatButton btnPrint = ViewBindings.findChildViewById(rootView, id);
            if (btnPrint == null) {
                break missingId;
            }

            id = R.id.cl_clear_and_save;
            ConstraintLayout clClearAndSave = ViewBindings.findChildViewById(rootView, id);
            if (clClearAndSave == null) {
                break missingId;
            }

            id = R.id.cl_operation;
            LinearLayout clOperation = ViewBindings.findChildViewById(rootView, id);
            if (clOperation == null) {
                break missingId;
            }

            id = R.id.et_content;
            AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.et_title;
            AppCompatEditText etTitle = ViewBindings.findChildViewById(rootView, id);
            if (etTitle == null) {
                break missingId;
            }

            id = R.id.include_title;
            View includeTitle = ViewBindings.findChildViewById(rootView, id);
            if (includeTitle == null) {
                break missingId;
            }
            // Binding the included title checks that layout's own required views, and a failure
            // there throws from ActivityCommonTitleBinding.bind with its own message.
            ActivityCommonTitleBinding binding_includeTitle = ActivityCommonTitleBinding.bind(includeTitle);

            id = R.id.iv_title_del;
            AppCompatImageView ivTitleDel = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleDel == null) {
                break missingId;
            }

            id = R.id.nsv_content;
            NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
            if (nsvContent == null) {
                break missingId;
            }

            id = R.id.tv_clear;
            TextView tvClear = ViewBindings.findChildViewById(rootView, id);
            if (tvClear == null) {
                break missingId;
            }

            id = R.id.tv_copy;
            TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_words;
            TextView tvWords = ViewBindings.findChildViewById(rootView, id);
            if (tvWords == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed; the cast requires the layout root to
            // be a LinearLayout.
            return new ActivityAddDocumentBinding((LinearLayout) rootView, btnPrint, clClearAndSave,
                    clOperation, etContent, etTitle, binding_includeTitle, ivTitleDel, nsvContent,
                    tvClear, tvCopy, tvSave, tvWords);
        }
        // getResourceName turns the int back into a readable name, for example one ending in
        // id/tv_words if the word count view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException even though the cause is a missing layout
        // entry, so callers catching it should expect that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
