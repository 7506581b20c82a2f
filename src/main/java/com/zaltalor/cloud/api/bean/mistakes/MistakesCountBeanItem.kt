package com.zaltalor.cloud.api.bean.mistakes

import java.io.Serializable

/**
 * How many mistakes one subject holds. It travels to the subject's page as a fragment argument.
 */
data class MistakesCountBeanItem(
    var code: String = "",
    var desc: String = "",
    var num: Int = 0
) : Serializable
