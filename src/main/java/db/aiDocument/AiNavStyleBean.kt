/*
 * Immutable navigation style data; textAlignment and icon may be null.
 */
package db.aiDocument

data class AiNavStyleBean(
    val horizontalColors: List<String>,
    val styleType: String,
    val title: String,
    val textAlignment: String?,
    val icon: String?,
)
