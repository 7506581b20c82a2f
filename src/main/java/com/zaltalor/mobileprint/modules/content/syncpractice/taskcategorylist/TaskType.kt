/*
 * Two task kinds that TaskPagerAdapter passes on to each page's TaskAdapter.
 */
package com.zaltalor.mobileprint.modules.content.syncpractice.taskcategorylist

enum class TaskType {
    SYNC_PRACTICE,
    EXAM_PAGER
}
