/*
 * Source pages for history; only one value, SAVE_FILE_RESULT_ACTIVITY.
 */
package com.zaltalor.mobileprint.modules.myHome.history.bean

enum class HistorySourcePage {
    SAVE_FILE_RESULT_ACTIVITY
}
