/*
 * Describes one user, and isManager is true only when remark equals 1.
 */
package com.zaltalor.cloud.api.bean

data class UserBeanItem(
    val avatar: String,
    val id: String,
    val nickname: String,
    val remark: Int, //是否是管理员
    val userId: String
) {
    val isManager: Boolean
        get() = remark == 1
}
