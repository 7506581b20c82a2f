package dialog

/**
 * Entrance animation choices; DEFAULT shows the dialog without any motion.
 */
enum class DialogAnimation {
    DEFAULT,  // 无动画

    DIAGONAL,  // 从左下角平移进入

    SPLIT,  // 从中间两边平移进入

    BOTTOM // 从下往上平移进入
}
