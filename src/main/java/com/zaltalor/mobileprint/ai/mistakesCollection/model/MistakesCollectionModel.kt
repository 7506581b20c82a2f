/*
 * Builds the request parameters for each mistake-collection endpoint of the cloud API and returns
 * that service call's Flowable without subscribing to it. No state is kept between calls, so the
 * caller picks the threads and owns the subscription. Most methods fill an HttpMap, but those that
 * send lists, numbers or nulls use a plain HashMap instead. Only refurbishTestPaper turns its map
 * into a request body through getRequestBody before calling the service; the others hand the map
 * to the service directly.
 */
package com.zaltalor.mobileprint.ai.mistakesCollection.model

import com.zaltalor.api.entity.ResultBean
import com.zaltalor.cloud.api.ZaltalorCloudApi
import com.zaltalor.cloud.api.bean.mistakes.MistakesComposingBean
import com.zaltalor.cloud.api.bean.mistakes.MistakesCountBean
import com.zaltalor.cloud.api.bean.mistakes.MistakesDictionaryBean
import com.zaltalor.cloud.api.bean.mistakes.MistakesListDataBean
import com.zaltalor.cloud.api.bean.mistakes.MistakesSimilarBean
import com.zaltalor.cloud.api.bean.mistakes.MistakesSimilarContentBean
import com.zaltalor.mobileprint.ai.mistakesCollection.bean.MistakesListDataRequestBean
import com.zaltalor.mobileprint.ai.mistakesCollection.bean.MistakesRequestBean
import com.zaltalor.mobileprint.ai.mistakesCollection.bean.QuestionIdBean

import io.reactivex.Flowable

import network.AbstractBaseModel
import network.HttpMap

class MistakesCollectionModel:AbstractBaseModel() {

    /**
     * 试卷去污
     */
    fun refurbishTestPaper(url: String): Flowable<ResultBean<String>> {
        val httpMap: HttpMap = HttpMap()
        httpMap.put("url", url)
        // The url travels as an encoded body built by the base model rather than as a bare map.
        val body = getRequestBody(httpMap)
        return ZaltalorCloudApi.getApiService().testPaperRemoval(body)
    }
    /**
     * 获取错题数量数据
     */
    fun getMistakesCountData(gradeCode: String,semesterCode: String): Flowable<ResultBean<MistakesCountBean>> {
        val mHttpMap: HttpMap = HttpMap()
        mHttpMap.put("gradeCode", gradeCode)
        mHttpMap.put("semesterCode", semesterCode)
        return ZaltalorCloudApi.getApiService().getMistakesCountData(mHttpMap)
    }

    /**
     * 获取错题页面数据
     */
    fun getMistakesPageData(
        currentPage: Int,
        pageSize: Int,
        mistakesListDataRequestBean: MistakesListDataRequestBean
    ): Flowable<ResultBean<MistakesListDataBean>> {

        // A nullable-valued HashMap is used here so printTimes can be sent as null and the list
        // can be sent as a list.
        val mHttpMap: MutableMap<String, Any?> = HashMap()
        mHttpMap["current"] = currentPage
        mHttpMap["size"] = pageSize
        mHttpMap["subjectCode"] = mistakesListDataRequestBean.subjectCode
        mHttpMap["semesterCode"] = mistakesListDataRequestBean.semesterCode
        // 仅含一个空值时不传打印次数筛选
        if(mistakesListDataRequestBean.printTimes.size==1&&mistakesListDataRequestBean.printTimes[0].isEmpty()){
            mHttpMap["printTimes"] = null
        }else{
            mHttpMap["printTimes"] = mistakesListDataRequestBean.printTimes
        }
        mHttpMap["masterFlag"] = mistakesListDataRequestBean.masterFlag
        mHttpMap["gradeCode"] = mistakesListDataRequestBean.gradeCode
        mHttpMap["createTimeCode"] = mistakesListDataRequestBean.createTimeCode
        return ZaltalorCloudApi.getApiService().getMistakesPageData(mHttpMap)
    }


    /**
     * 保存错题数据
     */
    fun saveMistakesData(
        subjectGradeSemesterBean: MistakesRequestBean
    ): Flowable<ResultBean<Boolean>> {
        val httpMap: HttpMap = HttpMap()
        httpMap.put("gradeCode", subjectGradeSemesterBean.gradeCode)
        httpMap.put("semesterCode", subjectGradeSemesterBean.semesterCode)
        httpMap.put("subjectCode", subjectGradeSemesterBean.subjectCode)
        httpMap.put("examImage", subjectGradeSemesterBean.examImage)
        // masterFlag is converted to its string form for this map, while updateMistakesPageData
        // puts the raw value into its map.
        httpMap.put("masterFlag", subjectGradeSemesterBean.masterFlag.toString())
        return ZaltalorCloudApi.getApiService().saveMistakesData(httpMap)
    }

    /**
     * 删除错题页面数据
     */
    fun delMistakesPageData(
        examIds: List<String>,
        similarExamIds: List<String>
    ): Flowable<ResultBean<Boolean>> {
        // Both id lists are sent together in one request; either may be empty, and it is still
        // passed as given.
        val mHttpMap: MutableMap<String, Any> = HashMap()
        mHttpMap["examIds"] = examIds
        mHttpMap["similarExamIds"] = similarExamIds
        return ZaltalorCloudApi.getApiService().delMistakesPageData(mHttpMap)
    }


    /**
     * 修改错题数据
     */
    fun updateMistakesPageData(
        mistakesRequestBean: MistakesRequestBean
    ): Flowable<ResultBean<Boolean>> {
        // Only the identifying examId and the classification fields are sent, with no image. A
        // null field is placed in the map as null.
        val mHttpMap: MutableMap<String, Any?> = HashMap()
        mHttpMap["examId"] = mistakesRequestBean.examId
        mHttpMap["gradeCode"] = mistakesRequestBean.gradeCode
        mHttpMap["semesterCode"] = mistakesRequestBean.semesterCode
        mHttpMap["subjectCode"] = mistakesRequestBean.subjectCode
        mHttpMap["masterFlag"] = mistakesRequestBean.masterFlag
        return ZaltalorCloudApi.getApiService().updateMistakesPageData(mHttpMap)
    }

    /**
     * 获取错题字典数据
     */
    fun getMistakesDictData(): Flowable<ResultBean<MistakesDictionaryBean>> {
        // The request carries no parameters; the empty map is still passed to the service.
        val mHttpMap: HttpMap = HttpMap()
        return ZaltalorCloudApi.getApiService().getMistakesDictData(mHttpMap)
    }
    /**
     * Sends the given question id beans under the key questionIdList; the parameter name examIds
     * does not match that key.
     */
    fun composeMistakesPageData(examIds: List<QuestionIdBean>): Flowable<ResultBean<MistakesComposingBean>> {
        val mHttpMap: MutableMap<String, Any> = HashMap()
        mHttpMap["questionIdList"] = examIds
        // wholeExpiration is fixed at 0 for every compose request.
        mHttpMap["wholeExpiration"] = 0
        return ZaltalorCloudApi.getApiService().composeMistakesPageData(mHttpMap)
    }

    /**
     * 增加错题打印次数
     */
    fun increaseMistakesPrintCountData(examIds: List<String>): Flowable<ResultBean<String>> {
        // Sends the whole id list in one request, so a single call covers several exams.
        val mHttpMap: MutableMap<String, Any> = HashMap()
        mHttpMap["examIds"] = examIds
        return ZaltalorCloudApi.getApiService().increaseMistakesPrintCountData(mHttpMap)
    }
    /**
     * 绑定错题数据
     */
    fun bandingMistakesData(taskId:String,textId:String): Flowable<ResultBean<String>> {
        val httpMap: HttpMap = HttpMap()
        // Pairs the given taskId with the given textId on the server.
        httpMap.put("taskId", taskId)
        httpMap.put("textId", textId)
       return ZaltalorCloudApi.getApiService().bandingMistakesData(httpMap)
    }

    /**
     * 相似题，列表查询
     */
    fun getSimilar(examId:String):Flowable<ResultBean<MistakesSimilarBean>>{
        val httpMap = HttpMap()
        httpMap.put("examId", examId)
        return ZaltalorCloudApi.getApiService().getSimilarList(httpMap)
    }

    /**
     * 相似题，提交生成申请
     */
    fun createSimilar(examId: String, bindDevice: Boolean,pid:String,sn:String):Flowable<ResultBean<String>>{
        val map: MutableMap<String, Any> = HashMap()
        map["examId"] = examId
        // bindDevice is sent as the string "true" or "false". pid and sn are sent even when they
        // are empty strings.
        map["bindDevice"] = bindDevice.toString()
        map["pid"] = pid
        map["sn"] = sn
        return ZaltalorCloudApi.getApiService().createSimilar(map)
    }

    /**
     * 相似题，详情查询
     */
    fun getCreateSimilarData(id: String):Flowable<ResultBean<MistakesSimilarContentBean>>{
        val map = HttpMap()
        // The detail is looked up by the id the server uses for a generated set, not by the
        // examId.
        map["id"] = id
        return ZaltalorCloudApi.getApiService().getCreateSimilarData(map)
    }
}
