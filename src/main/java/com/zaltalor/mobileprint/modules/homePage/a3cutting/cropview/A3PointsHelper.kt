/*
 * Provides integer-point geometry for a crop view with no instance state. It expands four corners
 * plus a cut line into nine handle points and projects a point onto a line. It also measures
 * distances and angles, reflects points about a center, tests which side of a line a point is on,
 * and copies or offsets points.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting.cropview

import com.zaltalor.mobileprint.bean.ClonePoint
import java.util.ArrayList
import kotlin.math.pow
import kotlin.math.sqrt

class A3PointsHelper {

    /**
     * 将4个顶点和2个切割线端点扩展为9个点
     */
    fun make4VertexTo9(pointList: List<ClonePoint>?, cutLinePoints: List<ClonePoint>?, outputPointList: ArrayList<ClonePoint?>) {
        // Clearing first leaves the output empty on invalid input instead of holding stale points.
        outputPointList.clear()
        if(pointList?.size != 4 || cutLinePoints?.size != 2) return
        val pt0 = pointList[0]
        val pt1 = pointList[1]
        val pt2 = pointList[2]
        val pt3 = pointList[3]
        // Order is pt0, cut0, pt1, mid(pt0,pt2), mid(pt1,pt3), pt2, cut1, pt3, then the cut line's
        // midpoint; the input points are added as the same objects.
        outputPointList.add(pt0)
        outputPointList.add(cutLinePoints[0])
        outputPointList.add(pt1)
        outputPointList.add(calcMiddlePoint(pt0, pt2))
        outputPointList.add(calcMiddlePoint(pt1, pt3))
        outputPointList.add(pt2)
        outputPointList.add(cutLinePoints[1])
        outputPointList.add(pt3)
        outputPointList.add(calcMiddlePoint(cutLinePoints[0], cutLinePoints[1]))
    }

    fun calcMiddlePoint(pt1: ClonePoint, pt2: ClonePoint): ClonePoint {
        // Integer division truncates, so (1,3) and (4,6) give (2,4).
        return ClonePoint((pt1.x + pt2.x) / 2, (pt1.y + pt2.y) / 2)
    }

    /**
     * 计算一个点在线段上的投影点
     *
     * @param point1 直线上的点
     * @param point2 直线上的点
     * @param point  直线外的点
     * @return 点在直线上的投影点
     */
    fun getCrossPoint(point1: ClonePoint, point2: ClonePoint, point: ClonePoint): ClonePoint {
        val crossPoint = ClonePoint()
        // For a vertical line, the projection takes the line's x and the point's y.
        if (point1.x - point2.x == 0) {
            crossPoint.x = point2.x
            crossPoint.y = point.y
            return crossPoint
        }
        // For p1(0,0), p2(10,0) and p(4,5), r is 40/100 = 0.4, negated to -0.4, giving (0 +
        // (-10)(-0.4), 0) = (4,0); the result is not clamped to the segment and is truncated to
        // Int.
        var r = ((point1.x - point.x) * (point1.x - point2.x) + (point1.y - point.y) * (point1.y - point2.y)).toDouble() /
                ((point1.x - point2.x) * (point1.x - point2.x) + (point1.y - point2.y) * (point1.y - point2.y))
        r = -r
        crossPoint.x = (point1.x + (point1.x - point2.x) * r).toInt()
        crossPoint.y = (point1.y + (point1.y - point2.y) * r).toInt()
        return crossPoint
    }

    /**
     * 计算一条直线的长度
     */
    fun calculateLineLength(A: ClonePoint, B: ClonePoint): Double {
        return sqrt(((A.x - B.x).toDouble().pow(2) + (A.y - B.y).toDouble().pow(2)))
    }

    /**
     * 计算矢量ab与矢量ac的向量积
     */
    fun calculateThreePointCrossProduct(vectorA: ClonePoint, vectorB: ClonePoint): Int {
        // The sign of this z component gives the turn direction; it is zero when the points are
        // collinear.
        return vectorA.x*vectorB.y-vectorB.x*vectorA.y;
    }

    /**
     * 根据向量积的方向将角度扩展到0~360度
     */
    fun calculateThreePointAngleWith360(A: ClonePoint, B: ClonePoint, C: ClonePoint): Long {
        val initAngle = calculateThreePointAngle(A, B, C)
        val crossProduct = calculateThreePointCrossProduct(ClonePoint(A, B), ClonePoint(A, C))
        // Non-positive products, including zero, map to 360 minus the angle, so 90 becomes 270 and
        // a collinear 0 becomes 360.
        return if (crossProduct > 0) {
            initAngle
        } else {
            180 + (180 - initAngle)
        }
    }

    /**
     * 用余弦定理计算出原始角度
     */
    fun calculateThreePointAngle(A: ClonePoint, B: ClonePoint, C: ClonePoint): Long {
        val ab = calculateLineLength(A, B)
        val ac = calculateLineLength(A, C)
        val bc = calculateLineLength(B, C)
        val cosA = (ab.pow(2) + ac.pow(2) - bc.pow(2)) / (2 * ab * ac)
        // This is the angle at A in whole degrees; a zero-length AB or AC, or cosA drifting
        // outside [-1,1], makes acos NaN, which Math.round turns into 0.
        return  Math.round(180 * Math.acos(cosA) / Math.PI)
    }

    /**
     * 以bitmap中心点旋转180角度
     */
    fun rotate180ByBitmapCenter(point: ClonePoint, centerPoint: ClonePoint): ClonePoint {
        // Reflects through the center as 2*center - point, so center (50,50) maps (10,20) to
        // (90,80).
        return ClonePoint((-1 * (point.x - centerPoint.x) + centerPoint.x),
            (-1 * (point.y - centerPoint.y) + centerPoint.y)
        )
    }


    /**
     * pointLen
     * <p>
     * 计算两点间距离
     *
     * @param pt1
     * @param pt2
     * @return double
     */
    fun pointLen(pt1: ClonePoint, pt2: ClonePoint): Double {
        return sqrt(((pt1.x - pt2.x) * (pt1.x - pt2.x) + (pt1.y - pt2.y) * (pt1.y - pt2.y)).toDouble())
    }

    /**
     * pointAndLine
     * <p>
     * 判断一个点在线的哪一边
     *
     * @param pt1  线上的一点
     * @param pt2  线上的另一点
     * @param pt   外面的一点
     * @return true :点在线的上方 false : 点在在线的下方
     */
    fun pointAndLine(pt1: ClonePoint, pt2: ClonePoint, pt: ClonePoint): Boolean {
        val a = (pt1.y - pt2.y) * pt.x
        val b = (pt2.x - pt1.x) * pt.y
        val c = pt1.x * pt2.y - pt2.x * pt1.y
        // This is the sign of the line equation at pt: with pt1(0,0) and pt2(10,0), pt(5,3) gives
        // 30 and true, while points on the line give false.
        return a + b + c > 0
    }

    /**
     * 根据偏移量获取点
     * @param temp 原始点
     * @param pt 偏移量
     * @return 新点
     */
    fun getPointByOffset(temp: ClonePoint, pt: ClonePoint): ClonePoint {
        // Offsets a copy, so the caller's point stays unchanged.
        val newPt = ClonePoint(temp.x, temp.y)
        newPt.offset(pt.x, pt.y)
        return newPt
    }

    /**
     * 根据偏移量获取点
     *
     * @param pointTmp 原始点
     * @param x        x偏移量
     * @param y        y偏移量
     * @return 新点
     */
    fun getPointByOffset(pointTmp: ClonePoint, x: Int, y: Int): ClonePoint {
        val newPointTmp = ClonePoint(pointTmp.x, pointTmp.y)
        newPointTmp.offset(x, y)
        return newPointTmp
    }

    /**
     * copyRectPoint
     * <p>
     * 将srcPoints中的点逐个克隆到dstPoints中
     */
    fun copyRectPoint(srcPoints: List<ClonePoint>, dstPoints: MutableList<ClonePoint>) {
        // The destination is emptied first; if a clone throws, it stays partly filled.
        dstPoints.clear()
        try {
            for (i in srcPoints.indices) {
                dstPoints.add(srcPoints[i].clone() as ClonePoint)
            }
        } catch (e: CloneNotSupportedException) {
            throw RuntimeException(e)
        }
    }

    fun getRemoveMutation(offset: Int, guideAngle: Long): Int {
        // Scales offset by guideAngle's distance from 90, truncates toward zero, then multiplies
        // by 4: 135 with offset 10 gives 5, then 20; 80 gives -1.11, then -1, then -4.
        val removeAngle = (guideAngle-90).toFloat() * offset / 90
        return removeAngle.toInt() * 4
    }


}
