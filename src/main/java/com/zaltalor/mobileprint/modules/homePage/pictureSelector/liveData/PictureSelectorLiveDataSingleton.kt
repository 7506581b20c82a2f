/*
 * Process-wide store for the picture selector that holds the selected images, the open directory's
 * images and the config, and passes preview results to observers through MutableResult channels.
 * Entries stay in selectImageList with isPicked false until the preview pass removes them, so the
 * entry count and the picked count can differ. When the preview closes,
 * removeUnPickedImageAndUpdateIndex() drops unpicked entries, renumbers selectIndex and posts the
 * outcome to picturePreviewFinishBackLiveData. State lasts until clearSelectImageList() is called.
 */
package com.zaltalor.mobileprint.modules.homePage.pictureSelector.liveData

import android.util.Log
import android.util.Pair
import com.kunminx.architecture.domain.message.MutableResult
import com.zaltalor.mobileprint.modules.homePage.picture.bean.SingleImageModel
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.builder.PictureSelectorConfig
import lanviRex.getTAG

/**
 * description  : 照片选择器 liveData 单例类
 */
object PictureSelectorLiveDataSingleton {

    /**
     * Nullable, and stays null until a caller assigns it; nothing in this object reads it.
     */
    var pictureSelectorConfig: PictureSelectorConfig? = null

    /*预览页面回调的 liveData*/
    var picturePreviewFinishBackLiveData = MutableResult<ArrayList<SingleImageModel>>()

    /*预览页面回调的 确认按钮后 liveData*/
    var picturePreviewFinishConfirmLiveData = MutableResult<ArrayList<String>>()

    /**
     * 被选择的img的集合
     */
    val selectImageList = ArrayList<SingleImageModel>()

    //用户选择的数据是否存在
    fun isSelectImageListExist(): Boolean {
        return selectImageList.size > 0
    }

    fun getSelectImageListSize(): Int {
        return selectImageList.size
    }

    fun getSelectImageInSelectStateSize(): Int {
        // Counts entries with isPicked true, which can be fewer than getSelectImageListSize()
        // because unpicked entries stay in the list.
        var imageListPickedSize = 0

        for (selectImage in selectImageList) {
            if (selectImage.isPicked) {
                imageListPickedSize++
            }
        }

        return imageListPickedSize
    }

    fun clearSelectImageList() {
        selectImageList.clear()
        Log.i(getTAG(PictureSelectorLiveDataSingleton), "clearSelectImageList: 清除 图片选择器中 选择的 图片数据实体 List 中的数据")
    }

    //添加每一张选择的照片
    fun addSelectImageToList(imageModel: SingleImageModel) {
        selectImageList.add(imageModel)
    }

    /**
     * 从 用户选择的 单一数据实体集合中 删除目标对象
     */
    fun removeSelectImageToList(removeImageModel: SingleImageModel) {

        // remove() compares by equals and returns true only if an element was removed, so the
        // logged value is that Boolean.
        val index = selectImageList.remove(removeImageModel)

        Log.i(getTAG(PictureSelectorLiveDataSingleton), "removeSelectImageToList: 执行remove 的 Item实体 index = $index")
        // Runs even when nothing was removed, and renumbers the remaining entries against the
        // argument's selectIndex.
        removeUnPickedImageAndUpdateIndex(removeImageModel)
    }

    //检查当前点击的item项是否已经被选中过了
    fun checkItemIsInSelectImageList(imageModel: SingleImageModel): Pair<Boolean, SingleImageModel?> {
        for (selectImage in selectImageList) {
            // Matches by path, so the returned model is the stored instance, which may be a
            // different object from the argument.
            if (imageModel.path == selectImage.path) {
                return Pair(true, selectImage)
            }
        }
        return Pair(false, null)
    }

    private fun removeUnPickedImageAndUpdateIndex(removeImageModel: SingleImageModel) {
        // Entries with a larger selectIndex than the removed one are renumbered in list order,
        // starting from the removed index plus one if picked, or reset to 0 if not. For example,
        // removing 2 with later entries picked 3, unpicked 4 and picked 5 gives 3, 0, 4.
        var min = removeImageModel.selectIndex + 1
        for (image in selectImageList) {
            if (image.selectIndex > removeImageModel.selectIndex) {
                if (image.isPicked) {
                    image.selectIndex = min
                    min++
                } else {
                    image.selectIndex = 0
                }
            }
        }
    }

    /**
     * 预览模式下 未选中的照片 要从 selectImageList 中移除
     * 被选中的照片 要修正其 selectIndex
     */
    fun removeUnPickedImageAndUpdateIndex() {

        if (this@PictureSelectorLiveDataSingleton.isSelectImageListExist()) {
            //存放更新后的全部图片
            val updatedImageList = ArrayList<SingleImageModel>()
            val onlyPickedSelectImageList = ArrayList<SingleImageModel>()

            var firstUnPickSelectImageModel: SingleImageModel? = null

            //遍历 用户选择的 照片列表 记录第一张未被选中的照片，遇到第二张未被选中的照片时停止
            for (selectImage in selectImageList) {
                Log.i(
                    getTAG(PictureSelectorLiveDataSingleton),
                    "removeUnPickedImageAndUpdateIndex: 当前选中图片List = $selectImage"
                )
                // Keeps the first unpicked entry in list order; the scan stops at the second one
                // because only the first is needed.
                if (!selectImage.isPicked) {
                    if (firstUnPickSelectImageModel != null) {
                        break
                    }

                    firstUnPickSelectImageModel = selectImage
                }
            }

            //如果找到了 未被选中的照片
            if (firstUnPickSelectImageModel != null) {
                /**
                 * 更新相关参数
                 * 参数更新主要集中在 selectIndex
                 */
                var min = firstUnPickSelectImageModel.selectIndex

                Log.i(
                    getTAG(PictureSelectorLiveDataSingleton),
                    "removeUnPickedImageAndUpdateIndex: 当前未被选中的图片Item的 最小序号 实体为： $firstUnPickSelectImageModel"
                )

                // Example: indices 1 picked, 2 unpicked, 3 picked and 4 picked give min 2 and
                // become 1, 0, 2, 3. Entries below the threshold keep their index and stay, even
                // if unpicked.
                for (image in selectImageList) {
                    /**
                     * 图片的 selectIndex 大于等于 未被选中的第一张图的 selectIndex 时要处理：
                     * 被选中的重新编号，未被选中的序号清零并移除
                     * 否则保留原样
                     */
                    if (image.selectIndex >= firstUnPickSelectImageModel.selectIndex) {

                        if (image.isPicked) {
                            image.selectIndex = min
                            onlyPickedSelectImageList.add(image)
                            min++
                        } else {
                            image.selectIndex = 0
                        }

                    } else {
                        onlyPickedSelectImageList.add(image)
                    }

                    updatedImageList.add(image)
                }

                // The posted list holds every entry, including dropped ones now at 0, and is a
                // separate list, so the clear below does not empty it.
                picturePreviewFinishBackLiveData.postValue(updatedImageList)

                // selectImageList is a val, so its contents are replaced with the kept entries
                // while the same instance is reused.
                this@PictureSelectorLiveDataSingleton.clearSelectImageList()

                this@PictureSelectorLiveDataSingleton.selectImageList
                    .addAll(onlyPickedSelectImageList)

            } else {
                Log.i(
                    getTAG(PictureSelectorLiveDataSingleton),
                    "removeUnPickedImageAndUpdateIndex: 当前所有预览图片均处于【选中】状态，通知监听组件"
                )
                // Here the live selectImageList instance itself is posted, not a new list.
                picturePreviewFinishBackLiveData.postValue(selectImageList)
            }

        } else {
            Log.i(
                getTAG(PictureSelectorLiveDataSingleton),
                "removeUnPickedImageAndUpdateIndex: 当前没有处于【选中】状态的图片，通知监听组件"
            )
            picturePreviewFinishBackLiveData.postValue(selectImageList)
        }
    }

    //获取被选中照片的文件路径列表
    fun getPickedStateSelectImageFilePathList(): ArrayList<String> {

        // Returns an empty list when nothing is selected; the paths keep list order.
        val imageFilePathList = ArrayList<String>()

        if (this@PictureSelectorLiveDataSingleton.isSelectImageListExist()) {
            selectImageList.forEach {
                if (it.isPicked) {
                    //存入被用户选中 的 且需要打印的照片数据 的地址
                    imageFilePathList.add(it.path)
                }
            }
        }

        return imageFilePathList
    }

    //获取被选中照片的文件路径数组
    fun getPickedStateSelectImageFilePathArray(): Array<String> {
        return getPickedStateSelectImageFilePathList().toTypedArray()
    }

    fun checkSelectImageListIsAllPhotoNotPick(): Boolean {
        if (this@PictureSelectorLiveDataSingleton.isSelectImageListExist()) {

            for (selectImage in selectImageList) {
                if (selectImage.isPicked) {
                    return false
                }
            }
            return true
        } else {
            // An empty list returns false, so the result is true only when entries exist and none
            // is picked.
            return false
        }

    }

    fun resetSelectImageListPreviewState() {
        if (this@PictureSelectorLiveDataSingleton.isSelectImageListExist()) {
            for (selectImage in selectImageList) {
                // Clears only inPreview; isPicked and selectIndex are left unchanged.
                selectImage.inPreview = false
            }
        }
    }

    //逐行展示
    fun getSelectImageListInfo(): String {
        val list = selectImageList
        val mStringBuffer = StringBuffer()
        for ((position, imageModel: SingleImageModel) in list.withIndex()) {
            // Adds a leading line break only when there is at least one entry, so an empty list
            // gives an empty string.
            if (position == 0) {
                mStringBuffer.append("\n")
            }
            mStringBuffer.append(imageModel.toString()).append("\n")
        }
        return mStringBuffer.toString()
    }

    //当前图片目录的集合
    var currentImageDirList = ArrayList<SingleImageModel>()

}
