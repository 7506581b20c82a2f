/*
 * Holds the state of the cutting preview screen: source beans that each carry a left/right path
 * pair, the selected position, the count of shown paths and the count of source files. Lookups
 * match a path against either side of a pair. Removing a path either clears one side or drops the
 * whole bean. getAdapterDataByEdit flattens the beans into the path list the adapter shows, taking
 * one bean's paths from an edit.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting.preview

import androidx.lifecycle.MutableLiveData
import com.example.model_common.vm.PtBaseVm
import com.zaltalor.mobileprint.modules.homePage.a3cutting.bean.CutEditBean
import com.zaltalor.mobileprint.modules.homePage.a3cutting.bean.CutPreviewBean

class A3CuttingPreviewDataViewModel : PtBaseVm() {

    var mCurrentIndex: Int = 0
    val mCuttingSourceBeans: MutableList<CutPreviewBean> = arrayListOf()

    val mAdapterDataSize = MutableLiveData<Int>()
    val mFileCount = MutableLiveData<Int>(0)

    /**
     * Returns false only when the index is unchanged; otherwise clamps to the range 0 through
     * mAdapterDataSize minus one, e.g. size 5 and index 9 gives 4, while index -2 gives 0.
     */
    fun setCurrentIndex(index: Int): Boolean {
        if (mCurrentIndex == index) {
            return false
        }

        if (index < 0) {
            mCurrentIndex = 0
            return true
        }

        if (index > (mAdapterDataSize.value ?: 0) - 1) {
            mCurrentIndex = (mAdapterDataSize.value ?: 0) - 1
            return true
        }
        mCurrentIndex = index
        return true
    }

    fun getCurrentSourceBean(itemPath: String): CutPreviewBean? {
        val index = mCuttingSourceBeans.map { it.cuttingPair }.indexOfFirst {
            it.left == itemPath || it.right == itemPath
        }
        return if (index < 0) null else {
            mCuttingSourceBeans[index]
        }
    }

    fun updateCurrentCuttingSourceBean(editBean: CutEditBean) {
        // first throws when no bean has the edit's pathKey, so the edited source must still be in
        // the list.
        mCuttingSourceBeans.first { it.pathKey == editBean.pathKey }.apply {
            this.mOriginRotatePath = editBean.originTransformPath
            this.editFullRectPoints = editBean.editFullRectPoints
            this.editEdgeRectPoints = editBean.editEdgeRectPoints
            this.editDrawRectPoints = editBean.editDrawRectPoints
            this.cropType = editBean.editCropType
            this.isVerticalLine = editBean.verticalLine
            this.cuttingPair.apply {
                this.left = editBean.leftPath
                this.right = editBean.rightPath
            }
        }
    }

    fun getAdapterDataByEdit(editBean: CutEditBean): List<String> {
        val resultPaths = arrayListOf<String>()

        // The edited bean always adds both of its paths, and other beans add only their non-empty
        // sides; e.g. beans [edited, B with left b1 and right empty] give [leftPath, rightPath,
        // b1].
        mCuttingSourceBeans.forEach { sourceBean ->
            if (sourceBean.pathKey == editBean.pathKey) {
                resultPaths.add(editBean.leftPath)
                resultPaths.add(editBean.rightPath)
            } else {
                sourceBean.cuttingPair.left?.let { if (it.isNotEmpty()) resultPaths.add(sourceBean.cuttingPair.left) }
                sourceBean.cuttingPair.right?.let { if (it.isNotEmpty()) resultPaths.add(sourceBean.cuttingPair.right) }
            }
        }
        return resultPaths
    }

    fun cuttingSourceBeansRemove(itemPath: String) {
        val index = mCuttingSourceBeans.map { it.cuttingPair }.indexOfFirst {
            it.left == itemPath || it.right == itemPath
        }
        if (index < 0) return
        // One shown path is counted as removed whenever a pair holds itemPath, whether or not the
        // bean is dropped.
        mAdapterDataSize.value = (mAdapterDataSize.value ?: 0) - 1

        val pair = mCuttingSourceBeans[index].cuttingPair
        // True when the removed path was the last one left in its pair, so the whole source goes
        val isDeleteSourcePath = fun(): Boolean {
            if (pair.left == itemPath &&
                (pair.right == null || pair.right?.isEmpty() == true)
            ) return true
            if (pair.right == itemPath &&
                (pair.left == null || pair.left?.isEmpty() == true)
            ) return true
            if (pair.left == itemPath) {
                pair.left = ""
                return false
            }
            if (pair.right == itemPath) {
                pair.right = ""
            }
            return false
        }
        if (!isDeleteSourcePath()) return

        // With pair (a, "") and itemPath a, the bean is removed and mFileCount falls by one; with
        // pair (a, b), left is set to empty and this line is never reached.
        mCuttingSourceBeans.removeAt(index)

        mFileCount.value = (mFileCount.value ?: 0).minus(1)
    }


}
