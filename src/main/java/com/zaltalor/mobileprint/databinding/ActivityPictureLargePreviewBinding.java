/*
 * Binds the activity_picture_large_preview layout: a RelativeLayout root holding a back image, a
 * ViewPager2 for paging content, a PageNumberIndicatorView and a top LinearLayout. inflate builds
 * the tree and hands its root to bind. bind looks up the four views by id in order and throws a
 * NullPointerException naming the first id that is not found.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zaltalor.baselib.widget.PageNumberIndicatorView;
import com.zaltalor.mobileprint.R;

public final class ActivityPictureLargePreviewBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts rootView to RelativeLayout, so any other root type fails
     * with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ViewPager2 contentViewPager;

    /**
     * A view found under this id but of another class fails with ClassCastException when the
     * lookup result is assigned to this type.
     */
    @NonNull
    public final PageNumberIndicatorView pageNumberIndicatorView;

    @NonNull
    public final LinearLayout topLayout;

    private ActivityPictureLargePreviewBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView back, @NonNull ViewPager2 contentViewPager,
            @NonNull PageNumberIndicatorView pageNumberIndicatorView,
            @NonNull LinearLayout topLayout) {
        this.rootView = rootView;
        this.back = back;
        this.contentViewPager = contentViewPager;
        this.pageNumberIndicatorView = pageNumberIndicatorView;
        this.topLayout = topLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPictureLargePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned detached and without container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPictureLargePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root itself; attaching happens
        // separately below.
        View root = inflater.inflate(R.layout.activity_picture_large_preview, parent, false);
        // With attachToParent true, the parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPictureLargePreviewBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be named after the block.
        int id;
        // A failed lookup breaks out with id naming the missing view; completing the block means
        // all four were found.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.content_viewPager;
            ViewPager2 contentViewPager = ViewBindings.findChildViewById(rootView, id);
            if (contentViewPager == null) {
                break missingId;
            }

            id = R.id.page_number_indicator_view;
            PageNumberIndicatorView pageNumberIndicatorView = ViewBindings.findChildViewById(rootView, id);
            if (pageNumberIndicatorView == null) {
                break missingId;
            }

            id = R.id.top_layout;
            LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            // Every field is known to be non-null at this point.
            return new ActivityPictureLargePreviewBinding((RelativeLayout) rootView, back, contentViewPager,
                    pageNumberIndicatorView, topLayout);
        }
        // If only top_layout is missing, back, content_viewPager and page_number_indicator_view
        // are found first, so the message ends in id/top_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
