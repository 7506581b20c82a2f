/*
 * Declares the callbacks through which the study-box presenter hands results to its view: work
 * lists, box details, and the outcomes of saving, deleting, moving and renaming works.
 * refreshWorkInfo accepts null, which StudyBoxFragment treats as a failed load.
 */
package com.zaltalor.mobileprint.modules.myHome.studybox

import com.zaltalor.api.entity.ResultBean
import com.zaltalor.cloud.api.bean.BoxBean
import com.zaltalor.cloud.api.bean.WorkBean
import com.zaltalor.cloud.api.bean.WorkBeanItem
import com.zaltalor.mvp.base.MvpBaseInterface

interface IStudyBoxView : MvpBaseInterface {
    fun refreshWorkInfo(workBean: WorkBean?)
    fun refreshBoxInfo(boxBean: BoxBean)
    fun saveWorkSuccess(categoryCode: String)
    fun deleteWorkSuccess(deleteCount: Int, selectList: List<WorkBeanItem>)
    fun moveWorksSuccess(targetCatCode: String, targetCatName: String, selectList: List<WorkBeanItem>, moveRes: ResultBean<Boolean>)
    fun renameFileRes(renameFile: ResultBean<Boolean>)
}
