/*
 * Callback contract that reports the initial canvas and bitmap sizes with the origin point,
 * changes to the crop-rectangle and edge points, and the start of a touch move.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting.cropview;

import android.util.Size;

import com.zaltalor.mobileprint.bean.ClonePoint;

import java.util.List;

public interface ImageCropViewEventChangeListener {

    void onInitFinish(Size canvasSize, Size bitmapSize,ClonePoint originPoint);

    /** 裁切矩形四个点的坐标 变化 监听 **/
    void onCropRectPointListChangeResult(List<ClonePoint> pointList, boolean pointMove);

    /** 边缘检测类型，四个点已接触边缘的坐标  变化 监听 **/
    void onEdgePointListChangeResult(List<ClonePoint> edgePoint);

    /** move 移动开始监听 **/
    void onTouchMove();

}
