package constant

/**
 * @description：列表编辑模式 type 类型
 *
 */
object EditModeType {

    /**
     * 显示默认的 UI
     */
    const val STATE_DEFAULT = 0

    /**
     * 进入编辑模式
     */
    const val STATE_EDIT = 1

    /**
     * 子页面，进入选择功能模式
     */
    const val STATE_SELECT = 2
}
