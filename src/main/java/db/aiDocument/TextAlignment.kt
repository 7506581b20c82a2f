/*
 * Maps each alignment to its string code: CENTER is "0", LEFT is "1".
 */
package db.aiDocument

enum class TextAlignment(val type: String) {
    CENTER("0"),
    LEFT("1")
}
