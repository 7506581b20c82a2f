/*
 * Shows the cropped image, sends it through the presenter for background removal, and lets the
 * user switch between the crop and the processed result. The user then confirms or goes back. Each
 * successful crop arrives through the shared view model's LiveData, is stored and displayed, and
 * is sent straight on for removal, whose outcome returns through removeImageBgResult. The crop
 * bean's filter type is the shared state that decides which path is previewed and saved, and
 * whether another removal may start. Confirm and back are reported to the host by posting view
 * model events.
 */
package com.zaltalor.mobileprint.modules.homePage.imageEdit.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.AppBaseFragment;
import com.zaltalor.mobileprint.databinding.FragmentImageColorProcessBinding;
import com.zaltalor.mobileprint.modules.homePage.imageEdit.entity.ImageCropResult;
import com.zaltalor.mobileprint.modules.homePage.imageEdit.entity.ImageFilterEntity;
import com.zaltalor.mobileprint.modules.homePage.imageEdit.entity.ImageFilterProcessResult;
import com.zaltalor.mobileprint.modules.homePage.imageEdit.presenter.ImageColorProcessPresenter;
import com.zaltalor.mobileprint.modules.homePage.imageEdit.viewInterface.ImageColorProcessInterface;
import com.zaltalor.mobileprint.modules.homePage.pictureLargePreview.PictureLargePreviewActivity;

import dialog.DialogData;

import utils.ResString;

public class ImageColorProcessFragment extends AppBaseFragment<ImageColorProcessInterface, ImageColorProcessPresenter, FragmentImageColorProcessBinding>
        implements ImageColorProcessInterface {

    /**
     * Path of the last successful background-removal output. It is not cleared when the user
     * switches back to the original, so every reader also checks the filter type first.
     */
    private String cropColorProcessImagePath;
    
    /**
     * Assigned only from a successful crop. Resizing, the preview tap, the original button and
     * confirm all dereference it, so they assume a crop has already arrived.
     */
    private ImageCropResult imageCropResult = null;
    
    @Override
    protected int setContentViewId() {
        return R.layout.fragment_image_color_process;
    }

    @Override
    protected FragmentImageColorProcessBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentImageColorProcessBinding.inflate(inflater);
    }

    @Override
    protected void getBundleValues(Bundle bundle) {

    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        getBinding().colorProcessResultTypeTextView.setText("");

        // Posted so it runs after layout, when the two buttons report real widths; read during
        // initView they would still be 0. The back label then spans both buttons plus 10dp.
        getBinding().tvBack.post(() -> {
            int viewWidth = ConvertUtils.dp2px(10) + getBinding().originColorButton.getWidth() + getBinding().toBgButton.getWidth();
            getBinding().tvBack.getLayoutParams().width = viewWidth;
            getBinding().tvBack.requestLayout();
        });
    }

    @Override
    protected ImageColorProcessPresenter createPresenter() {
        return new ImageColorProcessPresenter(this, mActivity);
    }

    @Override
    protected void initViewModel() {
        // Only the first list entry is used, and a failed crop leaves the previous image and state
        // in place. The field must be assigned before showCropImage, because
        // checkNeedChangeImageViewSize reads it. Removal then starts automatically unless the
        // filter type is already ENHANCE_AND_SHARPEN.
        mPresenter.getSingleImageEditViewModel().getImageCropResultLiveData().observe(this, resultData ->{
            ImageCropResult imageCropResult = resultData.get(0);
            Log.i(TAG, "ImageCropResultLiveData: 图片裁剪执行结果： " + imageCropResult.toString());
            if (imageCropResult.isSuccess()){
                getBinding().colorProcessResultTypeTextView.setText("");
                this.imageCropResult = imageCropResult;
                showCropImage(imageCropResult.getCropImagePath());
                doRemoveImageBackground();
            }
        });
    }

    /**
     * On success, stores the new path and sets the filter type to ENHANCE_AND_SHARPEN. That
     * selects the processed image for preview and confirm, and stops doRemoveImageBackground from
     * running again. On failure, the type returns to ORIGINAL and the original button is
     * re-highlighted, because doRemoveImageBackground had already switched the buttons.
     */
    @Override
    public void removeImageBgResult(boolean isSuccess, ImageFilterProcessResult imageFilterProcessResult) {
        if (isSuccess){
            String petDeBackgroundColorImageSuccessPath = imageFilterProcessResult.getColorImagePath();
            cropColorProcessImagePath = petDeBackgroundColorImageSuccessPath;
            mPresenter.getSingleImageEditViewModel().getSingleImageCropBean().setImageFilterType(ImageFilterEntity.IMAGE_FILTER_TYPE_ENHANCE_AND_SHARPEN);
            showCropImage(petDeBackgroundColorImageSuccessPath);
        } else {
            mPresenter.getSingleImageEditViewModel().getSingleImageCropBean().setImageFilterType(ImageFilterEntity.IMAGE_FILTER_TYPE_ORIGINAL);
            changeColorProcessButtonState(true);
        }
    }

    
    /**
     * Resizes the view to the crop's recorded size before loading. It skips Glide's disk and
     * memory caches so each load reads the file afresh rather than a cached copy.
     */
    private void showCropImage(String imagePath) {
        Log.i(TAG, "showCropImage: 所加载的图片为： " + imagePath);
        
        checkNeedChangeImageViewSize();
        
        Glide.with(this)
             .load(imagePath)
             .diskCacheStrategy(DiskCacheStrategy.NONE)
             .skipMemoryCache(true)
             .centerInside()
             .into(getBinding().cropImageView);
    }

    /**
     * Shows the bitmap on success and otherwise loads dealBitmapPath. It uses the same cache
     * bypass as showCropImage but does not resize the view.
     */
    @Override
    public void showCropBitmapDealResult(boolean isSuccess, Bitmap bitmap, String dealBitmapPath) {
        Glide.with(this)
             .load(isSuccess ? bitmap : dealBitmapPath  )
             .diskCacheStrategy(DiskCacheStrategy.NONE)
             .skipMemoryCache(true)
             .centerInside()
             .into(getBinding().cropImageView);
    }

    /**
     * Applies the recorded size only when it differs from the current one. For example, a 600x800
     * view with a recorded 600x800 returns early, while a recorded 600x900 gets new centred
     * RelativeLayout params copied from the old ones.
     */
    private void checkNeedChangeImageViewSize() {
        int viewWidth = getBinding().cropImageView.getWidth();
        int viewHeight = getBinding().cropImageView.getHeight();

        int needChangeViewWidth = imageCropResult.getViewWidth();
        int needChangeViewHeight = imageCropResult.getViewHeight();

        Log.i(TAG, "checkNeedChangeImageViewSize: 当前控件 宽度 = "+ viewWidth + " 高度 = "+ viewHeight + " | 需要变更的 宽度 = "+ needChangeViewWidth +" | 高度 = "+needChangeViewHeight);

        if (viewWidth == needChangeViewWidth && viewHeight == needChangeViewHeight){
            return;
        }
        
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getBinding().cropImageView.getLayoutParams());
        layoutParams.width = needChangeViewWidth;
        layoutParams.height= needChangeViewHeight;
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        getBinding().cropImageView.setLayoutParams(layoutParams);
    }

    @Override
    protected void initViewClickListener() {
        super.initViewClickListener();

        getBinding().cropImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                
                String showImagePath ;
                // Previews the processed image only when the type is not ORIGINAL and a processed
                // path exists; otherwise it previews the crop output. So after switching back to
                // the original, the crop is shown even though the processed path is still stored.
                if (mPresenter.getSingleImageCropBean().getImageFilterType() != ImageFilterEntity.IMAGE_FILTER_TYPE_ORIGINAL && !TextUtils.isEmpty(cropColorProcessImagePath)){
                    showImagePath = cropColorProcessImagePath;
                } else {
                    showImagePath = imageCropResult.getCropImagePath();
                }
                
                Intent intent = new Intent(getActivity(), PictureLargePreviewActivity.class);
                Bundle bundle = PictureLargePreviewActivity.Companion.setBundleValue(showImagePath, 0 , false);
                intent.putExtras(bundle);
                startActivity(intent);
                
            }
        });
        
        getBinding().originColorButton.setOnClickListener(view -> {
            // Does nothing when the type is already ORIGINAL. Otherwise it switches the type,
            // highlights the original button and reloads the crop output, while keeping the
            // processed path.
            if (mPresenter.getSingleImageCropBean().getImageFilterType() != ImageFilterEntity.IMAGE_FILTER_TYPE_ORIGINAL){
                mPresenter.getSingleImageCropBean().setImageFilterType(ImageFilterEntity.IMAGE_FILTER_TYPE_ORIGINAL);
                changeColorProcessButtonState(true);
                showCropImage(imageCropResult.getCropImagePath());
            }
        });

        // A second tap after a successful removal does nothing, because doRemoveImageBackground
        // skips while the type is ENHANCE_AND_SHARPEN. Choosing the original first re-enables it.
        getBinding().toBgButton.setOnClickListener(view ->{
            doRemoveImageBackground();
        });

        getBinding().returnPreviousStepButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doReturnPreviousStep();
            }
        });

        getBinding().confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                
                Log.i(TAG, "onClick: 当前页面的 裁剪图片路径为： "+ imageCropResult.getCropImagePath() +"\n 去背景图片路径为： "+ cropColorProcessImagePath  );
                
                // Makes the same choice as the preview tap, so the saved path matches the image
                // the user last selected. The finish event is posted only after the path is
                // stored.
                if (mPresenter.getSingleImageCropBean().getImageFilterType() != ImageFilterEntity.IMAGE_FILTER_TYPE_ORIGINAL && !TextUtils.isEmpty(cropColorProcessImagePath)){
                    Log.i(TAG, "onClick: " );
                    mPresenter.getSingleImageCropBean().setFinalEffectPath(cropColorProcessImagePath);
                } else {
                    mPresenter.getSingleImageCropBean().setFinalEffectPath(imageCropResult.getCropImagePath());
                }
                mPresenter.getSingleImageEditViewModel().getPageDoFinishEventLiveData().postValue(true);
            }
        });
    }

    /**
     * Switches the buttons to the processed state before the presenter call, so the failure branch
     * of removeImageBgResult must switch them back.
     */
    private void doRemoveImageBackground(){
        if (mPresenter.getSingleImageCropBean().getImageFilterType() != ImageFilterEntity.IMAGE_FILTER_TYPE_ENHANCE_AND_SHARPEN){
            changeColorProcessButtonState(false);
            mPresenter.doRemoveImageBackground(imageCropResult.getCropImagePath());
        }
    }
    
    /**
     * Confirming clears the shown image, resets the buttons and the filter type to ORIGINAL, and
     * posts the return event. Cancelling leaves everything unchanged.
     */
    public void doReturnPreviousStep(){
        DialogData.showDialogTitleWithTwoButton(getActivity(),
                ResString.getString(R.string.PT_Main_AddDevice_Tips),
                ResString.getString(R.string.PT_Image_Crop_Cancel_Dialog_Tip),
                ResString.getString(R.string.PT_Confirm_Btn),
                ResString.getString(R.string.PT_Cancel_Btn),
                new DialogData.DialogClick() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void successful() {
                        getBinding().cropImageView.setImageBitmap(null);
                        changeColorProcessButtonState(true);
                        mPresenter.getSingleImageCropBean().setImageFilterType(ImageFilterEntity.IMAGE_FILTER_TYPE_ORIGINAL);
                        mPresenter.getSingleImageEditViewModel().getReturnPreviousEventLiveData().postValue(true);
                    }
                });
    }
    
    /**
     * true highlights the original button and dims the removal button; false does the reverse, so
     * exactly one of the two looks selected.
     */
    private void changeColorProcessButtonState(boolean isOrigin){
        if (isOrigin){
            getBinding().originColorButton.setBackground(getResources().getColor(R.color.white_t_30));
            getBinding().originColorButton.setTextColor(getResources().getColor(R.color.white));
            getBinding().originColorButton.invalidate();
            
            getBinding().toBgButton.setBackground(getResources().getColor(R.color.transparent));
            getBinding().toBgButton.setTextColor(getResources().getColor(R.color.white_t_50));
            getBinding().toBgButton.invalidate();
        }else{
            getBinding().originColorButton.setBackground(getResources().getColor(R.color.transparent));
            getBinding().originColorButton.setTextColor(getResources().getColor(R.color.white_t_50));
            getBinding().originColorButton.invalidate();

            getBinding().toBgButton.setBackground(getResources().getColor(R.color.white_t_30));
            getBinding().toBgButton.setTextColor(getResources().getColor(R.color.white));
            getBinding().toBgButton.invalidate();
        }
    }
}
