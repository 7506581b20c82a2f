/*
 * Gives typed access to the root LinearLayout and nine named views of the activity_picture layout:
 * three text views, a grid, a button and several nested layouts. Both inflate overloads inflate
 * the layout and pass its root to bind. bind finds each view by id in a fixed order and builds the
 * binding only when all nine exist. The first missing one stops the search and raises a
 * NullPointerException naming that id.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ActivityPictureBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind obtains it by casting rootView, so the layout root must be a
     * LinearLayout or binding fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView allPic;

    @NonNull
    public final TextView complete;

    @NonNull
    public final TextView editor;

    /**
     * A GridView shows no cells until an adapter is set on it; the binding only holds the
     * reference.
     */
    @NonNull
    public final GridView gvContent;

    @NonNull
    public final LinearLayout line1;

    @NonNull
    public final LinearLayout linear;

    @NonNull
    public final Button previewBtn;

    @NonNull
    public final RelativeLayout relative;

    @NonNull
    public final TextView tvPictureNum;

    private ActivityPictureBinding(@NonNull LinearLayout rootView, @NonNull TextView allPic,
            @NonNull TextView complete, @NonNull TextView editor, @NonNull GridView gvContent,
            @NonNull LinearLayout line1, @NonNull LinearLayout linear, @NonNull Button previewBtn,
            @NonNull RelativeLayout relative, @NonNull TextView tvPictureNum) {
        this.rootView = rootView;
        this.allPic = allPic;
        this.complete = complete;
        this.editor = editor;
        this.gvContent = gvContent;
        this.line1 = line1;
        this.linear = linear;
        this.previewBtn = previewBtn;
        this.relative = relative;
        this.tvPictureNum = tvPictureNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent; the root comes back detached and the caller
        // attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root, not the parent; the parent
        // still supplies the root's LayoutParams.
        View root = inflater.inflate(R.layout.activity_picture, parent, false);
        // A null parent combined with attachToParent true fails here, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any inflated tree that holds these ids, not only one produced by inflate.
     */
    @NonNull
    public static ActivityPictureBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be named after the block.
        int id;
        // Nine lookups, each followed by an early exit, so id always holds the id of the last
        // lookup attempted.
        missingId: {
            id = R.id.all_pic;
            TextView allPic = ViewBindings.findChildViewById(rootView, id);
            if (allPic == null) {
                break missingId;
            }

            id = R.id.complete;
            TextView complete = ViewBindings.findChildViewById(rootView, id);
            if (complete == null) {
                break missingId;
            }

            id = R.id.editor;
            TextView editor = ViewBindings.findChildViewById(rootView, id);
            if (editor == null) {
                break missingId;
            }

            id = R.id.gv_content;
            GridView gvContent = ViewBindings.findChildViewById(rootView, id);
            if (gvContent == null) {
                break missingId;
            }

            id = R.id.line1;
            LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.linear;
            LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
            if (linear == null) {
                break missingId;
            }

            id = R.id.preview_btn;
            Button previewBtn = ViewBindings.findChildViewById(rootView, id);
            if (previewBtn == null) {
                break missingId;
            }

            id = R.id.relative;
            RelativeLayout relative = ViewBindings.findChildViewById(rootView, id);
            if (relative == null) {
                break missingId;
            }

            id = R.id.tv_pictureNum;
            TextView tvPictureNum = ViewBindings.findChildViewById(rootView, id);
            if (tvPictureNum == null) {
                break missingId;
            }

            // All nine lookups succeeded here, so every argument is non-null.
            return new ActivityPictureBinding((LinearLayout) rootView, allPic, complete, editor, gvContent,
                    line1, linear, previewBtn, relative, tvPictureNum);
        }
        // For example, if gv_content is missing, the lookups for all_pic, complete and editor pass
        // first, id holds R.id.gv_content, and the message ends in id/gv_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
