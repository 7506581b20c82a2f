/*
 * Shared state for the image crop screen, kept as LiveData: the current image's crop data, the
 * crop data of all images, an integer that drives the edge-recognition button refresh, the crop
 * result, a filter result paired with a boolean, and two navigation events. As an AndroidViewModel
 * it outlives configuration changes, so screens can observe the same values. The class itself
 * never posts values; callers get the mutable LiveData through the getters and set or observe them
 * directly. The two read helpers return the current snapshot, or null when nothing has been set.
 */
package com.zaltalor.mobileprint.modules.homePage.certificate.activity.crop.model;

import android.app.Application;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zaltalor.mobileprint.bean.ImageCropBean;
import com.zaltalor.mobileprint.modules.homePage.imageEdit.entity.ImageCropResult;
import com.zaltalor.mobileprint.modules.homePage.imageEdit.entity.ImageFilterProcessResult;

import java.util.ArrayList;

public class ImageCropViewModel extends AndroidViewModel {

    //图片编辑裁剪当前图片裁剪信息LiveData
    private MutableLiveData<ImageCropBean> imageCropBeanLiveData = new MutableLiveData<>();
    //图片编辑所有裁剪图片裁剪信息LiveData
    private MutableLiveData<ArrayList<ImageCropBean>> imageCropBeanListLiveData = new MutableLiveData<>();
    //图片编辑裁剪顶部按钮逻辑刷新
    private MutableLiveData<Integer> refreshEdgeRecognitionButtonStateLiveData = new MutableLiveData<>();
    //图片编辑裁剪结果
    private MutableLiveData<ImageCropResult> imageCropResultLiveData = new MutableLiveData<>();
    //图片编辑裁剪图片滤镜处理结果
    private MutableLiveData<Pair<Boolean,ImageFilterProcessResult>> imageFilterProcessResultLiveData = new MutableLiveData<>();
    //返回上一个页面事件
    private MutableLiveData<Boolean> returnPreviousEventLiveData = new MutableLiveData<>();
    //页面关闭事件
    private MutableLiveData<Boolean> pageDoFinishEventLiveData = new MutableLiveData<>();

    public ImageCropViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取当前图片的裁切数据
     * @return 图片(单张)的裁切数据 null代表没有数据
     */
    public ImageCropBean getImageCropBean() {
        return imageCropBeanLiveData.getValue();
    }

    /**
     * The mutable instance is handed out as is, so any holder can both post and observe.
     */
    public MutableLiveData<ImageCropBean> getImageCropBeanLiveData() {
        return imageCropBeanLiveData;
    }

    public MutableLiveData<Integer> getRefreshEdgeRecognitionButtonStateLiveData() {
        return refreshEdgeRecognitionButtonStateLiveData;
    }

    public MutableLiveData<ImageCropResult> getImageCropResultLiveData() {
        return imageCropResultLiveData;
    }

    public MutableLiveData<Pair<Boolean,ImageFilterProcessResult>> getImageFilterProcessResultLiveData() {
        return imageFilterProcessResultLiveData;
    }

    public MutableLiveData<Boolean> getReturnPreviousEventLiveData() {
        return returnPreviousEventLiveData;
    }

    public MutableLiveData<Boolean> getPageDoFinishEventLiveData() {
        return pageDoFinishEventLiveData;
    }

    /**
     * 根据索引获取对应索引的ImageCropBean
     */
    public ImageCropBean getImageCropBeanByIndex(int index){
        // getValue may be null before the list has ever been set.
        ArrayList<ImageCropBean> value = imageCropBeanListLiveData.getValue();
        // Returns null when the list is unset or the index is at or past its end. For example,
        // with 3 entries, index 2 returns the last bean and index 3 returns null.
        if(value != null && index < value.size()){
            return value.get(index);
        }
        return null;
    }

    public MutableLiveData<ArrayList<ImageCropBean>> getImageCropBeanListLiveData() {
        return imageCropBeanListLiveData;
    }
}
