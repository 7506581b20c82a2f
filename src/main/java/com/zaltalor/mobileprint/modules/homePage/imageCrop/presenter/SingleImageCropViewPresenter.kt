/*
 * Supplies the crop presenter's edit view model. With useMode 0 it fetches
 * SingleImageEditViewModel, and with any other value it fetches MultiImageEditViewModel. Both come
 * from a ViewModelProvider on viewModelStoreOwner, so screens sharing that owner get the same
 * instance. The chosen instance is kept in its own field and returned as BaseImageEditViewModel.
 */
package com.zaltalor.mobileprint.modules.homePage.imageCrop.presenter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.zaltalor.mobileprint.modules.homePage.imageCrop.presenter.base.BaseImageCropViewPresenter
import com.zaltalor.mobileprint.modules.homePage.imageCrop.viewInterface.SingleImageCropViewViewInterface
import com.zaltalor.mobileprint.modules.homePage.imageEdit.viewModel.BaseImageEditViewModel
import com.zaltalor.mobileprint.modules.homePage.imageEdit.viewModel.MultiImageEditViewModel
import com.zaltalor.mobileprint.modules.homePage.imageEdit.viewModel.SingleImageEditViewModel

/**
 * MVP 中單圖編輯的 presenter
 */
class SingleImageCropViewPresenter(lifecycleOwner: LifecycleOwner, viewModelStoreOwner: ViewModelStoreOwner) : BaseImageCropViewPresenter<SingleImageCropViewViewInterface>(lifecycleOwner, viewModelStoreOwner) {


    private lateinit var singleImageEditViewModel: SingleImageEditViewModel
    /**
     * Only the field for the branch taken is assigned, and reading the other one throws
     * UninitializedPropertyAccessException. For example, useMode 2 sets only
     * multiImageEditViewModel.
     */
    private lateinit var multiImageEditViewModel: MultiImageEditViewModel

    override fun createImageEditViewModel(): BaseImageEditViewModel {
        return when (useMode) {
            0 -> {
                singleImageEditViewModel = ViewModelProvider(viewModelStoreOwner).get(SingleImageEditViewModel::class.java)
                singleImageEditViewModel
            }
            else -> {
                multiImageEditViewModel = ViewModelProvider(viewModelStoreOwner).get(MultiImageEditViewModel::class.java)
                multiImageEditViewModel
            }
        }
    }



}
