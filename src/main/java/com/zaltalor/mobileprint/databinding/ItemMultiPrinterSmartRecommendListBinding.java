/*
 * Binds the item_multi_printer_smart_recommend_list layout: the inflate overloads create the view
 * tree and bind resolves its image, inner container and name text view into final fields. bind
 * does its lookups in a fixed order, and the first one that fails stops construction with a
 * NullPointerException naming that id. The root itself is held privately and returned by getRoot.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

/**
 * Inflates and binds a smart-recommend candidate row.
 */
@SuppressWarnings("UnusedReturnValue")
public final class ItemMultiPrinterSmartRecommendListBinding implements ViewBinding {
    /**
     * The same object that bind was given, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivPrinter;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final AppCompatTextView tvPrinterName;

    private ItemMultiPrinterSmartRecommendListBinding(@NonNull LinearLayout rootView,
        @NonNull AppCompatImageView ivPrinter, @NonNull LinearLayout llContent,
        @NonNull AppCompatTextView tvPrinterName) {
        this.rootView = rootView;
        this.ivPrinter = ivPrinter;
        this.llContent = llContent;
        this.tvPrinterName = tvPrinterName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMultiPrinterSmartRecommendListBinding inflate(
        @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMultiPrinterSmartRecommendListBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the returned view the layout root even when a parent is given,
        // while the parent still supplies layout params. addView below attaches it only when
        // asked, and then parent must not be null.
        View root = inflater.inflate(R.layout.item_multi_printer_smart_recommend_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMultiPrinterSmartRecommendListBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so after a break it still holds the id of the first
        // child that was absent. For example, if ll_content is missing, the message names
        // ll_content even when tv_printer_name is also absent.
        missingId:
        {
            id = R.id.iv_printer;
            AppCompatImageView ivPrinter = ViewBindings.findChildViewById(rootView, id);
            if (ivPrinter == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.tv_printer_name;
            AppCompatTextView tvPrinterName = ViewBindings.findChildViewById(rootView, id);
            if (tvPrinterName == null) {
                break missingId;
            }

            // The cast to LinearLayout throws ClassCastException if the layout root is another
            // type. This happens only once the three lookups have passed.
            return new ItemMultiPrinterSmartRecommendListBinding((LinearLayout) rootView,
                ivPrinter, llContent, tvPrinterName);
        }
        // getResourceName yields the full package:type/name string, which the exception message
        // then carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
