/*
 * Builds file paths for the images made while cropping and editing. Every derived path starts with
 * the temp image directory plus the MD5 hex of the original path string, so all variants of one
 * source image share a prefix. Rotate, EXIF, filter and finished paths depend only on their
 * inputs, so repeating a call gives the same name and the file may be overwritten; crop paths add
 * a timestamp. For example, getRotatePath(p, 90) gives tempDir + md5(p) + "_90.jpeg".
 */
package com.zaltalor.mobileprint.modules.homePage.imageCrop.config

import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.TimeUtils

import fileUtils.FileUtil

object ImageCropStoragePathConfig {

    private const val IMAGE_SUFFIX_FORMAT = ".jpeg"

    const val IMAGE_CROP_SUFFIX = "crop"

    /**
     * Produces prefix + "_<index>_crop_" + a timestamp in "yyyy-MM-dd_HH-mm-ss" form + ".jpeg".
     * Two crops of the same index and source in the same second get the same name.
     */
    fun getCropPath(index: Int, originImgPath: String) : String {
        return getImagePathPrefix(originImgPath) + getCropPathStartSuffix(index, originImgPath) + TimeUtils.getNowString(
            TimeUtils.getSafeDateFormat("yyyy-MM-dd_HH-mm-ss")) + IMAGE_SUFFIX_FORMAT
    }

    /**
     * Depends only on index: index 3 gives "_3_crop_".
     */
    fun getCropPathStartSuffix(index: Int, originImgPath: String) : String {
        return "_" + index + "_" + IMAGE_CROP_SUFFIX + "_"
    }

    fun getRotatePath(originImgPath: String, rotate: Int) : String {
        return getImagePathPrefix(originImgPath) + "_" + rotate + IMAGE_SUFFIX_FORMAT
    }

    fun getExifRotateAmendPath(originImgPath: String, rotate: Int) : String {
        return getImagePathPrefix(originImgPath) + "_exif_" + rotate + IMAGE_SUFFIX_FORMAT
    }

    fun getImageFilterPath(originImagePath: String, imageFilterType: Int) : String {
        // Type 0 returns the original path unchanged, so no new file name is made; type 2 gives
        // prefix + "_gray.jpeg".
        return if (imageFilterType == 0) originImagePath else{
            getImagePathPrefix(originImagePath) + "_" + getImageFilterSuffixName(imageFilterType) + IMAGE_SUFFIX_FORMAT
        }
    }

    fun getDealFinishPath(originImgPath: String, srcImagePath: String, imageFilterType: Int, rotate: Int, isHorizontalMirror: Boolean, isVerticalMirror: Boolean) : String {
        // With no rotation and no mirroring no new name is built: filter 0 keeps the original
        // path, any other filter keeps srcImagePath. Otherwise, for example, filter 2 with a
        // horizontal mirror and rotate 90 gives prefix + "_gray_horizon_90.jpeg".
        return if(rotate == 0 && !isHorizontalMirror && !isVerticalMirror) {
            if (imageFilterType == 0) originImgPath else srcImagePath
        } else {
            getImagePathPrefix(originImgPath) + "_" + getImageFilterSuffixName(imageFilterType) + "_" + getImageMirrorSuffixName(isHorizontalMirror, isVerticalMirror) + "_" + rotate + IMAGE_SUFFIX_FORMAT
        }
    }

    private fun getImageFilterSuffixName(imageFilterType: Int) : String {
        return when(imageFilterType){
            0 -> "origin"
            1 -> "sharpen"
            2 -> "gray"
            3 -> "bw"
            4 -> "eco"
            // Unknown types fall back to "origin", the same suffix as type 0.
            5 -> "de_background"
            else -> "origin"
        }
    }

    private fun getImageMirrorSuffixName(isHorizontalMirror: Boolean, isVerticalMirror: Boolean) : String {
        val horizontalAndVertical = isHorizontalMirror && isVerticalMirror
        val horizontal = isHorizontalMirror && !isVerticalMirror
        val vertical = isVerticalMirror && !isHorizontalMirror
        return when {
            horizontalAndVertical -> "horizon&vert"
            horizontal -> "horizon"
            vertical -> "vert"
            else -> "noFlip"
        }
    }

    fun copyImageToTempImageDir(originImgPath: String, path: String){
        FileUtil.copyFile(originImgPath, path)
    }

    fun getImagePathPrefix(originImgPath: String) : String {
        return getTempImageDirPath() + getTempImageFileMD5(originImgPath)
    }

    fun getTempImageDirPath() : String {
        return FileUtil.getTempImagePath()
    }

    /**
     * The hash is of the path text, not the file contents, so the same file reached through two
     * different paths gets two prefixes.
     */
    fun getTempImageFileMD5(originImgPath: String) : String {
        return EncryptUtils.encryptMD5ToString(originImgPath)
    }

}
