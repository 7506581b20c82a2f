/*
 * Enumerates printer fault categories, each with a Chinese label that toString returns in place of
 * the constant name.
 */
package com.zaltalor.lldHttp.entity.device.net

enum class ErrorType(val description: String) {
    warning("警告类故障"),
    error("错误类故障"),
    errorColorTonerLifeEnd("彩色粉盒寿命尽"),
    errorBlackTonerLifeEnd("黑色粉盒寿命尽"),
    errorColorDrumLifeEnd("彩色鼓组件寿命尽"),
    errorBlackDrumLifeEnd("黑色鼓组件寿命尽");

    override fun toString(): String {
        return description
    }
}
