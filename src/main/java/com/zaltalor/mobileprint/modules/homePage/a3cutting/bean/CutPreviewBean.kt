/*
 * Holds the state of one image in the cutting preview: the source, effect and rotated paths, a
 * pair of strings, the rotation, the crop mode, and point lists for the edit, edge-recognition and
 * middle-line geometry. needRotate checks the four original edge-recognition points to tell
 * whether the region is taller than it is wide.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting.bean

import com.zaltalor.mobileprint.bean.ClonePoint
import com.zaltalor.mobileprint.modules.homePage.a3cutting.cropview.A3ImageCropType
import org.apache.commons.lang3.tuple.MutablePair
import kotlin.math.abs
import kotlin.math.max

class CutPreviewBean {
    var pathKey: String = ""
    var originalPath: String = ""
    var finalEffectPath: String? = null
    var mOriginRotatePath: String? = null
    var cuttingPair: MutablePair<String, String> = MutablePair("", "")
    var rotate: Int = 0
    /**
     * Starts in edge-recognition mode and is stored as the enum's int type.
     */
    var cropType: Int = A3ImageCropType.CROP_TYPE_EDG_RECOGNITION.type

    var editFullRectPoints: ArrayList<ClonePoint>? = null
    var editDrawRectPoints: ArrayList<ClonePoint>? = null
    var editEdgeRectPoints: ArrayList<ClonePoint>? = null
    var leftEdgeRecognitionList: ArrayList<ClonePoint>? = null
    var rightEdgeRecognitionList: ArrayList<ClonePoint>? = null

    var mOriginRotateFullList: ArrayList<ClonePoint> = ArrayList(4)
    var mOriginalEdgeRecognitionList: ArrayList<ClonePoint> = ArrayList(4)

    var mEffectMiddleList: ArrayList<ClonePoint> = ArrayList(2)
    var mEffectMiddleListInOrigin: ArrayList<ClonePoint> = ArrayList(2)
    var mOriginRotateMiddleList: ArrayList<ClonePoint> = ArrayList(2)

    var isVerticalLine: Boolean = true

    // !是否需要旋转 判断的点是mOriginalEdgeRecognitionList  原点
    fun needRotate(): Boolean {
        //如果点数不能转成矩形
        if (mOriginalEdgeRecognitionList.size != 4) {
            return false
        }

        // mOriginalEdgeRecognitionList : pt[4]  0 左上 1 右上 2 左下 3 右下
        val p0 = mOriginalEdgeRecognitionList[0]
        val p1 = mOriginalEdgeRecognitionList[1]
        val p2 = mOriginalEdgeRecognitionList[2]
        val p3 = mOriginalEdgeRecognitionList[3]

        // Compares the wider of the top (0-1) and bottom (2-3) edge spans with the taller of the
        // left (0-2) and right (1-3) edge spans. For example, (0,0), (100,0), (0,300), (100,300)
        // gives 100 against 300, so the result is true. Equal spans give false.
        val distance1 = max(abs(p0.x - p1.x), abs(p2.x - p3.x))
        val distance2 = max(abs(p0.y - p2.y), abs(p1.y - p3.y))

        return distance2 > distance1
    }
}
