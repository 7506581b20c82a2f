/*
 * Preference keys for saved print options; paper size now uses a separate key, while the old key
 * is kept only for older stored values.
 */
package constant

object PrintOptionSpKey {
    // 原有的尺寸key 已废弃，打印预览设置尺寸和设置面板设置纸张尺寸不同步。暂时保留，兼容老版本
    @Deprecated("已废弃，为兼容老版本，暂时保留")
    const val PAPER_SIZE_OLD = "PAPER_SIZE"

    /**
     * Its value differs from PAPER_SIZE_OLD, so a value written under one key is not read back
     * through the other.
     */
    const val PAPER_SIZE = "PAPER_SIZE_STRING"
    const val PRINT_COLOR = "PRINT_COLOR"
    const val PRINT_DUPLEX = "PRINT_DUPLEX"
    const val PRINT_COLLATE = "PRINT_COLLATE"
    const val PRINT_DENSITY = "PRINT_DENSITY"
    const val PRINT_FEEDER = "PRINT_FEEDER"
}
