/*
 * Sealed result type that the Boolean yes/no helpers return and otherWise unwraps.
 */
package utils

sealed class BooleanExt<out T>
