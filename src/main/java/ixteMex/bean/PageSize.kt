package ixteMex.bean

/**
 * Size of a rendered page in pixels.
 */
data class PageSize(val width: Int, val height: Int)
