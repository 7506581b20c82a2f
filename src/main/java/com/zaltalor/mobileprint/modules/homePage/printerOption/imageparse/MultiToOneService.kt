/*
 * Builds a growing list of preview images, each made by merging a fixed-size group of selected
 * pages into one, on a background coroutine that polls every 500 ms. startMultiToOne resets the
 * shared state and launches one of two flows. The PDF path counts the selection once. The office
 * path first merges only full groups while parsing continues, then switches to a capped loop once
 * parsing is done. Each pass calls addMultiToOneData, which slices the selected pages that have
 * images from mPreviewStartIndex and appends one merged bean. Callers end a run with
 * sendStopMultiToOneSignal, poll multiToOneDone, and read copies through
 * getCurrentMergeResultList.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse

import android.util.Log
import com.zaltalor.lldHttp.constant.MultiToOneType
import com.zaltalor.mobileprint.modules.homePage.printerOption.adapter.PrintImageBean
import com.qualcomm.directoffice.render.FileRender
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import lanviRex.getTAG
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

/**
 * All state lives in this single object, so every caller shares one set of lists, flags and
 * indexes.
 */
object MultiToOneService {
    private var mGetImageJob: Job? = null

    @Volatile
    var mPreviewStartIndex:Int = 0

    /**
     * Both flags start true, so before any run the service reads as stopped and done.
     */
    private var mMultiToOneStopSignal = AtomicBoolean(true)
    private var mMultiToOneFunRealStop = AtomicBoolean(true)
    /**
     * Scratch list that each addMultiToOneData call rebuilds from scratch.
     */
    private val mMultiToOneSingleBeforeList = mutableListOf<PrintImageBean>()
    /**
     * Holds -1 when there is no valid count: before a run, after a stop signal, or after the flow
     * fails.
     */
    private var mResultCount: Int = -1
    @Volatile
    private var mMultiToOneSingleAfterList  = mutableListOf<PrintImageBean>()

    /**
     * Starts merging the selected pages, several into one, and keeps filling
     * the merged result list until the stop signal is set
     */
    suspend fun startMultiToOne(
        multiToOneType: MultiToOneType,
        paperType: String
    ) {
        mMultiToOneStopSignal.set(false)
        mMultiToOneFunRealStop.set(false)
        synchronized(mMultiToOneSingleAfterList) { mMultiToOneSingleAfterList.clear() }
        mPreviewStartIndex = 0
        if (FileRender.getInstance().getPDFParser() != null) {
            mResultCount =
                FileToImageService.mFileToImageList.count { it.isSelected }

            // Ceiling division. With 7 selected pages and a type value of 4, (7+3)/4 = 2 merged
            // pages. With 0 selected it is 0, so the first pass cancels the job.
            var multiToOneCountPage = (mResultCount + multiToOneType.value - 1) / multiToOneType.value

            val getImageFlowPdf = flow<Int> {
                while (!mMultiToOneStopSignal.get()) {
                    Log.i(
                        getTAG(),
                        "startMultiToOne: while  mResultCount = $mResultCount   multiToOneCountPage=$multiToOneCountPage  afterSize = ${mMultiToOneSingleAfterList.size}"
                    )
                    // While isPrintMultiToOne is set, this pass merges nothing and only checks
                    // whether the target has been reached.
                    if (!PrintImageMultiToOneForPdfService.isPrintMultiToOne && mMultiToOneSingleAfterList.size < multiToOneCountPage) {
                        addMultiToOneData(mPreviewStartIndex, multiToOneType, paperType,multiToOneCountPage)
                    }
                    if (mMultiToOneSingleAfterList.size >= multiToOneCountPage) {
                        // Once every group exists, cancelling the collecting job ends the loop,
                        // and onCompletion then sets the done flag.
                        mGetImageJob?.cancel("not one to one")
                    }
                    delay(500)

                }

            }.flowOn(Dispatchers.IO).catch {
                Log.i(getTAG(), "startMultiToOne: catch  1111 " + it)
                // On failure the count drops back to -1. The done flag is still set by
                // onCompletion.
                mResultCount = -1
            }.onCompletion {
                Log.i(getTAG(), "startMultiToOne: onCompletion")
                mMultiToOneFunRealStop.set(true)
            }
            // The job runs in its own scope with a fresh Job, so startMultiToOne returns right
            // after launching it.
            mGetImageJob = CoroutineScope(Dispatchers.Default + Job()).launch {
                getImageFlowPdf.collect()
            }
        } else {
            val getImageFlowOffice = flow<Int> {

                // Until parsing is done, only full groups that are already available are merged.
                // With a type value of 2, start 0 and 3 selected, 0+2<=3 merges. The next pass has
                // start 2, and 2+2>3 waits. No totalCount is passed here, so these merges are
                // uncapped.
                while (!mMultiToOneStopSignal.get() && !FileToImageService.mParseDone) {
                    //wait  FileToImageService.mParseDone is ready
                    mResultCount =
                        FileToImageService.mFileToImageList.count { it.isSelected }
                    Log.i(getTAG(), "startMultiToOne: while office multi to one mParseDone not")
                    if (mPreviewStartIndex + multiToOneType.value <= mResultCount) {
                        //the   preview count is ready
                        addMultiToOneData(mPreviewStartIndex, multiToOneType, paperType)
                    } else {
                        delay(500)
                    }
                }
                // The selected count and target are recomputed on every pass, so the cap follows
                // the current selection.
                while (!mMultiToOneStopSignal.get()) {
                    mResultCount =
                        FileToImageService.mFileToImageList.count { it.isSelected }
                    var multiToOneCountPage = (mResultCount + multiToOneType.value - 1) / multiToOneType.value
                    Log.i(
                        getTAG(),
                        "startMultiToOne: while office multi to one mParseDone yes multiToOneCountPage = $multiToOneCountPage  mMultiToOneSingleAfterList = ${mMultiToOneSingleAfterList.size}"
                    )
                    if (!PrintImageMultiToOneForPdfService.isPrintMultiToOne && mMultiToOneSingleAfterList.size < multiToOneCountPage) {
                        addMultiToOneData(mPreviewStartIndex, multiToOneType, paperType,multiToOneCountPage)
                    }
                    if (mMultiToOneSingleAfterList.size >= multiToOneCountPage) {
                        mGetImageJob?.cancel("not one to one")
                    }
                    delay(500)
                }
            }.flowOn(Dispatchers.IO).catch {
                Log.i(getTAG(), "startMultiToOne: catch " + it)
                mResultCount = -1
            }.onCompletion {
                Log.i(getTAG(), "startMultiToOne: onCompletion")
                mMultiToOneFunRealStop.set(true)
                // Unlike the PDF branch, this branch also clears the job reference when the flow
                // ends.
                mGetImageJob = null

            }
            mGetImageJob = CoroutineScope(Dispatchers.Default + Job()).launch {
                getImageFlowOffice.collect()
            }
        }

    }

    /**
     * Merges the next group of selected pages starting at startIndex into one
     * image and appends it to the merged result list
     */
    private suspend fun addMultiToOneData(
        startIndex: Int,
        multiToOneType: MultiToOneType,
        paperType: String,
        totalCount: Int =-1
    ) {
        withContext(Dispatchers.IO) {

            mMultiToOneSingleBeforeList.clear()
            // listSize counts every selected page, while the scratch list keeps only selected
            // pages whose imagePath is non-empty.
            val listSize = FileToImageService.mFileToImageList.count {
                it.isSelected
            }
            mMultiToOneSingleBeforeList.addAll(FileToImageService.mFileToImageList.filter {
                it.isSelected && it.imagePath.isNullOrEmpty().not()
            })
            Log.i(
                getTAG(),
                "addMultiToOneData: pageSize = ${mMultiToOneSingleBeforeList.size}   startIndex =${startIndex}   endIndex = ${
                    Math.min(
                        (multiToOneType.value + startIndex),
                        mMultiToOneSingleBeforeList.size
                    )
                }"
            )
            val endIndex =
                Math.min((multiToOneType.value + startIndex), mMultiToOneSingleBeforeList.size)
            // Nothing is left to merge from startIndex.
            if (startIndex >= endIndex) {
                return@withContext
            }
            // A short group is merged only once every selected page has an image. With a type
            // value of 4, 6 selected, 5 imaged and start 4, end becomes 5, and 1<4 with 6!=5 makes
            // the call wait. Once all 6 are imaged, the last 2 pages are merged.
            if (listSize != mMultiToOneSingleBeforeList.size && (endIndex - startIndex) < (multiToOneType.value)) {
                return@withContext
            }
            val list = mMultiToOneSingleBeforeList.subList(
                startIndex,
                endIndex
            )
            // The output path is derived from the group, type and paper. An existing file is
            // reused without merging again.
            val outPutPdfPath =
                PrintPreviewFilePath.getMultiPageIntoOnePath(list, multiToOneType, paperType)
            if (!File(outPutPdfPath).exists()) {
                MultiToOneUtil.executeMultiPageIntoOne(
                    multiToOneType.value,
                    list,
                    outPutPdfPath,
                    paperType
                )
            }
            val printImageBean = PrintImageBean(
                membershipResourceLevel = list.first()
                    .membershipResourceLevel,
                imagePath = outPutPdfPath
            )
            Log.i(
                getTAG(),
                "addMultiToOneData: mMultiToOneSingleAfterList.size = ${mMultiToOneSingleAfterList.size}"
            )
            // The index advances whether or not the cap below lets the bean be appended.
            mPreviewStartIndex += multiToOneType.value
            // a negative totalCount means no upper limit
            synchronized(mMultiToOneSingleAfterList) {
                if(totalCount<0 || mMultiToOneSingleAfterList.size < totalCount){
                    mMultiToOneSingleAfterList.add(printImageBean)
                }
            }
        }

    }

    /**
     * Under the output lock, this does nothing once the list holds totalCount items. Otherwise it
     * replaces an existing slot or appends. With size 3, printSize 1 overwrites index 1, while
     * printSize 3 or higher appends at index 3.
     */
    fun updateResulToPreview(printSize:Int, bean: PrintImageBean , totalCount:Int){
      synchronized(mMultiToOneSingleAfterList) {

        if(mMultiToOneSingleAfterList.size >= totalCount){
            return
        }

        if(mMultiToOneSingleAfterList.size > printSize){
            mMultiToOneSingleAfterList[printSize] = bean
        }else{
            mMultiToOneSingleAfterList.add(bean)
        }
      }

    }

    /**
     * Setting the signal ends the polling loops on their next check; multiToOneDone turns true
     * only after the flow has completed.
     */
    fun sendStopMultiToOneSignal() {
        mResultCount = -1
        // The loops see this on their next check, at most about 500 ms later plus any merge in
        // progress.
        mMultiToOneStopSignal.set(true)
    }

    /**
     * True from a stop signal until the next startMultiToOne call.
     */
    val stopMultiToOneService: Boolean get() {
        return mMultiToOneStopSignal.get()
    }

    val multiToOneDone: Boolean get() {
        return mMultiToOneFunRealStop.get()
    }

    fun mergeResultCount():Int{
        // The size is read without taking the output lock.
        return mMultiToOneSingleAfterList.size
    }

    fun getCurrentMergeResultList():ArrayList<PrintImageBean>{
        // A copy is returned so callers can iterate while the background job keeps appending.
        var list = ArrayList<PrintImageBean>()
        synchronized(mMultiToOneSingleAfterList) {
            for (bean in mMultiToOneSingleAfterList){
                list.add(bean)
            }
        }
        return list
    }


}
