package com.zaltalor.cloud.api.bean

/**
 * A copybook category; the screen keeps its sub-categories, the one picked and its topics.
 */
data class CopyBookBean(
    var id: String? = null,
    var name: String? = null,
    var icon: String? = null,
    var parentId: String? = null,
    var depth: Int = 0,
    var childrenCount: Int = 0,
    var copyBookList: ArrayList<CopyBookBean> = ArrayList(),
    var curSelectCopyBook: CopyBookBean? = null,
    var copyBookTopicsBean: CopyBookTopicsBean? = null
)
