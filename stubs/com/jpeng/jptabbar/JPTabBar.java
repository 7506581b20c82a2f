// Stand-in for JPTabBar: a bottom bar of equal tabs (icon above title). The chained setters
// describe the tabs, generate() builds them; a tap selects a tab, tells the listener and moves the
// attached ViewPager, and paging the ViewPager selects the matching tab.
package com.jpeng.jptabbar;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class JPTabBar extends LinearLayout {

    private int[] mTitles = new int[0];
    private int[] mNormalIcons = new int[0];
    private int[] mSelectedIcons = new int[0];
    private int mNormalColor = 0xFFA0A0A0;
    private int mSelectedColor = 0xFF3F7FE0;
    private final List<LinearLayout> mTabs = new ArrayList<>();
    private int mSelectPosition = 0;
    private OnTabSelectListener mListener;
    private ViewPager mContainer;

    public JPTabBar(Context context) {
        this(context, null);
    }

    /**
     * JPTabBar's own XML attributes, such as the tab colours and the icon and text sizes, are not
     * read here; the colour fields and the fixed 24 dp icon and 12 sp title in generate are used
     * instead.
     */
    public JPTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public JPTabBar setTitles(int... titles) {
        mTitles = titles;
        return this;
    }

    public JPTabBar setNormalIcons(int... icons) {
        mNormalIcons = icons;
        return this;
    }

    public JPTabBar setSelectedIcons(int... icons) {
        mSelectedIcons = icons;
        return this;
    }

    /** Builds one tab per title and selects the first. */
    public void generate() {
        removeAllViews();
        mTabs.clear();
        int count = Math.max(mTitles.length, mNormalIcons.length);
        int iconSize = DensityUtils.dp2px(getContext(), 24);
        for (int i = 0; i < count; i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            tab.addView(icon, new LayoutParams(iconSize, iconSize));
            TextView title = new TextView(getContext());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            title.setGravity(Gravity.CENTER);
            if (i < mTitles.length) {
                title.setText(mTitles[i]);
            }
            tab.addView(title);
            final int index = i;
            tab.setOnClickListener(v -> select(index, true));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            mTabs.add(tab);
        }
        mSelectPosition = 0;
        refresh();
    }

    public void setSelectedColor(int color) {
        mSelectedColor = color;
        refresh();
    }

    public void setTabListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public void setContainer(ViewPager pager) {
        mContainer = pager;
        if (pager == null) {
            return;
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position != mSelectPosition) {
                    select(position, false);
                }
            }
        });
    }

    /** Selects the tab at index and moves the attached ViewPager to it. */
    public void setSelectTab(int index) {
        select(index, true);
    }

    public int getSelectPosition() {
        return mSelectPosition;
    }

    public int getTabsCount() {
        return mTabs.size();
    }

    private void select(int index, boolean movePager) {
        if (index < 0 || index >= mTabs.size()) {
            return;
        }
        mSelectPosition = index;
        refresh();
        if (movePager && mContainer != null && mContainer.getCurrentItem() != index) {
            mContainer.setCurrentItem(index, false);
        }
        if (mListener != null) {
            mListener.onTabSelect(index);
        }
    }

    private void refresh() {
        for (int i = 0; i < mTabs.size(); i++) {
            boolean selected = i == mSelectPosition;
            LinearLayout tab = mTabs.get(i);
            ImageView icon = (ImageView) tab.getChildAt(0);
            TextView title = (TextView) tab.getChildAt(1);
            int[] icons = selected && i < mSelectedIcons.length ? mSelectedIcons : mNormalIcons;
            if (i < icons.length) {
                icon.setImageResource(icons[i]);
            }
            title.setTextColor(selected ? mSelectedColor : mNormalColor);
        }
    }
}
