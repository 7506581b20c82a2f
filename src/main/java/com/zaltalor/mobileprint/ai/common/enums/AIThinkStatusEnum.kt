/*
 * Pairs each thinking state with its display text. The text is read from string resources once,
 * when the enum class is first loaded.
 */
package com.zaltalor.mobileprint.ai.common.enums

import com.zaltalor.mobileprint.R
import utils.ResourceUtils

/**
 * description ai思考状态枚举
 *
 * @param thinkingDesc  思考状态描述
 */
enum class AIThinkStatusEnum(val thinkingDesc: String) {
    THINKING(ResourceUtils.getString(R.string.pt_ai_thinking)),                                     // 思考中
    THINK_COMPLETED(ResourceUtils.getString(R.string.pt_ai_think_duration))               // 思考完成
}
