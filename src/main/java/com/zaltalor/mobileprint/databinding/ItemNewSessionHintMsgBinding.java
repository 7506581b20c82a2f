/*
 * Binds the item_new_session_hint_msg layout, a ConstraintLayout holding a hint text view and two
 * plain View lines. The inflate overloads create the tree and call bind, which resolves the three
 * children in a fixed order and casts the root. The result holds final references; if a child is
 * absent, bind throws a NullPointerException naming it, and no binding is returned.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

@SuppressWarnings("UnusedReturnValue")
public final class ItemNewSessionHintMsgBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView atvNewSessionHint;

    @NonNull
    public final View vNewSessionHintEndLine;

    @NonNull
    public final View vNewSessionHintStartLine;

    private ItemNewSessionHintMsgBinding(@NonNull ConstraintLayout rootView,
        @NonNull AppCompatTextView atvNewSessionHint, @NonNull View vNewSessionHintEndLine,
        @NonNull View vNewSessionHintStartLine) {
        this.rootView = rootView;
        this.atvNewSessionHint = atvNewSessionHint;
        this.vNewSessionHintEndLine = vNewSessionHintEndLine;
        this.vNewSessionHintStartLine = vNewSessionHintStartLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewSessionHintMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewSessionHintMsgBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the layout's root as the returned view; a non-null parent only lends it
        // layout params. When attachToParent is true, parent must be non-null for the addView
        // call.
        View root = inflater.inflate(R.layout.item_new_session_hint_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewSessionHintMsgBinding bind(@NonNull View rootView) {
        int id;
        // The order is hint text, end line, start line. Because id is reassigned before each
        // lookup, a break reports the first absent child, e.g. the end line when both lines are
        // missing.
        missingId:
        {
            id = R.id.atv_new_session_hint;
            AppCompatTextView atvNewSessionHint = ViewBindings.findChildViewById(rootView, id);
            if (atvNewSessionHint == null) {
                break missingId;
            }

            id = R.id.v_new_session_hint_end_line;
            View vNewSessionHintEndLine = ViewBindings.findChildViewById(rootView, id);
            if (vNewSessionHintEndLine == null) {
                break missingId;
            }

            id = R.id.v_new_session_hint_start_line;
            View vNewSessionHintStartLine = ViewBindings.findChildViewById(rootView, id);
            if (vNewSessionHintStartLine == null) {
                break missingId;
            }

            // Casting to ConstraintLayout assumes that is the layout's root type; otherwise
            // ClassCastException is thrown after the lookups succeed.
            return new ItemNewSessionHintMsgBinding((ConstraintLayout) rootView, atvNewSessionHint,
                vNewSessionHintEndLine, vNewSessionHintStartLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
