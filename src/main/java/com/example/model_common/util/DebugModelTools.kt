/*
 * Returns true only in debug builds whose debugChoices contains the status-monitor test key.
 */
package com.example.model_common.util

import sharepresenter.ShareCommon

object DebugModelTools {
    /**
     * 是否 进入 状态监视器 模式，<br>
     */
    fun isDebugStatusMonitor(): Boolean {
        return if (ShareCommon.isDebug) {
            val debugChoices = ShareCommon.debugChoices
            // Only the presence of the key counts; its value is never read.
            debugChoices.containsKey("状态监视器测试")
        } else {
            false
        }
    }
}
