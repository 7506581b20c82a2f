package com.zaltalor.cloud

import com.zaltalor.cloud.api.bean.FunctionGray

/**
 * The functions the server releases to this user and printer in its staged (gray) rollout, as
 * last fetched from the function gray list. A function missing from the list is off.
 */
object GrayFunctionManager {

    /** Code of the mistakes book's similar-question generation ("AI error example"). */
    private const val FUNC_CODE_MISTAKE_BOOK_GENERALIZATION = "AI_ERROR_EXAMPLE"

    var functionGrayList: List<FunctionGray> = emptyList()

    val isMistakeBookGeneralizationEnabled: Boolean
        get() = functionGrayList.any { it.funcCode == FUNC_CODE_MISTAKE_BOOK_GENERALIZATION }
}
