/*
 * Copies the bundled Resources.zip asset into the app's inner files directory and records success
 * in marker files whose text must equal fixed IDs. installSync first deletes .bin and .param files
 * from the temp download directory, then unzips each entry, skipping the do directory when its
 * marker already matches. It then writes the do marker and, outside isChina() builds, the models
 * marker. isInstall and isNotInstall read those markers back, needing the models marker only when
 * isChinaOem is false, and install runs installSync on the RxJava io scheduler with callbacks on
 * the main thread.
 */
package com.example.model_common.file

import android.content.Context

import com.example.model_common.BuildConfigUtil
import com.zaltalor.baselib.utils.PtLogUtils

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

import lanviRex.getTAG

object ResourcesFilesManager {
    private const val RESOURCE_FILE_NAME = "Resources.zip"
    private const val DO_DIR = "do"
    private const val MODELS_DIR = "models"

    //安装结果文件名
    private const val INSTALL_RESULT_FILE_NAME = "installResult"
    //渲染库安装成功的唯一ID
    private const val INSTALL_DO_RESULT: String = "B301D6E0B2C11E6B8299E1DE015F939D"
    //算法库安装成功的ID
    private const val INSTALL_MODEL_RESULT: String = "19B82673DE775813F56513C61B935F1A"

    /**
     * Marker paths are fixed once, when the object is first initialized: do/installResult and
     * models/installResult under the inner files directory.
     */
    private val installDoResultFile = File("${(InnerFileDirUtil.getInnerFilesDirPath("${DO_DIR}")) + File.separator}${INSTALL_RESULT_FILE_NAME}")
    private val installModelResultFile = File("${InnerFileDirUtil.getInnerFilesDirPath("${MODELS_DIR}") + File.separator}${INSTALL_RESULT_FILE_NAME}")



    private fun isDoInstall():Boolean{
        var doID: String
        try {
            // A missing file becomes an empty string, so the comparison below fails instead of
            // throwing; other exceptions from the read propagate to the caller.
            doID = FileUtilCompat.readText(installDoResultFile)
        }catch (e: FileNotFoundException){
            PtLogUtils.i(getTAG(),"渲染库安装结果文件找不到")
            doID = ""
        }

        // The marker counts only when it exists and its whole text equals the expected ID; any
        // other content gives false.
        return if (installDoResultFile.exists()){
            doID == INSTALL_DO_RESULT
        }else{
            false
        }

    }

    private fun isModelInstall() :Boolean{
        var modelID: String
        try {
            modelID = FileUtilCompat.readText(installModelResultFile)
        }catch (e: FileNotFoundException){
            PtLogUtils.i(getTAG(),"算法库安装结果文件找不到")
            modelID = ""
        }

        return if (installModelResultFile.exists()){
            modelID == INSTALL_MODEL_RESULT
        }else{
            false
        }
    }

    /**
     * 渲染库、算法库是否拷贝到指定目录
     */
    fun isInstall():Boolean{
        // With isChinaOem only the render library marker is required; otherwise both markers must
        // match.
        if (BuildConfigUtil.isChinaOem){
            return isDoInstall()
        }
        return isDoInstall() && isModelInstall()
    }

    /**
     * 渲染库、算法库是否没有拷贝到指定目录
     */
    fun isNotInstall():Boolean{
        return !isInstall()
    }

    /**
     * 删除临时文件夹下的模型文件（bin、param）
     */
    private fun uninstallTempModel(){
        //读取下载临时文件夹，查找是否有模型文件存在，存在直接删除
        val path = FileUtilCompat.tempFileDirPath
        val tempFile = File(path)
        if (tempFile.exists() && tempFile.isDirectory){
            //筛选出 bin、param 模型文件并删除
            val modelFileList = tempFile.listFiles()?.filter { it.extension == "bin" || it.extension == "param" }
            // An empty filtered list returns early; a null list, when listFiles fails, reaches the
            // null-safe forEach, which then does nothing.
            if (modelFileList != null && modelFileList.isEmpty()){
                return
            }
            modelFileList?.forEach {
                if (it.exists()){
                    it.delete()
                }
            }

        }
    }

    /**
     * 同步安装
     */
    fun installSync(context: Context):Boolean{
        // Stays false unless every entry is extracted and the markers are written; any exception
        // sets it back to false.
        var result = false
        // Declared outside the try so the finally block can close the stream when extraction
        // throws or returns early.
        var openZip: ZipInputStream? = null
        try {
            //删除临时文件夹下的模型文件
            uninstallTempModel()
            //读取zip
            val inputStream = FileUtilCompat.getAssetsFileInputStream(context,
                RESOURCE_FILE_NAME)
            val zipInputStream = ZipInputStream(inputStream)
            openZip = zipInputStream
            // When available() reports 0, nothing is extracted and no marker is written; the
            // finally block still closes the stream.
            if (zipInputStream.available() == 0){
                PtLogUtils.i(getTAG()," $RESOURCE_FILE_NAME content is empty")
                return false
            }
            //判断渲染库是否已经拷贝
            val doInstall = isDoInstall()
            var zipEntry: ZipEntry?

            while (zipInputStream.nextEntry.apply {
                    zipEntry = this
                } != null){
                // Entry names resolve as relative paths under the inner files directory, so
                // do/a.bin becomes innerFilesPath/do/a.bin.
                val inner = File(InnerFileDirUtil.innerFilesPath,zipEntry!!.name)
                PtLogUtils.i(getTAG()," zipEntry name ${zipEntry!!.name} ")
                //目录
                if (zipEntry!!.isDirectory){
                    // Only the entry named exactly do plus separator is skipped; subdirectory
                    // entries such as do/sub/ do not match and are still created.
                    if (doInstall && zipEntry!!.name == "${DO_DIR}${File.separator}"){
                        //渲染库已经拷贝过
                        //不拷贝do目录
                        continue
                    }else{
                        //存在同名文件时先删除，再创建目录
                        if (inner.isFile){
                            // A plain file at a directory entry's path would make mkdirs fail, so
                            // it is removed first.
                            if (inner.exists()){
                                inner.delete()
                            }
                        }
                        inner.mkdirs()
                    }

                }else{
                    //文件
                    if (doInstall && zipEntry!!.name.startsWith("${DO_DIR}${File.separator}")){
                        //do目录下文件已经拷贝过
                        continue
                    }else{
                        //写入文件
                        PtLogUtils.i("写入文件${inner.path}")

                        // FileOutputStream truncates an existing file and needs the parent
                        // directory to exist, from a preceding directory entry or an earlier
                        // install; otherwise the exception ends the install with false.
                        val fileOutput = FileOutputStream(inner)
                        val buffOutput = BufferedOutputStream(fileOutput)
                        val buffer = ByteArray(1024)
                        var len = -1
                        try {
                            // read returns -1 at the end of the current entry, not of the archive;
                            // a 2500-byte entry is copied as 1024, 1024 and 452 bytes.
                            while (zipInputStream.read(buffer).apply {
                                    len = this
                                } != -1){
                                PtLogUtils.i("写入文件中${inner.path}")
                                buffOutput.write(buffer, 0, len)
                                buffOutput.flush()
                            }
                            PtLogUtils.i("写完文件${inner.path}")

                        }finally {
                            buffOutput.apply {
                                flush()
                                // sync forces the written bytes to storage before close, so the
                                // data is on disk before the markers are written after the loop.
                                fileOutput.fd.sync()
                                close()
                            }
                            fileOutput.close()
                        }
                    }
                }
                //一个zipEntry关闭
                zipInputStream.closeEntry()

            }

            //zip读取完也关闭
            zipInputStream.close()

            //写入成功结果
            FileUtilCompat.writeText(INSTALL_DO_RESULT, installDoResultFile)
            // The do marker is written on every successful run and the models marker only when
            // isChina() is false; isInstall later checks these markers.
            if (BuildConfigUtil.isChina()){
                //中国版本不需要算法库
                result = true
                PtLogUtils.i("安装资源包成功 $INSTALL_DO_RESULT")

            }else{
                FileUtilCompat.writeText(INSTALL_MODEL_RESULT, installModelResultFile)

                result = true
                PtLogUtils.i("安装资源包成功 $INSTALL_DO_RESULT $INSTALL_MODEL_RESULT")

            }

        }catch (e: Exception){
            result = false
            PtLogUtils.i("写入文件异常" + e.message)
        }finally {
            // Closing here covers exits through return or exception; errors from close are
            // ignored.
            try { openZip?.close() } catch (e: Exception) { }
        }
        return result
    }


    /**
     * Runs installSync on the io scheduler and calls doOnSuccess or onError on the main thread,
     * with a false result turned into an error; disposing the returned Disposable stops the
     * callbacks from being delivered.
     */
    fun install(context: Context,doOnSuccess: () -> Unit,onError: (Throwable) ->Unit):Disposable{
        return Single.create<Boolean>{
             try {
                val result = installSync(context)
                if (result){
                    it.onSuccess(true)
                }else{
                    it.onError(Exception("写入文件异常"))
                }
            }catch (e: Exception){
                PtLogUtils.i("写入文件异常" + e.message)
                it.onError(e)
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                doOnSuccess()
            },{
                onError(it)
            })

    }

}
