/*
 * Keeps the state for the multi-image filter picker: a MultiImageEditViewModel scoped to the given
 * store owner, a fixed list of six filter entries, and the currently selected entry. The list is
 * built when the presenter is created, with the original-colour entry as the default selection.
 * setImageFilterSelect moves the selection by filter type. doImageFilterBuryingPoint maps the same
 * type numbers to tracking labels and sends a click event.
 */
package com.zaltalor.mobileprint.modules.homePage.imageEdit.presenter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import evsazo.BuryingPointHelper

import com.blankj.utilcode.util.StringUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.homePage.imageEdit.entity.ImageFilterEntity
import com.zaltalor.mobileprint.modules.homePage.imageEdit.viewInterface.MultiImageEditViewInterface
import com.zaltalor.mobileprint.modules.homePage.imageEdit.viewModel.MultiImageEditViewModel
import com.zaltalor.mvp.base.MvpBasePresenter

class MultiImageEditPresenter(lifecycleOwner: LifecycleOwner,
                              viewModelStoreOwner: ViewModelStoreOwner) :MvpBasePresenter<MultiImageEditViewInterface>(lifecycleOwner){

    var multiImageEditViewModel : MultiImageEditViewModel
    lateinit var currentSelectImageFilter: ImageFilterEntity
    var imageFilterItemList = ArrayList<ImageFilterEntity>()

    init {
        multiImageEditViewModel = ViewModelProvider(viewModelStoreOwner).get(MultiImageEditViewModel::class.java)

        imageFilterItemList = ArrayList()
        createImageFilterItemList()
    }

    /**
     * 创建 滤镜选中列表
     */
    private fun createImageFilterItemList() : List<ImageFilterEntity> {
        // Each call builds a new list and replaces the old one. Any adapter still holding the old
        // list will not see later selection changes.
        imageFilterItemList = ArrayList()
        imageFilterItemList.add(
            ImageFilterEntity(
                0,0, StringUtils.getString(R.string.PT_Image_Crop_Original_Color_Button), R.mipmap.bg_filter_original_button,true)
        )
        imageFilterItemList.add(
            ImageFilterEntity(
                1,5, StringUtils.getString(R.string.PT_Image_Crop_DeBackground_Color_Button), R.mipmap.bg_filter_delete_background)
        )
        imageFilterItemList.add(
            ImageFilterEntity(
                2,1, StringUtils.getString(R.string.PT_Multi_Image_Crop_Page_Filter_Type_Enhance_And_Sharpen), R.mipmap.bg_filter_enhance_and_sharpen_button)
        )
        imageFilterItemList.add(
            ImageFilterEntity(
                3,3, StringUtils.getString(R.string.PT_Multi_Image_Crop_Page_Filter_Type_Black_And_White),  R.mipmap.bg_filter_black_white_button)
        )

        imageFilterItemList.add(
            ImageFilterEntity(
                4,4, StringUtils.getString(R.string.PT_Multi_Image_Crop_Page_Filter_Type_Eco), R.mipmap.bg_filter_eco_button)
        )
        imageFilterItemList.add(
            ImageFilterEntity(
                5,2, StringUtils.getString(R.string.PT_Multi_Image_Crop_Page_Filter_Type_Gray_Scale),  R.mipmap.bg_filter_gray_scale_button)
        )


        // The first entry, original colour, becomes the current filter after each rebuild.
        currentSelectImageFilter = imageFilterItemList[0]

        return imageFilterItemList
    }

    /**
     * Every entry whose type matches is selected and all others are cleared. If two entries match,
     * the last one becomes current. If none match, every entry is cleared but
     * currentSelectImageFilter keeps its previous value.
     */
    fun setImageFilterSelect(filterType:Int){
        for (item in imageFilterItemList) {
            if (item.type == filterType) {
                item.isSelect = true
                currentSelectImageFilter = item
            } else {
                item.isSelect = false
            }
        }
    }

    /**
     * 埋点
     */
    fun doImageFilterBuryingPoint(filterType: Int){


        // Any type outside 0 to 5 falls back to ORIGINAL. For example, 9 is tracked as "ORIGINAL".
        val filter = when(filterType){
            0 -> "ORIGINAL"
            1 -> "SHARPENING"
            2 -> "GRAY_SCALE"
            3 -> "BLACK_WHITE"
            4 -> "ECO"
            5 -> "DEBACKGROUND"
            else -> "ORIGINAL"
        }

        // Each call sends one click event under "PICTURE_EDIT" with the mapped filter label.
        BuryingPointHelper.clickTrack("PICTURE_EDIT", filter)
    }

}
