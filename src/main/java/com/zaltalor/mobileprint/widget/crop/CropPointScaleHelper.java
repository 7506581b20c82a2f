/*
 * Maps crop-frame points from one image size to another. Each point is shifted by subtracting the
 * old origin, multiplied on each axis by oldSize divided by newSize, converted to an int, and
 * shifted by the new origin. The result is then written back into the same ClonePoint object.
 * Rounding is recorded per list index and per axis in two maps that persist across calls on the
 * same instance. The first time, a fractional part above 0.5 rounds up and anything else rounds
 * down. After that, each call on an index flips the previous mode.
 */
package com.zaltalor.mobileprint.widget.crop;

import android.util.Log;
import android.util.Size;

import com.zaltalor.mobileprint.bean.ClonePoint;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 按照新旧图片尺寸缩放裁剪框的点坐标，
 * 每个点在每个轴上交替采用向上进位与向下舍弃，以减少小数取整带来的四边不对称
 */
public class CropPointScaleHelper {

    /**
     * Values stored in the record maps; UNKNOWN means no rounding has yet been made for that
     * index.
     */
    public static final int ROUND_MODE_UNKNOWN = 0;
    public static final int ROUND_MODE_CELLING = 1;
    public static final int ROUND_MODE_DOWN = 2;

    /**
     * 每次小数的四舍五入规则记录 0 为 没有记录  1 为 Ceiling 向上进位  2 为 向下舍弃
     */
    private Map<Integer, Integer> xRoundRecordMap = new HashMap<>();
    private Map<Integer, Integer> yRoundRecordMap = new HashMap<>();

    private static final String TAG = "CropPointScaleHelper";
    private static final boolean IS_DEBUG_LOG = true;

    private String pointListTag;

    public CropPointScaleHelper(String pointListTag) {
        this.pointListTag = pointListTag;
    }

    /**
     * The single point goes through the list method at index 0, so it shares the rounding record
     * of the first point of any list scaled by this instance.
     */
    public ClonePoint scalePointByBitmapSize(ClonePoint point,
                                             Size oldSize, Size newSize,
                                             ClonePoint newOriginInOldSize, ClonePoint oldOriginInOldSize) {
        List<ClonePoint> pointList = new ArrayList<>(1);
        pointList.add(point);
        List<ClonePoint> scaledPointList = scalePointListByBitmapSize(pointList, oldSize, newSize, newOriginInOldSize, oldOriginInOldSize);
        return scaledPointList.get(0);
    }


    /**
     * 通过 新旧的 图片的尺寸来计算裁剪框内的点 在新的图片的尺寸下的位置信息
     *
     * @param pointList            裁剪框的 ClonePoint 列表
     * @param oldSize              旧的图片的尺寸
     * @param newSize              需要转化的新的尺寸
     * @param newOriginInOldSize   新的 坐标系原点 的 坐标
     * @param oldOriginInOldSize   旧的 坐标系原点 的 坐标
     * @return 返回得到的 新的 裁剪框点坐标列表（即传入的列表，点被原地修改）
     *
     */
    public List<ClonePoint> scalePointListByBitmapSize(List<ClonePoint> pointList,
                                                       Size oldSize, Size newSize,
                                                       ClonePoint newOriginInOldSize, ClonePoint oldOriginInOldSize) {
        // A null list returns before the sizes are read; an empty list skips the loop and comes
        // back unchanged.
        if (pointList == null) {
            Log.i(TAG, "scalePointListByBitmapSize: 传入的 坐标List 为null，不执行流程");
            return pointList;
        }
        int oldWidth = oldSize.getWidth();
        int oldHeight = oldSize.getHeight();
        int newWidth = newSize.getWidth();
        int newHeight = newSize.getHeight();

        for (int i = 0; i < pointList.size(); i++) {

            // 先进行判定是否已经有进行的四舍五入记录 若没有 则按照 unknown 处理
            if (!xRoundRecordMap.containsKey(i)) {
                xRoundRecordMap.put(i, ROUND_MODE_UNKNOWN);
            }
            if (!yRoundRecordMap.containsKey(i)) {
                yRoundRecordMap.put(i, ROUND_MODE_UNKNOWN);
            }

            ClonePoint oldPoint = pointList.get(i);
            debugLog("reCalculatePointList: 下标为 " + i + " 的 oldPoint = " + oldPoint.toSimpleString());

            // 将点偏移回 旧的原点坐标系
            ClonePoint pointInNewOrigin = CropCalculateUtils.getPointByOffset(oldPoint, new ClonePoint(-oldOriginInOldSize.x, -oldOriginInOldSize.y));
            debugLog("reCalculatePointList: " +
                    "下标为 " + i + " 的 oldPoint 偏移回 旧的原点坐标位置 后 ｜ oldPointInOrigin = " + pointInNewOrigin.toSimpleString());

            // 计算出 对应的缩放比例
            float xScale = oldWidth / (float) newWidth;
            float yScale = oldHeight / (float) newHeight;
            debugLog("reCalculatePointList: " +
                    "计算出 X轴 的 缩放尺寸为： " + xScale + " | y轴 的 缩放尺寸为： " + yScale);

            // 按照比例 对 点进行缩放
            ClonePoint pointInNewOriginAfterScaled = new ClonePoint(
                    scalePoint(i, pointInNewOrigin.x, xScale, true),
                    scalePoint(i, pointInNewOrigin.y, yScale, false));
            debugLog("reCalculatePointList: " +
                    "下标为 " + i + " 经过缩放比例缩放后 ｜ newPointInOrigin = " + pointInNewOriginAfterScaled.toSimpleString());

            ClonePoint newPointInNewOrigin = CropCalculateUtils.getPointByOffset(pointInNewOriginAfterScaled, newOriginInOldSize);
            debugLog("reCalculatePointList: " +
                    "下标为 " + i + " newPointInOrigin 按照新的 原点位置 进行偏移 newPoint = " + newPointInNewOrigin.toSimpleString());
            // The result is copied into the caller's own point objects, so the returned list is
            // the input list with its points changed in place.
            pointList.get(i).set(newPointInNewOrigin.x, newPointInNewOrigin.y);
        }
        return pointList;
    }

    private int scalePoint(int index, int p, float scaleRatio, boolean xAxis) {
        String xAxisTag = xAxis ? "X轴" : "Y轴";
        Map<Integer, Integer> roundRecordMap = xAxis ? xRoundRecordMap : yRoundRecordMap;
        // 计算得到的新的坐标
        float newPCalculate = p * scaleRatio;
        debugLog("scalePoint: " +
                "计算出 新的 " + xAxisTag + " = " + newPCalculate);
        // 计算的坐标的小数部分
        float xPointDecimals = BigDecimal.valueOf(newPCalculate).divideAndRemainder(BigDecimal.ONE)[1].floatValue();
        debugLog("scalePoint: " +
                "计算出 新的 " + xAxisTag + " 的小数部分 = " + xPointDecimals);

        // 拿到上一次的 取整模式， 前一次是 向下舍弃 本次必定是 向上进位，反之亦然
        Integer roundLastRecord = roundRecordMap.get(index);
        int currentRoundMode = ROUND_MODE_UNKNOWN;
        if (roundLastRecord != null) {
            if (roundLastRecord == ROUND_MODE_UNKNOWN) {
                // Example: a first value of 123.75 rounds up to 124; the next call on the same
                // index then rounds down regardless of its fraction, and the call after that
                // rounds up again.
                if (xPointDecimals > 0.5f) {
                    Log.i(TAG, "scalePointListByBitmapSize: " +
                            "计算出 新的 " + xAxisTag + " = " + newPCalculate + " " +
                            "【没有】模式记录，根据小数部分判定【大于】0.5f,最终采取 【向上进位】");
                    currentRoundMode = ROUND_MODE_CELLING;
                } else {
                    Log.i(TAG, "scalePointListByBitmapSize: " +
                            "计算出 新的 X轴 = " + newPCalculate + " " +
                            "【没有】模式记录， 根据小数部分判定【小于等于】0.5f,最终采取 【向下舍弃】");
                    currentRoundMode = ROUND_MODE_DOWN;
                }
            } else if (roundLastRecord == ROUND_MODE_DOWN) {
                Log.i(TAG, "scalePointListByBitmapSize: " +
                        "计算出 新的 " + xAxisTag + " = " + newPCalculate + " " +
                        "上一次记录为 【向下舍弃】，因此本次采取 【向上进位】");
                currentRoundMode = ROUND_MODE_CELLING;
            } else if (roundLastRecord == ROUND_MODE_CELLING) {
                Log.i(TAG, "scalePointListByBitmapSize: " +
                        "计算出 新的 " + xAxisTag + " = " + newPCalculate + " " +
                        "上一次记录为 【向上进位】，因此本次采取 【向下舍弃】");
                currentRoundMode = ROUND_MODE_DOWN;
            }
        } else {
            Log.i(TAG, "scalePointListByBitmapSize: " +
                    "计算出 新的 X轴 = " + newPCalculate + " " +
                    "模式记录为 null， " +
                    "最终采取 【向下舍弃】");
            currentRoundMode = ROUND_MODE_DOWN;
        }
        int newP;
        if (currentRoundMode == ROUND_MODE_CELLING) {
            // 向上进位
            newP = floatToIntByZeroDecimal(newPCalculate, RoundingMode.CEILING);
        } else {
            // 默认采取 向下舍弃
            newP = floatToIntByZeroDecimal(newPCalculate, RoundingMode.FLOOR);
        }
        // 记录本次取整的方式
        roundRecordMap.put(index, currentRoundMode);
        return newP;
    }

    /**
     * The float is widened to its exact binary value before rounding to zero decimal places; for
     * example, 123.75f becomes 124 with CEILING and 123 with FLOOR.
     */
    public static int floatToIntByZeroDecimal(float f, RoundingMode roundingMode) {
        return new BigDecimal(f).setScale(0, roundingMode).intValue();
    }

    private void initRoundRecordMap(int count) {
        for (int i = 0; i < count; i++) {
            xRoundRecordMap.put(i, ROUND_MODE_UNKNOWN);
            yRoundRecordMap.put(i, ROUND_MODE_UNKNOWN);
        }
    }

    private void debugLog(String msg) {
        if (IS_DEBUG_LOG) {
            // The list tag prefix tells apart the logs of separate helper instances.
            Log.i(TAG, pointListTag + " | " +  msg);
        }
    }
}
