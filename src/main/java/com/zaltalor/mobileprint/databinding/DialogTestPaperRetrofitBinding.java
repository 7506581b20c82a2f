/*
 * Inflates the test paper dialog layout and binds its LinearLayout root to six children: a
 * CardView, two ImageViews, two TextViews and a LinearLayout. The inflate overloads build the view
 * tree and hand it to bind, which resolves every child by id before the private constructor stores
 * them as final fields. A binding is built only when all six children exist; otherwise bind
 * throws.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class DialogTestPaperRetrofitBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cardView1;

    @NonNull
    public final ImageView imgDemoNoTip;

    @NonNull
    public final ImageView testPaperSample;

    @NonNull
    public final TextView tvDemoConfirm;

    /**
     * This field is typed LinearLayout, not TextView, so callers can set visibility or click
     * listeners on it but cannot set text.
     */
    @NonNull
    public final LinearLayout tvDemoNoTip;

    @NonNull
    public final TextView tvDemoShow;

    private DialogTestPaperRetrofitBinding(@NonNull LinearLayout rootView,
            @NonNull CardView cardView1, @NonNull ImageView imgDemoNoTip,
            @NonNull ImageView testPaperSample, @NonNull TextView tvDemoConfirm,
            @NonNull LinearLayout tvDemoNoTip, @NonNull TextView tvDemoShow) {
        this.rootView = rootView;
        this.cardView1 = cardView1;
        this.imgDemoNoTip = imgDemoNoTip;
        this.testPaperSample = testPaperSample;
        this.tvDemoConfirm = tvDemoConfirm;
        this.tvDemoNoTip = tvDemoNoTip;
        this.tvDemoShow = tvDemoShow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTestPaperRetrofitBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not applied; the three-argument
        // form keeps them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTestPaperRetrofitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the new root itself; parent only lends layout
        // params, and the addView below does the attaching when requested.
        View root = inflater.inflate(R.layout.dialog_test_paper_retrofit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTestPaperRetrofitBinding bind(@NonNull View rootView) {
        // A missing child breaks out of the block with its id left in `id`.
        int id;
        // Lookups run in field order, from card_view_1 to tv_demo_show; id always holds the last
        // one tried, so if the two ImageViews are both missing the message names img_demo_no_tip.
        missingId: {
            id = R.id.card_view_1;
            CardView cardView1 = ViewBindings.findChildViewById(rootView, id);
            if (cardView1 == null) {
                break missingId;
            }

            id = R.id.img_demo_no_tip;
            ImageView imgDemoNoTip = ViewBindings.findChildViewById(rootView, id);
            if (imgDemoNoTip == null) {
                break missingId;
            }

            id = R.id.test_paper_sample;
            ImageView testPaperSample = ViewBindings.findChildViewById(rootView, id);
            if (testPaperSample == null) {
                break missingId;
            }

            id = R.id.tv_demo_confirm;
            TextView tvDemoConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvDemoConfirm == null) {
                break missingId;
            }

            id = R.id.tv_demo_no_tip;
            // The generic findChildViewById infers LinearLayout from the assignment, so a view
            // with this id of another type fails with ClassCastException here rather than with the
            // missing-view error.
            LinearLayout tvDemoNoTip = ViewBindings.findChildViewById(rootView, id);
            if (tvDemoNoTip == null) {
                break missingId;
            }

            id = R.id.tv_demo_show;
            TextView tvDemoShow = ViewBindings.findChildViewById(rootView, id);
            if (tvDemoShow == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout and throws
            // ClassCastException otherwise.
            return new DialogTestPaperRetrofitBinding((LinearLayout) rootView, cardView1,
                    imgDemoNoTip, testPaperSample, tvDemoConfirm, tvDemoNoTip, tvDemoShow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
