/*
 * Supplies ViewPager pages that each show one cropped image from a list, with refresh and edit
 * buttons. Each page is inflated in instantiateItem, recorded in a position-keyed map and bound;
 * destroyItem drops it from the map. The map therefore holds only pages the pager keeps alive, and
 * changeData can rebind one of them in place. Images are decoded off the UI thread at the image
 * view's laid-out size, and each click on a page goes, with its position, to the single listener
 * set through setOnItemClick.
 */
package com.zaltalor.mobileprint.modules.content.testpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import bitmapUtils.BitmapUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.bean.ImageCropBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreviewPhotoAdapter extends PagerAdapter {

    private static final String TAG = "PreviewPhotoAdapter";

    /**
     * Pages currently instantiated, keyed by position; entries are added in instantiateItem and
     * removed in destroyItem.
     */
    private final Map<Integer, View> views = new HashMap<>();

    private Context mContext;
    /**
     * The caller's list is kept as given, so the clear in onDestroy empties the caller's list too.
     */
    private final List<ImageCropBean> beanList;

    public PreviewPhotoAdapter(Context context, List<ImageCropBean> list) {
        mContext = context;
        beanList = list;
    }

    @Override
    public int getCount() {
        return beanList.size();
    }


    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page object returned by instantiateItem is the view itself.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_preview_photo, null);
        view.findViewById(R.id.item_preview_photo).setBackgroundResource(R.drawable.linearlayout_border_97);
        views.put(position, view);
        container.addView(view);
        bindImageData(position, view);
        return view;
    }

    public void changeData(int position) {
        // Positions the pager has destroyed or not yet created have no entry and are skipped; they
        // pick up current data when they are next instantiated.
        if (views.containsKey(position)) {
            bindImageData(position, views.get(position));
        }
    }

    private void bindImageData(int position, View view) {
        if (view == null) {
            return;
        }
        ImageView imageView = view.findViewById(R.id.item_paper_content_image);
        // The position is stored as a tag and read back in each click handler, so the listener
        // receives the page position as its third argument and null as the adapter.
        imageView.setTag(position);
        imageView.setOnClickListener(v -> onItemClick.onItemClick(null, v, (int) v.getTag()));

        view.findViewById(R.id.rv_refresh).setTag(position);
        view.findViewById(R.id.rv_refresh).setOnClickListener(v -> onItemClick.onItemClick(null, v, (int) v.getTag()));
        view.findViewById(R.id.rv_edit).setTag(position);
        view.findViewById(R.id.rv_edit).setOnClickListener(v -> onItemClick.onItemClick(null, v, (int) v.getTag()));
        // With an empty list only the refresh button is shown; otherwise the edit button and the
        // image at this position, loaded from its final path, are shown.
        if (beanList.size() == 0) {
            view.findViewById(R.id.rv_refresh).setVisibility(View.VISIBLE);
            view.findViewById(R.id.rv_edit).setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.rv_refresh).setVisibility(View.GONE);
            view.findViewById(R.id.rv_edit).setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
            handleMatrix(imageView, beanList.get(position).getFinPath());
        }
    }

    public void onDestroy() {
        mContext = null;
        // Clearing the list makes getCount report zero pages afterwards.
        beanList.clear();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        views.remove(position);
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Keeps PagerAdapter's default, which reports existing pages as unchanged, so
        // notifyDataSetChanged does not rebuild them; changeData is what refreshes a live page's
        // image.
        return super.getItemPosition(object);
    }


    private void handleMatrix(ImageView imageView, String filePath) {
        // Posting first defers the work until the view has been laid out, so getWidth and
        // getHeight give real target sizes for decoding instead of zero.
        imageView.post(() -> {
            Thread thread = new Thread() {
                @Override
                public void run() {
                    super.run();
                    // Decoding and scaling run on a new thread for each call to keep file work off
                    // the UI thread; the bitmap is posted back because views may only be changed
                    // on the UI thread.
                    Bitmap bitmap = BitmapUtils.compressBitmapFormPathAndRotate(filePath, imageView.getWidth(), imageView.getHeight(),0);
                    imageView.post(() -> imageView.setImageBitmap(bitmap));
                }
            };
            thread.start();
        });
    }

    /**
     * Must be set before any page is tapped, since every click handler calls it directly.
     */
    private BaseQuickAdapter.OnItemClickListener onItemClick;

    public void setOnItemClick(BaseQuickAdapter.OnItemClickListener onItemClick) {
        this.onItemClick = onItemClick;
    }


}
