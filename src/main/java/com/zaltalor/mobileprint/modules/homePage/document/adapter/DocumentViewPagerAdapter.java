/*
 * Feeds a ViewPager from a list of page Views that already exist. instantiateItem adds the View at
 * a position to the container and returns that same View as the page key. isViewFromObject matches
 * keys by identity, and destroyItem removes the View again.
 */
package com.zaltalor.mobileprint.modules.homePage.document.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class DocumentViewPagerAdapter extends PagerAdapter {
    private List<View> mPageList = new ArrayList<>();

    public DocumentViewPagerAdapter() {
    }

    /**
     * Stores the given list itself rather than a copy. The list must not be null, because getCount
     * calls size() on it.
     */
    public DocumentViewPagerAdapter(List<View> pageList) {
        mPageList = pageList;
    }

    @Override
    public int getCount() {
        return mPageList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(mPageList.get(position));
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(mPageList.get(position));
        return mPageList.get(position);
    }
}
