/*
 * Collects the results of one edge-recognition and crop comparison run for a single image file. It
 * holds the source path with its derived base name and extension, the detected corner points, the
 * source image size, the crop output path and the edge-detection time. It also holds one
 * CropTestImageResultInfo per filter type. Per-filter entries are created on demand through
 * getOrCreateImageFilterResultMapElement and kept in a LinkedHashMap, so the value list, the path
 * list and the timing summary all follow the order in which filter types were first requested.
 */
package com.zaltalor.mobileprint.modules.homePage.imageCropTest.entity;

import android.util.Size;

import com.blankj.utilcode.util.FileUtils;
import com.zaltalor.mobileprint.bean.ClonePoint;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CropTestEntity {

    /**
    * @Description: 图片裁剪测试相关Fragment排序顺序
    */
    private int index;

    /**
     * @Description: 一次图片边缘识别+裁剪对比测试中，使用的文件信息bean
     */
    private String filePath;
    protected String fileNameNotSuffix;
    protected String suffixName;

    /**
     * Extension and base name are derived from the path only here; setFilePath does not refresh
     * them, so a caller changing the path must also call setSuffixName and setFileNameNotSuffix.
     */
    public CropTestEntity(String filePath) {
        super();
        this.filePath = filePath;
        File file = new File(filePath);
        setSuffixName(FileUtils.getFileExtension(filePath));
        setFileNameNotSuffix(FileUtils.getFileNameNoExtension(filePath));
    }

    /**
     * Corner points from edge recognition; getOriginalEdgeRecognitionListToArrayListForCrop
     * reorders them only when exactly four are present.
     */
    private List<ClonePoint> originalEdgeRecognitionList;
    private Size originFileImageSize;
    private String cropFilePath;
    private long edgeTime;
    /**
     * Keyed by filter type; insertion order is kept, so every derived list and the timing summary
     * show filters in the order they were first added.
     */
    private Map<Integer, CropTestImageResultInfo> imageFilterResultMap = new LinkedHashMap<>();


    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileNameNotSuffix() {
        return fileNameNotSuffix;
    }

    public void setFileNameNotSuffix(String fileNameNotSuffix) {
        this.fileNameNotSuffix = fileNameNotSuffix;
    }

    public String getSuffixName() {
        return suffixName;
    }

    public void setSuffixName(String suffixName) {
        this.suffixName = suffixName;
    }

    public String getCropFilePath() {
        return cropFilePath;
    }

    public void setCropFilePath(String cropFilePath) {
        this.cropFilePath = cropFilePath;
    }

    public List<ClonePoint> getOriginalEdgeRecognitionList() {
        return originalEdgeRecognitionList;
    }

    public void setOriginalEdgeRecognitionList(List<ClonePoint> originalEdgeRecognitionList) {
        this.originalEdgeRecognitionList = originalEdgeRecognitionList;
    }

    public Size getOriginFileImageSize() {
        return originFileImageSize;
    }

    public void setOriginFileImageSize(Size originFileImageSize) {
        this.originFileImageSize = originFileImageSize;
    }

    public long getEdgeTime() {
        return edgeTime;
    }

    public void setEdgeTime(long edgeTime) {
        this.edgeTime = edgeTime;
    }

    public Map<Integer, CropTestImageResultInfo> getImageFilterResultMap() {
        return imageFilterResultMap;
    }

    /**
     * Returns a new list copied from the map values, so adding or removing items in it does not
     * change the map, though the result objects inside are shared.
     */
    public ArrayList<CropTestImageResultInfo> getImageFilterResultMapList() {
        return new ArrayList<>(imageFilterResultMap.values());
    }

    /**
     * Paths come out in map order, one per entry; an entry whose output path was never set
     * contributes a null element.
     */
    public ArrayList<String> getImageFilterResultFilePathList() {
        ArrayList<CropTestImageResultInfo> checkingImageFilterResultMapList = getImageFilterResultMapList();
        if (null != checkingImageFilterResultMapList) {
            ArrayList<String> imageFilterResultFilePathList = new ArrayList<>(checkingImageFilterResultMapList.size());
            for (CropTestImageResultInfo childCropTestImageResultInfo : getImageFilterResultMapList()) {
                imageFilterResultFilePathList.add(childCropTestImageResultInfo.getImageFilterFilePath());
            }
            return imageFilterResultFilePathList;
        }
        return new ArrayList<>();
    }

    /**
     * Keeps at most one result object per filter type: the first call for a type inserts a new
     * entry, and later calls return that same instance, so callers can fill it in across several
     * steps.
     */
    public CropTestImageResultInfo getOrCreateImageFilterResultMapElement(int imageFilterType) {
        CropTestImageResultInfo childCropTestImageResultInfo = imageFilterResultMap.get(imageFilterType);
        if (null == childCropTestImageResultInfo) {
            childCropTestImageResultInfo = new CropTestImageResultInfo(imageFilterType);
            imageFilterResultMap.put(imageFilterType, childCropTestImageResultInfo);
        }
        return childCropTestImageResultInfo;
    }

    /**
     * With exactly four points the last two are swapped, e.g. stored order A, B, C, D becomes A,
     * B, D, C; any other count, including a null list, yields an empty list rather than a partial
     * one.
     */
    public ArrayList<ClonePoint> getOriginalEdgeRecognitionListToArrayListForCrop() {
        // 调整 矩形边缘顺序
        if (originalEdgeRecognitionList != null && originalEdgeRecognitionList.size() == 4) {
            List<ClonePoint> currentImageCropPointList = new ArrayList<>(originalEdgeRecognitionList.size());
            currentImageCropPointList.add(originalEdgeRecognitionList.get(0));
            currentImageCropPointList.add(originalEdgeRecognitionList.get(1));
            currentImageCropPointList.add(originalEdgeRecognitionList.get(3));
            currentImageCropPointList.add(originalEdgeRecognitionList.get(2));
            return (ArrayList<ClonePoint>) currentImageCropPointList;
        }
        return new ArrayList<>(4);
    }

    /**
     * Edge time is written first, with a separator, only when positive; then each filter line with
     * a positive time is added, followed by a newline. For example, edgeTime 120 and one filter at
     * 35 ms give the edge part, the separator and that filter's own toTimeString line.
     */
    public String toTimeString() {
        StringBuffer stringBuffer = new StringBuffer();
        if (edgeTime > 0) {
            stringBuffer.append("边缘识别 耗时："+edgeTime+ " ms").append("  |  ");
        }
        for (Map.Entry<Integer, CropTestImageResultInfo> childCropTestImageResultInfoEntry : getImageFilterResultMap().entrySet()) {
            CropTestImageResultInfo childCropTestImageResultInfo = childCropTestImageResultInfoEntry.getValue();
            if (childCropTestImageResultInfo.getImageFilterTime() > 0) {
                stringBuffer.append(childCropTestImageResultInfo.toTimeString()).append("\n");
            }
        }
        return stringBuffer.toString();
    }

    @Override
    public String toString() {
        return "CropTestEntity{" +
                "index=" + index +
                ", filePath='" + filePath + '\'' +
                ", fileNameNotSuffix='" + fileNameNotSuffix + '\'' +
                ", suffixName='" + suffixName + '\'' +
                ", originalEdgeRecognitionList=" + originalEdgeRecognitionList +
                ", originFileImageSize=" + originFileImageSize +
                ", cropFilePath='" + cropFilePath + '\'' +
                ", 耗时统计=" + toTimeString() +
                '}';
    }
}
