/*
 * Session result record holding content, reasoning text, reasoning time, round and a status code.
 */
package com.zaltalor.cloud.api.bean

data class AiCreationSessionModel(
    val content: String = "",
    val reasonContent: String = "",
    val model: String = "",
    val reasonTimes: Long = 0,
    val round: Int = 1,
    val status: Int = 0,//1 生成中， 2已生成，3异常
) {
    /**
     * Named values for status; the default status 0 matches none of these codes.
     */
    companion object {
        const val GENERATING = 1
        const val COMPLETED = 2
        const val ERROR = 3
    }
}
