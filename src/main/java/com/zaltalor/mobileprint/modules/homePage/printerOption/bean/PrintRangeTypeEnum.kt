package com.zaltalor.mobileprint.modules.homePage.printerOption.bean

/**
 * Description: 打印范围类型枚举
 *
 */
enum class PrintRangeTypeEnum {
    /**
     * ALL is the default range type in PrintSettingUIBean.
     */
    ALL,        // 全部页
    CURRENT,    // 当前页
    ODD,        // 奇数页
    EVEN,       // 偶数页
    INPUT,      // 自定义输入
    NONE,       // 无值

}
