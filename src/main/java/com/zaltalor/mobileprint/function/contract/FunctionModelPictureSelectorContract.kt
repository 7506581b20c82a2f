/*
 * Runs image picking for a screen: it opens a picker dialog or the picture selector and hands the
 * chosen images back to the caller. Selector results are converted into ImageCropBean lists and
 * pushed into a LiveData. The observer registered in onCreate relays each list to the callback
 * saved by the latest launchPictureSelector call. Registering, removing and launching all need
 * mActivity; without it they only log or do nothing, so onCreate must run with mActivity set
 * before results can reach callers.
 */
package com.zaltalor.mobileprint.function.contract

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.bean.ImageCropBean
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.builder.PictureSelectorBuilder
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.listener.OnResultCallbackListener

import dialog.CustomDialog
import dialog.DialogAnimation
import dialog.DialogType
import dialog.OnDialogClickListener

import fileUtils.FileUtil

class FunctionModelPictureSelectorContract(
    context: Context?,
    viewModelStoreOwner: ViewModelStoreOwner
) : FunctionModelBaseContract(
    context,
    viewModelStoreOwner
), IFunctionModelPictureContract {


    /**
     * Only the latest launch's callback is kept; a second launch replaces it, so an earlier caller
     * gets no further results.
     */
    private var mPictureSelectorCallback: ((List<out ImageCropBean>)->Unit)? = null

    /**
     * Carries converted selector results to the observer; if no callback is set yet, an emitted
     * list is dropped.
     */
    private val mImageCropBeanListLiveData = UnPeekLiveData<List<ImageCropBean>>()

    override fun onCreate(source: LifecycleOwner) {
        super.onCreate(source)
        observerImageCropBeanListLiveData(source)
    }

    override fun onDestroy(source: LifecycleOwner) {
        removeImageCropBeanListLiveData(source)
        super.onDestroy(source)
    }

    fun observerImageCropBeanListLiveData(lifecycleOwner: LifecycleOwner) {
        if (mActivity != null) {
            // The observer is tied to lifecycleOwner, so LiveData delivers only while that owner
            // is active and detaches the observer when it is destroyed.
            mImageCropBeanListLiveData.observe(lifecycleOwner, { printRecordInfos ->
                mPictureSelectorCallback?.invoke(printRecordInfos)
            })
        } else {
            PtLogUtils.e("Activity context 不可用")
        }
    }

    fun removeImageCropBeanListLiveData(lifecycleOwner: LifecycleOwner) {
        if (mActivity != null) {
            removeObserverLiveData(
                mImageCropBeanListLiveData,
                lifecycleOwner
            )
        } else {
            PtLogUtils.e("Activity context 不可用")
        }
    }


    override fun launchPictureSelector(
        clearTemp: Boolean,
        maxSelectCount: Int,
        onPictureSelectedCallback: (List<out ImageCropBean>)->Unit
    ) {
        mActivity?.let {
            mPictureSelectorCallback = onPictureSelectedCallback
            // 去除临时图片
            if(clearTemp){
                // Runs before the selector opens, so old temp images are removed before new ones
                // are chosen.
                FileUtil.clearTempImagePathNotSunDir(false)
            }
            PictureSelectorBuilder.create(it).setPhotoSelectorMode(0)
                .setMaxSelectCount(maxSelectCount).startActivity(object : OnResultCallbackListener {
                    override fun onResult(photoFilePathArray: Array<String>) {
                        val list =
                            ImageCropBean.Conversion.photoFilePathArrayToImageCropBeanList(
                                photoFilePathArray
                            )

                        // Results go through the LiveData instead of the callback directly, so
                        // they arrive only via the observer added in onCreate; setting value must
                        // happen on the main thread.
                        mImageCropBeanListLiveData.value = list
                    }

                    // Cancelling leaves the callback uncalled, so callers get nothing rather than
                    // an empty list.
                    override fun onCancel() {

                    }
                })
        }
    }


    /**
     * 显示图片选择对话框
     */
    override fun showPicturePickerDialog(picturePickerDialogCallback: (Int) -> Unit) {
        val activity = mActivity
        if (activity != null) {
            createDialogBuilder(activity, DialogType.PICTURE_PRINT_UPLOAD_STYLE)
                .setCancelable(true)
                .setAnimation(DialogAnimation.BOTTOM)
                .setOnClickListener(object : OnDialogClickListener {
                    override fun onClick(dialog: CustomDialog.Builder, any: Any) {
                        // Only Int payloads reach the callback; the dialog is dismissed on every
                        // click whatever the payload type.
                        if (any is Int) {
                            picturePickerDialogCallback.invoke(any)
                        }
                        dialog.dismiss()
                    }
                }).show()
        } else {
            PtLogUtils.e("Activity context 不可用")
        }
    }
}
