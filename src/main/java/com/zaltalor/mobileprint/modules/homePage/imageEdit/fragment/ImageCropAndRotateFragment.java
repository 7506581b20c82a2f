/*
 * Hosts the crop-and-rotate step of single-image editing by embedding a
 * SingleImageCropViewFragment as a child and wiring the rotate, mode-toggle and next-step buttons
 * to it and to ImageCropAndRotatePresenter. The crop mode is kept in the crop bean of the
 * presenter's SingleImageEditViewModel. The fragment reads that crop type once to pick the toggle
 * button's first look, then follows a LiveData whose pair's second value names the current crop
 * mode. initView must set up the presenter's view model before reading it, and must create the
 * child before any click arrives, because the button handlers and getImageCropView go through that
 * child.
 */
package com.zaltalor.mobileprint.modules.homePage.imageEdit.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.FragmentUtils;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.AppBaseFragment;
import com.zaltalor.mobileprint.databinding.FragmentImageCropAndRotateBinding;
import com.zaltalor.mobileprint.modules.homePage.imageCrop.fragment.SingleImageCropViewFragment;
import com.zaltalor.mobileprint.modules.homePage.imageEdit.presenter.ImageCropAndRotatePresenter;
import com.zaltalor.mobileprint.modules.homePage.imageEdit.viewInterface.ImageCropAndRotateViewInterface;
import com.zaltalor.mobileprint.widget.ImageCropView;

import utils.ResString;

public class ImageCropAndRotateFragment extends AppBaseFragment<ImageCropAndRotateViewInterface, ImageCropAndRotatePresenter, FragmentImageCropAndRotateBinding> implements ImageCropAndRotateViewInterface {


    /**
     * 图片裁剪子Fragment
     */
    private SingleImageCropViewFragment imageCropViewFragment;


    /**
     * No arguments are read here; the crop state comes from the presenter's view model instead.
     */
    @Override
    protected void getBundleValues(Bundle bundle) {

    }

    @Override
    protected int setContentViewId() {
        return R.layout.fragment_image_crop_and_rotate;
    }


    @Override
    protected FragmentImageCropAndRotateBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentImageCropAndRotateBinding.inflate(inflater);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Called before the view model is read below and before the child fragment exists.
        mPresenter.initViewModel();
        initFragment();
        // Crop type 0 gives the full-image look (true), and 1 and 2 give the edge-recognition look
        // (false); any other value leaves the layout's default icon and text.
        int defaultCropType = mPresenter.getSingleImageEditViewModel().getSingleImageCropBean().getCropType();
        switch (defaultCropType){
            case 0:
                // 是否自动抠边：当前默认 为 不自动抠边（0）
                changeEdgeRecognitionButtonState(true);
                break;
            case 1:
            case 2:
                // 是否自动抠边：当前默认 为 自动抠边（1）、用户手动移动 （2）
                changeEdgeRecognitionButtonState(false);
                break;
            default:
                break;
        }


        // Observed with the view lifecycle owner, so the callback stops when the view is destroyed
        // and is registered again when the view is recreated.
        mPresenter.getSingleImageEditViewModel().getRefreshEdgeRecognitionButtonStateLiveData().observe(getViewLifecycleOwner(), imageCropStatePair -> {
            Log.i(TAG, "RefreshEdgeRecognitionButtonStateLiveData: 接收到 LiveData 事件回调，当前执行的 图片裁剪模式为： " + imageCropStatePair);
            doEdgeRecognitionOrChooseFullImage(imageCropStatePair.second);
        });
    }


    /**
     * local function : 初始化 fragment
     */
    private void initFragment() {
        // A fresh child is added into content_fragment_layout through the child fragment manager,
        // so its lifecycle follows this fragment.
        imageCropViewFragment = new SingleImageCropViewFragment();
        imageCropViewFragment.setArguments(SingleImageCropViewFragment.Companion.setBundleValue(0,0, R.color.image_crop_view_bg, false));
        FragmentUtils.add(getChildFragmentManager(), imageCropViewFragment, R.id.content_fragment_layout);
    }

    @Override
    protected void initViewClickListener() {
        super.initViewClickListener();
        // 【旋转】按钮
        getBinding().rotateButton.setOnClickListener(v -> {
            // Taps that arrive before the child exists are ignored.
            if (isImageCropViewFragmentExist()) {
                imageCropViewFragment.rotateImage();
            }
        });

        // 【全图】按钮
        getBinding().edgeRecognitionButton.setOnClickListener(v -> {
            // Acts as a toggle: crop type 0 asks the crop view for mode 1, and any other type asks
            // for mode 0. The button look is not changed here; only initView and the LiveData
            // callback call changeEdgeRecognitionButtonState.
            if (isImageCropViewFragmentExist()) {
                if(mPresenter.getSingleImageEditViewModel().getSingleImageCropBean().getCropType() == 0){
                    imageCropViewFragment.doEdgeRecognitionOrChooseFullImage(1);
                }else{
                    imageCropViewFragment.doEdgeRecognitionOrChooseFullImage(0);
                }
            }
        });

        // 【下一步】按钮
        getBinding().nextStepButton.setOnClickListener(new View.OnClickListener() {
            // Unlike the other two buttons, this one does not check isImageCropViewFragmentExist
            // before calling the presenter.
            @Override
            public void onClick(View v) {
                // 下一步：执行裁剪流程
                mPresenter.doSingleImageCrop(10, false);
            }
        });
    }

    /**
     * return : 获取图片转换视图 ImageCropView
     *
     * @return :
     */
    @Override
    public ImageCropView getImageCropView() {
        // Relies on initFragment having run; before that, imageCropViewFragment is null.
        return imageCropViewFragment.getImageCropView();
    }

    /**
     * function :  裁剪处理成功后的回调
     */
    @Override
    public void onDoImageCropSuccess() {
        // A crop result that arrives while no child exists is dropped.
        if (imageCropViewFragment != null) {
            imageCropViewFragment.onDoImageCropSuccess();
        }
    }


    /**
     * local function :  根据是否进行 自动抠边，设置 UI 按钮实体样式
     */
    private void doEdgeRecognitionOrChooseFullImage(int useEdgeRecognition) {
        // Mode 0 shows the full-image look and mode 1 the edge-recognition look. Mode 2 keeps the
        // edge-recognition look only when the bean's points are valid, and otherwise re-enters
        // with 1, which gives the same look.
        switch (useEdgeRecognition) {
            // 当前执行 【全图模式】
            case 0:
                changeEdgeRecognitionButtonState(true);
                break;
            // 当前执行 【智能识别抠边】模式
            case 1:
                changeEdgeRecognitionButtonState(false);
                break;
            // 当前执行 【用户手动移动】模式，如果当前 点位坐标不存在，则执行 边缘识别流程
            case 2:
                if (!mPresenter.getSingleImageEditViewModel().getSingleImageCropBean().checkPointListEffective()) {
                    Log.i(TAG, "doEdgeRecognitionOrChooseFullImage: 当前为 【用户手动移动】模式： 当前 不存在 矩形框坐标，执行边缘识别流程,更新 按钮 图标文本样式 至 边缘识别 状态");
                    // The recursion stops after one step because case 1 does not recurse.
                    doEdgeRecognitionOrChooseFullImage(1);
                } else {
                    changeEdgeRecognitionButtonState(false);
                }
                break;
            // 初始情况
            case -1:
                changeEdgeRecognitionButtonState(false);
                // Writing crop type 1 makes the next toggle tap take the else branch, so it
                // requests mode 0.
                mPresenter.getSingleImageEditViewModel().getSingleImageCropBean().setCropType(1);
                break;
            default:
                break;
        }
    }


    /**
     * local function :  根据当前模式，设置 边缘识别/全图 按钮的图标与文本
     */
    private void changeEdgeRecognitionButtonState(boolean isFullImage) {
        // true sets icon_crop_i with the edge-recognition text and false sets icon_crop_all with
        // the full-screen text. Together with the click handler, the button shows the mode that a
        // tap switches to.
        if (isFullImage) {
            getBinding().edgeRecognitionIconImageView.setImageResource(R.mipmap.icon_crop_i);
            getBinding().edgeRecognitionTextView.setText(ResString.getString(R.string.PT_Image_Crop_EdgeRecognition_Button));
        } else {
            getBinding().edgeRecognitionIconImageView.setImageResource(R.mipmap.icon_crop_all);
            getBinding().edgeRecognitionTextView.setText(ResString.getString(R.string.PT_Image_Crop_Full_Screen_Button));
        }
    }

    /**
     * function : 判断Fragment是否以及被创建了
     *
     * @return :boolean
     */
    public boolean isImageCropViewFragmentExist() {
        return imageCropViewFragment != null;
    }

    /**
     * function :  获取 fragment 实体
     * return :
     */
    public SingleImageCropViewFragment getImageCropViewFragment() {
        return imageCropViewFragment;
    }


    /**
     * function : 创建自身 Presenter
     *
     * @return : Presenter Instance object
     */
    @Override
    protected ImageCropAndRotatePresenter createPresenter() {
        return new ImageCropAndRotatePresenter(this, mActivity);
    }


}
