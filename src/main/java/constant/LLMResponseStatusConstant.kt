/*
 * Names the string statuses of a streamed model answer, split into in-progress phases and final
 * results, with extension checks that sort a status string into those groups. The checks are
 * member extensions of the object, so callers import them from it or call them inside its scope.
 */
package constant

object LLMResponseStatusConstant {
    // 响应阶段
    /**
     * 回答生成中
     */
    const val GENERATING = "generating"

    /**
     * 正在思考
     */
    const val THINKING = "thinking"

    /**
     * 等待回答生成
     */
    const val WAITING_GENERATING = "waiting_generating"

    /**
     * 等待回答中
     */
    const val WAITING_RESPONSE = "waiting_response"

    // 响应结果
    /**
     * 回答完成
     */
    const val COMPLETED = "completed"

    /**
     * 暂停回答
     */
    const val STOPPED = "stopped"

    /**
     * 系统错误
     */
    const val SERVER_ERROR = "server_error"


    /**
     * Only STOPPED, SERVER_ERROR and COMPLETED end an answer; the four in-progress phases and any
     * unknown string count as not ended.
     */
    fun String.isEndStatus(): Boolean {
        return this == STOPPED || this == SERVER_ERROR || this == COMPLETED
    }

    /**
     * Because it simply negates isEndStatus, an unknown string reports true here.
     */
    fun String.isNotEndStatus(): Boolean {
        return !this.isEndStatus()
    }


    /**
     * 回答：是否系统错误
     */
    fun String.isServerError(): Boolean {
        return this == SERVER_ERROR
    }

    /**
     * 回答：是否有被用户主动停止回答
     */
    fun String.isStopped(): Boolean {
        return this == STOPPED
    }


    /**
     * 除了停止，其它均视为结束
     */
    fun String.isEndStatusExcludeStopped(): Boolean {
        return this == SERVER_ERROR || this == COMPLETED
    }

    /**
     * 除了完成，其它均视为结束
     */
    fun String.isEndStatusExcludeCompleted(): Boolean {
        return this == STOPPED || this == SERVER_ERROR
    }
}
