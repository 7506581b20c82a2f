/*
 * Pager adapter that gives each subcategory in the shared list one page: a three- or two-column
 * grid of resource cards inside a SmartRefreshLayout with an error view. instantiateItem builds a
 * page, records it in views by position, and binds it; changeData rebinds a recorded page once its
 * resources arrive and toggles between grid and error. bindImageData creates a fresh item adapter
 * each time and then calls setDisplayStyle, which picks the column count from the items' display
 * styles and swaps the grid spacing. Card click and refresh events are passed on to the owning
 * activity and to IntentUtils.
 */
package com.zaltalor.mobileprint.modules.content;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltalor.cloud.api.bean.CategoriesContentBean;
import com.zaltalor.cloud.api.bean.ResourceBean;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.widget.GridDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import utils.IntentUtils;

import widget.CustomClassicsHeader;

public class ContentListAdapter extends PagerAdapter {
    private static final int VERTICAL_LAYOUT = 0;
    private static final int HORIZONTAL_LAYOUT = 1;
    /**
     * Keyed by page position; destroyItem leaves entries in place, and a later instantiateItem for
     * the same position replaces them.
     */
    private final Map<Integer, ViewItem> views = new HashMap<>();
    private final ContentListActivity mActivity;
    private final Context mContext;
    /**
     * The same list object the activity mutates; getCount follows it after notifyDataSetChanged.
     */
    private List<CategoriesContentBean> mData;

    public ContentListAdapter(ContentListActivity activity, Context context, List<CategoriesContentBean> list) {
        this.mActivity = activity;
        this.mContext = context;
        this.mData = list;
    }

    /**
     * Per-page state: currentDecoration is kept so it can be removed before a new one is added,
     * and currentLayoutOrien sets the card height at bind time.
     */
    static class ViewItem {
        View view;
        SmartRefreshLayout refresh;
        GridDecoration currentDecoration;
        int currentLayoutOrien;
    }


    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page's key object is its root view, as returned by instantiateItem.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without a parent; container.addView attaches it further down.
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_content_list_recycleview, null);
        ViewItem item = new ViewItem();
        final RecyclerView recyclerView = view.findViewById(R.id.main_list);
        // Initial three-column grid; bindImageData's call to setDisplayStyle may replace it right
        // away.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        GridDecoration currentDecoration = new GridDecoration(ConvertUtils.dp2px(18), ConvertUtils.dp2px(22), 3);
        recyclerView.addItemDecoration(currentDecoration);
        item.currentDecoration = currentDecoration;
        item.currentLayoutOrien = VERTICAL_LAYOUT;
        SmartRefreshLayout refresh = view.findViewById(R.id.refresh);
        refresh.setRefreshHeader(new CustomClassicsHeader(mActivity));
        // A tap on the error view reloads the activity's current tab, the same path as
        // pull-to-refresh.
        view.findViewById(R.id.error).setOnClickListener(v -> mActivity.onRefresh(refresh));
        refresh.setOnRefreshListener(mActivity);
        item.refresh = refresh;
        item.view = view;
        // Must be recorded before bindImageData, because setDisplayStyle and convert look the page
        // up in views.
        views.put(position, item);
        view.setTag(position);
        bindImageData(position, view);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * id is a page position; the call does nothing until that page has been instantiated. It stops
     * any refresh animation and shows either the error view or the grid.
     */
    public void changeData(int id, boolean isError) {
        if (views.get(id) == null || views.get(id).view == null) return;
        bindImageData(id, views.get(id).view);
        views.get(id).refresh.finishRefresh();
        View layout = views.get(id).view;
        if (isError) {
            layout.findViewById(R.id.refresh).setVisibility(View.GONE);
            layout.findViewById(R.id.error).setVisibility(View.VISIBLE);
        } else {
            layout.findViewById(R.id.error).setVisibility(View.GONE);
            layout.findViewById(R.id.refresh).setVisibility(View.VISIBLE);
        }
    }

    private void bindImageData(final int position, View view) {
        final List<ResourceBean> list = mData.get(position).getBeanList();
        final RecyclerView recyclerView = view.findViewById(R.id.main_list);
        BaseQuickAdapter<ResourceBean, BaseViewHolder> adapter = new BaseQuickAdapter<ResourceBean, BaseViewHolder>(R.layout.item_content_pre_detail_list, list) {
            // Reads the page's orientation at bind time, giving cards 194 dp height in
            // three-column mode and 162 dp in two-column mode.
            @Override
            protected void convert(@NonNull BaseViewHolder holder, ResourceBean o) {
                ResourceBean element = o;

                LinearLayout llLayout = holder.getView(R.id.ll_layout);
                if (views.get(position).currentLayoutOrien == VERTICAL_LAYOUT) {
                    int dp194 = ConvertUtils.dp2px(194);
                    llLayout.getLayoutParams().height = dp194;
                } else {
                    int dp162 = ConvertUtils.dp2px(162);
                    llLayout.getLayoutParams().height = dp162;
                }

                final TextView tvTitle = holder.getView(R.id.tv_title);
                tvTitle.setText(element.getName());
                final TextView tvCount = holder.getView(R.id.tv_count);
                tvCount.setText(String.valueOf(element.getPrintCount()));
                final ImageView image = holder.getView(R.id.iv_image);
                // The query string is appended to the icon URL as given.
                String imageUrl = element.getIcon() + "?x-image-process=image/resize,w_300,limit_0/quality,Q_95/format,jpg/marker,u_plus";
                Glide.with(mContext)
                        .load(imageUrl)
                        .into(image);
                holder.itemView.setTag(element.getId());
            }
        };
        // The clicked resource is serialized to JSON from the same list the grid shows and passed
        // to printActivityForward.
        adapter.setOnItemClickListener((adapter1, view1, position1) -> {
            IntentUtils.INSTANCE.printActivityForward(mContext, null, null, true, "1", false, 0, null, null, null, false, null, GsonUtils.toJson(list.get(position1)), null);
        });
        recyclerView.setAdapter(adapter);
        // Runs after the adapter is attached but before its items are bound during layout, so
        // convert sees the orientation set here.
        setDisplayStyle(position);
    }

    //设置横竖板布局
    private void setDisplayStyle(int position) {
        // Majority vote over display styles: any value other than "vertical", including null,
        // counts as horizontal, and a tie chooses three columns. E.g. 3 horizontal against 2
        // vertical gives two columns with 19 dp spacing.
        final RecyclerView recyclerView = views.get(position).view.findViewById(R.id.main_list);
        int horizontal = 0, vertical = 0;
        for (ResourceBean bean : mData.get(position).getBeanList()) {
            if ("vertical".equals(bean.getDisplayStyle())) {
                vertical++;
            } else {
                horizontal++;
            }
        }
        if (horizontal > vertical) {
            Log.w("ceshi", "横版布局");
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            // The previous decoration is removed first so spacing does not stack on repeated
            // binds.
            if (recyclerView.getItemDecorationCount() != 0 && views.get(position).currentDecoration != null) {
                recyclerView.removeItemDecoration(views.get(position).currentDecoration);
            }
            views.get(position).currentDecoration = new GridDecoration(ConvertUtils.dp2px(19), ConvertUtils.dp2px(22), 2);
            recyclerView.addItemDecoration(views.get(position).currentDecoration);
            views.get(position).currentLayoutOrien = HORIZONTAL_LAYOUT;
        } else {
            Log.w("ceshi", "竖版布局");
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            if (recyclerView.getItemDecorationCount() != 0 && views.get(position).currentDecoration != null) {
                recyclerView.removeItemDecoration(views.get(position).currentDecoration);
            }
            views.get(position).currentDecoration = new GridDecoration(ConvertUtils.dp2px(18), ConvertUtils.dp2px(22), 3);
            recyclerView.addItemDecoration(views.get(position).currentDecoration);
            views.get(position).currentLayoutOrien = VERTICAL_LAYOUT;
        }
    }
}
