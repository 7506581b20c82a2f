package com.zaltalor.mobileprint.ai.common.enums

/**
 * desc  ai思考内容 状态枚举
 * 展开 EXPAND
 * 收起 COLLAPSED
 */
enum class AIThinkContentStatusEnum {
    /**
     * Declaration order fixes the ordinals: EXPAND is 0 and COLLAPSED is 1.
     */
    EXPAND,      // 展开
    COLLAPSED    // 收起
}
