/*
 * Shows the subcategories of the category whose id arrives in the intent, as a tab strip, a radio
 * group in a toggleable popup, and a ViewPager. initData fetches the subcategories, clears and
 * refills the shared list, and rebuilds the radio buttons and tabs once the strip has a measured
 * width. It then selects the first tab. Tab selection is the hub: it records the position,
 * restyles the tab, fetches that category's resources, checks the matching radio button, hides the
 * popup and moves the pager. Page swipes and radio checks both go through tabLayout.selectTab,
 * which keeps the three views in step. Loading, content and retry views swap visibility around
 * each request.
 */
package com.zaltalor.mobileprint.modules.content;

import telledex.CommonRadioGroup;

import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import evsazo.BuryingPointBusiness;

import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.material.tabs.TabLayout;
import com.zaltalor.cloud.api.bean.CategoriesContentBean;
import com.zaltalor.cloud.api.bean.ResourceBean;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.BaseMvpActivity;
import com.zaltalor.mobileprint.base.EmptyBasePresenter;
import com.zaltalor.mobileprint.base.IBaseView;
import com.zaltalor.mobileprint.databinding.ActivityContentListBinding;
import com.zaltalor.mobileprint.modules.content.model.ContentModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import log.PrintLogCat;

import persistent.AppPersistent;

import ixteMex.subscriber.SimpleSubscriber;

public class ContentListActivity extends BaseMvpActivity<EmptyBasePresenter<IBaseView>, ActivityContentListBinding>
        implements OnRefreshListener {

    private ContentListAdapter contentAdapter;
    private ViewPager viewPager;
    CommonRadioGroup radioGroup;
    private TabLayout tabLayout;
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place and never
     * reassigned.
     */
    private final List<CategoriesContentBean> categoriesList = new ArrayList<>();
    private final List<ResourceBean> beanList = new ArrayList<>();
    private ContentModel model = new ContentModel();

    /**
     * Index of the selected tab; onRefresh and both changeData calls read it.
     */
    private int current = 0;

    @Override
    protected ActivityContentListBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityContentListBinding.inflate(inflater);
    }

    @Override
    protected void initTitleBarLayout() {
        super.initTitleBarLayout();
        binding.titleBar.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0);
    }

    @Override
    public void initView() {
        buryLogic();
        initTitle(getIntent().getStringExtra("name"));
        viewPager = findViewById(R.id.view_pager);
        contentAdapter = new ContentListAdapter(this, this, categoriesList);
        viewPager.setAdapter(contentAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.selectTab(tabLayout.getTabAt(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The page listener above and the radio reads below use tabLayout and radioGroup only when
        // they fire, not when registered, so assigning them here still works.
        tabLayout = findViewById(R.id.tab_layout);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                current = tab.getPosition();
                View view = tab.getCustomView();
                if (view != null && view instanceof TextView) {
                    TextView textView = (TextView) view;
                    textView.setTypeface(null, Typeface.BOLD);
                    textView.setTextColor(getResources().getColor(R.color.color_3));
                }
                // Fetches resources each time a different tab becomes selected; reselecting the
                // same tab does nothing.
                getListResources(tab.getPosition());
                // Radio buttons are added in the same order as the tabs, so the child at the tab
                // position is the matching button.
                RadioButton radioButton = (RadioButton) radioGroup.getChildAt(current);
                radioButton.setChecked(true);
                findViewById(R.id.popup).setVisibility(View.GONE);
                contentAdapter.notifyDataSetChanged();
                // This moves the pager, and onPageSelected then selects the already-selected tab.
                // That goes to onTabReselected, which is empty, so the calls do not loop.
                viewPager.setCurrentItem(current);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null && view instanceof TextView) {
                    TextView textView = (TextView) view;
                    textView.setTypeface(null, Typeface.NORMAL);
                    textView.setTextColor(getResources().getColor(R.color.color_6));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        radioGroup = findViewById(R.id.rg);
        // Each radio button's id was set to its category index when built, so checkedId maps
        // straight to a tab position.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            PrintLogCat.w("ceshi", "rg checkedId:" + checkedId);
            PrintLogCat.w("ceshi", "rg name:" + categoriesList.get(checkedId).getName());
            tabLayout.selectTab(tabLayout.getTabAt(checkedId));
        });
        // The empty listener makes the popup consume clicks so they don't fall through to the
        // views beneath it.
        findViewById(R.id.popup).setOnClickListener(v -> {

        });
        findViewById(R.id.iv_more).setOnClickListener(v -> {
            if (findViewById(R.id.popup).getVisibility() == View.VISIBLE) {
                findViewById(R.id.popup).setVisibility(View.GONE);
            } else {
                findViewById(R.id.popup).setVisibility(View.VISIBLE);
            }
        });
        findViewById(R.id.popup_close).setOnClickListener(v -> findViewById(R.id.popup).setVisibility(View.GONE));

        // The retry layout reloads the whole category list when tapped.
        findViewById(R.id.cl_layout).setOnClickListener(v -> initData());
    }

    @Override
    public void initData() {
        // Shows the loading view and hides the content and retry views until the request finishes.
        findViewById(R.id.item_content_loading).setVisibility(View.VISIBLE);
        findViewById(R.id.main_line).setVisibility(View.GONE);
        findViewById(R.id.cl_layout).setVisibility(View.GONE);
        model.subCategories(getIntent().getStringExtra("id")).subscribe(new SimpleSubscriber<List<CategoriesContentBean>>() {
            @Override
            public void onNext(List<CategoriesContentBean> list) {
                findViewById(R.id.main_line).setVisibility(View.VISIBLE);
                findViewById(R.id.item_content_loading).setVisibility(View.GONE);
                findViewById(R.id.cl_layout).setVisibility(View.GONE);
                categoriesList.clear();
                categoriesList.addAll(list);
                contentAdapter.notifyDataSetChanged();
                radioGroup.removeAllViews();
                tabLayout.removeAllTabs();
                // Posting defers the build until the strip is laid out, so getWidth returns its
                // measured width and not 0.
                tabLayout.post(() -> {
                    // Each tab's even share of the strip, with 0 for an empty list to avoid
                    // dividing by zero; for example, 1080 px over 4 categories gives 270.
                    final int tabWidth = list.isEmpty() ? 0 : tabLayout.getWidth() / list.size();
                    // Total needed width starts at 16 dp, and each name adds chars × 14 sp + 16 dp.
                    // Example with dp2px(16)=48 and sp2px(14)=42 at scale 1.0:
                    // two 4-character names give 48 + 2 × (168 + 48) = 480 px.
                    int width = ConvertUtils.dp2px(16);//间距
                    for (CategoriesContentBean bean : list) {
                        //设置长度
                        width += (bean.getName().length() * ConvertUtils.sp2px(14) + ConvertUtils.dp2px(16));
                    }
                    // Counts names whose estimated width exceeds the even share; for example, with
                    // a 270 px share and 42 px per char, a 6-char name needs 48 + 252 = 300 and is
                    // counted.
                    int n = 0;
                    for (CategoriesContentBean bean : list) {
                        RadioButton radioButton = (RadioButton) getLayoutInflater().inflate(R.layout.item_radiobutton, null);
                        // indexOf returns the first equal element, so ids match list positions
                        // unless two beans compare equal.
                        radioButton.setId(list.indexOf(bean));
                        radioButton.setText(bean.getName());
                        radioGroup.addView(radioButton);
                        TabLayout.Tab tab = tabLayout.newTab();
                        // The tag carries the category id, while the tab position indexes
                        // categoriesList.
                        tab.setTag(bean.getId());
                        final TextView customView = new TextView(ContentListActivity.this);
                        customView.setText(bean.getName());
                        customView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                        customView.setGravity(Gravity.CENTER);
                        customView.setTextSize(14);
                        customView.setTextColor(getResources().getColor(R.color.color_6));
                        tab.setCustomView(customView);
                        tabLayout.addTab(tab);
                        if ((ConvertUtils.dp2px(16) + bean.getName().length() * ConvertUtils.sp2px(14)) > tabWidth) {
                            n++;
                        }
                        Log.w("contentList", "tabLayout.getWidth()==" + width);
                        // The total estimate is fixed before this loop, so every view gets the
                        // same extra share after its own layout pass; for example, (1080 − 480) /
                        // 2 = 300 px each.
                        if (width < tabLayout.getWidth()) {
                            Log.w("contentList", "123123===" + (tabLayout.getWidth() - width) / list.size());
                            int finalWidth = width;
                            customView.post(() -> {
                                customView.getLayoutParams().width = customView.getWidth() + ((tabLayout.getWidth() - finalWidth) / list.size());
                                customView.requestLayout();
                            });
                        }
                    }
                    // The more button appears only for more than five categories.
                    findViewById(R.id.iv_more).setVisibility(list.size() > 5 ? View.VISIBLE : View.GONE);

                    // One oversized name is enough to make the strip scrollable, and the 8 dp left
                    // padding is added only when the total estimate also exceeds the strip width.
                    if (n > 0) {
                        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);//如果宽度过长，设置滑动
                        if (width > tabLayout.getWidth()) {
                            long dp8 = ConvertUtils.dp2px(8);
                            tabLayout.setPadding((int) dp8, 0, 0, 0);
                        }
                    } else {
                        tabLayout.setTabMode(TabLayout.MODE_FIXED);
                    }
                    // Selecting tab 0 fires onTabSelected, which loads the first category's
                    // resources.
                    tabLayout.selectTab(tabLayout.getTabAt(0));
                });
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setNetError();
            }
        });
    }

    private void getListResources(final int position) {
        model.listResources(categoriesList.get(position).getId()).subscribe(new SimpleSubscriber<List<ResourceBean>>() {
            @Override
            public void onNext(List<ResourceBean> resourceBeans) {
                beanList.clear();
                beanList.addAll(resourceBeans);
                // The resources are copied into a fresh list stored on the category bean, so
                // clearing beanList does not touch what the adapter shows.
                List<ResourceBean> list = new ArrayList<>();
                beanList.clear();
                list.addAll(resourceBeans);
                categoriesList.get(position).setBeanList(list);
                // Refreshes the page at current with error flag false; onError below passes true
                // for the same page.
                contentAdapter.changeData(current, false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                contentAdapter.changeData(current, true);
                setNetError();
            }
        });
    }

    /**
     * Leaves only the retry layout visible, whose click reruns initData.
     */
    private void setNetError() {
        findViewById(R.id.main_line).setVisibility(View.GONE);
        findViewById(R.id.item_content_loading).setVisibility(View.GONE);
        findViewById(R.id.cl_layout).setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads only the selected tab's resources.
        getListResources(current);
    }

    /**
     * Records the intent's category id as the print source and reports a page visit for it under
     * "CONTENT_TEMP".
     */
    private void buryLogic() {
        String id = getIntent().getStringExtra("id");
        AppPersistent.get().setPrintFilesFrom(id);
        BuryingPointBusiness.INSTANCE.commonPageVisit(id, "CONTENT_TEMP", null);
    }
}
