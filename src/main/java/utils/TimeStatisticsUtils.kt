/*
 * Times named events by toggling: the first call stores the current milliseconds, and the next
 * call with that name logs the elapsed time and forgets the start. Calls must therefore come in
 * start/stop pairs over one shared HashMap.
 */
package utils

import com.zaltalor.baselib.utils.PtLogUtils

/**
 * 事件耗时
 */
class TimeStatisticsUtils {
    companion object {
        private val mTimeEventMap: HashMap<String, Long> = HashMap()


        /**
         * 耗时统计
         * @param eventName String
         */
        fun timeStatistics(eventName: String) {
            if (mTimeEventMap.containsKey(eventName)) {
                val endTime = System.currentTimeMillis()
                val startTime = mTimeEventMap[eventName] ?: 0
                val time = endTime - startTime
                PtLogUtils.i("TimeStatisticsUtils", "$eventName 耗时 ${time}ms")
                mTimeEventMap.remove(eventName)
            } else {
                mTimeEventMap[eventName] = System.currentTimeMillis()
            }
        }
    }
}
