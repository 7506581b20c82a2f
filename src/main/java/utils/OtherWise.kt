package utils

/**
 * 当不需要对 false 条件处理时,
 * 仍不能省略的 链式调用 函数末尾的 "otherwise" 情形 的 指代
 */
object OtherWise : BooleanExt<Nothing>()
