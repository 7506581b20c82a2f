package com.zaltalor.cloud.api.bean

/**
 * One paper type (a pager tab) and its practice papers.
 */
data class SyncPracticeTaskPagerBean(
    var typeCode: String? = null,
    var typeName: String = "",
    var papers: List<PapersBean> = emptyList()
) {
    data class PapersBean(
        var paperIdEnc: String? = null,
        var paperName: String? = null,
        var source: String? = null
    )
}
