package com.zaltalor.cloud.api.bean

/**
 * A textbook chapter and its practice papers.
 */
data class SyncPracticeTaskPagerBean(
    var chapterCode: String? = null,
    var chapterName: String? = null,
    var chapterLevel: Int = 0,
    var titleName: String? = null,
    var papers: List<PapersBean>? = null
) {
    data class PapersBean(
        var paperId: String? = null,
        var paperName: String? = null
    )
}
