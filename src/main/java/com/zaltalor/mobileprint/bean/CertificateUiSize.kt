/*
 * Computes where one or two rectangles sit on a fixed-size page. The public getCertificateLocation
 * looks up each type's (width, height) in SIZE and gets the vertical gap from
 * getCertificateMargin. The private overload then centers each rectangle horizontally and the
 * whole stack vertically. Results are [left, top, right, bottom] arrays wrapped in
 * CertificateLocation, and the object holds only constant tables.
 */
package com.zaltalor.mobileprint.bean

import com.zaltalor.baselib.utils.PtLogUtils
import lanviRex.TAG

object CertificateUiSize {

    /**
     * Width and height for each type; a type missing here, such as 5 or 6, makes
     * getCertificateSize return null.
     */
    private val SIZE: HashMap<Int, Pair<Int, Int>> = hashMapOf(
        0 to Pair(140, 88),
        1 to Pair(140, 88),
        2 to Pair(223, 164),
        3 to Pair(140, 88),
        4 to Pair(140, 88),
        7 to Pair(195, 275),
        8 to Pair(137, 95),
        9 to Pair(137, 95),
        10 to Pair(313, 444),
        11 to Pair(313, 444)
    )

    /**
     * Page width and height that every rectangle is centered within.
     */
    val PAGER_SIZE = Pair(343, 485)

    //根据不同的证件和顺序获取间距
    fun getCertificateMargin(types: IntArray): Int {
        if (types.isEmpty()) {
            PtLogUtils.e(TAG, "获取证件之间的间距-参数types不能为空！")
            return 0
        } else if (types.size == 1) {
            // A nonzero gap for a single type makes getCertificateLocation stack a second copy of
            // the same size below the first.
            return when (types[0]) {
                1 -> 50
                2 -> 30
                3 -> 50
                8 -> 50
                9 -> 50
                else -> 0
            }
        } else {
            // Only the first two types are checked; (1,2) and (4,2) give 30, and every other pair
            // gives 50.
            val type0 = types[0]
            val type1 = types[1]
            if (type0 == 1 && type1 == 3) {
                return 50
            } else if (type0 == 1 && type1 == 2) {
                return 30
            }else if (type0 == 1 && type1 == 4) {
                return 50
            }else if (type0 == 4 && type1 == 2) {
                return 30
            }
            return 50
        }
    }

    fun getCertificateSize(type: Int): Pair<Int, Int>? {
        val certificateSize = SIZE[type]
        if (certificateSize == null) {
            PtLogUtils.e(TAG, "获取证件的尺寸-未知证件：$type 暂不支持")
        }
        return certificateSize
    }

    /*
     * 获取证件所在位置
     */
    fun getCertificateLocation(types: IntArray): CertificateLocation? {
        if (types.isEmpty()) {
            PtLogUtils.e(TAG, "获取证件所在位置-types:$types 不合法！")
            return null
        }
        // The first type must be in SIZE, or the non-null assertion throws.
        val firstPair = getCertificateSize(types[0])!!
        var secondPair: Pair<Int, Int>? = null
        if (types.size > 1) {
            secondPair = getCertificateSize(types[1])
        }

        val margin: Int = getCertificateMargin(types)
        // An unknown second type also leaves secondPair null, so with two types (margin at least
        // 30) the first size fills the second slot too.
        return getCertificateLocation(firstPair, if (margin > 0 && secondPair == null) firstPair else secondPair, margin)
    }

    private fun getCertificateLocation(
        firstCertificateSize: Pair<Int, Int>,
        secondCertificateSize: Pair<Int, Int>?,
        margin: Int
    ): CertificateLocation {
        val mainLocation: IntArray
        var secondaryLocation: IntArray? = null
        if (secondCertificateSize == null) {
            val left = (PAGER_SIZE.first - firstCertificateSize.first)/2
            val top = (PAGER_SIZE.second - firstCertificateSize.second)/2
            val right = left + firstCertificateSize.first
            val bottom = top + firstCertificateSize.second
            mainLocation = intArrayOf(left, top, right, bottom)
        } else {
            val left = (PAGER_SIZE.first - firstCertificateSize.first)/2
            // Centers the stacked block vertically: type 2 alone gives (485 - 164 - 164 - 30)/2 =
            // 63, so main is 60,63,283,227 and secondary starts at 257.
            val top = (PAGER_SIZE.second - firstCertificateSize.second - secondCertificateSize.second - margin)/2
            val right = left + firstCertificateSize.first
            val bottom = top + firstCertificateSize.second
            mainLocation = intArrayOf(left, top, right, bottom)
            val secondaryLocationLeft = (PAGER_SIZE.first - secondCertificateSize.first)/2
            val secondaryLocationTop = bottom + margin
            val secondaryLocationRight = secondaryLocationLeft + secondCertificateSize.first
            val secondaryLocationBottom = secondaryLocationTop + secondCertificateSize.second
            secondaryLocation = intArrayOf(secondaryLocationLeft, secondaryLocationTop, secondaryLocationRight, secondaryLocationBottom)
        }
        return CertificateLocation(mainLocation, secondaryLocation)
    }

}
