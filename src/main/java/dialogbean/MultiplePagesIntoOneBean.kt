/*
 * Holds a title, a subtitle and a resource id.
 */
package dialogbean

data class MultiplePagesIntoOneBean (
    val title : String,
    val subTitle : String,
    val resId : Int
)
