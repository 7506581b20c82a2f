/*
 * Binds the exam paper layout, a LinearLayout root holding a content frame, a filter bar with two
 * text views, a TabLayout, a ViewPager, a divider view and three included layouts kept as nested
 * bindings. inflate builds R.layout.activity_exam_paper and delegates to bind, which resolves each
 * view by id in a fixed order. For each include, bind first finds its view and then calls that
 * layout's own bind. The constructor runs only after all lookups succeed; otherwise the first
 * missing id ends binding with a NullPointerException that names it.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zaltalor.mobileprint.R;

/**
 * 试卷
 */
@SuppressWarnings("all")
public final class ActivityExamPaperBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flContent;

    /**
     * A nested binding built by ItemContentErrorBinding.bind during this class's bind, not a
     * direct view reference.
     */
    @NonNull
    public final ItemContentErrorBinding icSpContentNetException;

    @NonNull
    public final LayoutEmptyViewBinding includeEmpty;

    @NonNull
    public final ActivityTitleBinding includeTitle;

    @NonNull
    public final LinearLayout llFilter;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvPeriodSubject;

    @NonNull
    public final TextView tvTextbookVersionGradeVolume;

    /**
     * Typed as a plain View, so widget-specific methods are unavailable on it without a cast.
     */
    @NonNull
    public final View vDividingView;

    @NonNull
    public final ViewPager viewPager;

    private ActivityExamPaperBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
            @NonNull ItemContentErrorBinding icSpContentNetException,
            @NonNull LayoutEmptyViewBinding includeEmpty,
            @NonNull ActivityTitleBinding includeTitle, @NonNull LinearLayout llFilter,
            @NonNull TabLayout tabLayout, @NonNull TextView tvPeriodSubject,
            @NonNull TextView tvTextbookVersionGradeVolume, @NonNull View vDividingView,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.icSpContentNetException = icSpContentNetException;
        this.includeEmpty = includeEmpty;
        this.includeTitle = includeTitle;
        this.llFilter = llFilter;
        this.tabLayout = tabLayout;
        this.tvPeriodSubject = tvPeriodSubject;
        this.tvTextbookVersionGradeVolume = tvTextbookVersionGradeVolume;
        this.vDividingView = vDividingView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityExamPaperBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container layout params are applied and the root stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExamPaperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater so the view handed to bind is the layout root, not
        // the parent.
        View root = inflater.inflate(R.layout.activity_exam_paper, parent, false);
        // A true flag combined with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExamPaperBinding bind(@NonNull View rootView) {
        // Looks up every required child view; on the first one missing, breaks out with its id.
        int id;
        missingId:
        {
            // The order of these lookups decides which id the exception reports when several views
            // are missing.
            id = R.id.fl_content;
            FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.ic_sp_content_net_exception;
            // Each include is first found as a plain View and null-checked, so a missing include
            // reports its own id through the missing-id path.
            View icSpContentNetException = ViewBindings.findChildViewById(rootView, id);
            if (icSpContentNetException == null) {
                break missingId;
            }
            // An exception from ItemContentErrorBinding.bind, for example for a view missing
            // inside the include, propagates unchanged and carries that inner id instead.
            ItemContentErrorBinding bindingIcSpContentNetException = ItemContentErrorBinding.bind(icSpContentNetException);

            id = R.id.include_empty;
            View includeEmpty = ViewBindings.findChildViewById(rootView, id);
            if (includeEmpty == null) {
                break missingId;
            }
            LayoutEmptyViewBinding bindingIncludeEmpty = LayoutEmptyViewBinding.bind(includeEmpty);

            id = R.id.include_title;
            View includeTitle = ViewBindings.findChildViewById(rootView, id);
            if (includeTitle == null) {
                break missingId;
            }
            // Includes are bound in the order content error, empty, title, so a failure in an
            // earlier nested bind stops the later includes from being looked up at all.
            ActivityTitleBinding bindingIncludeTitle = ActivityTitleBinding.bind(includeTitle);

            id = R.id.ll_filter;
            LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
            if (llFilter == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tv_period_subject;
            TextView tvPeriodSubject = ViewBindings.findChildViewById(rootView, id);
            if (tvPeriodSubject == null) {
                break missingId;
            }

            id = R.id.tv_textbook_version_grade_volume;
            TextView tvTextbookVersionGradeVolume = ViewBindings.findChildViewById(rootView, id);
            if (tvTextbookVersionGradeVolume == null) {
                break missingId;
            }

            id = R.id.v_dividing_view;
            View vDividingView = ViewBindings.findChildViewById(rootView, id);
            if (vDividingView == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast only here, so a root that is not a LinearLayout throws
            // ClassCastException only after every lookup has passed. Each include is passed as its
            // binding, not as its View.
            return new ActivityExamPaperBinding((LinearLayout) rootView, flContent,
                    bindingIcSpContentNetException, bindingIncludeEmpty, bindingIncludeTitle,
                    llFilter, tabLayout, tvPeriodSubject, tvTextbookVersionGradeVolume,
                    vDividingView, viewPager);
        }
        // For example, if tab_layout is absent, the message ends with id/tab_layout, and later
        // views such as view_pager are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
