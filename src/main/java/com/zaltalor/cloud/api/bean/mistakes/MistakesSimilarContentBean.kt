/*
 * Holds content and reasoning_content with a status code; the companion constants give that code's
 * four values, 0 to 3.
 */
package com.zaltalor.cloud.api.bean.mistakes

data class MistakesSimilarContentBean(
    val content: String,
    val reasoning_content: String,
    val status: Int
) {
    companion object {
        const val START = 0 // 接口刚开始返回数据中
        const val GENERATING = 1 //  接口返回生成中的状态
        const val COMPLETED =
            2 //   接口返回完成的状态
        const val ERROR = 3 //   报错
    }
}
