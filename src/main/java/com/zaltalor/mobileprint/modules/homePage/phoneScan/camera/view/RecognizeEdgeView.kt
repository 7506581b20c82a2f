/*
 * Overlay that draws a detected outline. postInvalidateEdge copies the given points and rebuilds a
 * closed path through them in list order. It then schedules a redraw with postInvalidate. onDraw
 * fills the path and then strokes its edge, or draws nothing visible when no points are held.
 * Points are used as given, with no scaling.
 */
package com.zaltalor.mobileprint.modules.homePage.phoneScan.camera.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.bean.ClonePoint

internal class RecognizeEdgeView : View {
    private lateinit var mPaint: Paint
    private lateinit var mFillPaint: Paint

    //边缘路径，用于描边和填充边缘内部颜色
    private lateinit var mPath: Path

    //边缘点的集合
    private val mPointList: ArrayList<ClonePoint> = ArrayList()

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        //边缘画笔
        mPaint = Paint()
        mPaint.style = Paint.Style.STROKE
        mPaint.color = Color.parseColor("#E34A3D")
        mPaint.isAntiAlias = true
        // The 2 dp line width is converted to pixels so it looks the same on every screen density.
        mPaint.strokeWidth = ConvertUtils.dp2px(2f).toFloat() // 设置画笔宽度

        mFillPaint = Paint()
        mFillPaint.style = Paint.Style.FILL
        mFillPaint.color = Color.parseColor("#1FFF3737")
        mFillPaint.isAntiAlias = true

        mPath = Path()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The point list, not the path, decides whether anything is drawn, so reset has to clear
        // both.
        if (mPointList.isNotEmpty()) {
            // 填充边缘内部
            canvas.drawPath(mPath, mFillPaint)
            // 绘制线条
            canvas.drawPath(mPath, mPaint)
        } else {
            //填充背景色透明
            canvas.drawColor(Color.TRANSPARENT)
            PtLogUtils.d("测试闪烁背景", "1111111111111111")
        }
    }

    //画线
    fun postInvalidateEdge(pointList: ArrayList<ClonePoint>) {
        // Clearing first keeps the previous outline from being joined onto the new one.
        mPath.reset() // 清除旧路径
        mPointList.clear()
        // The points are copied, so later changes to the caller's list do not affect the drawing.
        mPointList.addAll(pointList)

        // 创建 Path 对象并添加线条
        for (i in mPointList.indices) {
            val point = mPointList[i]
            if (i == 0) {
                mPath.moveTo(point.x.toFloat(), point.y.toFloat())
            } else {
                mPath.lineTo(point.x.toFloat(), point.y.toFloat())
            }
        }
        // 确保路径闭合
        mPath.close()

        // postInvalidate schedules the redraw and may be called from a thread other than the UI
        // thread.
        postInvalidate()
    }

    // 清除填充区域
    fun reset() {
        mPath.reset()
        mPointList.clear()
        postInvalidate()
    }
}
