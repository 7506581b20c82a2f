/*
 * Wraps the item_ai_prompt_labels_with_title layout, exposing a title text, a RecyclerView for the
 * labels, and a container field that is the root ConstraintLayout itself. The inflate overloads
 * build the tree unattached, add it to the parent when asked, and pass the root to bind. bind
 * looks up the title and the list by id and casts the root for the container. A missing title or
 * list makes bind throw a NullPointerException naming that view's resource.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemAiPromptLabelsWithTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView atvAiPromptLabelsTitle;

    /**
     * Refers to the same object as the private root field, since bind casts the root into it
     * rather than searching for a child.
     */
    @NonNull
    public final ConstraintLayout clAiPromptLabelsRoot;

    @NonNull
    public final RecyclerView rvAiPromptLabelsFlow;

    private ItemAiPromptLabelsWithTitleBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull AppCompatTextView atvAiPromptLabelsTitle,
                                               @NonNull ConstraintLayout clAiPromptLabelsRoot,
                                               @NonNull RecyclerView rvAiPromptLabelsFlow) {
        this.rootView = rootView;
        this.atvAiPromptLabelsTitle = atvAiPromptLabelsTitle;
        this.clAiPromptLabelsRoot = clAiPromptLabelsRoot;
        this.rvAiPromptLabelsFlow = rvAiPromptLabelsFlow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAiPromptLabelsWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAiPromptLabelsWithTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false means the item root is what gets returned and bound, whether or not
        // it is then added to the parent.
        View root = inflater.inflate(R.layout.item_ai_prompt_labels_with_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAiPromptLabelsWithTitleBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        missingId: {
            // The title is checked before the list, so when both are missing the message names the
            // title.
            id = R.id.atv_ai_prompt_labels_title;
            AppCompatTextView atvAiPromptLabelsTitle = ViewBindings.findChildViewById(rootView, id);
            if (atvAiPromptLabelsTitle == null) {
                break missingId;
            }

            // The root plays the container role, so no lookup is made and id is left on the title;
            // the next assignment moves it to the list before that lookup.
            ConstraintLayout clAiPromptLabelsRoot = (ConstraintLayout) rootView;

            id = R.id.rv_ai_prompt_labels_flow;
            RecyclerView rvAiPromptLabelsFlow = ViewBindings.findChildViewById(rootView, id);
            if (rvAiPromptLabelsFlow == null) {
                break missingId;
            }

            // Both the root argument and clAiPromptLabelsRoot are the same ConstraintLayout; a
            // root of another type has already thrown ClassCastException above.
            return new ItemAiPromptLabelsWithTitleBinding((ConstraintLayout) rootView,
                    atvAiPromptLabelsTitle, clAiPromptLabelsRoot, rvAiPromptLabelsFlow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
