/*
 * Swaps two elements in place. An index out of range throws.
 */
package lanviRex

import java.util.ArrayList

fun <T> ArrayList<T>.swap(indexA: Int,indexB:Int){
    val tmpT = this[indexA]
    this[indexA] = this[indexB]
    this[indexB] = tmpT
}
