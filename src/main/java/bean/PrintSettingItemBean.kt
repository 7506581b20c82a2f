package bean

/**
 * Display text of one printer setting value: the label and an optional detail (size or weight).
 */
data class PrintSettingItemBean(val mainText: String, val subText: String = "")
