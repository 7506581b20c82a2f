/*
 * Feeds a ViewPager2 with one SingleImageCropViewFragment per ImageCropBean, keyed by stable ids
 * so pages survive list changes. The bean list drives item count and getItemId. fragmentIdList,
 * rebuilt from each bean's path hash at construction and in setImageCropBeanList, answers
 * containsItem, which FragmentStateAdapter consults when deciding which fragments to keep.
 * getItemFragment finds a live page through the "f"+id tag that FragmentStateAdapter gives its
 * fragments.
 */
package com.zaltalor.mobileprint.modules.homePage.imageCrop.adapter;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zaltalor.mobileprint.bean.ImageCropBean;
import com.zaltalor.mobileprint.modules.homePage.imageCrop.fragment.SingleImageCropViewFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 包含多fragment容器中的Adapter适配器
 */
public class MultiImageCropViewFragmentStateAdapter extends FragmentStateAdapter {

    private static final String TAG = MultiImageCropViewFragmentStateAdapter.class.getSimpleName();

    // 存储图像数据、fragmentId的列表
    private List<ImageCropBean> imageCropBeanList = new ArrayList<>();

    // 用于在fragment随列表进行销毁操作中，判断当前活动fragment列表是否包含该fragment
    private List<Long> fragmentIdList = new ArrayList<>();

    /**
     * Kept so getItemFragment can look fragments up by tag.
     */
    private FragmentManager fragmentManager;

    /**
     * The list is held by reference, so changes made by the caller are not seen until a notify
     * call.
     */
    public MultiImageCropViewFragmentStateAdapter(@NonNull FragmentManager fragmentManager,
                                                  @NonNull Lifecycle lifecycle,
                                                  @NonNull List<ImageCropBean> imageCropBeanList) {
        super(fragmentManager, lifecycle);
        this.fragmentManager = fragmentManager;
        this.imageCropBeanList = imageCropBeanList;
        initFragmentId();
    }

    /**
     * Each path's int hashCode is widened to long; two paths with equal hashes produce the same
     * id, and a null path throws.
     */
    private void initFragmentId() {
        for (ImageCropBean imageCropBean : imageCropBeanList) {
            long fragmentId = imageCropBean.getPath().hashCode();
            fragmentIdList.add(fragmentId);
        }
    }


    @Override
    @NonNull
    public Fragment createFragment(int position) {
        ImageCropBean imageCropBean = imageCropBeanList.get(position);
        // The fragment receives only its position in its arguments, not the bean itself.
        SingleImageCropViewFragment fragment = new SingleImageCropViewFragment();
        fragment.setArguments(SingleImageCropViewFragment.Companion.setBundleValue(position));
        return fragment;
    }

    @Override
    public int getItemCount() {
        return imageCropBeanList.size();
    }

    /**
     * 重写方法，返回每个fragment对应的ItemId值
     */
    @Override
    public long getItemId(int position) {
        // The bean's int fragment id is widened to the long that ViewPager2 uses as a stable item
        // id.
        ImageCropBean imageCropBean = imageCropBeanList.get(position);
        int fragmentId = imageCropBean.getFragmentId();
        Log.i(TAG, "getItemId: 正在执行 ｜ position = " + position + " ｜ 其所对应的FragmentId为 = " + fragmentId);
        return fragmentId;
    }

    /**
     * 重写方法，判断当前id是否存在于fragmentId列表中
     */
    @Override
    public boolean containsItem(long itemId) {
        // itemId is boxed to Long, so contains() compares by value against the stored Long
        // entries.
        boolean result = fragmentIdList.contains(itemId);
        Log.i(TAG, "containsItem: 正在执行 ｜ 当前 itemId = " + itemId + " 是否存在于FragmentId List中 = " + result +
                " | 当前 fragmentIdList = " + fragmentIdList);
        return result;
    }

    /**
     * 根据当前fragment目标列表位置，返回当前fragment的实例
     */
    public SingleImageCropViewFragment getItemFragment(int position) {
        // Returns null when the page at that position has not been created yet or has been
        // removed.
        long fragmentId = getItemId(position);
        Log.i(TAG, "getItemFragment: 传入 position = " + position + " 获取到的FragmentId = " + fragmentId);
        return (SingleImageCropViewFragment) fragmentManager.findFragmentByTag("f" + fragmentId);
    }

    /**
     * 更新图像列表
     */
    public void setImageCropBeanList(List<ImageCropBean> imageCropBeanList) {
        // A null list becomes empty, and ids are rebuilt before notifying so containsItem already
        // answers for the new data.
        this.imageCropBeanList = imageCropBeanList == null ? new ArrayList<>() : imageCropBeanList;
        fragmentIdList.clear();
        initFragmentId();
        notifyDataSetChanged();
    }

    public ImageCropBean getDataItem(int position) {
        // Positions at or past the end give null; a negative position throws
        // IndexOutOfBoundsException.
        if(position < this.imageCropBeanList.size()) {
            return this.imageCropBeanList.get(position);
        }
        return null;
    }

    /**
     * 删除指定位置的数据
     */
    public void deleteItem(int position){
        // With an int argument, List.remove(int) removes by index rather than by value, then the
        // single removed position is reported to the pager.
        Log.i(TAG, "deleteItem: 即将执行 position = " + position + " 的删除操作");
        //删除fragmentIdList中的数据
        fragmentIdList.remove(position);
        // 唤起更新指定游标中的对象
        notifyItemRangeRemoved(position,1);
    }
}
