/*
 * Keeps a fixed list of model names, filled once when the companion initializes. It reports
 * whether a given name contains any of them.
 */
package lld

import com.zaltalor.baselib.utils.PtLogUtils

class ShieldDevice {
    companion object {
        private val data = ArrayList<String>()

        init {
            data.add("P3305DN")
            data.add("BM5285ADN")
            data.add("BM2400ANW")
            data.add("BM2460ANW")
            data.add("BP2460NW")
            data.add("BM2408NW")
            data.add("BM2408ANW")
            data.add("BP2400NW")
            data.add("BP2408NW")
            data.add("BM2400NW")
            data.add("BM2460NW")
            data.add("MT200W")
            data.add("MT201W")
            data.add("ADC201MNA")
        }


        /**
         * 通过model name进行判断是否为主线屏蔽机型
         */
        @JvmStatic
        fun isShieldDevice(name: String): Boolean {
            // Substring match, stopping at the first hit and logging the queried name. XBM2400NW-1
            // matches BM2400NW, while BM2400N matches nothing.
            for (i in data) {
                if (name.contains(i)) {
                    PtLogUtils.w("ShieldDevice", "主线屏蔽机型：$name")
                    return true
                }
            }
            return false
        }

    }
}
