package constant

/**
 * @description：弹窗类型
 *
 */

object DialogTypeCode {

    /**
     * 多转一张超出限制
     */
    const val MULTI_TO_ONE_OVER_LIMIT = 1
}
