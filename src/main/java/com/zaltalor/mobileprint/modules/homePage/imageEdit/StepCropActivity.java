/*
 * Runs a two-page image editing flow: the pager shows a crop step at position 0 and a color
 * processing step at position 1, and swiping is disabled so only code moves between them. A caller
 * builds the launch extras with setBundleValue, and getIntentExtras reads the title and the
 * ImageCropBean, clears any earlier color data from it, and stores it as a one-element list in the
 * shared SingleImageEditViewModel. The activity reacts to that view model's LiveData: a successful
 * crop moves to page 1, a return-previous event goes back to page 0, and a finish event returns
 * the bean with RESULT_OK. Back navigation on page 1 is handed to the color fragment; otherwise a
 * confirmation dialog ends the page with RESULT_CANCELED.
 */
package com.zaltalor.mobileprint.modules.homePage.imageEdit;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.AppBaseActivity;
import com.zaltalor.mobileprint.bean.ImageCropBean;
import com.zaltalor.mobileprint.databinding.ActivityStepCropActivityBinding;
import com.zaltalor.mobileprint.modules.homePage.imageCrop.fragment.SingleImageCropViewFragment;
import com.zaltalor.mobileprint.modules.homePage.imageEdit.adapter.CropFragmentStateAdapter;
import com.zaltalor.mobileprint.modules.homePage.imageEdit.entity.ImageCropResult;
import com.zaltalor.mobileprint.modules.homePage.imageEdit.fragment.ImageColorProcessFragment;
import com.zaltalor.mobileprint.modules.homePage.imageEdit.fragment.ImageCropAndRotateFragment;
import com.zaltalor.mobileprint.modules.homePage.imageEdit.viewModel.SingleImageEditViewModel;
import com.zaltalor.mvp.presenter.EmptyPresenter;
import com.zaltalor.mvp.viewinterface.EmptyInterface;

import dialog.DialogData;

import java.util.ArrayList;

import utils.ResString;

/**
 * @description:多步骤图形编辑Activity
 * 调用方通过 {@link #setBundleValue(ImageCropBean, String)} 获取启动本页面的Bundle值；（通用-第一步裁剪参数 和 顶栏标题）
 * 通过{@link #getIntentExtras(Intent)}接收传入的数据
 *
 */
@Deprecated(since = "未发现该类的实际调用场景，应该是废弃类，后续删除")
public class StepCropActivity extends AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityStepCropActivityBinding> implements EmptyInterface {

    /**
     * Extra key for the title bar text; setBundleValue writes it and getIntentExtras reads it
     * back, so both must use this constant.
     */
    public static final String KEY_TITTLE = "key_tittle";
    /**
     * Extra key for the parcelable ImageCropBean to edit, paired the same way between
     * setBundleValue and getIntentExtras.
     */
    public static final String KEY_IMAGE_CROP_BEAN = "key_image_crop_bean";
    /**
     * Title taken from the intent and applied in initView; stays null when the extra is absent or
     * the intent is null.
     */
    private String tittle;

    /**
     * Activity-scoped view model that holds the bean list and the three event LiveData streams
     * observed in initViewModel.
     */
    private SingleImageEditViewModel singleImageEditViewModel;
    /**
     * Kept as a field so the return-previous observer and doOnBackPage can reach the fragments the
     * adapter holds.
     */
    private CropFragmentStateAdapter cropFragmentStateAdapter;

    // Android 7.0 及以上支持Activity 多窗口化
    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        Log.e(TAG, "onMultiWindowModeChanged: 当前 Activity 是否进入 多窗口模式： " + isInMultiWindowMode);
    }

    @Override
    protected int getNavigationBarColorRes() {
        return R.color.cyan_4D4D4D;
    }

    @Override
    protected ActivityStepCropActivityBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityStepCropActivityBinding.inflate(inflater);
    }

    @Override
    protected void initTitleBarLayout() {
        super.initTitleBarLayout();
        getBinding().stepTitleBar.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitle(tittle);
        initViewPager2();
    }

    @Override
    protected void initViewModel() {
        singleImageEditViewModel = new ViewModelProvider(this).get(SingleImageEditViewModel.class);
        // Only the first result is read, matching the single bean this page stores; the observer
        // expects a non-empty list.
        singleImageEditViewModel.getImageCropResultLiveData().observe(this, imageCropResultList -> {
            ImageCropResult imageCropResult = imageCropResultList.get(0);
            Log.i(TAG, "ImageCropResultLiveData: 图片裁剪执行结果： " + imageCropResult.toString());

            // 裁剪执行结果，若成功，则跳转到 第二步
            if (imageCropResult.isSuccess()) {
                    // 第二步：裁剪完成后 跳转 色彩处理
                    getBinding().contentViewPager.setCurrentItem(1);
            }
        });

        // The emitted counter value is ignored; each emission alone triggers the step back to the
        // crop page.
        singleImageEditViewModel.getReturnPreviousEventLiveData().observe(this, eventCounter -> {
            ImageCropAndRotateFragment imageCropAndRotateFragment = cropFragmentStateAdapter.getImageCropAndRotateFragment();
            // 若裁剪画面存在，则重置其裁剪成功状态
            if (null != imageCropAndRotateFragment && imageCropAndRotateFragment.isImageCropViewFragmentExist()) {
                SingleImageCropViewFragment singleImageCropViewFragment = imageCropAndRotateFragment.getImageCropViewFragment();
                if (null != singleImageCropViewFragment) {
                    // Clears the crop fragment's success flag so the crop step no longer counts as
                    // done once the pager is back on page 0.
                    singleImageCropViewFragment.setImageCropSuccess(false);
                }
            }
            getBinding().contentViewPager.setCurrentItem(0);
            Log.i("ImageCropView", "--------initViewModel: 开始 返回上一页Fragment---------");
        });

        // Puts the view model's current bean under "bean", the same extra key the cancel path
        // uses, so the caller reads both outcomes the same way.
        singleImageEditViewModel.getPageDoFinishEventLiveData().observe(this, eventCounter -> {
            Intent intent = new Intent();
            intent.putExtra("bean", singleImageEditViewModel.getSingleImageCropBean());
            setResult(RESULT_OK, intent);
            StepCropActivity.this.finish();
        });
    }

    private void initViewPager2() {
        // 创建 Fragment适配器
        cropFragmentStateAdapter = new CropFragmentStateAdapter(this);
        getBinding().contentViewPager.setAdapter(cropFragmentStateAdapter);
        getBinding().contentViewPager.setUserInputEnabled(false); // 禁用 viewPage2的左右滑动手势，只能通过按钮切换

        // 设置 滑动 监听事件
        getBinding().contentViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

            }
        });
    }

    @Override
    protected void doOnToolbarBackClick(View view) {
        doOnBackPage();
    }

    @Override
    public void onBackPressed() {
        doOnBackPage();
    }

    private void doOnBackPage() {
        // On page 1 with a live color fragment, back is delegated to doReturnPreviousStep and the
        // dialog is skipped; on page 0, or if that fragment is null, the exit dialog is shown
        // instead.
        if (getBinding().contentViewPager.getCurrentItem() == 1) { // 第2步：图片色彩调整 ->  第1步：图片裁剪
            ImageColorProcessFragment imageColorProcessFragment = cropFragmentStateAdapter.getImageColorProcessFragment();
            if (null != imageColorProcessFragment) {
                imageColorProcessFragment.doReturnPreviousStep(); // 执行上一步骤
                return;
            }
        }
        // Confirming finishes with RESULT_CANCELED and the current bean; choosing cancel does
        // nothing and leaves the user on the current step.
        DialogData.showDialogTitleWithTwoButton(this,
                ResString.getString(R.string.PT_Main_AddDevice_Tips), ResString.getString(R.string.PT_Image_Crop_Cancel_Dialog_Tip),
                ResString.getString(R.string.PT_Confirm_Btn), ResString.getString(R.string.PT_Cancel_Btn),
                new DialogData.DialogClick() {
                    @Override
                    public void successful() {
                        Intent intent = new Intent();
                        intent.putExtra("bean", singleImageEditViewModel.getSingleImageCropBean());
                        setResult(RESULT_CANCELED, intent);
                        StepCropActivity.this.finish();
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    /**
     * Builds the extras that getIntentExtras expects; the bean and title go under the two keys
     * declared above.
     */
    public static Bundle setBundleValue(ImageCropBean imageCropBean, String tittle) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_IMAGE_CROP_BEAN, imageCropBean);
        bundle.putString(KEY_TITTLE, tittle);
        return bundle;
    }
    @Override
    public void getIntentExtras(Intent intent) {
        // A null intent is skipped entirely, leaving the title null and no bean in the view model.
        if (intent != null) {
            tittle = intent.getStringExtra(KEY_TITTLE);

            ImageCropBean imageCropBean = intent.getParcelableExtra(KEY_IMAGE_CROP_BEAN); // 从外部 传入的 要裁剪的图片 详细信息

            if (null != imageCropBean) {
                Log.e(TAG, "getIntentExtras: 传入的Bean为 = " + imageCropBean.toString());
                // 若已经存在至少一个颜色调整项的数据（即已经进行过至少一个颜色调整），则进行颜色调整数据重置
                if (imageCropBean.checkExistColorProcessInfo()) {
                    Log.i(TAG, "getIntentExtras: 传入的 Bean 存在 色彩处理相关信息，执行重置");
                    imageCropBean.clearColorProcessInfo();
                }

                // 将 ImageCropBean 基本信息列表 存入 ViewModel
                ArrayList<ImageCropBean> imageCropBeanList = new ArrayList<>();
                imageCropBeanList.add(imageCropBean);
                // Depends on singleImageEditViewModel already being assigned in initViewModel; a
                // one-element list is stored, so position 0 is the edited image.
                singleImageEditViewModel.setImageCropBeanList(imageCropBeanList); // 重置 ImageCropBean 列表 本页面进行裁剪，长度为1
                Log.i(TAG, "getIntentExtras: 从liveData 获取到的 数据 = " + singleImageEditViewModel.getSingleImageCropBean());
            } else {
                // Without a bean there is nothing to edit, so the page reports the error and
                // closes.
                showMsg("加载图片异常");
                finish();
            }
        }
    }

    @Override
    protected EmptyPresenter createPresenter() {
        return new EmptyPresenter(this);
    }

    /**
     * Left empty: all input arrives through getIntentExtras.
     */
    @Override
    public void initData() {
        
    }

    @Override
    public boolean isDebugLifeCycle() {
        return true;
    }
}
