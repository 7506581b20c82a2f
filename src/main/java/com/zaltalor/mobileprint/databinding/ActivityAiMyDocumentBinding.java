/*
 * Holds typed references to the views of the activity_ai_my_document layout. Both inflate methods
 * build the view tree and pass it to bind. bind finds each required child by id in a fixed order
 * and hands them to the private constructor, so bind is the only way an instance is made. A
 * missing child makes bind throw with that id's resource name rather than return a partial
 * binding. The included title is kept as its own nested binding.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.databinding.ActivityCommonTitleBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.widget.CustomSearchView;

import widget.CustomErrorPageView;

public final class ActivityAiMyDocumentBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and exposed only through getRoot, which returns it
     * typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CustomErrorPageView errorPage;

    /**
     * Shares its type with errorPage, so only their ids in bind and their argument positions in
     * the constructor tell the two apart.
     */
    @NonNull
    public final CustomErrorPageView errorPageNoData;

    @NonNull
    public final TextView etAutoDel;

    @NonNull
    public final FloatingActionButton fabAdd;

    @NonNull
    public final FrameLayout flSaveDocuments;

    @NonNull
    public final ActivityCommonTitleBinding includeTitle;

    @NonNull
    public final RelativeLayout rlMyDocument;

    @NonNull
    public final RecyclerView rvSaveDocuments;

    @NonNull
    public final CustomSearchView search;

    /**
     * Stores each view once. The arguments are positional and several share a type, so reordering
     * parameters without changing the call in bind would compile yet wire the wrong views.
     */
    private ActivityAiMyDocumentBinding(@NonNull RelativeLayout rootView,
            @NonNull CustomErrorPageView errorPage, @NonNull CustomErrorPageView errorPageNoData,
            @NonNull TextView etAutoDel, @NonNull FloatingActionButton fabAdd,
            @NonNull FrameLayout flSaveDocuments, @NonNull ActivityCommonTitleBinding includeTitle,
            @NonNull RelativeLayout rlMyDocument, @NonNull RecyclerView rvSaveDocuments,
            @NonNull CustomSearchView search) {
        this.rootView = rootView;
        this.errorPage = errorPage;
        this.errorPageNoData = errorPageNoData;
        this.etAutoDel = etAutoDel;
        this.fabAdd = fabAdd;
        this.flSaveDocuments = flSaveDocuments;
        this.includeTitle = includeTitle;
        this.rlMyDocument = rlMyDocument;
        this.rvSaveDocuments = rvSaveDocuments;
        this.search = search;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAiMyDocumentBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached tree: with no parent, the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiMyDocumentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, so a given parent only supplies layout params.
        // Attaching is done separately below, and bind always receives the layout's own root view.
        View root = inflater.inflate(R.layout.activity_ai_my_document, parent, false);
        if (attachToParent) {
            // Precondition: attachToParent true needs a non-null parent, since parent is
            // dereferenced here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAiMyDocumentBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.error_page;
            CustomErrorPageView errorPage = ViewBindings.findChildViewById(rootView, id);
            if (errorPage == null) {
                break missingId;
            }

            id = R.id.error_page_no_data;
            CustomErrorPageView errorPageNoData = ViewBindings.findChildViewById(rootView, id);
            if (errorPageNoData == null) {
                break missingId;
            }

            id = R.id.et_auto_del;
            TextView etAutoDel = ViewBindings.findChildViewById(rootView, id);
            if (etAutoDel == null) {
                break missingId;
            }

            id = R.id.fab_add;
            FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
            if (fabAdd == null) {
                break missingId;
            }

            id = R.id.fl_save_documents;
            FrameLayout flSaveDocuments = ViewBindings.findChildViewById(rootView, id);
            if (flSaveDocuments == null) {
                break missingId;
            }

            id = R.id.include_title;
            View includeTitle = ViewBindings.findChildViewById(rootView, id);
            if (includeTitle == null) {
                break missingId;
            }
            // The include's own children are looked up by the nested binding's bind. Nothing here
            // catches a failure from it, so that failure reaches the caller directly.
            ActivityCommonTitleBinding binding_includeTitle = ActivityCommonTitleBinding.bind(includeTitle);

            id = R.id.rl_my_document;
            RelativeLayout rlMyDocument = ViewBindings.findChildViewById(rootView, id);
            if (rlMyDocument == null) {
                break missingId;
            }

            id = R.id.rv_save_documents;
            RecyclerView rvSaveDocuments = ViewBindings.findChildViewById(rootView, id);
            if (rvSaveDocuments == null) {
                break missingId;
            }

            id = R.id.search;
            CustomSearchView search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            // Every lookup succeeded. The root is cast to RelativeLayout, so binding a view whose
            // root is another type throws ClassCastException here.
            return new ActivityAiMyDocumentBinding((RelativeLayout) rootView, errorPage,
                    errorPageNoData, etAutoDel, fabAdd, flSaveDocuments, binding_includeTitle,
                    rlMyDocument, rvSaveDocuments, search);
        }
        // Reached only through a break, so id holds the first missing view's id. For example, if
        // fab_add is absent, the three earlier lookups succeeded and the message ends with the
        // resource name for fab_add.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
